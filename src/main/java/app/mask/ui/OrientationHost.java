package app.mask.ui;

/**
 * The camera screen as its orientation listener (OrientationListener2) reaches it.
 */
public final class OrientationHost {
    public final DlCameraFragment this$0;

    public OrientationHost(DlCameraFragment fragment) {
        this.this$0 = fragment;
    }
}
