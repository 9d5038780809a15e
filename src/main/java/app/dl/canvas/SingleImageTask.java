/*
 * Decodes one base64 image from an SttImageResult, then posts a display runnable and a progress
 * update to the main thread. It logs the decode time and the time since the request started.
 * Unlike ImageResultsTask, it applies no rotation and passes 1 rather than 0 as the first argument
 * to the shared runnables.
 */
package app.dl.canvas;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import kr.privatra.ai.api.model.SttImageResult;

import okio.ByteString;

import unnamed.BitmapDisplayRunnable;
import unnamed.ProgressUpdateRunnable;

public final class SingleImageTask implements Runnable {
   public final SttImageResult result;
   public final SttCallback callback;

   public SingleImageTask(SttImageResult result, SttCallback callback) {
      this.result = result;
      this.callback = callback;
   }

   @Override
   public final void run() {
      long decodeStart = System.currentTimeMillis();
      // If base64 decoding or the byte copy gives null, nothing is posted and no time is reported.
      ByteString encoded = ByteString.decodeBase64(result.getImage());
      if (encoded != null) {
         byte[] decoded = encoded.toByteArray();
         if (decoded != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            UiThreads.post(new BitmapDisplayRunnable(1, decodeStart, bitmap, this));
            long now = System.currentTimeMillis();
            SttCallback callback = this.callback;
            // Example: a request start of 5000 and a now of 5300 give an elapsed time of 300 ms.
            long elapsed = now - callback.startTime;
            Log.d(callback.processor.logTag, new StringBuilder("[time](rsps) ").append(now - decodeStart).append(" 이미지 디코딩처리시간").toString());
            Log.d(this.callback.processor.logTag, "[time](rsps) " + elapsed + " 1개당 처리시간");
            UiThreads.post(new ProgressUpdateRunnable(1, elapsed, decodeStart, this));
         }
      }

   }
}
