/*
 * Each field starts with no value, so getValue returns null and observers hear nothing until a
 * writer sets one; setValue needs the main thread, while postValue does not.
 */
package app.dl.canvas;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Screen measurements shared by an activity and its fragments: BaseActivity writes the status bar
 * height, the navigation bar height and whether there are software keys; the folio screen writes
 * its header height.
 */
public final class LayoutViewModel extends ViewModel {
   public final MutableLiveData<Integer> statusBarHeight = new MutableLiveData<>();
   public final MutableLiveData<Integer> navigationBarHeight = new MutableLiveData<>();
   public final MutableLiveData<Integer> headerHeight = new MutableLiveData<>();
   public final MutableLiveData<Boolean> hasSoftwareKeys = new MutableLiveData<>();
}
