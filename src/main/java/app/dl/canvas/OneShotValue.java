/*
 * Holds the value and a flag that the first take() sets and nothing clears.
 */
package app.dl.canvas;

/**
 * A value posted through LiveData for one event: take() hands it out the first time and null
 * after that, so a re-delivered value (a new observer, a configuration change) acts only once.
 */
public final class OneShotValue<T> {
   private final T value;
   private boolean taken;

   public OneShotValue(T value) {
      this.value = value;
   }

   /**
    * A null value gives null on the first call as well, so callers can't tell it from an already
    * taken one.
    */
   public T take() {
      if (this.taken) {
         return null;
      }
      this.taken = true;
      return this.value;
   }
}
