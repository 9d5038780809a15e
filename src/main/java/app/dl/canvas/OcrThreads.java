package app.dl.canvas;

import android.os.HandlerThread;

import unnamed.HandlerProvider;
import unnamed.WorkThreadProvider;

public final class OcrThreads {

   public static final OcrThreads INSTANCE;

   public static final i0.c thread;
   public static final i0.c handler;

   static {
      OcrThreads instance = new OcrThreads();
      INSTANCE = instance;
      // Class initialisation starts the thread, then creates the handler.
      thread = g0.d.a.c.a.X(WorkThreadProvider.WORK_THREAD);
      ((HandlerThread)((i0.g)thread).a()).start();
      handler = g0.d.a.c.a.X(HandlerProvider.WORK);
   }
}
