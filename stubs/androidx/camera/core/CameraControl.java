// Stand-in for CameraX's CameraControl (no camera device here): the camera stand-in has a fixed
// focus and a set exposure, so it takes a focus and metering action and changes nothing.
package androidx.camera.core;

public final class CameraControl {
    CameraControl() {
    }

    public void startFocusAndMetering(FocusMeteringAction action) {
    }
}
