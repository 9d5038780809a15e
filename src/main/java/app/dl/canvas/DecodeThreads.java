package app.dl.canvas;

import android.os.HandlerThread;

import unnamed.HandlerProvider;
import unnamed.WorkThreadProvider;

/**
 * デコードのスレッド
 */
public final class DecodeThreads {

   public static final DecodeThreads INSTANCE;
   public static final i0.c thread;
   public static final i0.c handler;

   static {
      DecodeThreads instance = new DecodeThreads();
      INSTANCE = instance;
      // Loading this class starts the thread once, before the handler is created.
      thread = g0.d.a.c.a.X(WorkThreadProvider.WORK_THREAD_ALT);
      ((HandlerThread)((i0.g)thread).a()).start();
      handler = g0.d.a.c.a.X(HandlerProvider.WORK_ALT);
   }
}
