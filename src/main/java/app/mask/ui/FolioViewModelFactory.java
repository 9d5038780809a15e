/*
 * Builds FolioViewModel instances that carry the app global given to the factory.
 */
package app.mask.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.core.AppGlobal;
import kotlin.jvm.internal.Intrinsics;

public final class FolioViewModelFactory implements ViewModelProvider.Factory {
    public final AppGlobal global;

    public FolioViewModelFactory(AppGlobal appGlobal) {
        Intrinsics.checkNotNullParameter(appGlobal, "mGlobal");
        this.global = appGlobal;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes: a request for ViewModel.class returns a
        // FolioViewModel too.
        if (modelClass.isAssignableFrom(FolioViewModel.class)) {
            return (T) new FolioViewModel(global);
        }
        // Any other class, such as EmptyViewModel, is rejected.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
