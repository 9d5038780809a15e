/*
 * Runnable that does nothing for variants 0 and 1; the two constants serve wherever a placeholder
 * task is needed.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
	public static final NoOpRunnable NO_OP = new NoOpRunnable(0);
	public static final NoOpRunnable NO_OP_ALT = new NoOpRunnable(1);
	public final int variant;

	public NoOpRunnable(int variant) {
		this.variant = variant;
	}

	@Override
	public final void run() {
		// Other variants throw.
		switch (variant) {
			case 0:
				break;
			case 1:
				break;
			default:
				throw null;
		}

	}
}
