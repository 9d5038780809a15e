package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mask.ui.EmptyViewModel;

import kr.privatra.ai.BR;
import kr.privatra.ai.R;

/**
 * a binding with no observed values: onFieldChange always returns false and executeBindings() only clears the flags.
 */
public class CameraPreviewBinding extends CameraPreviewBaseBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.viewFinder, 1);
    }

    public CameraPreviewBinding(DataBindingComponent component, View root) {
        // the layout's views are mapped once and handed to the constructor below
        this(component, root, bindViews(component, root));
    }

    private CameraPreviewBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0,
                (FrameLayout) views[0],
                (PreviewView) views[1]);

        container.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // 2 is a single pending bit, so hasPendingBindings() reports pending work until the first executeBindings() call.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private static Object[] bindViews(DataBindingComponent component, View root) {
        // two slots: views[0] is the container and views[1] the viewFinder id.
        return ViewDataBinding.mapBindings(component, root, 2, null, viewIndices);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object value, int flag) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * the view model is bound to no view, so it is only kept.
     */
    @Override
    public void setViewModel(EmptyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EmptyViewModel) variable);
            return true;
        }
        return false;
    }
}
