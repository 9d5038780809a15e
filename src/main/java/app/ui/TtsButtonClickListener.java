/*
 * Click handler that reads the et_tts field and speaks its text through the activity's lazily
 * created TextToSpeech.
 */
package app.ui;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import kr.privatra.ai.R;
import kr.privatra.ai.ui.activity.TestActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TtsButtonClickListener implements android.view.View.OnClickListener {
    public final TestActivity activity;

    @Override
    public final void onClick(View v) {
        EditText et_tts = (EditText)this.activity.findCachedView(R.id.et_tts);
        Intrinsics.checkNotNullExpressionValue(et_tts, "et_tts");
        String ttsStr = et_tts.getText().toString();
        Log.d(this.activity.tag, "tts 클릭!! " + ttsStr);
        Object ttsLazy = this.activity.ttsLazy;
        // getValue creates the engine on first access and returns the same one on later clicks.
        TextToSpeech textToSpeech = (TextToSpeech) ((kotlin.Lazy)ttsLazy).getValue();
        // QUEUE_FLUSH drops any speech still playing. The text itself serves as the utterance id,
        // so empty input gets an empty id.
        textToSpeech.speak(ttsStr, TextToSpeech.QUEUE_FLUSH, new Bundle(), ttsStr);
    }

    public TtsButtonClickListener(TestActivity activity) {
        this.activity = activity;
    }
}
