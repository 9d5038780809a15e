/*
 * Runnable that puts a bitmap on a canvas view reached through the task's callback; variant
 * decides whether task is cast to ImageResultsTask or SingleImageTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import app.dl.canvas.ImageResultsTask;
import app.dl.canvas.SingleImageTask;

public final class BitmapDisplayRunnable implements Runnable {
	public final int variant;
	public final long decodeStart;
	public final Object bitmap;
	public final Object task;

	@Override
	public final void run() {
		// Both branches switch the canvas to a hardware layer before setting the bitmap, and
		// variant 1 also makes the canvas visible first. Any variant other than 0 or 1 ends in
		// throw null, which raises a NullPointerException.
		switch (variant) {
			case 0:
				((ImageResultsTask) task).callback.owner.canvas.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				((ImageResultsTask) task).callback.owner.canvas.setImageBitmap((Bitmap) bitmap);
				return;
			case 1:
				((SingleImageTask) task).callback.processor.canvas.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				((SingleImageTask) task).callback.processor.canvas.setVisibility(View.VISIBLE);
				((SingleImageTask) task).callback.processor.canvas.setImageBitmap((Bitmap) bitmap);
				return;
			default:
				throw null;
		}
	}

	public BitmapDisplayRunnable(int variant, long decodeStart, Object bitmap, Object task) {
		this.variant = variant;
		this.decodeStart = decodeStart;
		this.bitmap = bitmap;
		this.task = task;
	}
}
