package app.mask.ui;

import androidx.lifecycle.Observer;

import app.dl.canvas.OneShotValue;
import kr.privatra.ai.api.model.Mask;

/** 마스크 선택 후 선택된 마스크 데이터를 처리하기 위해 구독하는 라이브데이터 옵져버 */
public final class MaskObserver<T> implements Observer<OneShotValue> {
    public final DlCameraFragment fragment;

    public MaskObserver(DlCameraFragment fragment) {
        this.fragment = fragment;
    }

    /** 선택된 마스크 데이터를 전송 */
    @Override
    public final void onChanged(OneShotValue oneShotValue) {
        Mask contentIfNotHandled = (Mask) oneShotValue.take();
        // take() may return null. That value is skipped, so selectMask only ever receives a Mask.
        if (contentIfNotHandled != null) {
            DlCameraFragment.selectMask(fragment, contentIfNotHandled);
        }
    }
}
