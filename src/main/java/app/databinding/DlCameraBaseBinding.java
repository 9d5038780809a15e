/*
 * Abstract binding for the DL camera screen. DlCameraBinding builds it from its mapped view array
 * and passes each view by position, and the final fields then fix those views for the binding's
 * life. DlCameraBinding's setVariable fills layoutViewModel and activity, which stay mutable so
 * they can change while the views cannot.
 */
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

    public final AppCompatImageView closeButton;

    public final AppCompatImageView switchButton;

    public final AppCompatImageView settingButton;

    public final CoordinatorLayout coordinatorLayout;

    public final DlCanvasImageView canvasView;

    public final RecyclerView toolList;

    public final RecyclerView maskList;

    public final TextView latencyText;

    public final TextView skippedCountText;

    public final TextView fpsText;

    public final TextView skipSetText;

    /**
     * DlCameraBinding.setVariable sets it for BR.layoutViewModel, and executeBindings and
     * onIndexedClick read it; with null, the texts are set to null and clicks are ignored.
     */
    public ItemViewModel layoutViewModel;

    /**
     * DlCameraBinding.setVariable replaces it without setting a dirty bit, so changing it alone
     * updates no view.
     */
    public BaseActivity activity;

    /**
     * the parameters are positional. The four AppCompatImageView and the two DlCanvasImageView
     * parameters sit side by side, so passing them in the wrong order still compiles but binds the
     * wrong views.
     */
    public DlCameraBaseBinding(Object component, View root, int localFieldCount, AppCompatImageView closeButton, AppCompatImageView switchButton, AppCompatImageView settingButton, AppCompatImageView shutterButton, CoordinatorLayout coordinatorLayout, FragmentContainerView cameraContainer, CardView previewCard, DlCanvasImageView canvasView, RecyclerView toolList, RecyclerView maskList, DlCanvasImageView testCanvasView, TextView latencyText, TextView skippedCountText, TextView fpsText, TextView skipSetText) {
        // DlCameraBinding passes 5 here, one slot for each LiveData that its executeBindings
        // registers.
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
        this.switchButton = switchButton;
        this.settingButton = settingButton;
        this.coordinatorLayout = coordinatorLayout;
        this.canvasView = canvasView;
        this.toolList = toolList;
        this.maskList = maskList;
        this.latencyText = latencyText;
        this.skippedCountText = skippedCountText;
        this.fpsText = fpsText;
        this.skipSetText = skipSetText;
    }
}
