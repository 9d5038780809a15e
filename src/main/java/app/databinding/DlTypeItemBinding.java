/*
 * Binds a DlType row. setVariable stores the ItemViewModel as bit 1 or the DlType as bit 2 and
 * requests a rebind. executeBindings then writes the type's name into the title and attaches the
 * click listener on a full pass, and a tap on the root posts the current DlType to the view model.
 * The setter and the binding pass share the dirty bits under the object lock, and each pass reads
 * them as one snapshot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.dl.canvas.OneShotValue;
import app.listener.IndexedClickCallback;
import app.listener.IndexedClickListener;
import app.mask.ui.ItemViewModel;

import kr.privatra.ai.BR;
import kr.privatra.ai.R;
import kr.privatra.ai.api.model.DlType;

public class DlTypeItemBinding extends DlTypeItemBaseBinding implements IndexedClickCallback {

    public final TextView titleView;

    /**
     * Starts with every bit set, and the private constructor replaces it with 4 before the first
     * rebind.
     */
    public long dirtyFlags = -1L;

    public DlTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two slots from the root: slot 0 becomes the root ConstraintLayout and slot 1 the
        // title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    /**
     * Created once in the constructor with index 1 and this binding as the IndexedClickCallback.
     * executeBindings attaches it to rootLayout only when bit 4 is set.
     */
    public final View.OnClickListener clickListener;

    @Override
    public final void onIndexedClick(int index, View v) {
        // viewmodel
        final ItemViewModel viewModel = this.viewModel;
        // dlType
        final DlType dlType = this.dlType;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Both fields are read when the tap happens, not when the row was bound, so a viewModel
        // change (bit 1) needs no rebind. A null viewModel drops the tap, while a null dlType is
        // still wrapped and posted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.dlTypeEventData.setValue(new OneShotValue<>(dlType));
        }
    }

    private DlTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        // Stores this binding under R.id.dataBinding on the root, so the data-binding library can
        // look it up from the view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        synchronized (this) {
            // Bit 4 makes the first executeBindings() pass attach the listener and set the title, because mask 6
            // covers bits 2 and 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Swapping the flags to 0 inside the lock keeps any bit that setVariable sets during
            // this pass for the next pass.
            this.dirtyFlags = 0;
        }
        // dlType
        final DlType dlType = this.dlType;
        // dlType.name
        String dlTypeName = null;
        // Mask 6 is bits 2 and 4, so a new DlType or a full invalidate re-reads the name. Flags of
        // 1 (viewModel only) skip every view write.
        if ((dirtyFlags & 6) != 0) {


            if (dlType != null) {
                // read dlType.name
                dlTypeName = dlType.getName();
            }
        }
        if ((dirtyFlags & 4) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            // Example: a selected DlType shows its name as text. An unselected one gets empty text
            // with the name as its hint. A null dlType leaves dlTypeName null, so the row has no
            // text and no hint.
            this.titleView.setText(dlType != null && dlType.isSelected() ? dlTypeName : "");
            this.titleView.setHint(dlTypeName);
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
        // Returns false because the local field count is 0, so no observable field is registered
        // to report changes.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 4 alone, which mask 6 covers, so the next pass rewrites the title and
            // reattaches the listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Bit 1 marks the viewModel variable and bit 2 the dlType.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (ItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (BR.item == variableId) {
            this.dlType = (DlType) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else {
            // Any other variable id is rejected without touching the flags or requesting a rebind.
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
