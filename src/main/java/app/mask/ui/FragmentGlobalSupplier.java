/*
 * Supplies the AppGlobal for BaseFragment's lazy field. It returns the shared instance when one
 * exists, and otherwise builds a new AppGlobal that is not stored, so each such call gives a
 * separate object.
 */
package app.mask.ui;

import app.main.core.AppGlobal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGlobalSupplier extends Lambda<AppGlobal> implements Function0<AppGlobal> {

    public static final FragmentGlobalSupplier INSTANCE = new FragmentGlobalSupplier();

    @Override
    public AppGlobal invoke() {
        AppGlobal shared = AppGlobal.Companion.getInstance();
        return shared != null ? shared : new AppGlobal((AppGlobal.UserInterfaceCallback)null);
    }

    public FragmentGlobalSupplier() {
        // Arity 0 matches Function0.
        super(0);
    }
}
