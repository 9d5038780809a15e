/*
 * Builds the server settings binding. The public constructor maps thirteen slots from the root,
 * and the private one casts them into the base class views and flags the binding as pending. With
 * no variables declared, a pass only clears the flag, and invalidateAll sets it again and asks for
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.privatra.ai.R;

public class ServerSettingBinding extends ServerSettingBaseBinding {

    /**
     * Maps view ids to slots 1 through 12. Slot 0 is the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ServerSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private ServerSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: 12 cancel, 4 dev, 5 input, 3 release, 11 save, 9
        // input field, 2 radio group, 10 example, 8 input heading, 7 selected server, 6 its
        // heading, and 1 title.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[12], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[3], (ConstraintLayout) bindings[11], (EditText) bindings[9], (RadioGroup) bindings[2], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the first pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written here, so a pass only clears the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int var) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so no id is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.rg_server_list, 2);
        viewIds.put(R.id.btn_radio_release, 3);
        viewIds.put(R.id.btn_radio_dev, 4);
        viewIds.put(R.id.btn_radio_input, 5);
        viewIds.put(R.id.tv_selected_server_head, 6);
        viewIds.put(R.id.tv_selected_server, 7);
        viewIds.put(R.id.tv_input_server_head, 8);
        viewIds.put(R.id.et_input_server, 9);
        viewIds.put(R.id.tv_example, 10);
        viewIds.put(R.id.btn_save, 11);
        viewIds.put(R.id.btn_cancel, 12);
    }
}
