/*
 * Observer that writes frame statistics into three text views of a DlCameraFragment: variant 0 the
 * skip setting, variant 1 the frames-per-second rate, variant 2 the number of skipped frames.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.mask.ui.DlCameraFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FrameStatsObserver<T> implements Observer<Object> {
	public final int variant;
	public final Object owner;

	@Override
	public final void onChanged(Object data) {
		switch (variant) {
			case 0:
				Integer skipSet = (Integer) data;
				TextView skipSetView = DlCameraFragment.getBinding((DlCameraFragment) owner).skipSetText;
				Intrinsics.checkNotNullExpressionValue(skipSetView, "binding.skipSetText");
				// Built as slash, value, " skip", so 15 shows "/15 skip" and a null Integer shows
				// "/null skip".
				StringBuilder text = new StringBuilder();
				text.append('/');
				text.append(skipSet);
				text.append(" skip");
				skipSetView.setText(text.toString());
				return;
			case 1:
				Integer fps = (Integer) data;
				TextView fpsView = DlCameraFragment.getBinding((DlCameraFragment) owner).fpsText;
				Intrinsics.checkNotNullExpressionValue(fpsView, "binding.fpsText");
				// Concatenation turns 30 into "30 fps"; a null value gives "null fps".
				fpsView.setText(fps + " fps");
				return;
			case 2:
				Integer skipped = (Integer) data;
				TextView skippedView = DlCameraFragment.getBinding((DlCameraFragment) owner).skippedCountText;
				Intrinsics.checkNotNullExpressionValue(skippedView, "binding.skippedCountText");
				// Shows the bare count, so 3 becomes "3".
				skippedView.setText(String.valueOf(skipped));
				return;
			default:
				throw null;
		}
	}

	public FrameStatsObserver(int variant, Object owner) {
		this.variant = variant;
		this.owner = owner;
	}
}
