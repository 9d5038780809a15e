/*
 * Handles responses that carry images. After clearing the skip flag, it hands the result list to
 * the decode thread as an ImageResultsTask, so base64 and bitmap work stays off the main thread,
 * where callbacks arrive. The task reads this callback's rotation, startTime and owner.
 */
package app.dl.canvas;

import android.os.Handler;
import android.util.Log;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageResultCallback implements Callback {
   public final DlProcessor owner;
   public final long startTime;
   public final int rotation;

   public ImageResultCallback(DlProcessor owner, long startTime, int rotation) {
      this.owner = owner;
      this.startTime = startTime;
      this.rotation = rotation;
   }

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
      // A released owner is skipped entirely, including its skip flag.
      if (!owner.isReleased) {
         owner.isSkipping = false;
         List results = (List)response.body();
         // A null body posts no task, so no latency is recorded for this request.
         if (results != null) {
            DecodeThreads decodeThreads = DecodeThreads.INSTANCE;
            Runnable run = new ImageResultsTask(results, this);
            ((Handler)DecodeThreads.handler.getValue()).post(run);
         }

      }
   }
}
