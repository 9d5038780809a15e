/*
 * DiffUtil item callback for lists of DlType. Contents match when the two types are equal under
 * the null-safe Intrinsics.areEqual and the selection flags agree. Both methods receive Object,
 * and the casts throw if an item is not a DlType.
 */
package app.mask.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import kr.privatra.ai.api.model.DlType;

public final class DlTypeDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        DlType oldItem = (DlType) oldObject;
        DlType newItem = (DlType) newObject;
        // Example: two items with the same type, one selected and one not, give false, so that row
        // is rebound.
        return Intrinsics.areEqual(oldItem.getType(), newItem.getType()) && oldItem.isSelected() == newItem.isSelected();
    }

}
