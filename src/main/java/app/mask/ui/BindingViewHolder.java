/*
 * Row holder whose item view is the root of a DlTypeItemBaseBinding. It keeps the binding so the
 * adapter can set row data through it; the marker parameter is not used.
 */
package app.mask.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DlTypeItemBaseBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final DlTypeItemBaseBinding binding;

    public BindingViewHolder(DlTypeItemBaseBinding binding, DefaultConstructorMarker defaultMarker) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
