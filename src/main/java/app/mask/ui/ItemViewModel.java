package app.mask.ui;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.main.core.AppGlobal;
import app.dl.canvas.OneShotValue;
import unnamed.DlTypeListProvider;
import f0.q.q;
import f0.q.y;
import kr.privatra.ai.api.model.DlType;
import kr.privatra.ai.api.model.Mask;

/**
 * ViewModel with live data for texts, DlTypes, masks, zoom and scale.
 */
public final class ItemViewModel extends y {

    /**
     * AppGlobal.
     */
    public final AppGlobal mGlobal;

    /**
     * Live data for source text.
     */
    public final q<String> sourceTextData;
    /**
     * Source text.
     */
    public final LiveData<String> sourceText;

    /**
     * Live data for ocr text.
     */
    public final q<String> ocrTextData;

    /**
     * Live data for tts text.
     */
    public final q<String> ttsTextData;

    /**
     * Live data for translated text.
     */
    public final q<String> translatedTextData;

    /**
     * Live data for DlTypes.
     */
    public final q<List<DlType>> dlTypesData;

    /**
     * DlType list.
     */
    public final LiveData<List<DlType>> dlTypes;

    /**
     * Success flag.
     */
    public final q<OneShotValue<Boolean>> successFlagData;

    /**
     * Failure flag.
     */
    public final q<OneShotValue<Boolean>> failureFlagData;

    /**
     * Loading flag.
     */
    public final q<OneShotValue<Boolean>> loadingFlagData;

    /**
     * Live data for mask.
     */
    public final q<OneShotValue<Mask>> maskData;

    /**
     * Selected mask.
     */
    public final q<OneShotValue<Mask>> mask;

    /**
     * Live data for current DlType.
     */
    public final q<OneShotValue<DlType>> dlTypeEventData;

    /**
     * Live data for current DlType event.
     */
    public final q<OneShotValue<DlType>> dlTypeEvent;

    /**
     * Live data for zoom.
     */
    public final q<Float> zoomData;

    /**
     * Zoom value.
     */
    public final q<Float> zoom;

    /**
     * Live data for scale factor.
     */
    public final q<Float> scaleData;

    /**
     * Scale factor.
     */
    public final q<Float> scale;

    /**
     * Lazy DlType list.
     */
    public final i0.c dlTypeList;

    /**
     * Lazy mask list.
     */
    public final i0.c maskList;

    /**
     * Constructor.
     * @param mGlobal AppGlobal.
     */
    public ItemViewModel(final AppGlobal mGlobal) {
        /* Global object */
        this.mGlobal = mGlobal;

        /* Source text */
        this.sourceTextData = new q<>();
        // sourceText is the same object as sourceTextData. Exposing it as LiveData lets readers
        // observe without a public setter.
        this.sourceText = this.sourceTextData;

        /* OCR text */
        this.ocrTextData = new q<>();

        /* TTS text */
        this.ttsTextData = new q<>();

        /* Translated text */
        this.translatedTextData = new q<>();

        /* DlType list */
        this.dlTypesData = new q<>();
        // dlTypes and dlTypesData are one object, so updates to the data show through the list.
        this.dlTypes = this.dlTypesData;

        /* Success flag */
        this.successFlagData = new q<>();

        /* Failure flag */
        this.failureFlagData = new q<>();

        /* Loading flag */
        this.loadingFlagData = new q<>();

        /* Mask */
        this.maskData = new q<>();
        // mask and maskData are the same object. Setting or observing either name acts on one
        // value.
        this.mask = this.maskData;

        /* Current DlType event */
        this.dlTypeEventData = new q<>();
        // dlTypeEvent and dlTypeEventData share one object, as do the zoom and scale pairs below.
        this.dlTypeEvent = this.dlTypeEventData;

        /* Zoom */
        this.zoomData = new q<>();
        this.zoom = this.zoomData;
        this.zoomData.j(0.0f);

        /* Scale */
        this.scaleData = new q<>();
        this.scale = this.scaleData;
        this.scaleData.j(0.0f);

        /* DlType list */
        this.dlTypeList = g0.d.a.c.a.X(new DlTypeListProvider(0, this));

        /* Mask list */
        this.maskList = g0.d.a.c.a.X(MaskListSupplier.INSTANCE);
    }

}
