// Stand-in for CameraX's ImageInfo (no camera device here): how far a frame of the camera stand-in
// must turn clockwise to stand upright.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
