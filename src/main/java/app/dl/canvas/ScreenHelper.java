/*
 * Hands out display measurements read through a Context set after construction; building an
 * instance makes it the static instance.
 */
package app.dl.canvas;

import android.content.Context;
import android.util.DisplayMetrics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Screen measurements from the app's base context, which VitaApp hands over at start. The last one
 * built is the shared instance.
 */
public final class ScreenHelper {

    public static ScreenHelper instance;

    /**
     * Must be set before getDisplayMetrics or getWidth is called; while it is null, both throw
     * NullPointerException.
     */
    public Context context;

    public ScreenHelper(DefaultConstructorMarker marker) {
        instance = this;
    }

    public DisplayMetrics getDisplayMetrics() {
        return this.context.getResources().getDisplayMetrics();
    }

    /**
     * Read afresh on each call, so it follows the current resources' metrics.
     */
    public int getWidth() {
        return getDisplayMetrics().widthPixels;
    }
}
