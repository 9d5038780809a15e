/*
 * Holds only static helpers; the private constructor keeps the class from being instantiated.
 */
package app.databinding;

import android.view.View;

/**
 * Binding helpers that the binding classes call from executeBindings.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Keeps the view's content above a bar of the given height (in pixels) at the bottom.
     */
    public static void setPaddingBottom(View view, int bottom) {
        // Left, top and right padding are read back and passed again, so only the bottom changes.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }
}
