/*
 * Adapts a two-argument Kotlin function that receives a frame bitmap and a rotation flag. It
 * passes both to the fragment's DL processor with the fragment's pendingIndex.
 */
package app.mask.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FrameCallback extends Lambda<Unit> implements Function2<Bitmap, Boolean, Unit> {
    public final DlCameraFragment fragment;

    public FrameCallback(DlCameraFragment fragment) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bitmap bitmap, Boolean rotated) {
        // Unboxing throws NullPointerException if the flag arrives as null.
        boolean isRotated = rotated;

        // pendingIndex is read on each frame, so every frame carries the value current at that
        // moment.
        fragment.getDlProcessor().processFrame(bitmap, isRotated, this.fragment.pendingIndex);

        return Unit.INSTANCE;
    }
}
