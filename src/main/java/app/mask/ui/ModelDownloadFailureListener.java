/*
 * Handles a failed download of a language model the translator needs. It logs the failure, marks
 * the translator as not ready and prints the stack trace. ModelDownloadSuccessListener sets the
 * same flag back to true.
 */
package app.mask.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class ModelDownloadFailureListener implements OnFailureListener {
    public final DlCameraFragment fragment;

    public ModelDownloadFailureListener(DlCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.d(fragment.tag, "번역 필요 언어 다운로드 실패!!");
        // Code that reads isTranslatorReady sees false after this failure.
        fragment.isTranslatorReady = false;
        exc.printStackTrace();
    }
}
