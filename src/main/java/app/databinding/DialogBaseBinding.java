/*
 * Abstract binding for a dialog layout that keeps its two button texts, message and subtitle
 * texts, icon view and divider view as public final fields. localFieldCount is handed to
 * ViewDataBinding as the number of observed slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView confirmButton;

    public final TextView messageText;

    public final TextView subtitleText;

    public final View iconView;

    public final View dividerView;

    /**
     * SimpleDialogBinding calls this with 9 and with the views at its mapped indexes 5, 4, 3, 2, 1
     * and 6 for these fields.
     */
    public DialogBaseBinding(Object component, View root, int localFieldCount, ConstraintLayout layoutButton, ConstraintLayout layoutContent, TextView cancelButton, TextView confirmButton, TextView messageText, TextView subtitleText, View iconView, View dividerView) {
        super(component, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.dividerView = dividerView;
    }
}
