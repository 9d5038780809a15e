/*
 * Holds a single fragment reference, set once at construction, for the listener to read.
 */
package app.mask.ui;

/**
 * The camera screen as its orientation listener (DeviceOrientationListener) reaches it.
 */
public final class OrientationHost {
    public final DlCameraFragment screen;

    public OrientationHost(DlCameraFragment fragment) {
        this.screen = fragment;
    }
}
