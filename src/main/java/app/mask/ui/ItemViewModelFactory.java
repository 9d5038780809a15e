/*
 * ViewModelProvider factory that passes its stored AppGlobal into each ItemViewModel it creates.
 */
package app.mask.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.core.AppGlobal;

public final class ItemViewModelFactory implements ViewModelProvider.Factory {
    public final AppGlobal global;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts ItemViewModel or any supertype of it; any other requested class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ItemViewModel.class)) {
            return (T)(new ItemViewModel(this.global));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public ItemViewModelFactory(AppGlobal mGlobal) {
        this.global = mGlobal;
    }
}
