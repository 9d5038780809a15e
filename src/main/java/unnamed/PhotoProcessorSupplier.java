/*
 * Supplies DlProcessors for DlPhotoFragment, chosen by variant: 0 is a cartoon filter and 2 a mask
 * filter, both drawing into the result view, and 1 is a processor of the type named in the
 * fragment's arguments, drawing into the original view. Each case checks that its view is non-null
 * and throws NullPointerException if it isn't.
 */
package unnamed;

import android.os.Bundle;

import app.dl.canvas.DlProcessor;
import app.mask.ui.DlPhotoFragment;

import kr.privatra.ai.util.DlCanvasImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a DlProcessor for the photo fragment; each call creates a new one.
 */
public final class PhotoProcessorSupplier extends Lambda<DlProcessor> implements Function0<DlProcessor> {
	/**
	 * 0, 1 or 2; fragment must be a DlPhotoFragment.
	 */
	public final int variant;
	public final Object fragment;

	@Override
	public final DlProcessor invoke() {
		switch (variant) {
			// Variants 0 and 2 both draw into ivResult and differ only in filter type.
			case 0:
				DlCanvasImageView cartoonView = DlPhotoFragment.getBinding((DlPhotoFragment) fragment).ivResult;
				Intrinsics.checkNotNullExpressionValue(cartoonView, "binding.ivResult");
				return new DlProcessor("cartoon_filter", cartoonView, 100);
			case 1:
				// type stays null when the fragment has no arguments or they lack
				// "deep_learning_type".
				String type = null;
				Bundle arguments = ((DlPhotoFragment) fragment).getArguments();
				if (arguments != null) {
					type = arguments.getString("deep_learning_type");
				}
				// With no type, this throws NullPointerException before any view is read.
				Intrinsics.checkNotNull(type);
				Intrinsics.checkNotNullExpressionValue(type, "arguments?.getString(C.Extra_KEY.DL_TYPE)!!");
				// Only this variant draws into ivOriginal.
				DlCanvasImageView originalView = DlPhotoFragment.getBinding((DlPhotoFragment) fragment).ivOriginal;
				Intrinsics.checkNotNullExpressionValue(originalView, "binding.ivOriginal");
				return new DlProcessor(type, originalView, 100);
			case 2:
				DlCanvasImageView maskView = DlPhotoFragment.getBinding((DlPhotoFragment) this.fragment).ivResult;
				Intrinsics.checkNotNullExpressionValue(maskView, "binding.ivResult");
				return new DlProcessor("mask_filter", maskView, 100);
			default:
				// Any other variant throws NullPointerException through throw null.
				throw null;
		}
	}

	public PhotoProcessorSupplier(int variant, Object fragment) {
		super(0);
		this.variant = variant;
		this.fragment = fragment;
	}
}
