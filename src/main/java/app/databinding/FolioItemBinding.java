/*
 * Binds a folio row to a DlType. setVariable records the FolioViewModel as bit 1 or the DlType as
 * bit 2 and requests a rebind. executeBindings writes the type's image and name into the row and
 * wires the click listener, and a tap on folioItem posts the current DlType to the view model's
 * mutableResult. The dirty bits are guarded by the object lock and read as one snapshot at the
 * start of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dl.canvas.OneShotValue;
import app.listener.IndexedClickCallback;
import app.listener.IndexedClickListener;
import app.mask.ui.FolioViewModel;

import kr.privatra.ai.BR;
import kr.privatra.ai.R;
import kr.privatra.ai.api.model.DlType;

public class FolioItemBinding extends FolioItemBaseBinding implements IndexedClickCallback {

    /**
     * Maps view ids to binding slots 4 to 7, the views handed to the base constructor. Slots 0 to
     * 3 are not listed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout itemLayout;

    public final ConstraintLayout folioItem;

    public final TextView titleView;

    public long dirtyFlags = -1L;

    public FolioItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are filled, and the private constructor casts each one by its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    public final View.OnClickListener clickListener;

    @Override
    public final void onIndexedClick(int index, View v) {
        // viewmodel
        final FolioViewModel viewModel = this.viewModel;
        // dlType
        final DlType dlType = this.dlType;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The fields are read at tap time. With no viewModel the tap is dropped, while a null
        // dlType is still wrapped and posted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.mutableResult.setValue(new OneShotValue<>(dlType));
        }
    }

    private FolioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base parameters as follows: 5 is the layout, 4 the card, 2 the image, 7 the
        // detail icon and 6 the text view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (CardView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7], (TextView) bindings[6]);
        this.folioItem = (ConstraintLayout) bindings[1];
        this.folioItem.setTag(null);
        this.imageView.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Uses index 1 with this binding as the callback. The listener goes onto folioItem (slot
        // 1), not onto itemLayout (slot 0).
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
        // dlType
        final DlType dlType = this.dlType;
        // dlType.name
        String dlTypeName = null;
        // Mask 6 means bit 2 (new item) or bit 4 (full invalidate). A flag set of 1 from a
        // viewModel change leaves every view as it is.
        if ((dirtyFlags & 6) != 0) {


            if (dlType != null) {
                // read dlType.name
                dlTypeName = dlType.getName();
            }
        }

        int androidxDataBindingVarsDlTypeImageResId = 0;
        if ((dirtyFlags & 6) != 0) {

            // read dlType!=null ? dlType.imageResId : 0
            androidxDataBindingVarsDlTypeImageResId = (dlType != null) ? dlType.getImageResId() : androidxDataBindingVarsDlTypeImageResId;
        }
        if ((dirtyFlags & 6) != 0) {

            this.imageView.setImageResource(androidxDataBindingVarsDlTypeImageResId);
            // The library adapter writes the text only when it differs from what the view shows. A
            // null dlType gives null text.
            TextViewBindingAdapter.setText(this.titleView, dlTypeName);
        }
        if ((dirtyFlags & 4) != 0) {

            // Only bit 4, set by the constructor or by invalidateAll, attaches the listener, so it
            // is set once per full rebind.
            this.folioItem.setOnClickListener(this.clickListener);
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
            // Bit 4 alone is enough, since both view-writing checks in executeBindings test it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Bit 1 marks the viewModel variable and bit 2 the item.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (FolioViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (BR.item == variableId) {
            this.dlType = (DlType) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else {
            // Unknown ids return false and leave the flags untouched.
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    static {
        viewIds.put(R.id.cv_folio_item, 4);
        viewIds.put(R.id.cl_folio_item, 5);
        viewIds.put(R.id.tv_folio_item, 6);
        viewIds.put(R.id.iv_go_detail, 7);
    }
}
