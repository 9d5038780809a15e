/*
 * Feeds DlType items into a RecyclerView, inflating each row from item_folio. Each variable update
 * is followed by executePendingBindings rather than a scheduled rebind. As a result, a recycled
 * row already shows its new item when onBindViewHolder returns.
 */
package app.mask.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.FolioItemBaseBinding;
import app.databinding.FolioItemBinding;

import kr.privatra.ai.BR;
import kr.privatra.ai.R;
import kr.privatra.ai.api.model.DlType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the folio list. Rows bind the shared FolioViewModel and their own DlType, and
 * updates are diffed with DlTypeDiffCallback.
 */
public final class FolioAdapter extends ListAdapter<DlType, FolioViewHolder> {
    /**
     * Same instance bound into every row.
     */
    public final FolioViewModel viewModel;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(FolioViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DlType dlType = getItem(position);
        FolioViewModel folioViewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(dlType, "item");
        Intrinsics.checkNotNullParameter(folioViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(dlType, "item");
        // The cast relies on the holder coming from onCreateViewHolder.
        FolioItemBinding itemBinding = (FolioItemBinding) holder.binding;
        itemBinding.viewModel = folioViewModel;
        // Bit 1 marks the viewModel variable and bit 2 the item, each set under the binding's lock
        // before notifyPropertyChanged and executePendingBindings run.
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 1L;
        }
        itemBinding.notifyPropertyChanged(BR.viewModel);
        // Runs the binding at once on the calling thread, which for RecyclerView is the main
        // thread; this applies the viewModel before the item is set.
        itemBinding.executePendingBindings();

        itemBinding.dlType = dlType;
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 2L;
        }
        itemBinding.notifyPropertyChanged(BR.item);
        // Second synchronous pass, this time with the new item in place.
        itemBinding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public FolioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated without attaching, since RecyclerView adds the row itself; the parent only
        // supplies layout parameters.
        FolioItemBaseBinding itemBaseBinding = DataBindingUtil.inflate(inflater, R.layout.item_folio, viewGroup, false, component);
        Intrinsics.checkNotNullExpressionValue(itemBaseBinding, "ItemFolioBinding.inflate…tInflater, parent, false)");
        return new FolioViewHolder(itemBaseBinding, null);
    }

    /**
     * The view model must be non-null; it is checked after the superclass constructor has run.
     */
    public FolioAdapter(FolioViewModel viewModel) {
        super(new DlTypeDiffCallback());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }
}
