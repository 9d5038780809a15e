package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import app.dl.canvas.ImageResultsTask;
import app.dl.canvas.SingleImageTask;

/**
 * Puts a bitmap on the processor's canvas on whatever thread runs it.
 */
public final class BitmapDisplayRunnable implements Runnable {
	public final int variant;
	public final long delayMillis;
	public final Object bitmap;
	public final Object view;

	@Override
	public final void run() {
		switch (variant) {
			case 0:
				((ImageResultsTask) view).callback.owner.canvas.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				((ImageResultsTask) view).callback.owner.canvas.setImageBitmap((Bitmap) bitmap);
				return;
			case 1:
				((SingleImageTask) view).callback.processor.canvas.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				((SingleImageTask) view).callback.processor.canvas.setVisibility(View.VISIBLE);
				((SingleImageTask) view).callback.processor.canvas.setImageBitmap((Bitmap) bitmap);
				return;
			default:
				throw null;
		}
	}

	public BitmapDisplayRunnable(int variant, long delayMillis, Object bitmap, Object view) {
		this.variant = variant;
		this.delayMillis = delayMillis;
		this.bitmap = bitmap;
		this.view = view;
	}
}
