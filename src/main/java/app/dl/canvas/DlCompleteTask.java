package app.dl.canvas;

public final class DlCompleteTask implements Runnable {
   public final ImageResultsTask parent;
   public final long elapsed;

   public DlCompleteTask(ImageResultsTask parent, long elapsed) {
      this.parent = parent;
      this.elapsed = elapsed;
   }

   @Override
   public final void run() {
      this.parent.callback.owner.canvas.clearResults();
      // elapsed here holds a duration that ImageResultsTask worked out, not a clock value.
      this.parent.callback.owner.latencyData.setValue(this.elapsed);
      DlProcessor.adjustFrameSkip(this.parent.callback.owner, this.elapsed);
      ++this.parent.callback.owner.frameCounter;
   }
}
