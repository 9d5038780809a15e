/*
 * Swipe handler for the camera screen's type list. Each swipe walks the adapter's current list to
 * the first selected DlType and asks the fragment to select the neighbouring type, so the
 * selection moves one step per swipe and stops at the ends. SwipeTouchListener decides which
 * gestures count as swipes.
 */
package app.mask.ui;

import android.content.Context;

import app.dl.canvas.SwipeTouchListener;
import kr.privatra.ai.api.model.DlType;

/** 모델 선택을 말아넘겨 이동시키기 위한 컨트롤러 */
public final class DlTypeNavigator extends SwipeTouchListener {
    public final SwipeHost host;

    /**
     * The host, under the name the tap-to-speak code reads.
     */
    public final SwipeHost swipeHost;

    public DlTypeNavigator(SwipeHost host, Context context) {
        super(context);
        this.host = host;
        this.swipeHost = host;
    }

    /**
     * Wraps the fragment in a new SwipeHost, so host and swipeHost are the same object.
     */
    public DlTypeNavigator(DlCameraFragment fragment, Context context) {
        this(new SwipeHost(fragment), context);
    }

    public SwipeHost getHost() {
        return this.host;
    }

    /**
     * Swipe left moves to the next type and swipe right to the previous one. Only the first
     * selected item counts, and nothing happens when none is selected.
     */
    @Override
    public void onSwipeLeft() {
        DlCameraFragment fragment = host.screen;
        // Ends as the position of the first selected item, because it grows only past unselected
        // ones.
        int index = 0;
        for (DlType item : DlCameraFragment.getDlAdapter(fragment).getCurrentList()) {
            if (!item.isSelected()) { index++; continue; }
                // Stops at the ends: with 3 items and index 2 selected, a left swipe changes
                // nothing.
                if (index < DlCameraFragment.getDlAdapter(fragment).getCurrentList().size() - 1) {
                    fragment.selectDlType(DlCameraFragment.getDlAdapter(fragment).getCurrentList().get(index + 1).getType());
                }
                // The walk ends at the first selected item whether or not the selection moved, so
                // one swipe moves at most one step.
                break;
        }
    }

    @Override
    public void onSwipeRight() {
        DlCameraFragment fragment = host.screen;
        int index = 0;
        for (DlType item : DlCameraFragment.getDlAdapter(fragment).getCurrentList()) {
            if (!item.isSelected()) { index++; continue; }
                // Stops at the start: with item 0 selected, a right swipe does nothing; with item
                // 1 selected, it selects item 0.
                if (index > 0) {
                    fragment.selectDlType(DlCameraFragment.getDlAdapter(fragment).getCurrentList().get(index - 1).getType());
                }
                break;
        }
    }
}
