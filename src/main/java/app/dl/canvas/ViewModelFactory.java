package app.dl.canvas;

public final class ViewModelFactory implements f0.q.a0 {
   @Override
   public <T extends f0.q.y> T a(Class<T> modelClass) {
      // Only DialogViewModel or one of its supertypes is served. Any other class throws.
      if (modelClass.isAssignableFrom(DialogViewModel.class)) {
         return (T)(new DialogViewModel());
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }
}
