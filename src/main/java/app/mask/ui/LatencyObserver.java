/*
 * Shows each new latency value from the camera fragment's LiveData in its latency text, in
 * milliseconds.
 */
package app.mask.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.Arrays;

public final class LatencyObserver<T> implements Observer<Long> {
    public final DlCameraFragment fragment;

    public LatencyObserver(DlCameraFragment dlCameraFragment) {
        this.fragment = dlCameraFragment;
    }

    @Override
    public final void onChanged(Long latency) {
        TextView textView = DlCameraFragment.getBinding(fragment).latencyText;
        // The one-element array is the varargs list. For 42 the text becomes "42 ms", and a null
        // value gives "null ms".
        String format = String.format("%d ms", Arrays.copyOf(new Object[]{latency}, 1));
        textView.setText(format);
    }
}
