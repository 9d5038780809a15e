/*
 * Holds one camera fragment under two field names, screen and fragment. Both are set from the same
 * argument and never reassigned.
 */
package app.mask.ui;

/**
 * The camera screen as its swipe controller (DlTypeNavigator) reaches it.
 */
public final class SwipeHost {
    public final DlCameraFragment screen;

    /**
     * The same screen, under the name the tap-to-speak code reads.
     */
    public final DlCameraFragment fragment;

    public SwipeHost(DlCameraFragment fragment) {
        this.screen = fragment;
        this.fragment = fragment;
    }

    public DlCameraFragment getScreen() {
        return this.screen;
    }
}
