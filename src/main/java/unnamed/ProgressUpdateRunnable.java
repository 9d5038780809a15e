/*
 * Records how long one image took on the processor behind an ImageResultsTask (variant 0) or
 * SingleImageTask (variant 1): publishes elapsed as latency, lets DlProcessor.adjustFrameSkip tune
 * skipping from it, and counts one more processed frame.
 */
package unnamed;

import app.dl.canvas.DlProcessor;
import app.dl.canvas.ImageResultsTask;
import app.dl.canvas.SingleImageTask;

public final class ProgressUpdateRunnable implements Runnable {
	public final int variant;
	public final long elapsed;
	public final long decodeStart;
	public final Object owner;

	@Override
	public final void run() {
		switch (variant) {
			case 0:
				((ImageResultsTask) owner).callback.owner.latencyData.setValue(Long.valueOf(elapsed));
				DlProcessor.adjustFrameSkip(((ImageResultsTask) owner).callback.owner, elapsed);
				DlProcessor resultsProcessor = ((ImageResultsTask) owner).callback.owner;
				// This count is what ProgressResetTask variant 0 later publishes as fps and sets
				// back to zero.
				++resultsProcessor.frameCounter;
				break;
			case 1:
				((SingleImageTask) owner).callback.processor.latencyData.setValue(Long.valueOf(elapsed));
				DlProcessor.adjustFrameSkip(((SingleImageTask) owner).callback.processor, elapsed);
				DlProcessor singleProcessor = ((SingleImageTask) owner).callback.processor;
				++singleProcessor.frameCounter;
				break;
			default:
				throw null;
		}
	}

	public ProgressUpdateRunnable(int variant, long elapsed, long decodeStart, Object owner) {
		this.variant = variant;
		this.elapsed = elapsed;
		this.decodeStart = decodeStart;
		this.owner = owner;
	}
}
