package app.mask.ui;

import androidx.recyclerview.widget.DiffUtil;

import kr.privatra.ai.api.model.DlType;

public final class DlTypeDiffCallback2 extends DiffUtil.ItemCallback<DlType> {
    @Override // f0.t.b.a0
    public boolean areItemsTheSame(DlType oldItem, DlType newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        return false;
    }

    @Override // f0.t.b.a0
    public boolean areContentsTheSame(DlType oldItem, DlType newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        // Contents match only when both c() and d() agree.
        return i0.o.b.d.a(oldItem.getType(), newItem.getType()) && oldItem.isSelected() == newItem.isSelected();
    }
}
