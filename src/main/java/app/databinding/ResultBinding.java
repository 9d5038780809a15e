/*
 * Builds the result screen binding. The public constructor maps twelve slots from the root, and
 * the private one casts them into the base class's views and marks the binding pending. The layout
 * binds no variables, so executeBindings only clears the dirty flags and hasPendingBindings
 * reports whether a pass is owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import kr.privatra.ai.R;
import kr.privatra.ai.util.DlCanvasImageView;

public class ResultBinding extends ResultBaseBinding {

    /**
     * Maps view ids to slots 1 through 11. Slot 0, the root layout, is not listed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: 9 is the cartoon button, 3 the refresh button and 6
        // the mask button. The icons are 10, 4 and 7, the image views 1 (original) and 2 (result),
        // and the text views 11, 5 and 8.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[7], (DlCanvasImageView) bindings[1], (DlCanvasImageView) bindings[2], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero, so hasPendingBindings() reports pending work until executeBindings() sets the flags to 0.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written, so clearing the flags is all a pass does.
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
            // No bit is ever tested, so only nonzero matters here. The value 4 matches the
            // constructor.
            this.dirtyFlags = 4;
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
        viewIds.put(R.id.iv_original, 1);
        viewIds.put(R.id.iv_result, 2);
        viewIds.put(R.id.btn_gan_refresh, 3);
        viewIds.put(R.id.iv_gan_refresh, 4);
        viewIds.put(R.id.tv_gan_refresh, 5);
        viewIds.put(R.id.btn_mask_filter, 6);
        viewIds.put(R.id.iv_mask_filter, 7);
        viewIds.put(R.id.tv_mask_filter, 8);
        viewIds.put(R.id.btn_cartoon_filter, 9);
        viewIds.put(R.id.iv_cartoon_filter, 10);
        viewIds.put(R.id.tv_cartoon_filter, 11);
    }
}
