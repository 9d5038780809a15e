package app.mask.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.DlCameraBaseBinding;
import androidx.lifecycle.Observer;
import kotlin.Lazy;

/**
 * Shows the mask list while the mask filter is selected.
 */
public final class MaskVisibilityObserver<T> implements Observer<Object> {

    /**
     * Constructor.
     * @param fragment DlCameraFragment.
     */
    public MaskVisibilityObserver(final DlCameraFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * DlCameraFragment.
     */
    public final DlCameraFragment fragment;

    /**
     * When DL type changed.
     * @param value The selected DL type.
     */
    @Override
    public void onChanged(final Object value) {
        // A non-String value throws ClassCastException. A null value takes the else branch and
        // hides the list.
        final String dlType = (String) value;
        final DlCameraFragment dlCameraFragment = this.fragment;
        ViewGroup maskGroup;
        int visibility;

        if ("mask_filter".equals(dlType)) {
            // The list is submitted again on every switch to "mask_filter". The first read of
            // maskList builds the default masks.
            dlCameraFragment.getMaskAdapter().submitList(
                    (List) dlCameraFragment.getViewModel().maskList.getValue());
            final DlCameraBaseBinding binding = dlCameraFragment.binding;
            final RecyclerView rvMaskList = binding.maskList;
            rvMaskList.setAdapter(dlCameraFragment.getMaskAdapter());
            maskGroup = dlCameraFragment.binding.maskList;
            if (maskGroup != null) {
                // Posted to the list's message queue, so InitialMaskLoader runs after this
                // callback returns.
                maskGroup.post(new InitialMaskLoader(dlCameraFragment));
            }
            maskGroup = dlCameraFragment.binding.maskList;
            visibility = View.VISIBLE;
        } else {
            maskGroup = dlCameraFragment.binding.maskList;
            // INVISIBLE keeps the list's layout space, so surrounding views do not shift when it
            // hides.
            visibility = View.INVISIBLE;
        }
        maskGroup.setVisibility(visibility);
    }
}
