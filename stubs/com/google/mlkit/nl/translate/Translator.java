// Stand-in for ML Kit's Translator (com.google.mlkit:translate is not served): a LifecycleObserver
// like the real one; Translation.getClient makes it.
package com.google.mlkit.nl.translate;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;

/**
 * Has no close(), unlike ML Kit's Closeable one.
 */
public interface Translator extends LifecycleObserver {
    Task<Void> downloadModelIfNeeded(DownloadConditions conditions);

    Task<String> translate(String text);
}
