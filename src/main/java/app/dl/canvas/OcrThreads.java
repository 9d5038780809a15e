/*
 * Keeps one background OCR thread and a handler for it, both built lazily by providers. The static
 * block starts the thread when the class first loads, before any handler is requested.
 */
package app.dl.canvas;

import android.os.HandlerThread;

import unnamed.HandlerProvider;
import unnamed.WorkThreadProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class OcrThreads {

   public static final OcrThreads INSTANCE;

   public static final Lazy thread;
   public static final Lazy handler;

   static {
      OcrThreads instance = new OcrThreads();
      INSTANCE = instance;
      thread = LazyKt.lazy(WorkThreadProvider.OCR_THREAD);
      ((HandlerThread)thread.getValue()).start();
      handler = LazyKt.lazy(HandlerProvider.OCR);
   }
}
