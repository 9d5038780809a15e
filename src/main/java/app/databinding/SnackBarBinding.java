/*
 * Builds the snack bar binding from a CardView root. Six slots are mapped and cast into the base
 * class views, and the binding is flagged pending until its first pass. No variables are declared,
 * so every setVariable call returns false and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import kr.privatra.ai.R;

public class SnackBarBinding extends SnackBarBaseBinding {

    /**
     * Maps view ids to slots 1 through 5. Slot 0 is the CardView root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final CardView cardView;

    public long dirtyFlags = -1L;

    public SnackBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private SnackBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: 4 language icon, 1 volume icon, 3 message, 5
        // translated text and 2 volume-up text.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero marks the binding pending until executeBindings() clears it. No variables are bound.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            // Uses the same nonzero value as the constructor, so hasPendingBindings returns true
            // until the requested pass runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    static {
        viewIds.put(R.id.iv_ic_volume, 1);
        viewIds.put(R.id.tv_volume_up, 2);
        viewIds.put(R.id.tv_snack_message, 3);
        viewIds.put(R.id.iv_ic_language, 4);
        viewIds.put(R.id.tv_translated, 5);
    }
}
