/*
 * Shows masks from a diffed list in data-bound rows, and every row shares one ItemViewModel. Each
 * bind sets the view model and the mask on the row's binding and marks each as dirty. It then asks
 * for a rebind and sets the image's activated state from the mask's selection.
 */
package app.mask.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MaskItemBaseBinding;
import app.databinding.MaskItemBinding;
import kr.privatra.ai.BR;
import kr.privatra.ai.R;
import kr.privatra.ai.api.model.Mask;

/** 리사이클러 뷰 마스크 목록 어뎁터 */
public final class MaskAdapter extends ListAdapter<Mask, RecyclerView.ViewHolder> {
    /**
     * Given once through the constructor and set on every row's binding.
     */
    public final ItemViewModel viewModel;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaskViewHolder maskHolder = (MaskViewHolder) holder;
        Mask mask = getItem(position);
        ItemViewModel viewModel = this.viewModel;
        // The cast relies on onCreateViewHolder inflating item_mask into a MaskItemBinding.
        MaskItemBinding binding = (MaskItemBinding) maskHolder.binding;
        binding.viewModel = viewModel;
        // Bit 1 marks the view model as changed and bit 2 marks the mask. The flags change under
        // the binding's lock, because rebinding reads them.
        synchronized (binding) {
            binding.dirtyFlags |= 1;
        }
        binding.notifyPropertyChanged(BR.viewModel);
        binding.requestRebind();
        binding.mask = mask;
        synchronized (binding) {
            binding.dirtyFlags |= 2;
        }
        binding.notifyPropertyChanged(BR.item);
        binding.requestRebind();
        // Set directly on every bind, so a recycled view never keeps the activated state of the
        // mask it showed before.
        ImageView imageView = maskHolder.binding.imageView;
        imageView.setActivated(mask.isSelected());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        MaskItemBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_mask, parent, false);
        return new MaskViewHolder(binding, null);
    }

    public MaskAdapter(ItemViewModel viewModel) {
        // MaskDiffCallback decides which rows change when a new list is submitted.
        super(new MaskDiffCallback());
        this.viewModel = viewModel;
    }
}
