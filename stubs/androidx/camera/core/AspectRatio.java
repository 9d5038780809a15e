// Stand-in for CameraX's AspectRatio (CameraX can't be used here: no camera device, and its served
// versions need a newer androidx.core): the ratio a Preview asks for.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;

    private AspectRatio() {
    }
}
