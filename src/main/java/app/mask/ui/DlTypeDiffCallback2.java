/*
 * Compares DlType items for DiffUtil when a list of them is updated.
 */
package app.mask.ui;

import androidx.recyclerview.widget.DiffUtil;

import kr.privatra.ai.api.model.DlType;
import kotlin.jvm.internal.Intrinsics;

public final class DlTypeDiffCallback2 extends DiffUtil.ItemCallback<DlType> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(DlType oldItem, DlType newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Returning false makes DiffUtil treat every old and new item as different items, so a new
        // list is applied as removals and insertions rather than as in-place changes.
        return false;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(DlType oldItem, DlType newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Contents match only when both getType() and isSelected() agree.
        return Intrinsics.areEqual(oldItem.getType(), newItem.getType()) && oldItem.isSelected() == newItem.isSelected();
    }
}
