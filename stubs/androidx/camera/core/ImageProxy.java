// Stand-in for CameraX's ImageProxy (no camera device here): a frame of the camera stand-in, an
// android.media.Image in YUV_420_888; closing it lets the next frame come.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    @Override
    void close();
}
