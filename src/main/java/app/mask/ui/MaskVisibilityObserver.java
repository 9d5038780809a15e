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
     * When mask mode changed.
     * @param mask The target mask mode.
     */
    @Override
    public void onChanged(final Object mask) {
        // A non-String value throws ClassCastException. A null value takes the else branch and
        // hides the list.
        final String mMask = (String) mask;
        final DlCameraFragment dlCameraFragment = this.fragment;
        ViewGroup maskGroup;
        int visibility;

        if ("mask_filter".equals(mMask)) {
            // The list is submitted again on every switch to "mask_filter". The first read of
            // maskList builds the default masks.
            dlCameraFragment.getMaskAdapter().submitList(
                    (List) dlCameraFragment.getViewModel().maskList.getValue());
            final DlCameraBaseBinding binding = dlCameraFragment.binding;
            final RecyclerView rvMaskList = binding.maskList;
            rvMaskList.setAdapter(dlCameraFragment.getMaskAdapter());
            final DlCameraBaseBinding binding2 = dlCameraFragment.binding;
            maskGroup = binding2.maskList;
            if (maskGroup != null) {
                // Posted to the list's message queue, so InitialMaskLoader runs after this
                // callback returns.
                maskGroup.post(new InitialMaskLoader(dlCameraFragment));
            }
            final DlCameraBaseBinding binding3 = dlCameraFragment.binding;
            final ViewGroup maskGroup2 = binding3.maskList;
            maskGroup = maskGroup2;
            visibility = View.VISIBLE;
        } else {
            final DlCameraBaseBinding binding4 = dlCameraFragment.binding;
            final ViewGroup maskGroup3 = binding4.maskList;
            maskGroup = maskGroup3;
            // INVISIBLE keeps the list's layout space, so surrounding views do not shift when it
            // hides.
            visibility = View.INVISIBLE;
        }
        maskGroup.setVisibility(visibility);
    }
}
