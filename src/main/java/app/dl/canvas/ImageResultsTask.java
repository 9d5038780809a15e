/*
 * Runs on the decode thread. Each returned image is base64-decoded, turned by the callback's
 * rotation in quarter turns, and posted to the main thread for display, along with a progress
 * update carrying the time since the request started. A null or empty list instead posts
 * DlCompleteTask, which clears the canvas and records latency on the main thread.
 */
package app.dl.canvas;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.util.Collection;
import java.util.List;

import kr.privatra.ai.api.model.SttImageResult;

import okio.ByteString;

import unnamed.BitmapDisplayRunnable;
import unnamed.ProgressUpdateRunnable;

public final class ImageResultsTask implements Runnable {
   public final ImageResultCallback callback;
   public final List results;

   public ImageResultsTask(List results, ImageResultCallback callback) {
      this.results = results;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Collection pending = this.results;
      if (pending != null && !pending.isEmpty()) {
         List resultList = this.results;
         int size = resultList.size();

         // The size is read once, and items are handled in list order.
         for(int index = 0; index < size; ++index) {
            SttImageResult imageResult = (SttImageResult)resultList.get(index);
            long decodeStart = System.currentTimeMillis();
            // An item is skipped, with no timing report, when this step or toByteArray() returns
            // null.
            ByteString encoded = ByteString.decodeBase64(imageResult.getImage());
            if (encoded != null) {
               byte[] decoded = encoded.toByteArray();
               if (decoded != null) {
                  Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                  // The rotation counts quarter turns. Example: a rotation of 3 gives 270 degrees.
                  // A rotation of 0 skips the matrix and reuses the decoded bitmap.
                  int degrees = this.callback.rotation * 90;
                  Bitmap rotated;
                  if (degrees != 0) {
                     Matrix rotateMatrix = new Matrix();
                     rotateMatrix.postRotate((float)degrees);
                     rotated = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), rotateMatrix, false);
                  } else {
                     rotated = decodedBitmap;
                  }

                  UiThreads.post(new BitmapDisplayRunnable(0, decodeStart, rotated, this));
                  long now = System.currentTimeMillis();
                  ImageResultCallback callback = this.callback;
                  // This is measured from the request start, not from this item, so later items
                  // report larger times that include the decoding of earlier items.
                  long elapsed = now - callback.startTime;
                  Log.d(callback.owner.logTag, new StringBuilder("[time](rsps) ").append(now - decodeStart).append(" 이미지 디코딩처리시간").toString());
                  Log.d(this.callback.owner.logTag, "[time](rsps) " + elapsed + " 1개당 처리시간");
                  UiThreads.post(new ProgressUpdateRunnable(0, elapsed, decodeStart, this));
               }
            }
         }

      } else {
         // With nothing to decode, the request's latency is reported once through DlCompleteTask.
         long elapsed = System.currentTimeMillis() - this.callback.startTime;
         Log.d(this.callback.owner.logTag, "[time](rsps) " + elapsed + " 1개당 처리시간");
         UiThreads.post(new DlCompleteTask(this, elapsed));
      }
   }
}
