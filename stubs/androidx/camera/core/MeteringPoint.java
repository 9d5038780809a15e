// Stand-in for CameraX's MeteringPoint (no camera device here): a point of the camera's view, as
// fractions of its width and height, with the size of the area around it.
package androidx.camera.core;

public class MeteringPoint {
    final float x;
    final float y;
    final float size;

    MeteringPoint(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
