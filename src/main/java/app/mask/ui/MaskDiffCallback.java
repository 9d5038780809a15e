/*
 * Compares Mask items for DiffUtil when a list of them is updated.
 */
package app.mask.ui;

import androidx.recyclerview.widget.DiffUtil;

import kr.privatra.ai.api.model.Mask;
import kotlin.jvm.internal.Intrinsics;

public final class MaskDiffCallback extends DiffUtil.ItemCallback<Mask> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Mask oldItem, Mask newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // With false here, DiffUtil pairs no old item with a new one, so each update removes the
        // old rows and inserts the new ones.
        return false;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Mask oldItem, Mask newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Contents match only when both getName() and isSelected() agree.
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && oldItem.isSelected() == newItem.isSelected();
    }
}
