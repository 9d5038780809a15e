package unnamed;

import app.mask.ui.DlCameraFragment;

/**
 * The camera screen as a TextToSpeech init listener (TtsInitListener variant 0) reaches it.
 */
public final class TtsHolderA {
	public final DlCameraFragment this$0;

	public TtsHolderA(DlCameraFragment fragment) {
		this.this$0 = fragment;
	}
}
