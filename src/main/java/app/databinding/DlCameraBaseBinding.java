package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.mask.ui.ItemViewModel;
import app.ui.BaseActivity;

import kr.privatra.ai.util.DlCanvasImageView;

/**
 * typed references into the dl camera layout, assigned from constructor arguments of the same
 * names. layoutViewModel starts null, and nothing in this class assigns it.
 */
public abstract class DlCameraBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final AppCompatImageView undoButton;

    public final AppCompatImageView saveButton;

    public final CoordinatorLayout coordinatorLayout;

    public final DlCanvasImageView canvasView;

    public final RecyclerView toolList;

    public final RecyclerView layerList;

    public final TextView titleText;

    public final TextView bodyText;

    public final TextView footerText;

    public final TextView hintText;

    public ItemViewModel layoutViewModel;

    public BaseActivity activity;

    /**
     * the parameters are positional. The four AppCompatImageView and the two DlCanvasImageView
     * parameters sit side by side, so passing them in the wrong order still compiles but binds the
     * wrong views.
     */
    public DlCameraBaseBinding(Object component, View root, int layoutId, AppCompatImageView backButton, AppCompatImageView undoButton, AppCompatImageView saveButton, AppCompatImageView layerToggleButton, CoordinatorLayout coordinatorLayout, FragmentContainerView bottomContainer, CardView resultCard, DlCanvasImageView canvasView, RecyclerView toolList, RecyclerView layerList, DlCanvasImageView maskCanvasView, TextView titleText, TextView bodyText, TextView footerText, TextView hintText) {
        super(component, root, layoutId);
        this.backButton = backButton;
        this.undoButton = undoButton;
        this.saveButton = saveButton;
        this.coordinatorLayout = coordinatorLayout;
        this.canvasView = canvasView;
        this.toolList = toolList;
        this.layerList = layerList;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.hintText = hintText;
    }
}
