/*
 * Builds TestActivity through its full setup for each test, then clicks its buttons and reads the
 * shadows Robolectric keeps for TextToSpeech, SpeechRecognizer and Toast. The TTS test calls the
 * engine's init listener with SUCCESS itself before clicking, and checks that destroying the
 * activity shuts the engine down. The recognizer tests click start, check that the listening
 * intent asks for Korean, then trigger a result or an error and idle the main looper so the
 * activity's callback has updated tv_voice.
 */
package kr.privatra.ai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.R;

/** The speech test screen, started like any activity; the host's TTS and recognizer stand in for the device's. */
@RunWith(HostTestRunner.class)
public class TestActivityTest {
    /**
     * Kept so a test can drive the rest of the lifecycle (pause, stop, destroy) after setUp.
     */
    private ActivityController<TestActivity> controller;
    private TestActivity activity;
    /**
     * The tv_voice view, where recognition results and the reset after an error show.
     */
    private TextView voice;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(TestActivity.class).setup();
        activity = controller.get();
        voice = activity.findViewById(R.id.tv_voice);
    }

    @Test
    public void ttsButtonSpeaksTheTypedTextInKorean() {
        // The engine the activity created during setup, which is the latest one because each test
        // builds a fresh activity.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ((EditText) activity.findViewById(R.id.et_tts)).setText("안녕하세요");
        activity.findViewById(R.id.btn_tts).performClick();
        assertEquals(Locale.KOREA, tts.getCurrentLanguage());
        assertEquals("안녕하세요", tts.getLastSpokenText());

        controller.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }

    /**
     * Clicks btn_start, checks the recognizer's last intent is ACTION_RECOGNIZE_SPEECH with
     * EXTRA_LANGUAGE ko-KR, and returns its shadow so the test can trigger callbacks.
     */
    private ShadowSpeechRecognizer startRecognition() {
        activity.findViewById(R.id.btn_start).performClick();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getLastRecognizerIntent().getAction());
        assertEquals("ko-KR", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        return recognizer;
    }

    @Test
    public void startListensAndAResultShowsItsFirstCandidate() {
        Bundle results = new Bundle();
        // Two candidates; only the first, index 0, may appear in the field.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("안녕", "안경")));
        startRecognition().triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("안녕", voice.getText().toString());
    }

    @Test
    public void anErrorResetsTheVoiceFieldWithItsMessage() {
        // Text is set first so the test shows that an error clears it, leaving the hint.
        voice.setText("이전 결과");
        startRecognition().triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", voice.getText().toString());
        assertEquals("시작 버튼을 누르고 말해보세요", voice.getHint().toString());
        // The toast prefixes the Korean text for ERROR_NETWORK with "error: ".
        assertEquals("error: 네트워크 에러", ShadowToast.getTextOfLatestToast());
    }
}
