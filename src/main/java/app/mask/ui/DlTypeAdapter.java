/*
 * Shows a list of DlType items in a RecyclerView, each row inflated from item_dl_type and bound to
 * the shared ItemViewModel and to its own item. onCreateViewHolder creates the binding, and
 * onBindViewHolder sets both binding variables each time a row is reused. The actual view update
 * waits for the next scheduled rebind.
 */
package app.mask.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.DlTypeItemBaseBinding;
import app.databinding.DlTypeItemBinding;

import kr.privatra.ai.BR;
import kr.privatra.ai.R;
import kr.privatra.ai.api.model.DlType;
import kotlin.jvm.internal.Intrinsics;

public final class DlTypeAdapter extends ListAdapter<DlType, BindingViewHolder> {
    /**
     * Shared by every row; set once in the constructor.
     */
    public final ItemViewModel viewModel;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list last submitted to the ListAdapter, so position must lie within
        // that list.
        DlType dlType = getItem(position);
        ItemViewModel itemViewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(dlType, "item");
        Intrinsics.checkNotNullParameter(itemViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(dlType, "item");
        // The cast holds only for holders made by onCreateViewHolder below.
        DlTypeItemBinding itemBinding = (DlTypeItemBinding) holder.binding;
        itemBinding.viewModel = itemViewModel;
        // Bit 1 marks the viewModel variable and bit 2 marks the item. Each is set under the
        // binding's lock before notifyPropertyChanged and requestRebind run, so the two updates are
        // tracked separately.
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 1L;
        }
        itemBinding.notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules the update instead of running it, so the row's views change on a
        // later frame rather than before this method returns.
        itemBinding.requestRebind();
        itemBinding.dlType = dlType;
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 2L;
        }
        itemBinding.notifyPropertyChanged(BR.item);
        itemBinding.requestRebind();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the row itself; the parent is used
        // only for layout parameters.
        DlTypeItemBaseBinding itemBaseBinding = DataBindingUtil.inflate(inflater, R.layout.item_dl_type, viewGroup, false, component);
        Intrinsics.checkNotNullExpressionValue(itemBaseBinding, "ItemDlTypeBinding.inflat…tInflater, parent, false)");
        return new BindingViewHolder(itemBaseBinding, null);
    }

    public DlTypeAdapter(ItemViewModel itemViewModel) {
        // Diffing of list updates uses DlTypeDiffCallback.
        super(new DlTypeDiffCallback());
        Intrinsics.checkNotNullParameter(itemViewModel, "viewModel");
        this.viewModel = itemViewModel;
    }
}
