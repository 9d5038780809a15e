/*
 * Keeps one DlCameraFragment reference, set only by the constructor and final afterwards.
 */
package unnamed;

import app.mask.ui.DlCameraFragment;

/**
 * The camera screen as a TextToSpeech init listener (TtsInitListener variant 0) reaches it.
 */
public final class TtsHolderA {
	public final DlCameraFragment fragment;

	public TtsHolderA(DlCameraFragment fragment) {
		this.fragment = fragment;
	}
}
