/*
 * Keeps one background decode thread and a handler for it, both built lazily by providers. The
 * static block forces the thread into existence and starts it when the class first loads, before
 * any handler is requested.
 */
package app.dl.canvas;

import android.os.HandlerThread;

import unnamed.HandlerProvider;
import unnamed.WorkThreadProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * デコードのスレッド
 */
public final class DecodeThreads {

   public static final DecodeThreads INSTANCE;
   public static final Lazy thread;
   public static final Lazy handler;

   static {
      DecodeThreads instance = new DecodeThreads();
      INSTANCE = instance;
      thread = LazyKt.lazy(WorkThreadProvider.DECODE_THREAD);
      ((HandlerThread)thread.getValue()).start();
      handler = LazyKt.lazy(HandlerProvider.DECODE);
   }
}
