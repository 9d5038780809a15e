package app.mask.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.FolioItemBaseBinding;
import app.databinding.FolioItemBinding;

import kr.privatra.ai.R;
import kr.privatra.ai.api.model.DlType;

/**
 * Adapter for the folio list. Rows bind the shared FolioViewModel and their own DlType, and
 * updates are diffed with DlTypeDiffCallback.
 */
public final class FolioAdapter extends ListAdapter<DlType, FolioViewHolder> {
    public final FolioViewModel viewModel;

    @Override // f0.t.b.r0
    public void onBindViewHolder(FolioViewHolder holder, int position) {
        i0.o.b.d.e(holder, "holder");
        DlType dlType = getItem(position);
        FolioViewModel folioViewModel = this.viewModel;
        i0.o.b.d.d(dlType, "item");
        i0.o.b.d.e(folioViewModel, "viewModel");
        i0.o.b.d.e(dlType, "item");
        FolioItemBinding itemBinding = (FolioItemBinding) holder.binding;
        itemBinding.viewModel = folioViewModel;
        // Bit 1 marks the viewModel variable and bit 2 the item, each set under the binding's lock
        // before b and m run.
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 1L;
        }
        itemBinding.notifyPropertyChanged(4);
        itemBinding.executePendingBindings();

        FolioItemBinding itemBinding2 = (FolioItemBinding) holder.binding;
        itemBinding2.dlType = dlType;
        synchronized (itemBinding2) {
            itemBinding2.dirtyFlags |= 2L;
        }
        itemBinding2.notifyPropertyChanged(2);
        itemBinding2.executePendingBindings();
    }

    @Override // f0.t.b.r0
    public FolioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        i0.o.b.d.e(viewGroup, "parent");
        i0.o.b.d.e(viewGroup, "parent");
        int init = FolioItemBaseBinding.NONE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        FolioItemBaseBinding itemBaseBinding = (FolioItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_folio, viewGroup, false, component);
        i0.o.b.d.d(itemBaseBinding, "ItemFolioBinding.inflate…tInflater, parent, false)");
        return new FolioViewHolder(itemBaseBinding, null);
    }

    public FolioAdapter(FolioViewModel viewModel) {
        super(new DlTypeDiffCallback());
        i0.o.b.d.e(viewModel, "viewModel");
        this.viewModel = viewModel;
    }
}
