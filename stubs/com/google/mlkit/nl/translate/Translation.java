// Stand-in for ML Kit's Translation (com.google.mlkit:translate is not served): its translator
// turns Korean into Latin letters by the Revised Romanization of each Hangul syllable, whatever
// the options name, and passes every other character through. The "model download" completes a
// moment later; all results come on the main thread, as on a device.
package com.google.mlkit.nl.translate;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.model.DownloadConditions;

public class Translation {
    private static final String[] INITIALS = {"g", "kk", "n", "d", "tt", "r", "m", "b", "pp", "s",
            "ss", "", "j", "jj", "ch", "k", "t", "p", "h"};
    private static final String[] MEDIALS = {"a", "ae", "ya", "yae", "eo", "e", "yeo", "ye", "o",
            "wa", "wae", "oe", "yo", "u", "wo", "we", "wi", "yu", "eu", "ui", "i"};
    private static final String[] FINALS = {"", "k", "k", "k", "n", "n", "n", "t", "l", "k", "m",
            "l", "l", "l", "p", "l", "m", "p", "p", "t", "t", "ng", "t", "t", "k", "t", "p", "t"};

    /** How long the "model download" takes, in ms. */
    private static final long DOWNLOAD_MILLIS = 500;

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Translator() {
            @Override
            public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
                TaskCompletionSource<Void> download = new TaskCompletionSource<>();
                main.postDelayed(() -> download.setResult(null), DOWNLOAD_MILLIS);
                return download.getTask();
            }

            @Override
            public Task<String> translate(String text) {
                TaskCompletionSource<String> translation = new TaskCompletionSource<>();
                main.post(() -> translation.setResult(romanize(text)));
                return translation.getTask();
            }
        };
    }

    private static String romanize(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            int syllable = c - '\uAC00';
            if (syllable < 0 || syllable > '\uD7A3' - '\uAC00') {
                out.append(c);
                continue;
            }
            out.append(INITIALS[syllable / 588]).append(MEDIALS[syllable % 588 / 28]).append(FINALS[syllable % 28]);
        }
        return out.toString();
    }
}
