package unnamed;

import android.os.HandlerThread;

/**
 * Each call returns a new, unstarted HandlerThread; it must be started before getLooper gives a
 * looper.
 */
public final class WorkThreadProvider extends i0.o.b.e implements i0.o.a.a<HandlerThread> {
	public static final WorkThreadProvider WORK_THREAD = new WorkThreadProvider(0);
	public static final WorkThreadProvider WORK_THREAD_ALT = new WorkThreadProvider(1);
	public final int variant;

	@Override
	public final Object a() {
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
