package app.mask.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.DlTypeItemBaseBinding;
import app.databinding.DlTypeItemBinding;

import kr.privatra.ai.R;
import kr.privatra.ai.api.model.DlType;

/**
 * List adapter for DlType rows. Every row binds the same ItemViewModel plus its own item.
 */
public final class DlTypeAdapter extends ListAdapter<DlType, BindingViewHolder> {
    public final ItemViewModel viewModel;

    @Override // f0.t.b.r0
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        i0.o.b.d.e(holder, "holder");
        DlType dlType = getItem(position);
        ItemViewModel itemViewModel = this.viewModel;
        i0.o.b.d.d(dlType, "item");
        i0.o.b.d.e(itemViewModel, "viewModel");
        i0.o.b.d.e(dlType, "item");
        DlTypeItemBinding itemBinding = (DlTypeItemBinding) holder.binding;
        itemBinding.viewModel = itemViewModel;
        // Bit 1 marks the viewModel variable and bit 2 marks the item. Each is set under the
        // binding's lock before b and m run, so the two updates are tracked separately.
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 1L;
        }
        itemBinding.notifyPropertyChanged(4);
        itemBinding.requestRebind();
        DlTypeItemBinding itemBinding2 = (DlTypeItemBinding) holder.binding;
        itemBinding2.dlType = dlType;
        synchronized (itemBinding2) {
            itemBinding2.dirtyFlags |= 2L;
        }
        itemBinding2.notifyPropertyChanged(2);
        itemBinding2.requestRebind();
    }

    @Override // f0.t.b.r0
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        i0.o.b.d.e(viewGroup, "parent");
        i0.o.b.d.e(viewGroup, "parent");
        int init = DlTypeItemBaseBinding.NONE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        DlTypeItemBaseBinding itemBaseBinding = (DlTypeItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_dl_type, viewGroup, false, component);
        i0.o.b.d.d(itemBaseBinding, "ItemDlTypeBinding.inflat…tInflater, parent, false)");
        return new BindingViewHolder(itemBaseBinding, null);
    }

    public DlTypeAdapter(ItemViewModel itemViewModel) {
        // Diffing of list updates uses DlTypeDiffCallback.
        super(new DlTypeDiffCallback());
        i0.o.b.d.e(itemViewModel, "viewModel");
        this.viewModel = itemViewModel;
    }
}
