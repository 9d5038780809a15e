// Stand-in for CameraX's Camera: the camera device these machines lack. Its lenses see a picture:
// the image file that the system property "camera.image.file" names or, when none is named, a
// generated one (a colour ramp with a dark block in its upper left). The back sensor is mounted at
// 90 degrees and the front one at 270; like a real front camera, the front one sees the picture
// unmirrored (the app mirrors front frames itself), so a switch shows. Frames are YUV_420_888 as a
// camera delivers them: Y rows padded to 64 bytes, U and V interleaved (pixel stride 2). Bound to a
// lifecycle by ProcessCameraProvider, it takes frames while that is started and unbinds its use
// cases when it is destroyed.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Size;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

public final class Camera {
    private final CameraSelector selector;
    private final LifecycleOwner owner;
    private final UseCase[] useCases;
    private final CameraControl cameraControl = new CameraControl();
    private final LifecycleEventObserver observer = (source, event) -> {
        active = event.getTargetState().isAtLeast(Lifecycle.State.STARTED);
        if (event == Lifecycle.Event.ON_DESTROY) {
            close();
        }
    };
    /** The picture's ARGB pixels, or null for the generated one. */
    private final int[] picture;
    private final int pictureWidth;
    private final int pictureHeight;
    volatile boolean active;

    /** Binds useCases to the lens that selector picks, for owner's lifecycle (on the main thread). */
    public Camera(CameraSelector selector, LifecycleOwner owner, UseCase... useCases) {
        this.selector = selector;
        this.owner = owner;
        this.useCases = useCases;
        Bitmap bitmap = readPicture();
        pictureWidth = bitmap != null ? bitmap.getWidth() : 0;
        pictureHeight = bitmap != null ? bitmap.getHeight() : 0;
        picture = bitmap != null ? new int[pictureWidth * pictureHeight] : null;
        if (bitmap != null) {
            bitmap.getPixels(picture, 0, pictureWidth, 0, 0, pictureWidth, pictureHeight);
        }
        for (UseCase useCase : useCases) {
            useCase.attach(this);
        }
        owner.getLifecycle().addObserver(observer);
    }

    /** The picture in the file that "camera.image.file" names, or null when none is named. */
    private static Bitmap readPicture() {
        String file = System.getProperty("camera.image.file");
        if (file == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    /** Unbinds the use cases (on the main thread). */
    public void close() {
        owner.getLifecycle().removeObserver(observer);
        for (UseCase useCase : useCases) {
            useCase.attach(null);
        }
    }

    /**
     * A frame of resolution, its longer side across as the sensor lies, for a device turned to
     * targetRotation (a Surface.ROTATION_ value); onClose runs when it is closed.
     */
    ImageProxy takeFrame(Size resolution, int targetRotation, Runnable onClose) {
        int width = Math.max(resolution.getWidth(), resolution.getHeight());
        int height = Math.min(resolution.getWidth(), resolution.getHeight());
        int rotationDegrees = selector.front ? (270 + targetRotation * 90) % 360 : (450 - targetRotation * 90) % 360;
        boolean turned = rotationDegrees == 90 || rotationDegrees == 270;
        int uprightWidth = turned ? height : width;
        int uprightHeight = turned ? width : height;
        int rowStride = (width + 63) / 64 * 64;
        byte[] luma = new byte[rowStride * height];
        byte[] chroma = new byte[rowStride * ((height + 1) / 2)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // where the pixel lands once the frame is turned upright
                int ux;
                int uy;
                switch (rotationDegrees) {
                    case 90: ux = height - 1 - y; uy = x; break;
                    case 180: ux = width - 1 - x; uy = height - 1 - y; break;
                    case 270: ux = y; uy = width - 1 - x; break;
                    default: ux = x; uy = y;
                }
                int color = pictureColor((float) ux / uprightWidth, (float) uy / uprightHeight);
                int r = color >> 16 & 0xff;
                int g = color >> 8 & 0xff;
                int b = color & 0xff;
                // BT.601 full range, as camera frames are
                luma[y * rowStride + x] = (byte) ((77 * r + 150 * g + 29 * b) >> 8);
                if (x % 2 == 0 && y % 2 == 0) {
                    int c = y / 2 * rowStride + x;
                    chroma[c] = (byte) (((128 * r - 107 * g - 21 * b) >> 8) + 128);
                    chroma[c + 1] = (byte) (((-43 * r - 85 * g + 128 * b) >> 8) + 128);
                }
            }
        }
        Image.Plane[] planes = {
                new FramePlane(ByteBuffer.wrap(luma), rowStride, 1),
                new FramePlane(ByteBuffer.wrap(chroma, 1, chroma.length - 1).slice(), rowStride, 2),
                new FramePlane(ByteBuffer.wrap(chroma, 0, chroma.length - 1).slice(), rowStride, 2)};
        return new Frame(width, height, planes, rotationDegrees, onClose);
    }

    /** The colour the lens sees at (u, v), fractions of the upright picture's width and height. */
    private int pictureColor(float u, float v) {
        if (picture != null) {
            return picture[(int) (v * pictureHeight) * pictureWidth + (int) (u * pictureWidth)];
        }
        if (u >= 0.15f && u < 0.45f && v >= 0.2f && v < 0.5f) {
            return 0x203040;
        }
        return (int) (u * 255) << 16 | (int) (v * 255) << 8 | 128;
    }

    /** The frame is both the ImageProxy and its android.media.Image. */
    private static final class Frame extends Image implements ImageProxy, ImageInfo {
        private final int width;
        private final int height;
        private final Plane[] planes;
        private final int rotationDegrees;
        private final Runnable onClose;
        private final long timestamp = System.nanoTime();

        Frame(int width, int height, Plane[] planes, int rotationDegrees, Runnable onClose) {
            this.width = width;
            this.height = height;
            this.planes = planes;
            this.rotationDegrees = rotationDegrees;
            this.onClose = onClose;
            mIsImageValid = true;
        }

        @Override
        public Image getImage() {
            return this;
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return rotationDegrees;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public synchronized void close() {
            if (mIsImageValid) {
                mIsImageValid = false;
                onClose.run();
            }
        }
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FramePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
