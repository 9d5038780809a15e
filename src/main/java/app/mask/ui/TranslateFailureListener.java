/*
 * Handles a failed translation for one phrase by logging the exception and showing the original
 * text without a translation.
 */
package app.mask.ui;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TranslateFailureListener implements OnFailureListener {
    public final SpeakTranslateLambda owner;
    public final String sourceText;
    public final Ref.BooleanRef lowVolume;

    public TranslateFailureListener(SpeakTranslateLambda speakTranslateLambda, String sourceText, Ref.BooleanRef lowVolume) {
        this.owner = speakTranslateLambda;
        this.sourceText = sourceText;
        this.lowVolume = lowVolume;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        exception.printStackTrace();
        // Shows the source text with an empty translation and with the low-volume flag recorded
        // when the phrase was spoken.
        DlCameraFragment.showMessage(owner.owner.swipeHost.fragment, sourceText, "", lowVolume.element);
    }
}
