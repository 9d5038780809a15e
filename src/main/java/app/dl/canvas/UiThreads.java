/*
 * Static helpers that post runnables to a lazily created UI-thread handler. The class is abstract
 * and its INSTANCE is null, so callers go through the static methods.
 */
package app.dl.canvas;

import android.os.Handler;

import unnamed.HandlerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * UI スレッド
 */
public abstract class UiThreads {

   public static final UiThreads INSTANCE = null;

   /**
    * The handler is built on the first post, not when the class loads.
    */
   public static final Lazy mainHandler = LazyKt.lazy(HandlerProvider.MAIN);

   public static final void post(Runnable r) {
      ((Handler)mainHandler.getValue()).post(r);
   }

   public static final void postDelayed(Runnable r, long delay) {
      ((Handler)mainHandler.getValue()).postDelayed(r, delay);
   }
}
