/*
 * Handles the answer to a detection request. On success it draws the returned boxes, scaled to
 * screen pixels, over the frame that was sent, then records round-trip latency and passes it to
 * frame-skip tuning. On failure it only clears the skip flag and logs. Drawing and timing run on
 * whatever thread Retrofit delivers callbacks on, which ApiServiceFactory sets to the main thread.
 */
package app.dl.canvas;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.privatra.ai.api.model.SttDlResult;
import kr.privatra.ai.util.DlCanvasImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.collections.CollectionsKt;

public final class DlResultCallback implements Callback {
   public final DlProcessor owner;
   public final Bitmap bitmap;
   public final int rotation;
   public final long startTime;

   @Override
   public void onFailure(Call call, Throwable t) {
      DlProcessor owner = this.owner;
      // On failure, only the skip flag is cleared: no latency is recorded and the frame counter is
      // not advanced.
      owner.isSkipping = false;
      Log.d(owner.logTag, "onFailure");
      Log.d(this.owner.logTag, String.valueOf(t.getMessage()));
   }

   @Override
   public void onResponse(Call call, Response response) {
      DlProcessor owner = this.owner;
      // A released owner is left untouched, including its skip flag.
      if (owner.isReleased) {
         return;
      }

      owner.isSkipping = false;
      Object body = response.body();
      if (body != null) {
         // A non-List body skips drawing but still falls through to the timing block, because that
         // block only needs a non-null body.
         Iterable dlResults = (List) (!(body instanceof List) ? null : body);
         if (dlResults != null) {
            DlCanvasImageView canvasView = owner.canvas;
            Bitmap bitmap = this.bitmap;
            int rotation = this.rotation;
            // Locking the view makes the image swap and the list replacement one step for any
            // other code that also locks the view.
            synchronized(canvasView) {
               canvasView.setImage(bitmap, rotation);
               ArrayList scaledResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(dlResults, 10));
               for (SttDlResult result : (Iterable<SttDlResult>) dlResults) {
                  double cls = result.getCls();
                  double conf = result.getConf();
                  String label = result.getLabel();
                  Iterable coor = result.getCoor();
                  ArrayList corners = new ArrayList(CollectionsKt.collectionSizeOrDefault(coor, 10));
                  for (List point : (Iterable<List>) coor) {
                     // Each point is scaled by mDensity before computeCorners. Example: with a
                     // density of 2.0, the point (10, 20) is passed as (20, 40).
                     float x = ((Number) point.get(0)).floatValue();
                     corners.add(canvasView.computeCorners(canvasView.mDensity * x, ((Number) point.get(1)).floatValue() * canvasView.mDensity));
                  }

                  scaledResults.add(new SttDlResult(cls, conf, corners, label));
               }

               // The old results are replaced, not appended to.
               canvasView.dlResults.clear();
               canvasView.dlResults.addAll(scaledResults);
               canvasView.invalidate();
            }

            // An empty list still sets the new image above, then clears the drawn results.
            if (((Collection) body).isEmpty()) {
               this.owner.canvas.clearResults();
            }
         }

         // The latency runs from request start to now. Example: a start of 1000 and a now of 1350
         // give 350 ms.
         long elapsed = System.currentTimeMillis() - this.startTime;
         Log.d(this.owner.logTag, "[time](rsps) " + elapsed + " 1개당 처리시간");
         this.owner.latencyData.setValue(elapsed);
         DlProcessor.adjustFrameSkip(this.owner, elapsed);
         ++this.owner.frameCounter;
      }
   }

   public DlResultCallback(DlProcessor owner, Bitmap bitmap, int rotation, long startTime) {
      this.owner = owner;
      this.bitmap = bitmap;
      this.rotation = rotation;
      this.startTime = startTime;
   }
}
