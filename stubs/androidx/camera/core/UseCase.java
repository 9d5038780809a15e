// Stand-in for CameraX's UseCase (no camera device here): what ProcessCameraProvider binds to a
// camera of the stand-in.
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    /** Bound to camera, or unbound with null. Called by the camera stand-in. */
    synchronized void attach(Camera camera) {
        this.camera = camera;
    }
}
