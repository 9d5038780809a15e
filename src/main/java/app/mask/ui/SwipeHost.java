package app.mask.ui;

/**
 * The camera screen as its swipe controller (MaskNavigator) reaches it.
 */
public final class SwipeHost {
    public final DlCameraFragment this$0;

    /**
     * The same screen, under the name the tap-to-speak code reads.
     */
    public final DlCameraFragment fragment;

    public SwipeHost(DlCameraFragment fragment) {
        this.this$0 = fragment;
        this.fragment = fragment;
    }

    public DlCameraFragment getOuter() {
        return this.this$0;
    }
}
