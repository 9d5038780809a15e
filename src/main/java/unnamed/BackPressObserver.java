package unnamed;

import java.util.Objects;

import app.dl.canvas.OneShotValue;
import app.mask.ui.DlCameraFragment;

/**
 * Each variant acts once on a non-null one-shot value and ignores the Boolean itself.
 */
public final class BackPressObserver<T> implements f0.q.r {
	public final int variant;
	public final Object owner;

	@Override
	public final void c(Object it) {
		switch (variant) {
			case 0:
				Boolean backPressed = (Boolean)((OneShotValue)it).take();
				if (backPressed != null) {
					backPressed.booleanValue();
					((DlCameraFragment)owner).q0().onBackPressed();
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
				Boolean globalRequested = (Boolean)((OneShotValue)it).take();
				if (globalRequested != null) {
					globalRequested.booleanValue();
					DlCameraFragment camera = (DlCameraFragment)owner;
					// Variant 2 only checks that getGlobal() is non-null and throws
					// NullPointerException otherwise.
					Objects.requireNonNull(camera.getGlobal());
				}
				break;
			default:
				throw null;
		}
	}

	public BackPressObserver(int variant, Object owner) {
		this.variant = variant;
		this.owner = owner;
	}
}
