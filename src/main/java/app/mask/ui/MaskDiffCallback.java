package app.mask.ui;

import androidx.recyclerview.widget.DiffUtil;

import kr.privatra.ai.api.model.Mask;

public final class MaskDiffCallback extends DiffUtil.ItemCallback<Mask> {
    @Override // f0.t.b.a0
    public boolean areItemsTheSame(Mask oldItem, Mask newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        return false;
    }

    @Override // f0.t.b.a0
    public boolean areContentsTheSame(Mask oldItem, Mask newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        // Contents match only when both b() and c() agree.
        return i0.o.b.d.a(oldItem.getName(), newItem.getName()) && oldItem.isSelected() == newItem.isSelected();
    }
}
