package app.mask.ui;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the DL type named by the fragment's deep_learning_type argument.
 */
public final class DlTypeArgRunnable implements Runnable {
    public final DlCameraFragment fragment;

    public DlTypeArgRunnable(DlCameraFragment dlCameraFragment) {
        this.fragment = dlCameraFragment;
    }

    @Override
    public final void run() {
        DlCameraFragment dlCameraFragment = fragment;
        Bundle arguments = dlCameraFragment.getArguments();
        String dlType = arguments != null ? arguments.getString("deep_learning_type") : null;
        // The argument is required. If the bundle or the key is absent, dlType is null here and
        // selectDlType is not reached.
        Intrinsics.checkNotNull(dlType);
        Intrinsics.checkNotNullExpressionValue(dlType, "arguments?.getString(C.Extra_KEY.DL_TYPE)!!");
        dlCameraFragment.selectDlType(dlType);
    }
}
