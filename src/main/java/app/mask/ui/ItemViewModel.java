package app.mask.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.main.core.AppGlobal;
import app.dl.canvas.OneShotValue;
import unnamed.DlTypeListProvider;
import kr.privatra.ai.api.model.DlType;
import kr.privatra.ai.api.model.Mask;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ViewModel with live data for texts, DlTypes, masks, zoom and scale.
 */
public final class ItemViewModel extends ViewModel {

    /**
     * AppGlobal.
     */
    public final AppGlobal mGlobal;

    /**
     * Live data for source text.
     */
    public final MutableLiveData<String> sourceTextData;
    /**
     * Source text.
     */
    public final LiveData<String> sourceText;

    /**
     * Live data for ocr text.
     */
    public final MutableLiveData<String> ocrTextData;

    /**
     * Live data for tts text.
     */
    public final MutableLiveData<String> ttsTextData;

    /**
     * Live data for translated text.
     */
    public final MutableLiveData<String> translatedTextData;

    /**
     * Live data for DlTypes.
     */
    public final MutableLiveData<List<DlType>> dlTypesData;

    /**
     * DlType list.
     */
    public final LiveData<List<DlType>> dlTypes;

    /**
     * Success flag.
     */
    public final MutableLiveData<OneShotValue<Boolean>> successFlagData;

    /**
     * Failure flag.
     */
    public final MutableLiveData<OneShotValue<Boolean>> failureFlagData;

    /**
     * Loading flag.
     */
    public final MutableLiveData<OneShotValue<Boolean>> loadingFlagData;

    /**
     * Live data for mask.
     */
    public final MutableLiveData<OneShotValue<Mask>> maskData;

    /**
     * Selected mask.
     */
    public final MutableLiveData<OneShotValue<Mask>> mask;

    /**
     * Live data for current DlType.
     */
    public final MutableLiveData<OneShotValue<DlType>> dlTypeEventData;

    /**
     * Live data for current DlType event.
     */
    public final MutableLiveData<OneShotValue<DlType>> dlTypeEvent;

    /**
     * Live data for zoom.
     */
    public final MutableLiveData<Float> zoomData;

    /**
     * Zoom value.
     */
    public final MutableLiveData<Float> zoom;

    /**
     * Live data for scale factor.
     */
    public final MutableLiveData<Float> scaleData;

    /**
     * Scale factor.
     */
    public final MutableLiveData<Float> scale;

    /**
     * Lazy DlType list.
     */
    public final Lazy dlTypeList;

    /**
     * Lazy mask list.
     */
    public final Lazy maskList;

    /**
     * Texts the camera screen's binding shows in its four figure views until the screen's own
     * observers write the latency, fps and skip figures there.
     */
    public final MutableLiveData<String> latencyText = new MutableLiveData<>();
    public final MutableLiveData<String> skippedCountText = new MutableLiveData<>();
    public final MutableLiveData<String> fpsText = new MutableLiveData<>();
    public final MutableLiveData<String> skipSetText = new MutableLiveData<>();

    /**
     * Clicks on the camera screen's buttons: close, switch (the camera) and setting (the server
     * setting).
     */
    public final MutableLiveData<OneShotValue<Boolean>> closeEvent = new MutableLiveData<>();
    public final MutableLiveData<OneShotValue<Boolean>> switchEvent = new MutableLiveData<>();
    public final MutableLiveData<OneShotValue<Boolean>> settingEvent = new MutableLiveData<>();

    /**
     * The device's turn, in degrees (0, 90, 180, 270), before and after the latest change.
     */
    public final MutableLiveData<Float> beforeOrientationLiveData = new MutableLiveData<>(0f);
    public final LiveData<Float> beforeDeviceOrientation = beforeOrientationLiveData;
    public final MutableLiveData<Float> afterOrientationLiveData = new MutableLiveData<>(0f);
    public final LiveData<Float> afterDeviceOrientation = afterOrientationLiveData;

    /**
     * Constructor.
     * @param mGlobal AppGlobal.
     */
    public ItemViewModel(final AppGlobal mGlobal) {
        /* Global object */
        this.mGlobal = mGlobal;

        /* Source text */
        this.sourceTextData = new MutableLiveData<>();
        // sourceText is the same object as sourceTextData. Exposing it as LiveData lets readers
        // observe without a public setter.
        this.sourceText = this.sourceTextData;

        /* OCR text */
        this.ocrTextData = new MutableLiveData<>();

        /* TTS text */
        this.ttsTextData = new MutableLiveData<>();

        /* Translated text */
        this.translatedTextData = new MutableLiveData<>();

        /* DlType list */
        this.dlTypesData = new MutableLiveData<>();
        // dlTypes and dlTypesData are one object, so updates to the data show through the list.
        this.dlTypes = this.dlTypesData;

        /* Success flag */
        this.successFlagData = new MutableLiveData<>();

        /* Failure flag */
        this.failureFlagData = new MutableLiveData<>();

        /* Loading flag */
        this.loadingFlagData = new MutableLiveData<>();

        /* Mask */
        this.maskData = new MutableLiveData<>();
        // mask and maskData are the same object. Setting or observing either name acts on one
        // value.
        this.mask = this.maskData;

        /* Current DlType event */
        this.dlTypeEventData = new MutableLiveData<>();
        // dlTypeEvent and dlTypeEventData share one object, as do the zoom and scale pairs below.
        this.dlTypeEvent = this.dlTypeEventData;

        /* Zoom */
        this.zoomData = new MutableLiveData<>();
        this.zoom = this.zoomData;
        this.zoomData.setValue(0.0f);

        /* Scale */
        this.scaleData = new MutableLiveData<>();
        this.scale = this.scaleData;
        this.scaleData.setValue(0.0f);

        /* DlType list */
        this.dlTypeList = LazyKt.lazy(new DlTypeListProvider(0, this));

        /* Mask list */
        this.maskList = LazyKt.lazy(MaskListSupplier.INSTANCE);
    }

}
