package app.mask.ui;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;

import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.Objects;
import java.util.concurrent.Executor;

import kr.privatra.ai.R;

/**
 * Speaks the text, then shows it either with its translation or, while the fragment is not active,
 * with a downloading message.
 */
public final class SpeakTranslateLambda extends i0.o.b.e implements i0.o.a.b<String, i0.j> {
    public final MaskNavigator owner;

    public SpeakTranslateLambda(MaskNavigator maskNavigator) {
        super(1);
        owner = maskNavigator;
    }

    @Override
    public i0.j d(String text) {
        i0.o.b.d.e(text, "text");
        ((TextToSpeech) ((i0.g) owner.fragment.fragment.textToSpeech).a()).speak(text,
                TextToSpeech.QUEUE_FLUSH, new Bundle(), text);

        // Low volume means the music stream is at or below 40% of its maximum. With a maximum of
        // 15 the limit is 6, so 6 counts as low and 7 does not.
        i0.o.b.f lowVolume = new i0.o.b.f();
        lowVolume.f = false;
        double streamVolume = ((AudioManager) ((i0.g) owner.fragment.fragment.audioManager).a()).getStreamVolume(AudioManager.STREAM_MUSIC);
        double streamMaxVolume = ((AudioManager) ((i0.g) owner.fragment.fragment.audioManager).a()).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (streamVolume <= streamMaxVolume * 0.4) {
            lowVolume.f = true;
        }

        DlCameraFragment fragment = owner.fragment.fragment;
        if (fragment.isActive) {
            // inlined translate(text) of the ML Kit translator
            TranslatorImpl translator = (TranslatorImpl) fragment.getTranslator();
            Objects.requireNonNull(translator);
            g0.d.a.b.c.a.l(text, "Input can't be null");
            TranslateJni jni = translator.h.get();
            // Translating after the translator has been closed fails here, before any work is
            // queued.
            g0.d.a.b.c.a.n(jni != null, "Translator has been closed");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            boolean loaded = jni.c.get();
            Executor translatorExecutor = translator.j;
            g0.d.e.b.b.s translateCall = new g0.d.e.b.b.s(jni, text);
            g0.d.a.b.n.q cancellationToken = translator.l.a;
            g0.d.a.b.c.a.m(jni.b_3.get() > 0);
            g0.d.a.b.n.k0_2 task;
            if (cancellationToken.a()) {
                task = new g0.d.a.b.n.k0_2<>();
                task.o();
            } else {
                g0.d.a.b.n.a tokenSource = new g0.d.a.b.n.a();
                g0.d.a.b.n.k completionSource = new g0.d.a.b.n.k<>(tokenSource.a);
                g0.d.e.a.d.z runTask = new g0.d.e.a.d.z(translatorExecutor, cancellationToken, tokenSource, completionSource);
                jni.a_3.a(runTask, new g0.d.e.a.d.a0(jni, cancellationToken, tokenSource, translateCall, completionSource));
                task = completionSource.a_3;
            }
            g0.d.e.b.b.t completeListener = new g0.d.e.b.b.t(translator, text, !loaded, elapsedRealtime);
            Objects.requireNonNull(task);
            Executor executor = g0.d.a.b.n.m.a;
            // All three listeners run on the same executor. Success and failure each end in
            // showMessage, so each phrase produces one message.
            task.l(executor, completeListener);
            task.c(executor, new TranslateSuccessListener<>(this, text, lowVolume));
            task.b(executor, new TranslateFailureListener(this, text, lowVolume));
            i0.o.b.d.d(task, "koToEnTranslator.transla…                        }");
        } else {
            // No translation is attempted while inactive. The downloading message stands in for
            // it.
            String string = fragment.B(R.string.msg_data_downloading);
            i0.o.b.d.d(string, "getString(R.string.msg_data_downloading)");
            DlCameraFragment.showMessage(fragment, text, string, lowVolume.f);
        }

        return i0.j.a;
    }
}
