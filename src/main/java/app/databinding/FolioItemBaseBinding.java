/*
 * Abstract base for a folio list-row binding. It holds the DlType and FolioViewModel variables and
 * the row's image view, and FolioItemBinding supplies the views from its binding slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.mask.ui.FolioViewModel;

import kr.privatra.ai.api.model.DlType;

public abstract class FolioItemBaseBinding extends ViewDataBinding {

    public static final int NONE;

    public DlType dlType;

    public FolioViewModel viewModel;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    static {
        NONE = 0;
    }

    /**
     * Of the five views passed in, only imageView is kept. The layout, card, detail icon and text
     * view are accepted and not stored.
     */
    public FolioItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                androidx.constraintlayout.widget.ConstraintLayout clFolioItem,
                                CardView cvFolioItem, androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatImageView ivGoDetail, TextView tvFolioItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
