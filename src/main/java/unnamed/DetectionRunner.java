/*
 * Sends one camera frame to the processing path chosen by variant; the frame arrives as a bitmap,
 * a rotated flag and a rotation value. Variants 0 and 7 pass the frame to DlProcessor.sendFrame.
 * Variants 1, 4, 5 and 6 build a filter post, issue the pose, mask, cartoon or sketch request and
 * hand that call to handleFilterCall. Variants 2 and 3 build a plain post and enqueue the OCR or
 * car OCR request with a callback. Every path first requires a non-null bitmap. The Boolean and
 * Integer arguments are unboxed, so null values throw NullPointerException.
 */
package unnamed;

import android.graphics.Bitmap;

import app.dl.canvas.DlProcessor;
import app.dl.canvas.DlResultCallback;
import app.dl.canvas.OcrResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kr.privatra.ai.api.model.SttDlFilterPost;
import kr.privatra.ai.api.model.SttDlPost;

public final class DetectionRunner extends Lambda<Unit> implements Function3<Bitmap, Boolean, Integer, Unit> {
    public final int variant;
    /**
     * Must be a DlProcessor. For every variant it supplies the post builders, the request API, the
     * filter option and the result handling.
     */
    public final Object processor;

    @Override
    public final Unit invoke(final Bitmap bitmap, final Boolean rotatedValue, final Integer rotationValue) {
        switch (variant) {
            case 0 : {
                final boolean rotated = rotatedValue;
                final int rotation = rotationValue;
                final DlProcessor dlProcessor = (DlProcessor)processor;
                // Throws NullPointerException when the frame is null, before anything is sent.
                Intrinsics.checkNotNull(bitmap);
                DlProcessor.sendFrame(dlProcessor, bitmap, rotated, rotation);
                return Unit.INSTANCE;
            }
            case 1: {
                final boolean rotated = rotatedValue;
                final int rotation = rotationValue;
                final DlProcessor dlProcessor = (DlProcessor)processor;
                Intrinsics.checkNotNull(bitmap);
                // Taken before the post is built, so the time passed on comes before both post
                // creation and the request.
                final long currentTimeMillis = System.currentTimeMillis();
                // Passes null as the third argument; only variant 4 passes the processor's
                // filterOption.
                final SttDlFilterPost post = dlProcessor.createFilterPost(bitmap, rotated, null);
                dlProcessor.handleFilterCall(dlProcessor.getApi().requestPose(post), currentTimeMillis, rotation);
                return Unit.INSTANCE;
            }
            case 2: {
                final boolean rotated = rotatedValue;
                final int rotation = rotationValue;
                final DlProcessor dlProcessor = (DlProcessor)processor;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlPost post = dlProcessor.createDlPost(bitmap, rotated);
                dlProcessor.getApi().requestOcr(post)
                        .enqueue(new OcrResultCallback(dlProcessor, bitmap, rotation, currentTimeMillis));
                return Unit.INSTANCE;
            }
            case 3: {
                final boolean rotated = rotatedValue;
                final int rotation = rotationValue;
                final DlProcessor dlProcessor = (DlProcessor)processor;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlPost post = dlProcessor.createDlPost(bitmap, rotated);
                dlProcessor.getApi().requestCarOcr(post).enqueue(new DlResultCallback(dlProcessor, bitmap, rotation, currentTimeMillis));
                return Unit.INSTANCE;
            }
            case 4: {
                final boolean rotated = rotatedValue;
                final int rotation = rotationValue;
                final DlProcessor dlProcessor = (DlProcessor)processor;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                // Unlike the other filter variants, the mask request carries the processor's
                // filterOption, read at the moment the frame is sent.
                final SttDlFilterPost post = dlProcessor.createFilterPost(bitmap, rotated, dlProcessor.filterOption);
                dlProcessor.handleFilterCall(dlProcessor.getApi().requestMask(post), currentTimeMillis, rotation);
                return Unit.INSTANCE;
            }
            case 5: {
                final boolean rotated = rotatedValue;
                final int rotation = rotationValue;
                final DlProcessor dlProcessor = (DlProcessor)processor;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlFilterPost post = dlProcessor.createFilterPost(bitmap, rotated, null);
                dlProcessor.handleFilterCall(dlProcessor.getApi().requestCartoon(post), currentTimeMillis, rotation);
                return Unit.INSTANCE;
            }
            case 6: {
                final boolean rotated = rotatedValue;
                final int rotation = rotationValue;
                final DlProcessor dlProcessor = (DlProcessor)processor;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlFilterPost post = dlProcessor.createFilterPost(bitmap, rotated, null);
                dlProcessor.handleFilterCall(dlProcessor.getApi().requestSketch(post), currentTimeMillis, rotation);
                return Unit.INSTANCE;
            }
            case 7: {
                final boolean rotated = rotatedValue;
                final int rotation = rotationValue;
                final DlProcessor dlProcessor = (DlProcessor)processor;
                Intrinsics.checkNotNull(bitmap);
                // Same path and arguments as variant 0.
                DlProcessor.sendFrame(dlProcessor, bitmap, rotated, rotation);
                return Unit.INSTANCE;
            }
            default: {
                // Variants outside 0 to 7 throw a NullPointerException.
                throw null;
            }
        }
    }

    public DetectionRunner(int variant, Object processor) {
        super(3);
        this.variant = variant;
        this.processor = processor;
    }
}
