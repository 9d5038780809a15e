/*
 * Retrofit builds each call from these annotations. A Call does nothing until the caller runs it
 * with enqueue or execute, and each Call runs only once. Frame and filter calls carry their post
 * as the request body, while virtual_face is a GET with no body.
 */
package app.dl.api;

import java.util.List;

import kr.privatra.ai.api.model.SttDlFilterPost;
import kr.privatra.ai.api.model.SttDlPost;
import kr.privatra.ai.api.model.SttDlResult;
import kr.privatra.ai.api.model.SttImageResult;
import kr.privatra.ai.api.model.SttOcrResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The DL server's API: one call per DL type, each at the path named by the type, relative to the
 * base URL (base_api_url).
 */
public interface DlApiService {

   /** Object boxes and labels found in the frame. */
   @POST("coco_object_detection")
   Call<List<SttDlResult>> requestCoco(@Body SttDlPost post);

   /** Sign text: each line with its characters and their boxes. */
   @POST("sign_board_ocr")
   Call<List<SttOcrResult>> requestOcr(@Body SttDlPost post);

   /** Car boxes, each labelled with the text read from it. */
   @POST("car_object_detection_ocr")
   Call<List<SttDlResult>> requestCarOcr(@Body SttDlPost post);

   /** The frame with the mask named in the post put on. */
   @POST("mask_filter")
   Call<List<SttImageResult>> requestMask(@Body SttDlFilterPost post);

   /**
    * Cartoon, sketch and pose take the same filter post as mask_filter and answer with images.
    */
   @POST("cartoon_filter")
   Call<List<SttImageResult>> requestCartoon(@Body SttDlFilterPost post);

   @POST("sketch_filter")
   Call<List<SttImageResult>> requestSketch(@Body SttDlFilterPost post);

   @POST("pose_filter")
   Call<List<SttImageResult>> requestPose(@Body SttDlFilterPost post);

   /** A newly generated face; it takes no frame. */
   @GET("virtual_face")
   Call<SttImageResult> requestVirtualFace();
}
