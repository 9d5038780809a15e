/*
 * Binds a mask row. setVariable stores the ItemViewModel as bit 1 or the Mask as bit 2 and
 * requests a rebind. executeBindings shows the mask's image and attaches the click listener on a
 * full pass, and a tap on the root posts the current Mask to maskData. The dirty bits are read and
 * cleared as one snapshot under the object lock.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.dl.canvas.OneShotValue;
import app.listener.IndexedClickCallback;
import app.listener.IndexedClickListener;
import app.mask.ui.ItemViewModel;

import kr.privatra.ai.BR;
import kr.privatra.ai.R;
import kr.privatra.ai.api.model.Mask;

public class MaskItemBinding extends MaskItemBaseBinding implements IndexedClickCallback {

    public long dirtyFlags = -1L;

    public MaskItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two slots: slot 0 is the root layout and slot 1 the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    public final View.OnClickListener clickListener;

    @Override
    public final void onIndexedClick(int index, View v) {
        // viewmodel
        final ItemViewModel viewModel = this.viewModel;
        // mask
        final Mask mask = this.mask;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reads the fields at tap time, so a later setVariable for the viewModel takes effect
        // without a rebind. A null viewModel drops the tap, and a null mask is still posted
        // wrapped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.maskData.setValue(new OneShotValue<>(mask));
        }
    }

    private MaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1]);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mask
        final Mask mask = this.mask;
        // mask.imageResId
        int maskImageResId = 0;

        // Mask 6 covers bit 2 (new Mask) and bit 4 (full invalidate). A null mask leaves
        // maskImageResId at 0, and that 0 is passed to setImageResource below.
        if ((dirtyFlags & 6) != 0) {


            if (mask != null) {
                // read mask.imageResId
                maskImageResId = mask.getImageResId();
            }
        }
        // Bit 4 is set only by the constructor and invalidateAll, so the listener is attached once
        // per full rebind.
        if ((dirtyFlags & 4) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            this.imageView.setImageResource(maskImageResId);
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
            // Any pending bits 1 or 2 are replaced here. Both checks in executeBindings test bit
            // 4, so the next pass still rewrites the image and the listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Bit 1 marks the viewModel variable and bit 2 the mask.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (ItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (BR.item == variableId) {
            this.mask = (Mask) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else {
            // Other ids leave the flags and the view untouched and report false to the caller.
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    /**
     * The adapter asks for the rebind once it has set both variables of a row.
     */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
