/*
 * Runs one DL type against the server. processFrame lets one frame out at a time through
 * isSkipping and hands it to filterAction, which createFilter picked from the type; sendFrame and
 * handleFilterCall do the sending through the lazily built Retrofit service and give their
 * callbacks the send time. The figures sit in LiveData for the screen to observe, and each frame,
 * sent or skipped, posts a ProgressResetTask to the UI thread. Construction also creates
 * PeriodicTask, beside a lazy Timer.
 */
package app.dl.canvas;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import app.dl.api.DlApiService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kr.privatra.ai.api.model.Mask;
import kr.privatra.ai.api.model.SttDlFilterPost;
import kr.privatra.ai.api.model.SttDlPost;
import kr.privatra.ai.api.model.SttImageResult;
import kr.privatra.ai.util.DlCanvasImageView;

import retrofit2.Call;

import unnamed.DetectionRunner;
import unnamed.ProgressResetTask;

/**
 * Sends the frames of one DL type to the DL server and puts each answer on the canvas. One frame is
 * out at a time; frames that come meanwhile are counted as skipped. Made on the main thread.
 */
public final class DlProcessor {
   public final String logTag = "DlProcessor";
   public final DlCanvasImageView canvas;
   /**
    * Quality passed to Bitmap.compress for every frame, 0 to 100; a higher value makes larger
    * posts.
    */
   public int jpegQuality;

   /**
    * The type name. filterAction is built from the constructor's type only, and a new value here
    * re-runs the observer.
    */
   public final MutableLiveData<String> dlTypeData;
   /** Milliseconds from a frame's sending to its answer. */
   public final MutableLiveData<Long> latencyData = new MutableLiveData<>(0L);
   /** The answers of the last second (fps). */
   public final MutableLiveData<Integer> fpsData = new MutableLiveData<>(0);
   /** Frames skipped while the last frame sent was out. */
   public final MutableLiveData<Integer> skippedFrameCount = new MutableLiveData<>(0);
   /** Frames a 30 fps camera gives during one answer's round trip. */
   public final MutableLiveData<Integer> frameSkipCountSet = new MutableLiveData<>(15);
   /** Answers since PeriodicTask last reported them. */
   public int frameCounter;

   public final Lazy<Timer> timerHolder = LazyKt.lazy(Timer::new);
   public final Lazy<PeriodicTask> timerTaskHolder = LazyKt.lazy(new PeriodicTask.Starter(this));
   /**
    * The Retrofit service, built by ApiServiceFactory on the first getApi call.
    */
   private final Lazy<DlApiService> api = LazyKt.lazy(ApiServiceFactory.INSTANCE);

   /**
    * processFrame copies it into sendResultCallback before each send.
    */
   public Function3<Bitmap, Boolean, Integer, Unit> filterAction;
   /** The action that sent the last frame; the type's filter from the start. */
   public Function3<Bitmap, Boolean, Integer, Unit> sendResultCallback;
   /** The mask name sent with each mask_filter frame. */
   public String filterOption = "surgical";
   private Mask mask;

   /**
    * Volatile, so a write on one thread is seen at once by processFrame on another.
    */
   public volatile boolean isSkipping;
   public volatile boolean isReleased;

   public DlProcessor(String type, DlCanvasImageView canvas, int jpegQuality) {
      this.canvas = canvas;
      this.jpegQuality = jpegQuality;
      this.dlTypeData = new MutableLiveData<>(type);
      this.filterAction = createFilter(type);
      this.sendResultCallback = this.filterAction;
      // For each type, the first one too, the canvas draws that type and the figures start again.
      this.dlTypeData.observeForever(dlType -> {
         // observeForever hands over the value already set straight away, so this runs during
         // construction; it must be called on the main thread.
         canvas.setDlType(dlType);
         UiThreads.post(new ProgressResetTask(3, this));
      });
      // Forces the lazy, so PeriodicTask exists from construction on rather than on first use.
      this.timerTaskHolder.getValue();
   }

   public final LiveData<Long> getLatency() {
      return this.latencyData;
   }

   public final Mask getMask() {
      return this.mask;
   }

   public final void setMask(Mask mask) {
      this.mask = mask;
      // mask must not be null; its name becomes the option of later mask_filter posts.
      this.filterOption = mask.getName();
   }

   public final DlApiService getApi() {
      return this.api.getValue();
   }

