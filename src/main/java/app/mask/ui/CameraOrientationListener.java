/*
 * Whenever the sensor angle changes, picks the nearest quarter turn as a Surface rotation and sets
 * it on the fragment's ImageAnalysis and ImageCapture. Both get the same value, so analyzed frames
 * and captured photos agree. Callbacks arrive only after enable() has been called on the listener.
 */
package app.mask.ui;

import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;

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
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // device orientation in degrees to a Surface rotation value
        int rotation = Surface.ROTATION_0;
        // Each band is 90 degrees wide and centred on a quarter turn, and the result runs against
        // the device turn: 100 gives ROTATION_270, 180 gives ROTATION_180, 260 gives ROTATION_90,
        // and 10 or 330 give ROTATION_0.
        if (45 <= orientation && 135 > orientation) {
            rotation = Surface.ROTATION_270;
        } else if (135 <= orientation && 225 > orientation) {
            rotation = Surface.ROTATION_180;
        } else if (225 <= orientation && 315 > orientation) {
            rotation = Surface.ROTATION_90;
        }
        ImageAnalysis imageAnalysis = this.owner.fragment.getImageAnalysis();
        imageAnalysis.setTargetRotation(rotation);
        // The capture use case gets the same rotation, so saved photos match the analyzed frames.
        CameraXFragment.getImageCapture(this.owner.fragment).setTargetRotation(rotation);
    }

    public CameraOrientationListener(CameraXFragmentOwner owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
