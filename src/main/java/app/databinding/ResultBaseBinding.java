/*
 * Abstract base for the result screen binding. It keeps the three button layouts and the original
 * and result DlCanvasImageViews as public fields, and ResultBinding supplies all eleven views from
 * its slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.privatra.ai.util.DlCanvasImageView;

public abstract class ResultBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout btnCartoonFilter;

    public final androidx.constraintlayout.widget.ConstraintLayout btnGanRefresh;

    public final androidx.constraintlayout.widget.ConstraintLayout btnMaskFilter;

    public final DlCanvasImageView ivOriginal;

    public final DlCanvasImageView ivResult;

    /**
     * The three button icons and three text views are accepted but not stored, so callers reach
     * only the five views kept here.
     */
    public ResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             androidx.constraintlayout.widget.ConstraintLayout btnCartoonFilter,
                             androidx.constraintlayout.widget.ConstraintLayout btnGanRefresh,
                             androidx.constraintlayout.widget.ConstraintLayout btnMaskFilter,
                             androidx.appcompat.widget.AppCompatImageView ivCartoonFilter,
                             androidx.appcompat.widget.AppCompatImageView ivGanRefresh,
                             androidx.appcompat.widget.AppCompatImageView ivMaskFilter,
                             DlCanvasImageView ivOriginal, DlCanvasImageView ivResult,
                             TextView tvCartoonFilter, TextView tvGanRefresh, TextView tvMaskFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCartoonFilter = btnCartoonFilter;
        this.btnGanRefresh = btnGanRefresh;
        this.btnMaskFilter = btnMaskFilter;
        this.ivOriginal = ivOriginal;
        this.ivResult = ivResult;
    }

}
