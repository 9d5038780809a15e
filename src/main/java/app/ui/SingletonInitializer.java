/*
 * Supplier for a lazy AppGlobal: it returns the existing static instance, or a new AppGlobal built
 * with a null argument when none is set.
 */
package app.ui;

import app.main.core.AppGlobal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingletonInitializer extends Lambda<AppGlobal> implements Function0<AppGlobal> {

    public static final SingletonInitializer INSTANCE = new SingletonInitializer();

    @Override
    public AppGlobal invoke() {
        AppGlobal instance = AppGlobal.instance;
        return instance == null ? new AppGlobal(null) : instance;
    }

    public SingletonInitializer() {
        super(0);
    }
}
