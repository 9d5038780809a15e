// Stand-in for CameraX's CameraSelector (no camera device here): the back or the front lens of the
// camera stand-in (see Camera).
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(false);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(true);

    final boolean front;

    private CameraSelector(boolean front) {
        this.front = front;
    }
}
