/*
 * A ViewModelProvider calls this factory to build DialogViewModel through its no-argument
 * constructor.
 */
package app.dl.canvas;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DialogViewModelFactory implements ViewModelProvider.Factory {
   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // Only DialogViewModel or one of its supertypes is served. Any other class throws.
      if (modelClass.isAssignableFrom(DialogViewModel.class)) {
         // Each call builds a new instance; the provider keeps it in its store for reuse.
         return (T)(new DialogViewModel());
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }
}
