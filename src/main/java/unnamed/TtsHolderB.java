/*
 * Keeps one DlCameraFragment reference in a final field, assigned once by the constructor.
 */
package unnamed;

import app.mask.ui.DlCameraFragment;

/**
 * The camera screen as a TextToSpeech init listener (TtsInitListener variant 1) reaches it.
 */
public final class TtsHolderB {
	public final DlCameraFragment fragment;

	public TtsHolderB(DlCameraFragment fragment) {
		this.fragment = fragment;
	}
}
