package app.mask.ui;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * On failure a message is still shown, with the source text and an empty translation, so each
 * spoken phrase produces a message.
 */
public final class TranslateFailureListener implements OnFailureListener {
    public final SpeakTranslateLambda owner;
    public final String sourceText;
    public final i0.o.b.f lowVolume;

    public TranslateFailureListener(SpeakTranslateLambda speakTranslateLambda, String str, i0.o.b.f lowVolume) {
        this.owner = speakTranslateLambda;
        this.sourceText = str;
        this.lowVolume = lowVolume;
    }

    @Override // g0.d.a.b.n.f
    public final void onFailure(Exception exception) {
        i0.o.b.d.e(exception, "exception");
        exception.printStackTrace();
        DlCameraFragment.showMessage(owner.owner.fragment.fragment, sourceText, "", lowVolume.f);
    }
}
