/*
 * Converts one YUV_420_888 Image per call into a Bitmap. For each pixel it reads luma and the
 * shared chroma sample through the planes' row and pixel strides, converts to RGB with integer
 * math, and applies the flips. It then places the pixel at its turned position in a reused int
 * array, which is copied into the bitmap at the end.
 */
package lib.media.frame.core.convert;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Turns the camera's YUV_420_888 frames into ARGB bitmaps, standing upright and, when asked,
 * mirrored. One pixel buffer is kept for frames of the same size.
 */
public final class FrameConverter {
    /**
     * Reallocated only when width*height changes; a turned output has the same count, so turning
     * alone never reallocates.
     */
    private int[] pixels = new int[0];

    public FrameConverter(Context context) {
    }

    /**
     * Writes image into output, turned clockwise by rotationDegrees (a right angle); rotated means
     * 90 or 270, where output is as wide as image is high. The flips mirror the frame as the camera
     * gives it, before the turn: top to bottom and left to right.
     */
    public void yuvToRgb(Image image, Bitmap output, boolean rotated, int rotationDegrees, boolean flipVertical, boolean flipHorizontal) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        int outWidth = rotated ? height : width;
        if (pixels.length != width * height) {
            pixels = new int[width * height];
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = yBuffer.get(y * yRowStride + x * yPixelStride) & 0xff;
                // One U and V sample covers each 2x2 block: x=5, y=3 reads at 1*uvRowStride +
                // 2*uvPixelStride.
                int chroma = y / 2 * uvRowStride + x / 2 * uvPixelStride;
                int u = (uBuffer.get(chroma) & 0xff) - 128;
                int v = (vBuffer.get(chroma) & 0xff) - 128;
                // BT.601 full range, coefficients times 1024
                int r = clamp(luma + (1436 * v >> 10));
                // The shift applies after the sum: with luma 100, u 0 and v 20, r = 100 + (28720
                // >> 10) = 128 and g = 100 - (14620 >> 10) = 86.
                int g = clamp(luma - (352 * u + 731 * v >> 10));
                int b = clamp(luma + (1815 * u >> 10));
                int sx = flipHorizontal ? width - 1 - x : x;
                int sy = flipVertical ? height - 1 - y : y;
                int ox;
                int oy;
                switch (rotationDegrees) {
                    // Clockwise quarter turn: in a 4x2 frame, source (0,0) lands at (1,0), the top
                    // right of the 2-wide output.
                    case 90: ox = height - 1 - sy; oy = sx; break;
                    case 180: ox = width - 1 - sx; oy = height - 1 - sy; break;
                    case 270: ox = sy; oy = width - 1 - sx; break;
                    // Any angle other than 90, 180 or 270 leaves the pixel in place.
                    default: ox = sx; oy = sy;
                }
                pixels[oy * outWidth + ox] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        // output must be mutable and at least outWidth by the turned height, and rotated must
        // match rotationDegrees, or the indices fall outside the array.
        output.setPixels(pixels, 0, outWidth, 0, 0, outWidth, rotated ? width : height);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
