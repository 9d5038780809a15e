package app.ui;

import app.main.core.AppGlobal;

/**
 * Returns the shared AppGlobal if one exists. Otherwise a new one is built, and nothing here
 * stores it.
 */
public final class SingletonInitializer extends i0.o.b.e implements i0.o.a.a<AppGlobal> {

    public static final SingletonInitializer INSTANCE = new SingletonInitializer();

    @Override
    public Object a() {
        AppGlobal instance = AppGlobal.instance;
        return instance == null ? new AppGlobal(null) : instance;
    }

    public SingletonInitializer() {
        super(0);
    }
}
