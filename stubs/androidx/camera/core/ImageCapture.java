// Stand-in for CameraX's ImageCapture (no camera device here): the code keeps its target rotation in
// step with the device and takes no pictures.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private int targetRotation;

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
