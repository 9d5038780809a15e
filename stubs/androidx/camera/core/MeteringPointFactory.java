// Stand-in for CameraX's MeteringPointFactory (no camera device here): makes the metering point for
// a point that the subclass maps into the camera's view.
package androidx.camera.core;

import android.graphics.PointF;

public abstract class MeteringPointFactory {
    /** The area's side as a fraction of the view, as CameraX's default. */
    private static final float DEFAULT_POINT_SIZE = 0.15f;

    public final MeteringPoint createPoint(float x, float y) {
        PointF point = convertPoint(x, y);
        return new MeteringPoint(point.x, point.y, DEFAULT_POINT_SIZE);
    }

    /** x and y as fractions of the camera's view. */
    protected abstract PointF convertPoint(float x, float y);
}
