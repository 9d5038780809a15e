package unnamed;

import android.graphics.Bitmap;

import app.dl.canvas.DlProcessor;
import app.dl.canvas.DlResultCallback;
import app.dl.canvas.OcrResultCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kr.privatra.ai.api.model.SttDlFilterPost;
import kr.privatra.ai.api.model.SttDlPost;
import kr.privatra.ai.api.model.SttOcrResult;

import retrofit2.Callback;

public final class DetectionRunner extends Lambda<Unit> implements Function3<Bitmap, Boolean, Integer, Unit> {
    public final int $switch_field;
    public final Object $this_sendFrameForDlProcessing;

    @Override
    public final Unit invoke(final Bitmap bitmap, final Boolean flag, final Integer number) {
        switch ($switch_field) {
            case 0 : {
                final boolean b = flag;
                final int intValue = number;
                final DlProcessor dlProcessor = (DlProcessor)$this_sendFrameForDlProcessing;
                Intrinsics.checkNotNull(bitmap);
                DlProcessor.sendFrame(dlProcessor, bitmap, b, intValue);
                return Unit.INSTANCE;
            }
            case 1: {
                final boolean b = flag;
                final int intValue = number;
                final DlProcessor dlProcessor = (DlProcessor)$this_sendFrameForDlProcessing;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlFilterPost post = dlProcessor.createFilterPost(bitmap, b, null);
                dlProcessor.handleFilterCall(dlProcessor.getApi().requestPose(post), currentTimeMillis, intValue);
                return Unit.INSTANCE;
            }
            case 2: {
                final boolean b = flag;
                final int intValue = number;
                final DlProcessor dlProcessor = (DlProcessor)$this_sendFrameForDlProcessing;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlPost post = dlProcessor.createDlPost(bitmap, b);
                dlProcessor.getApi().requestOcr(post)
                        .enqueue((Callback<List<SttOcrResult>>) (Callback) new OcrResultCallback(dlProcessor, bitmap, intValue, currentTimeMillis));
                return Unit.INSTANCE;
            }
            case 3: {
                final boolean b = flag;
                final int intValue = number;
                final DlProcessor dlProcessor = (DlProcessor)$this_sendFrameForDlProcessing;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlPost post = dlProcessor.createDlPost(bitmap, b);
                dlProcessor.getApi().requestCarOcr(post).enqueue(new DlResultCallback(dlProcessor, bitmap, intValue, currentTimeMillis));
                return Unit.INSTANCE;
            }
            case 4: {
                final boolean b = flag;
                final int intValue = number;
                final DlProcessor dlProcessor = (DlProcessor)$this_sendFrameForDlProcessing;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlFilterPost post = dlProcessor.createFilterPost(bitmap, b, dlProcessor.filterOption);
                dlProcessor.handleFilterCall(dlProcessor.getApi().requestMask(post), currentTimeMillis, intValue);
                return Unit.INSTANCE;
            }
            case 5: {
                final boolean b = flag;
                final int intValue = number;
                final DlProcessor dlProcessor = (DlProcessor)$this_sendFrameForDlProcessing;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlFilterPost post = dlProcessor.createFilterPost(bitmap, b, null);
                dlProcessor.handleFilterCall(dlProcessor.getApi().requestCartoon(post), currentTimeMillis, intValue);
                return Unit.INSTANCE;
            }
            case 6: {
                final boolean b = flag;
                final int intValue = number;
                final DlProcessor dlProcessor = (DlProcessor)$this_sendFrameForDlProcessing;
                Intrinsics.checkNotNull(bitmap);
                final long currentTimeMillis = System.currentTimeMillis();
                final SttDlFilterPost post = dlProcessor.createFilterPost(bitmap, b, null);
                dlProcessor.handleFilterCall(dlProcessor.getApi().requestSketch(post), currentTimeMillis, intValue);
                return Unit.INSTANCE;
            }
            case 7: {
                final boolean b = flag;
                final int intValue = number;
                final DlProcessor dlProcessor = (DlProcessor)$this_sendFrameForDlProcessing;
                Intrinsics.checkNotNull(bitmap);
                DlProcessor.sendFrame(dlProcessor, bitmap, b, intValue);
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public DetectionRunner(int switchField, Object processor) {
        super(3);
        this.$switch_field = switchField;
        this.$this_sendFrameForDlProcessing = processor;
    }
}
