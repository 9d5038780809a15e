/*
 * Converts each camera frame into an RGB bitmap kept on the owning fragment and passes it to the
 * fragment's result callback. analyze reads the rotation and picks or lazily creates a reusable
 * buffer on the fragment: lastFrame for quarter turns, previousFrame for 0 or 180 degrees. It
 * converts the YUV image into that buffer through FrameConverter, closes the image and stores the
 * buffer as currentFrame. The callback then gets currentFrame and whether the frame was rotated.
 */
package app.mask.ui;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.privatra.ai.ui.fragment.CameraXFragment;
import kr.privatra.ai.ui.fragment.CameraXFragment.CameraXFragmentOwner;
import lib.media.frame.core.convert.FrameConverter;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Gives access to the fragment whose buffers, camera selector, tag and callback the analyzer
     * reads and writes.
     */
    public final CameraXFragmentOwner owner;
    public final FrameConverter converter;

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(final ImageProxy image) {
        Intrinsics.checkNotNullParameter(image, "image");
        long startMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder("bitmap buffer init:: image proxy 해상도는? width: ");
        Image widthImage = image.getImage();
        // getImage() can be null, in which case the log shows null for that dimension.
        builder.append(widthImage != null ? Integer.valueOf(widthImage.getWidth()) : null);
        builder.append(" height: ");
        Image heightImage = image.getImage();
        builder.append(heightImage != null ? Integer.valueOf(heightImage.getHeight()) : null);
        Log.d(this.owner.fragment.tag, builder.toString());
        ImageInfo imageInfo = image.getImageInfo();
        Intrinsics.checkNotNullExpressionValue(imageInfo, "image.imageInfo");
        final int rotation = imageInfo.getRotationDegrees();
        CameraXFragmentOwner owner = this.owner;
        // A quarter turn swaps the output's width and height, which decides both the buffer used
        // and the flags passed to the converter.
        boolean rotated = rotation == 90 || rotation == 270;
        // Only a selector equal to DEFAULT_FRONT_CAMERA counts as the front camera.
        final boolean frontCamera = Intrinsics.areEqual(owner.fragment.cameraSelector, CameraSelector.DEFAULT_FRONT_CAMERA);
        // only right angles are converted; rotated frames use a buffer with width and height swapped
        if (rotated || rotation == 0 || rotation == 180) {
            CameraXFragment fragment = owner.fragment;
            if (rotated) {
                if (fragment.lastFrame == null) {
                    // Swapped size for a quarter turn: a 640x480 frame with rotation 90 gets a
                    // buffer 480 wide and 640 tall. The buffer is created once and kept for later
                    // frames.
                    fragment.lastFrame = Bitmap.createBitmap(image.getHeight(), image.getWidth(), Bitmap.Config.ARGB_8888);
                }
            } else {
                if (fragment.previousFrame == null) {
                    fragment.previousFrame = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                }
            }
            final Bitmap bitmap = rotated ? owner.fragment.lastFrame : owner.fragment.previousFrame;
            if (bitmap != null) {
                try {
                    FrameConverter imageConverter = this.converter;
                    Image source = image.getImage();
                    Intrinsics.checkNotNull(source);
                    Intrinsics.checkNotNullExpressionValue(source, "image.image!!");
                    // The last two flags split the front-camera case by orientation, so at most
                    // one is true: rotation 270 on the front camera passes true, false, and
                    // rotation 0 on it passes false, true.
                    imageConverter.yuvToRgb(source, bitmap, rotated, rotation, rotated && frontCamera, !rotated && frontCamera);
                } catch (Throwable error) {
                    // close the image before rethrowing, as Kotlin's use {} does
                    AutoCloseableKt.closeFinally(image, error);
                    throw error;
                }
                AutoCloseableKt.closeFinally(image, null);
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(bitmap, "<set-?>");
                // Set only after a successful conversion; the callback below reads it.
                fragment.currentFrame = bitmap;
            }
        }
        Objects.requireNonNull(owner.fragment);
        long endMillis = System.currentTimeMillis();
        Log.d(owner.fragment.tag, "[time](camera) " + (endMillis - startMillis) + " 카메라 이미지 처리시간");
        CameraXFragment fragment = owner.fragment;
        Function2<? super Bitmap, ? super Boolean, Unit> callback = fragment.resultCallback;
        if (callback != null) {
            Bitmap frame = fragment.currentFrame;
            if (frame != null) {
                callback.invoke(frame, Boolean.valueOf(rotated));
            } else {
                // Reached when a callback is set but nothing has been stored in currentFrame yet,
                // for example when no frame with a right-angle rotation has arrived; this throws.
                Intrinsics.throwUninitializedPropertyAccessException("bitmapBuffer");
                throw null;
            }
        }
    }

    public CameraAnalyzer(CameraXFragmentOwner cameraXFragmentOwner, FrameConverter imageConverter) {
        this.owner = cameraXFragmentOwner;
        this.converter = imageConverter;
    }
}
