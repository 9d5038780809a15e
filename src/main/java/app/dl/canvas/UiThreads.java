package app.dl.canvas;

import android.os.Handler;

import unnamed.HandlerProvider;

/**
 * UI スレッド
 */
public abstract class UiThreads {

   /**
    * This is always null, so use the static members directly.
    */
   public static final UiThreads INSTANCE = null;

   /**
    * Both post methods use this single handler.
    */
   public static final i0.c mainHandler = g0.d.a.c.a.X(HandlerProvider.MAIN);

   public static final void post(Runnable r) {
      ((Handler)((i0.g)mainHandler).a()).post(r);
   }

   public static final void postDelayed(Runnable r, long delay) {
      ((Handler)((i0.g)mainHandler).a()).postDelayed(r, delay);
   }
}
