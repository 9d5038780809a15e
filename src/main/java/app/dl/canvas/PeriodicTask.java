/*
 * Measures frame rate for a DlProcessor: Starter.invoke makes a PeriodicTask and puts it on the
 * processor's timer, and each run passes a ProgressResetTask to the main thread.
 */
package app.dl.canvas;

import java.util.TimerTask;

import unnamed.ProgressResetTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once a second on the processor's timer and, on the main thread, reports the answers counted
 * since the last run (the frames per second) and starts the count again.
 */
public final class PeriodicTask extends TimerTask {
   /**
    * The Starter that made this task, which is its way back to the processor.
    */
   public final Starter owner;

   public PeriodicTask(Starter owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      // Timer runs tasks on its own thread, so the reset is posted to the main thread instead of
      // being done here.
      UiThreads.post(new ProgressResetTask(0, this));
   }

   /**
    * Makes the processor's task (its timerTaskHolder) and schedules it on the processor's timer.
    */
   public static final class Starter extends Lambda<PeriodicTask> implements Function0<PeriodicTask> {
      public final DlProcessor processor;

      public Starter(DlProcessor processor) {
         super(0);
         this.processor = processor;
      }

      @Override
      public PeriodicTask invoke() {
         PeriodicTask task = new PeriodicTask(this);
         // timerHolder gives the processor's Timer; the first run comes after 1000 ms, then one
         // every 1000 ms.
         this.processor.timerHolder.getValue().schedule(task, 1000L, 1000L);
         return task;
      }
   }
}
