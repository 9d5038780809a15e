/*
 * Creates a named HandlerThread for OCR_THREAD ("WorkThread") or DECODE_THREAD ("WorkThread2").
 * The thread comes back unstarted, so the caller must start() it before asking for its looper.
 */
package unnamed;

import android.os.HandlerThread;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkThreadProvider extends Lambda<HandlerThread> implements Function0<HandlerThread> {
	public static final WorkThreadProvider OCR_THREAD = new WorkThreadProvider(0);
	public static final WorkThreadProvider DECODE_THREAD = new WorkThreadProvider(1);
	public final int variant;

	@Override
	public final HandlerThread invoke() {
		switch (variant) {
			case 0:
				return new HandlerThread("WorkThread");
			case 1:
				return new HandlerThread("WorkThread2");
			default:
				throw null;
		}
	}

	public WorkThreadProvider(int variant) {
		super(0);
		this.variant = variant;
	}
}
