/*
 * Handles one piece of text per call as a Kotlin lambda of arity one. onText first speaks the
 * text, then records whether the music stream is at or below 40 percent of its maximum. Finally it
 * either starts an asynchronous translation whose listeners call showMessage later, or calls
 * showMessage at once.
 */
package app.mask.ui;

import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.nl.translate.Translator;

import java.util.Objects;
import java.util.concurrent.Executor;

import kr.privatra.ai.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Speaks the text, then shows it either with its translation or, while the translator is not ready,
 * with a downloading message.
 */
public final class SpeakTranslateLambda extends Lambda {
    public final DlTypeNavigator owner;

    public SpeakTranslateLambda(DlTypeNavigator navigator) {
        super(1);
        owner = navigator;
    }

    public Unit onText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // QUEUE_FLUSH drops speech still queued or playing, and the text itself serves as the
        // utterance id.
        DlCameraFragment.getTextToSpeech(owner.getHost().getScreen()).speak(text,
                TextToSpeech.QUEUE_FLUSH, new Bundle(), text);

        // Boxed so the listeners created below share the flag; it is set before they are attached
        // and not changed afterwards.
        Ref.BooleanRef lowVolume = new Ref.BooleanRef();
        lowVolume.element = false;
        AudioManager audioManager = DlCameraFragment.getAudioManager(owner.getHost().getScreen());
        double streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        double streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, with a maximum of 15 the limit is 6.0, so volume 6 counts as low and volume
        // 7 does not.
        if (streamVolume <= streamMaxVolume * 0.4) {
            lowVolume.element = true;
        }

        DlCameraFragment fragment = owner.swipeHost.fragment;
        if (fragment.isTranslatorReady) {
            // translate(text) of the ML Kit translator
            Translator translator = DlCameraFragment.getTranslator(fragment);
            Objects.requireNonNull(translator);
            Task<String> task = translator.translate(text);
            Objects.requireNonNull(task);
            // Listeners run on the main thread.
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Both listeners run on the same executor. Success and failure each end in
            // showMessage, so each phrase produces one message.
            task.addOnSuccessListener(executor, new TranslateSuccessListener<>(this, text, lowVolume));
            task.addOnFailureListener(executor, new TranslateFailureListener(this, text, lowVolume));
            Intrinsics.checkNotNullExpressionValue(task, "koToEnTranslator.transla…                        }");
        } else {
            String string = fragment.getString(R.string.msg_data_downloading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_data_downloading)");
            // No translation is attempted; the downloading text takes the translation's place.
            DlCameraFragment.showMessage(fragment, text, string, lowVolume.element);
        }

        return Unit.INSTANCE;
    }
}
