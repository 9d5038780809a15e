/*
 * Holds one TestActivity reference, set once at construction and never changed.
 */
package app.ui;

import kr.privatra.ai.ui.activity.TestActivity;

/**
 * The activity a SpeechRecognitionListener reports to.
 */
public final class RecognizerHolder {
    public final TestActivity activity;

    public RecognizerHolder(TestActivity activity) {
        this.activity = activity;
    }
}
