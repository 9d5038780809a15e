/*
 * A ViewModelProvider calls this factory to build LayoutViewModel; the activity and its fragments
 * share one instance only when they ask the same store.
 */
package app.dl.canvas;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class LayoutViewModelFactory implements ViewModelProvider.Factory {
   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // Only LayoutViewModel or one of its supertypes is served. Any other class throws.
      if (modelClass.isAssignableFrom(LayoutViewModel.class)) {
         return (T) (new LayoutViewModel());
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }
}
