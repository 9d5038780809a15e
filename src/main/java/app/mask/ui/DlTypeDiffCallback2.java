package app.mask.ui;

import androidx.recyclerview.widget.DiffUtil;

import kr.privatra.ai.api.model.DlType;

public final class DlTypeDiffCallback2 extends DiffUtil.ItemCallback<DlType> {
    @Override
    public boolean areItemsTheSame(DlType oldItem, DlType newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        return false;
    }

    @Override
    public boolean areContentsTheSame(DlType oldItem, DlType newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        // Contents match only when both the type and the selection agree.
        return i0.o.b.d.a(oldItem.getType(), newItem.getType()) && oldItem.isSelected() == newItem.isSelected();
    }
}
