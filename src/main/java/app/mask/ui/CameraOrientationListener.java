package app.mask.ui;

import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;

import androidx.camera.core.ImageAnalysis;

import kr.privatra.ai.ui.fragment.CameraXFragment;
import kr.privatra.ai.ui.fragment.CameraXFragment.CameraXFragmentOwner;

/**
 * Keeps the target rotation of image analysis and image capture in step with how the device is
 * held.
 */
public final class CameraOrientationListener extends OrientationEventListener {
    public final CameraXFragmentOwner owner;

    @Override // android.view.OrientationEventListener
    public void onOrientationChanged(int orientation) {
        Log.d(this.owner.fragment.tag, "화면이 회전됨: " + orientation + " (onOrientationChanged)");
        // -1 is the listener's unknown orientation, for example when the device lies flat. The
        // last rotation stays in effect.
        if (orientation == -1) {
            return;
        }
        // device orientation in degrees to a Surface rotation value
        int rotation = 0;
        if (45 <= orientation && 135 > orientation) {
            rotation = 3;
        } else if (135 <= orientation && 225 > orientation) {
            rotation = 2;
        } else if (225 <= orientation && 315 > orientation) {
            rotation = 1;
        }
        ImageAnalysis imageAnalysis = this.owner.fragment.getImageAnalysis();
        imageAnalysis.setTargetRotation(rotation);
        CameraXFragment.getImageCapture(this.owner.fragment).setTargetRotation(rotation);
    }

    public CameraOrientationListener(CameraXFragmentOwner owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
