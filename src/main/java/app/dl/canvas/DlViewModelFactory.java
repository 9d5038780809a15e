package app.dl.canvas;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DlViewModelFactory implements ViewModelProvider.Factory {
   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // Only DlViewModel or one of its supertypes is served. Any other class throws.
      if (modelClass.isAssignableFrom(DlViewModel.class)) {
         return (T) (new DlViewModel());
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }
}
