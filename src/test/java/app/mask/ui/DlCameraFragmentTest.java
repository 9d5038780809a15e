/*
 * Opens the camera screen the way a user reaches it, inside a full MainActivity with camera
 * permission granted, an accelerometer registered and a DlServer serving requests. open clicks the
 * folio row whose item type matches and can hold the camera's frames on a latch. Touches are
 * dispatched as raw MotionEvents, and await advances the main looper's clock in 10 ms steps while
 * frames and HTTP calls run on other threads. Checks read the fragment's binding, its DlProcessor,
 * the canvas's result lists and shadows of TextToSpeech and the sensors. Each test ends by letting
 * pending snackbars expire and stopping the server.
 */
package app.mask.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;

import app.databinding.DlTypeItemBinding;
import app.databinding.FolioItemBinding;
import app.databinding.MaskItemBinding;
import app.main.core.AppGlobal;
import dlserver.DlServer;
import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.R;
import kr.privatra.ai.api.model.SttDlResult;
import kr.privatra.ai.api.model.SttOcrResult;
import kr.privatra.ai.ui.activity.MainActivity;
import kr.privatra.ai.ui.fragment.CameraXFragment;
import kr.privatra.ai.util.DlCanvasImageView;

/**
 * The camera screen as the app opens it: MainActivity with the folio list (as the splash screen
 * starts it), the camera allowed, a tap on a folio row; the camera and the DL server are the
 * stand-ins.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DlCameraFragmentTest {
    private DlServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; its URL goes into the preference the requests
        // read.
        server = DlServer.start(0);
        AppGlobal.instance.putString("base_api_url", server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Adds an accelerometer so the screen's orientation listener has a sensor to receive the
        // events sent in the turning test.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // These two extras make MainActivity open straight onto the folio list, which open later
        // reads from R.id.container.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("method_type", "method_type_go_fragment").putExtra("target_fragment", "folio_fragmnet");
        // setup runs the activity through to resumed; idle(0) then runs the work it posted.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(0);
    }

    @After
    public void tearDown() {
        // the snackbars shown time out (their manager outlives the test's activity)
        idle(3000);
        server.stop();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs everything due in that span,
        // so delays and animations move on without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until done holds (frames and HTTP run on their own threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds of 10 ms of looper time plus a 5 ms real sleep, about 15 s of looper
        // time; it fails with "timed out" when done never holds.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Taps the folio list's row of the type. */
    private DlCameraFragment open(String type) {
        return open(type, null);
    }

    /** Taps the folio list's row of the type; the camera's frames wait for held, when given, before they reach the screen. */
    private DlCameraFragment open(String type, CountDownLatch held) {
        RecyclerView folio = ((FolioFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).binding.recyclerView;
        // Only attached rows are child views, so a type whose row is not laid out is never
        // clicked; each child is mapped to its adapter position to read the item's type.
        for (int i = 0; i < folio.getChildCount(); i++) {
            if (((FolioAdapter) folio.getAdapter()).getCurrentList().get(folio.getChildAdapterPosition(folio.getChildAt(i))).getType().equals(type)) {
                ((FolioItemBinding) DataBindingUtil.getBinding(folio.getChildAt(i))).folioItem.performClick();
            }
        }
        // Commits the transaction the click queued, so the camera screen is in the container
        // before the frame callback is wrapped and before the lookup at the end.
        activity.getSupportFragmentManager().executePendingTransactions();
        if (held != null) {
            Function2<? super Bitmap, ? super Boolean, Unit> callback = CameraXFragment.instance.resultCallback;
            // Wraps the camera's frame callback: each frame blocks its thread for up to 20 seconds
            // until held counts down, and once it has, every later frame passes at once.
            CameraXFragment.instance.resultCallback = (frame, rotated) -> {
                try {
                    held.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag and still passes the frame on.
                    Thread.currentThread().interrupt();
                }
                return callback.invoke(frame, rotated);
            };
        }
        idle(0);
        return (DlCameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A finger from (x0, y0) to (x1, y1) in 50 ms. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // DOWN at t, five MOVEs 10 ms apart, each a fifth of the way, then UP at t + 50; from x
        // 300 to 50 the moves land at 250, 200, 150, 100 and 50.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int k = 1; k <= 5; k++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * k / 5, y0 + (y1 - y0) * k / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
        // Lets the gesture's handling and any animation it starts finish.
        idle(300);
    }

    /** A finger on the view's centre, dispatched from the window as a device delivers it. */
    private void press(View view) {
        int[] at = new int[2];
        // The window position plus half the size gives the centre, so the touch goes through the
        // decor view's hit testing as it would on a device.
        view.getLocationInWindow(at);
        tap(activity.getWindow().getDecorView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        idle(300);
    }

    /** A finger down and up at (x, y). */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // No idle here; callers idle for as long as their case needs.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The texts of the type list's rows: a row shows its name only when its type is marked. */
    private static String marks(RecyclerView list) {
        String[] texts = new String[list.getAdapter().getItemCount()];
        // Rows that are not attached show as "?", so the joined string keeps one slot per adapter
        // item; "사물 인식,," means the first row is marked and the next two are not.
        Arrays.fill(texts, "?");
        for (int i = 0; i < list.getChildCount(); i++) {
            texts[list.getChildAdapterPosition(list.getChildAt(i))] = ((DlTypeItemBinding) DataBindingUtil.getBinding(list.getChildAt(i))).titleView.getText().toString();
        }
        return String.join(",", texts);
    }

    @Test
    public void framesShowAnswersFiguresAndSwipesPickTheNextOrPreviousType() throws Exception {
        DlCameraFragment screen = open("coco_object_detection");
        DlCanvasImageView canvas = screen.binding.canvasView;
        // Waits for both a result list and a frame bitmap on the canvas.
        await(() -> !canvas.dlResults.isEmpty() && canvas.mBitmap != null);
        // Latency shows a positive whole number of milliseconds, and the skip text shows its count
        // after a slash.
        assertTrue(screen.binding.latencyText.getText().toString().matches("[1-9]\\d* ms"));
        assertTrue(screen.binding.skipSetText.getText().toString().matches("/\\d+ skip"));
        await(() -> screen.binding.fpsText.getText().toString().matches("[1-9]\\d* fps"));
        assertTrue(marks(screen.binding.toolList).startsWith("사물 인식,,"));

        // A right-to-left swipe picks the next type, here pose_filter in the second row.
        drag(canvas, 300, 150, 50, 150);
        assertEquals("pose_filter", screen.getDlProcessor().dlTypeData.getValue());
        assertTrue(marks(screen.binding.toolList).startsWith(",포즈 필터,,"));
        // Waits for pose_filter's filtered image before swiping back.
        await(() -> canvas.getDrawable() instanceof BitmapDrawable);
        // A left-to-right swipe returns to the previous type.
        drag(canvas, 50, 150, 300, 150);
        assertEquals("coco_object_detection", screen.getDlProcessor().dlTypeData.getValue());
        assertTrue(marks(screen.binding.toolList).startsWith("사물 인식,,"));
        await(() -> !canvas.dlResults.isEmpty());

        // a row bound before the adapter hands it its type shows no name
        DlTypeItemBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_dl_type, screen.binding.toolList, false);
        row.executePendingBindings();
        assertEquals("", row.titleView.getText().toString());
    }

    @Test
    public void theSwitchButtonOrAVerticalFlingFlipsTheCameraAndRemembersItAndCloseGoesBack() throws Exception {
        CountDownLatch held = new CountDownLatch(1);
        // Frames are held from the start, so the switch below happens before any frame reaches the
        // screen.
        DlCameraFragment screen = open("coco_object_detection", held);
        DlCanvasImageView canvas = screen.binding.canvasView;
        // pressed before the first frame reaches the screen
        press(screen.binding.switchButton);
        CameraXFragment camera = (CameraXFragment) screen.getChildFragmentManager().findFragmentById(R.id.container);
        // The front camera is chosen and stored as 1 under "camera_selector"; further on, the back
        // camera is stored as 0.
        assertSame(CameraSelector.DEFAULT_FRONT_CAMERA, camera.cameraSelector);
        assertEquals(1, AppGlobal.instance.getInt("camera_selector", -1));
        held.countDown();
        // Frames let through now must still produce answers after the early switch.
        await(() -> !canvas.dlResults.isEmpty());

        // A top-to-bottom drag of 250 pixels flips the camera back.
        drag(canvas, 150, 30, 150, 280);
        // The camera fragment is read again from the screen's child container after the flip.
        camera = (CameraXFragment) screen.getChildFragmentManager().findFragmentById(R.id.container);
        assertSame(CameraSelector.DEFAULT_BACK_CAMERA, camera.cameraSelector);
        assertEquals(0, AppGlobal.instance.getInt("camera_selector", -1));
        // Cleared so the wait passes only on an answer that arrived after the flip.
        canvas.dlResults.clear();
        await(() -> !canvas.dlResults.isEmpty());

        press(screen.binding.closeButton);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FolioFragment);
        // Closing also shuts down the screen's TextToSpeech.
        assertTrue(shadowOf(DlCameraFragment.getTextToSpeech(screen)).isShutdown());
    }

    /**
     * Sends a frame, leaves its answer waiting in the main thread's queue, makes the gesture (a
     * switch pauses the screen, which drops that answer) and waits for the next answer.
     */
    private static void switchWhileAnAnswerWaits(DlCameraFragment screen, Runnable gesture) throws InterruptedException {
        // isSkipping being true means a frame's request is in flight.
        await(() -> screen.getDlProcessor().isSkipping);
        // The main looper is not idled during the sleep, so the answer posted meanwhile stays
        // queued until the gesture's own idling runs.
        Thread.sleep(1500);
        gesture.run();
        // Reset so the wait passes only on an answer handled after the switch.
        screen.getDlProcessor().latencyData.setValue(0L);
        await(() -> screen.getDlProcessor().latencyData.getValue() > 0);
    }

    @Test
    public void anAnswerDroppedDuringASwitchDoesNotStopTheFrames() throws Exception {
        DlCameraFragment screen = open("coco_object_detection");
        DlCanvasImageView canvas = screen.binding.canvasView;
        await(() -> !canvas.dlResults.isEmpty());
        // A vertical drag flips the camera, then a horizontal swipe changes the type; after each,
        // frames must keep coming.
        switchWhileAnAnswerWaits(screen, () -> drag(canvas, 150, 30, 150, 280));
        switchWhileAnAnswerWaits(screen, () -> drag(canvas, 300, 150, 50, 150));
        assertEquals("pose_filter", screen.getDlProcessor().dlTypeData.getValue());
    }

    /** The shown image's pixels (every other row and column) within a small distance of the colour. */
    private static int near(DlCanvasImageView canvas, int colour) {
        Bitmap shown = ((BitmapDrawable) canvas.getDrawable()).getBitmap();
        int count = 0;
        // Samples every other row and column, a quarter of the pixels; a pixel counts when its
        // red, green and blue differences sum below 40, so (160, 200, 230) against (150, 205, 225)
        // differs by 20 and counts.
        for (int y = 0; y < shown.getHeight(); y += 2) {
            for (int x = 0; x < shown.getWidth(); x += 2) {
                int p = shown.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour)) + Math.abs(Color.blue(p) - Color.blue(colour)) < 40) {
                    count++;
                }
            }
        }
        return count;
    }

    private static boolean activated(RecyclerView masks, int position) {
        return ((MaskItemBinding) DataBindingUtil.getBinding(masks.findViewHolderForAdapterPosition(position).itemView)).imageView.isActivated();
    }

    @Test
    public void theMaskListPicksTheMaskSentWithTheFrames() throws Exception {
        DlCameraFragment screen = open("mask_filter");
        DlCanvasImageView canvas = screen.binding.canvasView;
        RecyclerView masks = screen.binding.maskList;
        // the stand-in paints the lower part of the picture's dark block in the mask's colour
        int surgical = Color.rgb(150, 205, 225);
        int gas = Color.rgb(75, 85, 70);
        // Over 1000 sampled pixels of the surgical colour show the default mask is being applied.
        await(() -> canvas.getDrawable() instanceof BitmapDrawable && near(canvas, surgical) > 1000);
        assertEquals(View.VISIBLE, masks.getVisibility());
        // At the start the first mask is activated and the fifth is not.
        assertTrue(activated(masks, 0));
        assertFalse(activated(masks, 4));

        ((MaskItemBinding) DataBindingUtil.getBinding(masks.findViewHolderForAdapterPosition(4).itemView)).rootLayout.performClick();
        idle(300);
        assertFalse(activated(masks, 0));
        assertTrue(activated(masks, 4));
        assertEquals("gas", screen.getDlProcessor().getMask().getName());
        // The new mask's colour must appear, and the previous one's must vanish entirely from
        // later frames.
        await(() -> near(canvas, gas) > 1000 && near(canvas, surgical) == 0);
    }

    @Test
    public void turningTheDeviceTurnsTheThreeButtons() {
        DlCameraFragment screen = open("coco_object_detection");
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // gravity along -x: held on its side, 90 degrees for OrientationEventListener
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {-9.8f, 0, 0}).build());
        idle(0);
        assertEquals(3, screen.pendingIndex);
        for (View button : new View[] {screen.binding.switchButton, screen.binding.settingButton, screen.binding.closeButton}) {
            Transformation end = new Transformation();
            // Each button's animation is given a 40x40 size and parent, started at 0 and sampled
            // at 1000 ms, so the transform read is the one where the turn ends.
            button.getAnimation().initialize(40, 40, 40, 40);
            button.getAnimation().setStartTime(0);
            button.getAnimation().getTransformation(1000, end);
            float[] m = new float[9];
            end.getMatrix().getValues(m);
            // turned to 270 degrees: cos 0, sin -1
            assertEquals(0, m[0], 0.001);
            // m[1] holds minus the sine of the angle, so sin 270° = -1 gives 1, while m[0], the
            // cosine, is 0.
            assertEquals(1, m[1], 0.001);
        }
    }

    /** The frame box (x0, y0)-(x1, y1) in canvas corners, as the DL and OCR callbacks place a result's box. */
    private static List<List<Float>> box(DlCanvasImageView canvas, float x0, float y0, float x1, float y1) {
        // Frame coordinates are scaled by density and then mapped by computeCorners; the corners
        // go top-left, top-right, bottom-right, bottom-left, so box(200, 300, 900, 500) starts at
        // frame point (200, 300).
        float d = canvas.mDensity;
        return Arrays.asList(canvas.computeCorners(x0 * d, y0 * d), canvas.computeCorners(x1 * d, y0 * d),
                canvas.computeCorners(x1 * d, y1 * d), canvas.computeCorners(x0 * d, y1 * d));
    }

    /** The shown snackbar's texts, once one shows the message: message, translation, and whether the volume hint shows. */
    private static String snack(DlCameraFragment screen, String message) {
        ViewGroup bar = screen.binding.coordinatorLayout;
        // Polls up to 100 times at 50 ms of looper time each, about five seconds; the failure
        // string returned names the message, so a mismatch shows which one was missing.
        for (int i = 0; i < 100; i++) {
            idle(50);
            for (int k = 0; k < bar.getChildCount(); k++) {
                View shown = bar.getChildAt(k);
                // Snackbars are children of the coordinator layout, and the one showing the
                // message is picked among them.
                if (((TextView) shown.findViewById(R.id.tv_snack_message)).getText().toString().equals(message)) {
                    return message + "|" + ((TextView) shown.findViewById(R.id.tv_translated)).getText()
                            + "|" + (shown.findViewById(R.id.tv_volume_up).getVisibility() == View.VISIBLE);
                }
            }
        }
        return "no snackbar shows " + message;
    }

    @Test
    public void tappingATextSpeaksItAndShowsItWithItsTranslationOrTheDownloadingNote() throws Exception {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // At volume 7 the first snackbar expects the volume hint hidden, unlike at 6 below.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Robolectric runs the buttons' first turn (800 ms) to its end in one idle, past the model's
        // half second; paused, its frames come only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        DlCameraFragment screen = open("sign_board_ocr");
        // the first frame: the layout pass, then the camera binds
        idle(50);
        // Right after opening, the translator is not ready yet.
        assertFalse(screen.isTranslatorReady);
        DlCanvasImageView canvas = screen.binding.canvasView;
        // This box is given straight in canvas coordinates, 100 to 300 across and 20 to 80 down,
        // so the tap at (150, 50) falls inside it.
        canvas.ocrResults.add(new SttOcrResult(Collections.emptyList(), "안녕하세요",
                Arrays.asList(Arrays.asList(100f, 20f), Arrays.asList(300f, 20f), Arrays.asList(300f, 80f), Arrays.asList(100f, 80f)), 1.0));
        // before the translation model is ready
        tap(canvas, 150, 50);
        // The text is spoken before any translation exists; the snackbar shows the downloading
        // note in the translation's place, with no volume hint.
        assertEquals("안녕하세요", shadowOf(DlCameraFragment.getTextToSpeech(screen)).getLastSpokenText());
        assertEquals("안녕하세요|" + activity.getString(R.string.msg_data_downloading) + "|false", snack(screen, "안녕하세요"));

        ShadowChoreographer.setPaused(false);
        // With frames resumed, the translator becomes ready and a frame arrives.
        await(() -> screen.isTranslatorReady && canvas.mBitmap != null);
        // the first snackbar gone: shown while frames were paused, it can swallow a next one shown as it leaves
        await(() -> screen.binding.coordinatorLayout.getChildCount() == 0);
        // 6 of 15 is 40%: the volume hint shows
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        canvas.ocrResults.clear();
        // Unlike the first, this box goes through box in frame coordinates.
        canvas.ocrResults.add(new SttOcrResult(Collections.emptyList(), "간판", box(canvas, 200, 300, 900, 500), 1.0));
        // Frame point (500, 400) lies inside the box's 200 to 900 by 300 to 500 and is mapped the
        // same way to canvas coordinates for the tap.
        List<Float> inside = canvas.computeCorners(500 * canvas.mDensity, 400 * canvas.mDensity);
        tap(canvas, inside.get(0), inside.get(1));
        assertEquals("간판", shadowOf(DlCameraFragment.getTextToSpeech(screen)).getLastSpokenText());
        // The translation now shows, and at the lower volume so does the hint.
        assertEquals("간판|ganpan|true", snack(screen, "간판"));
    }

    /**
     * What a tap at the frame point (x, y) speaks, with two results of the type placed on the canvas
     * turned by turn quarters (frames go on meanwhile, so they are placed just before the tap).
     */
    private static String spokenAt(DlCameraFragment screen, String type, int turn, float x, float y) {
        DlCanvasImageView canvas = screen.binding.canvasView;
        // Sets the type and the quarter turns directly, so both result kinds and all rotations are
        // checked without waiting for new frames.
        canvas.setDlType(type);
        canvas.rotation = turn;
        canvas.ocrResults.clear();
        canvas.dlResults.clear();
        for (String text : new String[] {"위", "아래"}) {
            // Both boxes span x 200 to 1200; "위" covers y 200 to 500 and "아래" covers y 1000 to
            // 1300, leaving a gap from 500 to 1000.
            List<List<Float>> box = text.equals("위") ? box(canvas, 200, 200, 1200, 500) : box(canvas, 200, 1000, 1200, 1300);
            if (type.equals("sign_board_ocr")) {
                canvas.ocrResults.add(new SttOcrResult(Collections.emptyList(), text, box, 1.0));
            } else {
                canvas.dlResults.add(new SttDlResult(0, 0.9, box, text));
            }
        }
        List<Float> point = canvas.computeCorners(x * canvas.mDensity, y * canvas.mDensity);
        // Cleared so a null return means the tap spoke nothing.
        shadowOf(DlCameraFragment.getTextToSpeech(screen)).clearLastSpokenText();
        tap(canvas, point.get(0), point.get(1));
        // past the double-tap timeout
        idle(400);
        return shadowOf(DlCameraFragment.getTextToSpeech(screen)).getLastSpokenText();
    }

    @Test
    public void aTapFindsTheResultUnderItInEveryTurnOfTheCanvas() throws Exception {
        DlCameraFragment screen = open("sign_board_ocr");
        await(() -> screen.binding.canvasView.mBitmap != null);
        for (String type : new String[] {"sign_board_ocr", "coco_object_detection"}) {
            for (int turn = 0; turn < 4; turn++) {
                String at = type + " turn " + turn;
                // (700, 350) lies in the upper box and (700, 1150) in the lower one.
                assertEquals(at, "위", spokenAt(screen, type, turn, 700, 350));
                assertEquals(at, "아래", spokenAt(screen, type, turn, 700, 1150));
                // (700, 750) falls in the gap and (1300, 350) lies right of both boxes, so nothing
                // is spoken.
                assertEquals(at, null, spokenAt(screen, type, turn, 700, 750));
                assertEquals(at, null, spokenAt(screen, type, turn, 1300, 350));
            }
        }
    }

    @Test
    public void theSettingButtonOpensTheServerSettingWhoseAddressTheNextRequestsUse() throws Exception {
        int port;
        // The socket closes at once, leaving a port where nothing listens, so requests made before
        // the setting changes fail.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AppGlobal.instance.putString("base_api_url", "http://127.0.0.1:" + port);
        DlCameraFragment screen = open("coco_object_detection");
        press(screen.binding.settingButton);
        ServerSettingFragment setting = (ServerSettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // No results came from the unreachable address.
        assertTrue(screen.binding.canvasView.dlResults.isEmpty());

        // Picks the typed-address option, enters the running server's URL and saves.
        setting.binding.radioInput.setChecked(true);
        setting.binding.inputServer.setText(server.url());
        setting.binding.btnSave.performClick();
        idle(0);
        // Saving returns to the same camera screen instance.
        assertSame(screen, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        // Results now arrive, so the screen's requests use the saved address.
        await(() -> !screen.binding.canvasView.dlResults.isEmpty());
    }
}
