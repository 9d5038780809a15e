package app.mask.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ModelDownloadSuccessListener<TResult> implements OnSuccessListener {
    public final DlCameraFragment fragment;

    public ModelDownloadSuccessListener(DlCameraFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The Void result carries nothing. The only effect is that isTranslatorReady becomes true.
     */
    @Override
    public void onSuccess(Object result) {
        Log.d(fragment.tag, "번역 필요 언어 다운로드 완료!!");
        fragment.isTranslatorReady = true;
    }
}
