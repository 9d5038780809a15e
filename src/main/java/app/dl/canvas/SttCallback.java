/*
 * Retrofit callback for one request of a DlProcessor: both outcomes clear the processor's
 * isSkipping flag, a failure is only logged, and a non-null answer is handed to DecodeThreads.
 */
package app.dl.canvas;

import android.os.Handler;
import android.util.Log;

import kr.privatra.ai.api.model.SttImageResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a one-image answer (virtual_face): the image is decoded on the DecodeThreads handler by
 * SingleImageTask, which then shows it and reports the timing.
 */
public final class SttCallback implements Callback<SttImageResult> {
   public final DlProcessor processor;
   /**
    * The request's start time, carried to SingleImageTask with this callback for its timing
    * report.
    */
   public final long startTime;

   public SttCallback(DlProcessor processor, long startTime) {
      this.processor = processor;
      this.startTime = startTime;
   }

   @Override
   public void onFailure(Call<SttImageResult> call, Throwable t) {
      DlProcessor processor = this.processor;
      processor.isSkipping = false;
      Log.d(processor.logTag, "onFailure");
      // String.valueOf turns a null message into the text "null".
      Log.d(processor.logTag, String.valueOf(t.getMessage()));
   }

   @Override
   public void onResponse(Call<SttImageResult> call, Response<SttImageResult> response) {
      DlProcessor processor = this.processor;
      // A released processor drops the answer.
      if (!processor.isReleased) {
         // After release, the flag is left as it was.
         processor.isSkipping = false;
         // Retrofit gives a null body for a non-2xx response, so an error answer only clears the
         // flag.
         SttImageResult result = response.body();
         if (result != null) {
            ((Handler) DecodeThreads.handler.getValue()).post(new SingleImageTask(result, this));
         }
      }
   }
}