   /**
    * Hands a frame on for the processor's type; virtual_face takes no frame and asks for a new
    * face. rotation is the quarter turns the answer is shown with.
    */
   public final void processFrame(Bitmap bitmap, boolean rotated, int rotation) {
      if (this.isReleased) {
         return;
      }
      // A frame arriving while one is out is never sent; it only posts ProgressResetTask 1.
      if (this.isSkipping) {
         UiThreads.post(new ProgressResetTask(1, this));
         return;
      }
      // Set before sending, so each next frame is turned away until this flag is cleared.
      this.isSkipping = true;
      UiThreads.post(new ProgressResetTask(2, this));
      // The literal goes first, so a null type falls through to the filter branch instead of
      // throwing.
      if ("virtual_face".equals(this.dlTypeData.getValue())) {
         // The send time travels with the callback so the answer's latency can be measured.
         getApi().requestVirtualFace().enqueue(new SttCallback(this, System.currentTimeMillis()));
      } else {
         this.sendResultCallback = this.filterAction;
         this.sendResultCallback.invoke(bitmap, rotated, rotation);
      }
   }

   /**
    * The action that sends a frame of the type and puts the answer on the canvas.
    */
   public final Function3<Bitmap, Boolean, Integer, Unit> createFilter(String type) {
      // A Java switch on a null String throws. Each known type gets its own DetectionRunner kind,
      // and any other name, virtual_face among them, gets 7.
      switch (type) {
         case "coco_object_detection":
            return new DetectionRunner(0, this);
         case "pose_filter":
            return new DetectionRunner(1, this);
         case "sign_board_ocr":
            return new DetectionRunner(2, this);
         case "car_object_detection_ocr":
            return new DetectionRunner(3, this);
         case "mask_filter":
            return new DetectionRunner(4, this);
         case "cartoon_filter":
            return new DetectionRunner(5, this);
         case "sketch_filter":
            return new DetectionRunner(6, this);
         default:
            return new DetectionRunner(7, this);
      }
   }

   /**
    * Sends a frame for object detection; the boxes and labels land on the canvas.
    */
   public static final void sendFrame(DlProcessor processor, Bitmap bitmap, boolean rotated, int rotation) {
      // Taken before encoding, so the latency includes JPEG compression as well as the round trip.
      long startTime = System.currentTimeMillis();
      SttDlPost post = processor.createDlPost(bitmap, rotated);
      processor.getApi().requestCoco(post).enqueue(new DlResultCallback(processor, bitmap, rotation, startTime));
   }

   /**
    * Takes an answer's latency in milliseconds: frameSkipCountSet becomes the frames a 30 fps camera
    * gives meanwhile.
    */
   public static final void adjustFrameSkip(DlProcessor processor, long elapsed) {
      // For example, 500 ms gives 500*30/1000 = 15, the starting value; 100 ms gives 3; anything
      // under 34 ms gives 0, as integer division truncates.
      processor.frameSkipCountSet.setValue((int) (elapsed * 30 / 1000));
   }

   /**
    * The frame as JPEG in Base64, with its shape (height, width, channels). Frames come upright
    * already (rotated only tells that the camera's were turned), so they go as they are.
    */
   public final SttDlPost createDlPost(Bitmap bitmap, boolean rotated) {
      return new SttDlPost(toJpegBase64(bitmap), shapeOf(bitmap));
   }

   /**
    * As createDlPost, with the filter's option: the mask name for mask_filter, none ("") for the
    * other filters.
    */
   public final SttDlFilterPost createFilterPost(Bitmap bitmap, boolean rotated, String option) {
      // A null option is sent as an empty string, so the post never carries null.
      return new SttDlFilterPost(option == null ? "" : option, toJpegBase64(bitmap), shapeOf(bitmap));
   }

   /**
    * Sends a filter call; its image, turned by rotation quarter turns, replaces the canvas image.
    */
   public final void handleFilterCall(Call<List<SttImageResult>> call, long startTime, int rotation) {
      // enqueue sends in the background and returns at once; the callback gets the start time and
      // the rotation.
      call.enqueue(new ImageResultCallback(this, startTime, rotation));
   }

   private String toJpegBase64(Bitmap bitmap) {
      ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, this.jpegQuality, jpeg);
      // NO_WRAP leaves out line breaks, so the text is one unbroken line.
      return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
   }

   private static List<Integer> shapeOf(Bitmap bitmap) {
      // Channels are always 3, as JPEG carries no alpha. For example, a 640×480 bitmap gives [480,
      // 640, 3].
      return Arrays.asList(bitmap.getHeight(), bitmap.getWidth(), 3);
   }
}
