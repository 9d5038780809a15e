package app.mask.ui;

import app.main.core.AppGlobal;

/**
 * Builds only FolioViewModel or a supertype of it. Any other class throws
 * IllegalArgumentException.
 */
public final class FolioViewModelFactory implements f0.q.a0 {
    public final AppGlobal global;

    public FolioViewModelFactory(AppGlobal appGlobal) {
        i0.o.b.d.e(appGlobal, "mGlobal");
        this.global = appGlobal;
    }

    @Override
    public <T extends f0.q.y> T a(Class<T> modelClass) {
        i0.o.b.d.e(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(FolioViewModel.class)) {
            return (T) new FolioViewModel(global);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
