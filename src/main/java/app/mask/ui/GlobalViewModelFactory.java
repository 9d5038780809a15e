/*
 * ViewModelProvider factory that passes its stored AppGlobal into each GlobalViewModel it creates.
 */
package app.mask.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.core.AppGlobal;

public final class GlobalViewModelFactory implements ViewModelProvider.Factory {
    public final AppGlobal global;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts GlobalViewModel or any supertype of it, such as ViewModel
        // itself; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(GlobalViewModel.class)) {
            return (T)(new GlobalViewModel(this.global));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public GlobalViewModelFactory(AppGlobal mGlobal) {
        this.global = mGlobal;
    }
}
