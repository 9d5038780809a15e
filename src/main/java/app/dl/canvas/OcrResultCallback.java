/*
 * Handles the answer to a text-recognition request. It draws each text region and each of its
 * characters over the frame that was sent, with every coordinate scaled to screen pixels. The
 * view's OCR list is replaced under the view's lock, then round-trip latency is recorded and
 * passed to frame-skip tuning. Failure only clears the skip flag and logs. Unlike the detection
 * callback, timing here runs only when the body is a non-null list.
 */
package app.dl.canvas;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kr.privatra.ai.api.model.SttOcrResult;
import kr.privatra.ai.util.DlCanvasImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OcrResultCallback implements Callback {
   public final DlProcessor owner;
   public final Bitmap bitmap;
   public final int rotation;
   public final long startTime;

   @Override
   public void onFailure(Call call, Throwable t) {
      DlProcessor owner = this.owner;
      owner.isSkipping = false;
      Log.d(owner.logTag, "onFailure");
      Log.d(this.owner.logTag, String.valueOf(t.getMessage()));
   }

   @Override
   public void onResponse(Call call, Response response) {
      DlProcessor owner = this.owner;
      // A released owner is left as it is: its skip flag stays set and nothing is drawn.
      if (!owner.isReleased) {
         owner.isSkipping = false;
         List ocrResults = (List)response.body();
         if (ocrResults != null) {
            DlCanvasImageView canvasView = owner.canvas;
            Bitmap bitmap = this.bitmap;
            int rotation = this.rotation;
            // Locking the view keeps the image swap and the list replacement together for other
            // code that locks the view.
            synchronized(canvasView) {
               canvasView.setImage(bitmap, rotation);
               ArrayList scaledResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(ocrResults, 10));
               for (SttOcrResult ocrResult : (List<SttOcrResult>) ocrResults) {
                  Collection characters = ocrResult.getCharacters();
                  // A null or empty list is replaced with an empty list on the result itself, and the
                  // character loop below reads it back.
                  if (characters == null || characters.isEmpty()) {
                     ocrResult.setCharacters(CollectionsKt.emptyList());
                  }

                  // Content and ratio are copied unchanged; only coordinates are rescaled.
                  String content = ocrResult.getContent();
                  Iterable coor = ocrResult.getCoor();
                  ArrayList corners = new ArrayList(CollectionsKt.collectionSizeOrDefault(coor, 10));
                  for (List point : (Iterable<List>) coor) {
                     // Example: with a density of 3.0, the point (5, 8) reaches computeCorners as
                     // (15, 24).
                     corners.add(canvasView.computeCorners(((Number)point.get(0)).floatValue() * canvasView.mDensity,
                             ((Number)point.get(1)).floatValue() * canvasView.mDensity));
                  }

                  double ratio = ocrResult.getRatio();
                  // This is read back after the normalization above, so the loop never sees a null
                  // list.
                  Iterable characterList = ocrResult.getCharacters();
                  ArrayList<kr.privatra.ai.api.model.Character> scaledCharacters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(characterList, 10));
                  for (kr.privatra.ai.api.model.Character character : (Iterable<kr.privatra.ai.api.model.Character>) characterList) {
                     String text = character.getCharacter();
                     Iterable characterCoor = character.getCoor();
                     ArrayList characterCorners = new ArrayList(CollectionsKt.collectionSizeOrDefault(characterCoor, 10));
                     for (List point : (Iterable<List>) characterCoor) {
                        float x = ((Number)point.get(0)).floatValue();
                        characterCorners.add(canvasView.computeCorners(canvasView.mDensity * x, ((Number)point.get(1)).floatValue() * canvasView.mDensity));
                     }

                     // New Character objects are built, so the response's own character entries
                     // keep their unscaled coordinates.
                     scaledCharacters.add(new kr.privatra.ai.api.model.Character(text, characterCorners));
                  }

                  scaledResults.add(new SttOcrResult(scaledCharacters, content, corners, ratio));
               }

               // The previous OCR results are replaced, not added to.
               canvasView.ocrResults.clear();
               canvasView.ocrResults.addAll(scaledResults);
               canvasView.invalidate();
            }

            // An empty list still sets the new image, then clears the drawn results.
            if (ocrResults.isEmpty()) {
               this.owner.canvas.clearResults();
            }

            // The latency runs from request start to now, after drawing. Example: 2000 to 2480
            // gives 480 ms.
            long elapsed = System.currentTimeMillis() - this.startTime;
            Log.d(this.owner.logTag, "[time](rsps) " + elapsed + " 1개당 처리시간");
            this.owner.latencyData.setValue(elapsed);
            DlProcessor.adjustFrameSkip(this.owner, elapsed);
            ++this.owner.frameCounter;
         }

      }
   }

   public OcrResultCallback(DlProcessor owner, Bitmap bitmap, int rotation, long startTime) {
      this.owner = owner;
      this.bitmap = bitmap;
      this.rotation = rotation;
      this.startTime = startTime;
   }
}
