/*
 * Receives the translated text for one phrase and shows it next to the original through the
 * fragment's showMessage.
 */
package app.mask.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TranslateSuccessListener<TResult> implements OnSuccessListener {
    /**
     * The speaking lambda, used to reach the fragment through its navigator.
     */
    public final SpeakTranslateLambda owner;
    public final String sourceText;
    public final Ref.BooleanRef lowVolume;

    public TranslateSuccessListener(SpeakTranslateLambda speakTranslateLambda, String sourceText, Ref.BooleanRef lowVolume) {
        this.owner = speakTranslateLambda;
        this.sourceText = sourceText;
        this.lowVolume = lowVolume;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        // The task comes from Translator.translate, so the result is a String.
        String translatedText = (String) result;
        DlCameraFragment fragment = owner.owner.swipeHost.fragment;
        String text = this.sourceText;
        // A null result fails this check before showMessage is reached.
        Intrinsics.checkNotNullExpressionValue(translatedText, "translatedText");
        DlCameraFragment.showMessage(fragment, text, translatedText, lowVolume.element);
    }
}
