package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import f0.m.d;

import kr.privatra.ai.R;

/**
 * a binding with no observed values: j always returns false and c() only clears the flags.
 */
public class CameraPreviewBinding extends CameraPreviewBaseBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.viewFinder, 1);
    }

    public CameraPreviewBinding(d component, View root) {
        // the layout's views are mapped once and handed to the constructor below
        this(component, root, bindViews(component, root));
    }

    private CameraPreviewBinding(d component, View root, Object[] views) {
        super(component, root, 0,
                (FrameLayout) views[0],
                (PreviewView) views[1]);

        container.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // 2 is a single pending bit, so e() reports pending work until the first c() call.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        m();
    }

    private static Object[] bindViews(d component, View root) {
        // two slots: views[0] is the container and views[1] the viewFinder id.
        return ViewDataBinding.i(component, root, 2, viewIndices);
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean j(int fieldIndex, Object value, int flag) {
        return false;
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
