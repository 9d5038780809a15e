package app.mask.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MaskItemBaseBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** 마스크 아이템 뷰 홀더 */
public final class MaskViewHolder extends RecyclerView.ViewHolder {
    /** 아이템 데이터 바인딩 */
    public final MaskItemBaseBinding binding;

    /**
     * The root view comes from binding.root. The binding is kept so onBindViewHolder can fill it.
     */
    public MaskViewHolder(MaskItemBaseBinding binding, DefaultConstructorMarker constructorMarker) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
