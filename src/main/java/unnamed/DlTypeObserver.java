/*
 * Observer that acts on a DlType taken from a one-shot value. Variant 0 makes an open
 * DlCameraFragment switch to the chosen type, while variant 1 builds the next screen for that type
 * and has a FolioFragment swap it in.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.dl.canvas.OneShotValue;
import app.mask.ui.BaseFragment;
import app.mask.ui.DlCameraFragment;
import app.mask.ui.DlPhotoFragment;
import app.mask.ui.FolioFragment;

import kr.privatra.ai.api.model.DlType;

public final class DlTypeObserver<T> implements Observer<Object> {
	public final int variant;
	public final Object owner;

	@Override
	public final void onChanged(Object it) {
		switch (variant) {
			case 0:
				DlType selected = (DlType)((OneShotValue)it).take();
				if (selected != null) {
					DlCameraFragment camera = (DlCameraFragment)owner;
					String selectedType = selected.getType();
					int mode = DlCameraFragment.DEFAULT_MODE;
					camera.selectDlType(selectedType);
				}
				break;
			case 1:
				DlType type = (DlType)((OneShotValue)it).take();
				if (type != null) {
					// Both screen kinds receive the type string under the key
					// "deep_learning_type".
					Bundle arguments = new Bundle();
					arguments.putString("deep_learning_type", type.getType());
					String typeName = type.getType();
					BaseFragment next;
					// The hash test is only a quick first check; equals still decides, so only
					// exactly "virtual_face" opens DlPhotoFragment and every other type, including
					// unknown ones, opens DlCameraFragment.
					if (typeName.hashCode() == -666755311 && typeName.equals("virtual_face")) {
						next = new DlPhotoFragment();
					} else {
						next = new DlCameraFragment();
					}

					next.setArguments(arguments);
					((FolioFragment)owner).replaceFragment(next);
				}
				break;
			default:
				throw null;
		}
	}

	public DlTypeObserver(int variant, Object owner) {
		this.variant = variant;
		this.owner = owner;
	}
}
