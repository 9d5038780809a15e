package app.dl.canvas;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measurements from the app's base context, which VitaApp hands over at start. The last one
 * built is the shared instance.
 */
public final class ScreenHelper {

    public static ScreenHelper instance;

    public Context context;

    public ScreenHelper(i0.o.b.c marker) {
        instance = this;
    }

    public DisplayMetrics getDisplayMetrics() {
        return this.context.getResources().getDisplayMetrics();
    }

    public int getWidth() {
        return getDisplayMetrics().widthPixels;
    }
}
