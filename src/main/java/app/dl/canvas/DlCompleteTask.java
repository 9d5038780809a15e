package app.dl.canvas;

public final class DlCompleteTask implements Runnable {
   public final ImageResultsTask parent;
   public final long startTime;

   public DlCompleteTask(ImageResultsTask parent, long startTime) {
      this.parent = parent;
      this.startTime = startTime;
   }

   @Override
   public final void run() {
      this.parent.callback.owner.canvas.clearResults();
      // startTime here holds an elapsed duration computed by ImageResultsTask, not a clock value.
      this.parent.callback.owner.latencyData.setValue(this.startTime);
      DlProcessor.adjustFrameSkip(this.parent.callback.owner, this.startTime);
      ++this.parent.callback.owner.frameCounter;
   }
}
