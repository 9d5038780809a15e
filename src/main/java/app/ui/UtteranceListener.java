/*
 * Speech progress callbacks that only log the start, end or error of each utterance id under one
 * tag. The speech engine calls them off the main thread.
 */
package app.ui;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

/**
 * Logs the progress of each utterance the test screen speaks.
 */
public final class UtteranceListener extends UtteranceProgressListener {
    private final String tag = "UtteranceListener";

    @Override
    public void onStart(String utteranceId) {
        Log.d(this.tag, "tts onStart " + utteranceId);
    }

    @Override
    public void onDone(String utteranceId) {
        Log.d(this.tag, "tts onDone " + utteranceId);
    }

    @Override
    public void onError(String utteranceId) {
        Log.d(this.tag, "tts onError " + utteranceId);
    }
}
