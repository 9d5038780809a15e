/*
 * Click handler for a DlPhotoFragment: variant 0 takes a photo, and variants 1 and 2 send the
 * bitmap shown in the ivOriginal view to the cartoon or the mask processor.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.dl.canvas.DlProcessor;
import app.mask.ui.DlPhotoFragment;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
	public final int variant;
	public final Object owner;

	@Override
	public final void onClick(View view) {
		switch (variant) {
			case 0:
				DlPhotoFragment photoFragment = (DlPhotoFragment) owner;
				int mode = DlPhotoFragment.DEFAULT_VALUE;
				photoFragment.takePhoto();
				return;
			case 1:
				ImageView cartoonSource = DlPhotoFragment.getBinding((DlPhotoFragment) owner).ivOriginal;
				// Throws, naming the binding field in the message, if the view is null.
				Intrinsics.checkNotNullExpressionValue(cartoonSource, "binding.ivOriginal");
				Drawable cartoonDrawable = cartoonSource.getDrawable();
				// Any drawable that is not a BitmapDrawable, or no drawable at all, becomes null
				// and the click does nothing, so a view showing a vector or color drawable is
				// skipped without error.
				BitmapDrawable cartoonBitmap = (BitmapDrawable) (cartoonDrawable instanceof BitmapDrawable ? cartoonDrawable : null);
				if (cartoonBitmap != null) {
					((DlProcessor) ((DlPhotoFragment) this.owner).cartoonProcessor.getValue()).processFrame(cartoonBitmap.getBitmap(), false, 0);
				}
				return;
			case 2:
				ImageView maskSource = DlPhotoFragment.getBinding((DlPhotoFragment) owner).ivOriginal;
				Intrinsics.checkNotNullExpressionValue(maskSource, "binding.ivOriginal");
				Drawable maskDrawable = maskSource.getDrawable();
				BitmapDrawable maskBitmap = (BitmapDrawable) (maskDrawable instanceof BitmapDrawable ? maskDrawable : null);
				// Same path as variant 1, but the bitmap goes to maskProcessor instead of
				// cartoonProcessor.
				if (maskBitmap != null) {
					((DlProcessor) ((DlPhotoFragment) this.owner).maskProcessor.getValue()).processFrame(maskBitmap.getBitmap(), false, 0);
				}
				return;
			default:
				throw null;
		}
	}

	public FilterClickListener(int variant, Object owner) {
		this.variant = variant;
		this.owner = owner;
	}
}
