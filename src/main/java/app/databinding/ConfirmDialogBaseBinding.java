/*
 * Abstract binding for the confirm dialog layout: a subclass's constructor passes each view in,
 * and the final fields fix them for the binding's life. rootLayout and viewModel are left open,
 * and setVm is the subclass's way to take a view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dl.canvas.DialogViewModel;

/**
 * The views and the view model of the confirm dialog (fragment_alert), as AlertDialogFragment
 * sees them; ConfirmDialogBinding fills them in.
 */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {

    /**
     * This constructor does not set it, so it stays null until a subclass assigns it.
     */
    public ConstraintLayout rootLayout;

    public final ConstraintLayout buttonLayout;

    public final ConstraintLayout contentLayout;

    public final TextView cancelButton;

    public final TextView confirmButton;

    public final TextView messageText;

    public final TextView titleText;

    public final View cancelDivider;

    public final View topLine;

    public final View confirmDivider;

    public DialogViewModel viewModel;

    public ConfirmDialogBaseBinding(Object component, View root, int localFieldCount, ConstraintLayout buttonLayout,
                                    ConstraintLayout contentLayout, TextView cancelButton, TextView confirmButton,
                                    TextView messageText, TextView titleText, View cancelDivider, View topLine,
                                    View confirmDivider) {
        // localFieldCount is how many observable slots the base class tracks for this binding.
        super(component, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.cancelDivider = cancelDivider;
        this.topLine = topLine;
        this.confirmDivider = confirmDivider;
    }

    /**
     * Abstract, so what is stored and when the views rebind depend on the subclass.
     */
    public abstract void setVm(DialogViewModel vm);
}
