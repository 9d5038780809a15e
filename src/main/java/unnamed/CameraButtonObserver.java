/*
 * LiveData observer for the camera screen's buttons, one class for three actions chosen by
 * variant: 0 goes back through the host activity, 1 switches the camera, and 2 opens the server
 * setting. Because the one-shot value is taken first, a redelivered event finds null and does
 * nothing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.dl.canvas.OneShotValue;
import app.mask.ui.DlCameraFragment;
import app.mask.ui.ServerSettingFragment;

/**
 * Each variant acts once on a non-null one-shot value and ignores the Boolean itself.
 */
public final class CameraButtonObserver<T> implements Observer<Object> {
	/**
	 * 0, 1 or 2, set once; owner must be a DlCameraFragment in every case.
	 */
	public final int variant;
	public final Object owner;

	@Override
	public final void onChanged(Object it) {
		switch (variant) {
			case 0:
				Boolean backPressed = (Boolean)((OneShotValue)it).take();
				if (backPressed != null) {
					backPressed.booleanValue();
					((DlCameraFragment)owner).requireActivity().onBackPressed();
				}
				break;
			case 1:
				Boolean switchRequested = (Boolean)((OneShotValue)it).take();
				if (switchRequested != null) {
					switchRequested.booleanValue();
					DlCameraFragment.switchCamera((DlCameraFragment)owner);
				}
				break;
			case 2:
				Boolean settingRequested = (Boolean)((OneShotValue)it).take();
				if (settingRequested != null) {
					settingRequested.booleanValue();
					DlCameraFragment camera = (DlCameraFragment)owner;
					// Variant 2 is the setting button: the server setting opens in the container.
					camera.replaceFragment(new ServerSettingFragment());
				}
				break;
			// Any other variant throws at the first change, since throw null raises
			// NullPointerException.
			default:
				throw null;
		}
	}

	public CameraButtonObserver(int variant, Object owner) {
		this.variant = variant;
		this.owner = owner;
	}
}
