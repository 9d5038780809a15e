/*
 * Abstract holder for a list screen's binding. It keeps the header, RecyclerView, empty, progress
 * and footer views for callers, plus a LayoutViewModel field and a FolioViewModel field that the
 * constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dl.canvas.LayoutViewModel;
import app.mask.ui.FolioViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    public LayoutViewModel listViewModel;

    public FolioViewModel dlTypeViewModel;

    public final ConstraintLayout clHeader;

    public final RecyclerView recyclerView;

    public final View emptyView;

    public final ConstraintLayout progressLayout;

    public final View footerView;

    /**
     * Only the header (stored as clHeader), list, empty, progress and footer views are kept.
     * The footer layout, the logo and the title are accepted but dropped.
     */
    public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout footerLayout, ConstraintLayout headerLayout,
                           AppCompatImageView logoIcon, RecyclerView recyclerView,
                           TextView titleView, View emptyView, ConstraintLayout progressLayout,
                           View footerView) {
        // Passes the binding component, root and local field count to ViewDataBinding before
        // storing the views. The view fields are final, so this constructor is the only place they
        // are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = headerLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressLayout = progressLayout;
        this.footerView = footerView;
    }

}
