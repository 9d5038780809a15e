/*
 * Receives speech recognizer events for the activity held by the owning RecognizerHolder and shows
 * them in the tv_voice text view and in short toasts. When the recognizer is ready, the view is
 * cleared and a listening hint is set. End of speech and errors show toasts, and errors also reset
 * the hint. Results put the first candidate into the view and log every candidate. The remaining
 * callbacks only log under the activity's tag.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.privatra.ai.R;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechRecognitionListener implements RecognitionListener {
    /**
     * Supplies the activity whose tag, cached views and context every callback uses.
     */
    public final RecognizerHolder owner;

    @Override
    public void onReadyForSpeech(Bundle params) {
        Log.d(this.owner.activity.tag, "음성인식 onReadyForSpeech");
        // The same view is looked up twice, once to clear its text and once to set its hint, so
        // the hint shows while the text is empty.
        TextView tv_voice = (TextView)this.owner.activity.findCachedView(R.id.tv_voice);
        Intrinsics.checkNotNullExpressionValue(tv_voice, "tv_voice");
        tv_voice.setText("");
        TextView hintView = (TextView)this.owner.activity.findCachedView(R.id.tv_voice);
        Intrinsics.checkNotNullExpressionValue(hintView, "tv_voice");
        hintView.setHint("소리를 듣는 중입니다");
        String message = "말하세요!";
        Context context = this.owner.activity;
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, message, duration);
        toast.show();
    }

    @Override
    public void onBeginningOfSpeech() {
        Log.d(this.owner.activity.tag, "음성인식 onBeginningOfSpeech");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // Called repeatedly during capture; each call logs one line without the level value.
        Log.d(this.owner.activity.tag, "음성인식 onRmsChanged");
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        Log.d(this.owner.activity.tag, "음성인식 onBufferReceived");
    }

    @Override
    public void onEndOfSpeech() {
        Log.d(this.owner.activity.tag, "음성인식 onEndOfSpeech");
        String message = "음성인식 끝!";
        Context context = this.owner.activity;
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, message, duration);
        toast.show();
    }

    @Override
    public void onError(int error) {
        Log.d(this.owner.activity.tag, "음성인식 onError");
        String message;
        // Each listed SpeechRecognizer error constant maps to its own message; any code not listed
        // falls to the default message.
        switch (error) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT: {
                message = "네트웍 타임아웃";
                break;
            }
            case SpeechRecognizer.ERROR_NETWORK: {
                message = "네트워크 에러";
                break;
            }
            case SpeechRecognizer.ERROR_AUDIO: {
                message = "오디오 에러";
                break;
            }
            case SpeechRecognizer.ERROR_SERVER: {
                message = "서버가 이상함";
                break;
            }
            case SpeechRecognizer.ERROR_CLIENT: {
                message = "클라이언트 에러";
                break;
            }
            case SpeechRecognizer.ERROR_NO_MATCH: {
                message = "찾을 수 없음";
                break;
            }
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS: {
                message = "퍼미션 없음";
                break;
            }
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY: {
                message = "RECOGNIZER가 바쁨";
                break;
            }
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT: {
                message = "말하는 시간초과";
                break;
            }
            default: {
                message = "알 수 없는 오류임";
            }
        }
        TextView tv_voice = (TextView)this.owner.activity.findCachedView(R.id.tv_voice);
        Intrinsics.checkNotNullExpressionValue(tv_voice, "tv_voice");
        tv_voice.setText("");
        TextView hintView = (TextView)this.owner.activity.findCachedView(R.id.tv_voice);
        Intrinsics.checkNotNullExpressionValue(hintView, "tv_voice");
        hintView.setHint("시작 버튼을 누르고 말해보세요");
        // The toast shows "error: " followed by the mapped message; for example,
        // ERROR_NETWORK_TIMEOUT shows "error: " plus that case's text.
        String banner = "error: " + message;
        Context context = this.owner.activity;
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, banner, duration);
        toast.show();
    }

    @Override
    public void onResults(Bundle results) {
        Intrinsics.checkNotNullParameter(results, "results");
        Log.d(this.owner.activity.tag, "음성인식 onResults");
        // Candidates sit under the recognizer's results key, best first. A null or empty list
        // leaves the view untouched.
        ArrayList<String> arrayList = results.getStringArrayList("results_recognition");
        if (arrayList != null && !arrayList.isEmpty()) {
            TextView tv_voice = (TextView)this.owner.activity.findCachedView(R.id.tv_voice);
            Intrinsics.checkNotNullExpressionValue(tv_voice, "tv_voice");
            // String.valueOf turns a null first entry into the text "null" instead of failing.
            tv_voice.setText(String.valueOf(arrayList.get(0)));
            for (String e : arrayList) {
                Log.d(this.owner.activity.tag, e);
            }
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        Log.d(this.owner.activity.tag, "음성인식 onPartialResults");
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        Log.d(this.owner.activity.tag, "음성인식 onEvent");
    }

    public SpeechRecognitionListener(RecognizerHolder owner) {
        this.owner = owner;
    }
}
