/*
 * ViewModel built by GlobalViewModelFactory from an AppGlobal; as shown, it keeps no fields and
 * exposes no methods.
 */
package app.mask.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.main.core.AppGlobal;

public final class GlobalViewModel extends ViewModel {
    public GlobalViewModel(AppGlobal mGlobal) {
        // LiveData
        MutableLiveData<String> mSrcUri = new MutableLiveData<String>();
        MutableLiveData<String> mDstUri = new MutableLiveData<String>();
    }
}
