package app.dl.canvas;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Screen measurements shared by an activity and its fragments: BaseActivity writes the status bar
 * height (thumbSize), the navigation bar height (mediumSize) and whether there are software keys
 * (flagData); the folio screen writes its header height (largeSize).
 */
public final class DlViewModel extends ViewModel {
   public final MutableLiveData<Integer> thumbSize = new MutableLiveData<>();
   public final MutableLiveData<Integer> mediumSize = new MutableLiveData<>();
   public final MutableLiveData<Integer> largeSize = new MutableLiveData<>();
   public final MutableLiveData<Boolean> flagData = new MutableLiveData<>();
}
