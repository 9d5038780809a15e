/*
 * Abstract base for a list-row binding that holds the row's DlType, the ItemViewModel a tap
 * reports to, and the root ConstraintLayout. DlTypeItemBinding fills the view from its binding
 * slots and reads both variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.mask.ui.ItemViewModel;

import kr.privatra.ai.api.model.DlType;

public abstract class DlTypeItemBaseBinding extends ViewDataBinding {

    public static final int NONE;

    public DlType dlType;

    public ItemViewModel viewModel;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        NONE = 0;
    }

    public DlTypeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
