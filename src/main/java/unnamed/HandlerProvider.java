/*
 * Supplies a new Handler bound to the main looper, the OcrThreads thread's looper or the
 * DecodeThreads thread's looper, picked by variant. Every invoke() builds a fresh Handler; the
 * three constants choose the looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.dl.canvas.DecodeThreads;
import app.dl.canvas.OcrThreads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerProvider extends Lambda<Handler> implements Function0<Handler> {
	public static final HandlerProvider MAIN = new HandlerProvider(0);
	public static final HandlerProvider OCR = new HandlerProvider(1);
	public static final HandlerProvider DECODE = new HandlerProvider(2);
	public final int variant;

	@Override
	public final Handler invoke() {
		switch (variant) {
			case 0:
				return new Handler(Looper.getMainLooper());
			case 1:
				OcrThreads ocrThreads = OcrThreads.INSTANCE;
				// HandlerThread.getLooper() returns null if the thread was never started and
				// otherwise waits until its looper exists, so the thread must be started before
				// this runs.
				return new Handler(((HandlerThread) OcrThreads.thread.getValue()).getLooper());
			case 2:
				DecodeThreads decodeThreads = DecodeThreads.INSTANCE;
				return new Handler(((HandlerThread) DecodeThreads.thread.getValue()).getLooper());
			default:
				throw null;
		}
	}

	public HandlerProvider(int variant) {
		super(0);
		this.variant = variant;
	}
}
