package app.mask.ui;

import android.content.Context;

import app.dl.canvas.SwipeTouchListener;
import kr.privatra.ai.api.model.DlType;

/** 모델 선택을 말아넘겨 이동시키기 위한 컨트롤러 */
public final class MaskNavigator extends SwipeTouchListener {
    public final SwipeHost host;

    public MaskNavigator(SwipeHost host, Context context) {
        super(context);
        this.host = host;
    }

    /**
     * Swipe left moves to the next type and swipe right to the previous one. Only the first
     * selected item counts, and nothing happens when none is selected.
     */
    @Override
    public void onSwipeLeft() {
        DlCameraFragment fragment = host.this$0;
        int index = 0;
        for (DlType item : (Iterable<DlType>) fragment.getDlAdapter().d_2.f) {
            if (!item.isSelected()) { index++; continue; }
                // Stops at the ends: with 3 items and index 2 selected, a left swipe changes
                // nothing.
                if (index < fragment.getDlAdapter().d_2.f.size() - 1) {
                    fragment.selectDlType(((DlType) fragment.getDlAdapter().d_2.f.get(index + 1)).getType());
                }
                break;
        }
    }

    @Override
    public void onSwipeRight() {
        DlCameraFragment fragment = host.this$0;
        int index = 0;
        for (DlType item : (Iterable<DlType>) fragment.getDlAdapter().d_2.f) {
            if (!item.isSelected()) { index++; continue; }
                if (index > 0) {
                    fragment.selectDlType(((DlType) fragment.getDlAdapter().d_2.f.get(index - 1)).getType());
                }
                break;
        }
    }
}
