/*
 * When run, selects the first mask in the view model's mask list on the fragment.
 */
package app.mask.ui;

import java.util.List;

import kr.privatra.ai.api.model.Mask;
import kotlin.Lazy;

/** 초기 마스크 선택 수행 러너블 */
public final class InitialMaskLoader implements Runnable {
    public final DlCameraFragment fragment;

    public InitialMaskLoader(DlCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DlCameraFragment screen = fragment;
        // The list must already be loaded and non-empty: a null list throws NullPointerException,
        // and an empty list throws IndexOutOfBoundsException.
        DlCameraFragment.selectMask(screen, (Mask) ((List) screen.getViewModel().maskList.getValue()).get(0));
    }
}
