/*
 * Test screen for Android speech recognition and text-to-speech in Korean. The speech engine,
 * audio manager, recognizer intent, recognizer and recognition listener are created lazily on
 * first use. onCreate forces the speech engine into being, wires the TTS button to
 * TtsButtonClickListener and the start button to listening, and sets the music stream to 80% of
 * its maximum. onDestroy shuts the engine down.
 */
package kr.privatra.ai.ui.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import app.ui.BaseActivity
import app.ui.RecognizerHolder
import app.ui.SpeechRecognitionListener
import app.ui.TtsButtonClickListener
import app.ui.UtteranceListener
import kr.privatra.ai.R
import java.util.Locale

//--------------------------------------------------------------------------------------//

/**
 * Speech Recognition And Speech Synthesizer Test
 */
class TestActivity : BaseActivity() {

    /**
     * This is a plain Lazy so the init callback can refer to ttsLazy.value, which is valid only
     * after the initializer has returned. On SUCCESS the language becomes Locale.KOREA; on any
     * other status it is left unchanged.
     */
    @JvmField val ttsLazy: Lazy<TextToSpeech> = lazy {
        TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) ttsLazy.value.language = Locale.KOREA
        }
    }

    private val audioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val recognizerIntent by lazy {
        // speech recognition intent in Korean
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE,"ko-KR")
    }

    /**
     * Created on the first tap of the start button, and the same instance is reused after that.
     */
    private val speechRecognizer by lazy {
        SpeechRecognizer.createSpeechRecognizer(this)
    }

    /**
     * Built on the first tap, and wraps this activity in a RecognizerHolder.
     */
    private val recognitionListener by lazy { SpeechRecognitionListener(RecognizerHolder(this)) }

    /**
     * Keyed by view id. A stored null is treated as missing by getOrPut, so failed lookups are
     * retried.
     */
    private val viewCache = HashMap<Int, View?>()

    //--------------------------------------------------------------------------------------//

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_test)

        // Reading ttsLazy.value here creates the engine during onCreate rather than on the first
        // button tap.
        ttsLazy.value.setOnUtteranceProgressListener(UtteranceListener())

        findViewById<Button>(R.id.btn_tts)!!
            .setOnClickListener(TtsButtonClickListener(this))

        // The start button hands the listener to the recognizer and starts listening.
        findViewById<Button>(R.id.btn_start)!!.setOnClickListener {
            // The same lazily built listener is set again on every tap before listening starts.
            speechRecognizer.setRecognitionListener(recognitionListener)
            speechRecognizer.startListening(recognizerIntent)
        }

        // The target volume is truncated to an integer: a maximum of 15 gives 12, and a maximum of
        // 7 gives 5.6, which becomes 5. FLAG_PLAY_SOUND plays a sound when the volume changes.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.8).toInt(),
            AudioManager.FLAG_PLAY_SOUND
        )
    }

    override fun onDestroy() {
        // The engine already exists, since onCreate created it, so this only releases it.
        ttsLazy.value.shutdown()
        super.onDestroy()
    }

    /**
     * Looks a view up once and keeps it; a view not found (null) is looked up again next time.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
}

//--------------------------------------------------------------------------------------//
