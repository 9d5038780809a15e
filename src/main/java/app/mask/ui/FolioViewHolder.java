package app.mask.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FolioItemBaseBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FolioViewHolder extends RecyclerView.ViewHolder {
    public final FolioItemBaseBinding binding;

    /**
     * The second argument is ignored. The row view given to the base class is the binding's root.
     */
    public FolioViewHolder(FolioItemBaseBinding folioItemBaseBinding, DefaultConstructorMarker defaultConstructorMarker) {
        super(folioItemBaseBinding.getRoot());
        this.binding = folioItemBaseBinding;
    }
}
