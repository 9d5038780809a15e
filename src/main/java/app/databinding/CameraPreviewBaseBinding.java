/*
 * Abstract binding for the camera preview layout that exposes its container FrameLayout and
 * PreviewView, and holds the EmptyViewModel that a subclass's setViewModel stores and getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import app.mask.ui.EmptyViewModel;

public abstract class CameraPreviewBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final PreviewView previewView;

    protected EmptyViewModel viewModel;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observed slots;
     * CameraPreviewBinding passes 0 because it observes nothing.
     */
    public CameraPreviewBaseBinding(Object component, View root, int localFieldCount, FrameLayout container, PreviewView previewView) {
        super(component, root, localFieldCount);
        this.container = container;
        this.previewView = previewView;
    }

    public abstract void setViewModel(EmptyViewModel viewModel);

    public EmptyViewModel getViewModel() {
        return viewModel;
    }
}
