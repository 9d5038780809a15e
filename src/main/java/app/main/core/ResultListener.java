/*
 * Completion handler for the push-token request: a successful result is written through AppGlobal
 * and replaces any token stored before, and a failure only logs the exception.
 */
package app.main.core;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the push token that SplashActivity asks for and stores it as "fcm_key".
 */
public final class ResultListener implements OnCompleteListener<String> {
    public final AppGlobal global;

    public ResultListener(AppGlobal global) {
        this.global = global;
    }

    @Override
    public void onComplete(Task<String> task) {
        // Without a token (no network, no Play services) nothing is stored; a later
        // FCMService.onNewToken stores it.
        if (!task.isSuccessful()) {
            Log.d("ResultListener", "push token not received: " + task.getException());
            return;
        }
        // The write goes through apply, so it reaches disk in the background.
        this.global.putString("fcm_key", task.getResult());
    }
}
