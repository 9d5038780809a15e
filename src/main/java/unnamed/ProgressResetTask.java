/*
 * Runnable with four DlProcessor counter updates chosen by variant: publish the frame count as fps
 * and restart it, add one skipped frame, clear the skipped count, or reset the processor's results
 * and stats. LiveData.setValue is used throughout, so it must run on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import app.dl.canvas.DlProcessor;
import app.dl.canvas.PeriodicTask;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressResetTask implements Runnable {
	public final int variant;
	public final Object owner;

	@Override
	public final void run() {
		switch (variant) {
			case 0:
				DlProcessor processor = ((PeriodicTask) owner).owner.processor;
				// Reading frameCounter before zeroing it turns the frames counted since the last
				// run into the fps value; with runs one second apart, 24 frames show as 24 fps.
				processor.fpsData.setValue(Integer.valueOf(processor.frameCounter));
				((PeriodicTask) owner).owner.processor.frameCounter = 0;
				break;
			case 1:
				MutableLiveData<Integer> skipped = ((DlProcessor) owner).skippedFrameCount;
				Integer current = skipped.getValue();
				// Throws if skippedFrameCount has no value yet, so it must be set first, for
				// example by variant 2 or 3.
				Intrinsics.checkNotNull(current);
				skipped.setValue(Integer.valueOf(current.intValue() + 1));
				break;
			case 2:
				((DlProcessor) owner).skippedFrameCount.setValue(Integer.valueOf(0));
				break;
			case 3:
				((DlProcessor) owner).canvas.clearResults();
				DlProcessor reset = (DlProcessor) owner;
				reset.frameCounter = 0;
				reset.fpsData.setValue(Integer.valueOf(0));
				((DlProcessor) owner).skippedFrameCount.setValue(Integer.valueOf(0));
				((DlProcessor) owner).frameSkipCountSet.setValue(Integer.valueOf(15));
				((DlProcessor) owner).latencyData.setValue(Long.valueOf(0L));
				((DlProcessor) owner).isReleased = false;
				break;
			default:
				throw null;
		}
	}

	public ProgressResetTask(int variant, Object owner) {
		this.variant = variant;
		this.owner = owner;
	}
}
