/*
 * Abstract base for a mask list-row binding. It holds the row's Mask and the ItemViewModel a tap
 * reports to, along with the root layout and the image view that MaskItemBinding fills from its
 * binding slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.mask.ui.ItemViewModel;

import kr.privatra.ai.api.model.Mask;

public abstract class MaskItemBaseBinding extends ViewDataBinding {

    public static final int NONE;

    public Mask mask;

    public ItemViewModel viewModel;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    static {
        NONE = 0;
    }

    public MaskItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                               androidx.appcompat.widget.AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

}
