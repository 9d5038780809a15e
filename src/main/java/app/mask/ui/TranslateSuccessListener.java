package app.mask.ui;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shows the spoken text with its translation. lowVolume is the holder shared with
 * SpeakTranslateLambda, read when the callback fires.
 */
public final class TranslateSuccessListener<TResult> implements OnSuccessListener {
    public final SpeakTranslateLambda owner;
    public final String sourceText;
    public final i0.o.b.f lowVolume;

    public TranslateSuccessListener(SpeakTranslateLambda speakTranslateLambda, String str, i0.o.b.f lowVolume) {
        this.owner = speakTranslateLambda;
        this.sourceText = str;
        this.lowVolume = lowVolume;
    }

    @Override // g0.d.a.b.n.g
    public void onSuccess(Object result) {
        String translatedText = (String) result;
        DlCameraFragment fragment = owner.owner.fragment.fragment;
        String text = this.sourceText;
        i0.o.b.d.d(translatedText, "translatedText");
        DlCameraFragment.showMessage(fragment, text, translatedText, lowVolume.f);
    }
}
