package app.mask.ui;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Ref;

/** RecyclerView 아이템의 스크롤을 조작하기 위한 러너블 */
public final class ScrollRunnable implements Runnable {
    public final DlCameraFragment fragment;
    public final Ref.IntRef position;

    public ScrollRunnable(DlCameraFragment fragment, Ref.IntRef position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = DlCameraFragment.getBinding(fragment).toolList;
        // The RecyclerView can be null by the time this runs. Then position.element is dropped and
        // nothing scrolls.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position.element);
        }
    }
}
