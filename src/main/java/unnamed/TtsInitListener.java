/*
 * Sets Korean as the text-to-speech language once the engine calls onInit, reaching the engine
 * through the DlCameraFragment held by TtsHolderA or TtsHolderB.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import app.mask.ui.DlCameraFragment;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
	public final int variant;
	public final Object owner;

	@Override
	public final void onInit(int status) {
		switch (variant) {
			case 0:
				// The two variants differ only in the holder type owner is cast to.
				DlCameraFragment.getTextToSpeech(((TtsHolderA) owner).fragment).setLanguage(Locale.KOREAN);
				return;
			case 1:
				DlCameraFragment.getTextToSpeech(((TtsHolderB) owner).fragment).setLanguage(Locale.KOREAN);
				return;
			default:
				throw null;
		}
	}

	public TtsInitListener(int variant, Object owner) {
		super();
		this.variant = variant;
		this.owner = owner;
	}
}
