/*
 * Exercises DlProcessor end to end on the host. A DlServer is started on a local port and the
 * "base_api_url" preference is pointed at it. Each processor gets a fresh DlCanvasImageView and a
 * drawn 160x120 frame. send hands the frame over and pumps the main looper until latencyData turns
 * positive, which marks that an answer was handled; the checks then read the canvas's result lists
 * or its drawable. Every processor built is kept in processors so tearDown can cancel its timer,
 * and the server field is set only once a server runs, so tearDown can skip it when it is null.
 */
package app.dl.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.main.core.AppGlobal;
import dlserver.DlServer;
import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.api.model.Mask;
import kr.privatra.ai.util.DlCanvasImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A frame handed to a DlProcessor, made as the camera and photo screens make it, reaches the DL
 * server stand-in and its answer lands on the canvas.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DlProcessorTest {
    private final List<DlProcessor> processors = new ArrayList<>();
    private DlServer server;

    @After
    public void tearDown() {
        for (DlProcessor processor : processors) {
            // Cancels the timer each processor holds, so no scheduled work from one test runs into
            // the next.
            processor.timerHolder.getValue().cancel();
        }
        if (server != null) {
            server.stop();
        }
    }

    /** A white frame with a tall and a wide dark block. */
    private static Bitmap scene() {
        Bitmap frame = frame();
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(30, 30, 90));
        // A 30x80 block at x 20 to 50 and a 70x30 block at x 80 to 150; the first test expects two
        // results, the first starting near x 20.
        canvas.drawRect(20, 20, 50, 100, paint);
        canvas.drawRect(80, 60, 150, 90, paint);
        return frame;
    }

    /** A white frame with a sign: three bars and a dash in a row. */
    private static Bitmap sign() {
        Bitmap frame = frame();
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // x takes 20, 32 and 44, giving three 5-wide bars from y 40 to 70; the dash from x 56 to
        // 76 sits at their middle height, and the answer expected is "III-" with four characters.
        for (int x = 20; x <= 44; x += 12) {
            canvas.drawRect(x, 40, x + 5, 70, paint);
        }
        canvas.drawRect(56, 53, 76, 57, paint);
        return frame;
    }

    private static Bitmap frame() {
        // Every frame is 160 pixels wide, the width the filter checks compare the shown bitmap
        // against.
        Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        return frame;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idling plus a 5 ms sleep, about five seconds; on timeout it
        // returns without failing, so the caller's next assertion is what reports it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle runs whatever was posted after the condition came true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DlProcessor processor(String type) {
        DlCanvasImageView canvas = new DlCanvasImageView(RuntimeEnvironment.getApplication(), null);
        DlProcessor processor = new DlProcessor(type, canvas, 100);
        processors.add(processor);
        // Runs main-thread work queued while the processor was built, before any frame is sent.
        shadowOf(Looper.getMainLooper()).idle();
        return processor;
    }

    /** Hands the frame over and waits for the answer to be recorded; returns its latency. */
    private static long send(DlProcessor processor, Bitmap frame) throws InterruptedException {
        processor.processFrame(frame, false, 0);
        // Waits for a new answer only if latencyData is not already positive, which is why later
        // sends reset it to 0 first.
        await(() -> processor.latencyData.getValue() > 0);
        return processor.latencyData.getValue();
    }

    private static Bitmap shown(DlProcessor processor) {
        // Holds only for types whose answer is drawn as a BitmapDrawable, such as the filters and
        // virtual_face below.
        return ((BitmapDrawable) processor.canvas.getDrawable()).getBitmap();
    }

    @Test
    public void eachTypesAnswerLandsOnTheCanvasAndItsLatencyIsRecorded() throws Exception {
        // Port 0 lets the server take any free port.
        server = DlServer.start(0);
        AppGlobal.instance.putString("base_api_url", server.url());

        DlProcessor coco = processor("coco_object_detection");
        assertTrue(send(coco, scene()) > 0);
        assertEquals(2, coco.canvas.dlResults.size());
        assertEquals("person", coco.canvas.dlResults.get(0).getLabel());
        assertEquals("car", coco.canvas.dlResults.get(1).getLabel());
        // The first box's left edge is 20 frame pixels scaled by the canvas density, with 2
        // pixels' slack; at density 2 that is 40 within 4.
        assertEquals(20 * coco.canvas.mDensity, coco.canvas.dlResults.get(0).getStartTop().getX(), 2 * coco.canvas.mDensity);

        DlProcessor ocr = processor("sign_board_ocr");
        assertTrue(send(ocr, sign()) > 0);
        assertEquals(1, ocr.canvas.ocrResults.size());
        assertEquals("III-", ocr.canvas.ocrResults.get(0).getContent());
        assertEquals(4, ocr.canvas.ocrResults.get(0).getCharacters().size());
        // a later frame of the same size is the one whose colours the text is drawn on
        Bitmap next = sign();
        // Reset so send waits for the answer to next instead of returning the first one's latency
        // at once.
        ocr.latencyData.setValue(0L);
        send(ocr, next);
        // Identity, not equal pixels: the canvas keeps the very bitmap it was handed.
        assertSame(next, ocr.canvas.mBitmap);

        DlProcessor car = processor("car_object_detection_ocr");
        assertTrue(send(car, sign()) > 0);
        assertEquals("III-", car.canvas.dlResults.get(0).getLabel());

        List<Bitmap> filtered = new ArrayList<>();
        // Each filter must change the frame and differ from every earlier filter's output, so no
        // two types give the same picture.
        for (String type : new String[]{"cartoon_filter", "sketch_filter", "pose_filter", "mask_filter"}) {
            DlProcessor filter = processor(type);
            assertTrue(type, send(filter, scene()) > 0);
            Bitmap shown = shown(filter);
            assertEquals(type, 160, shown.getWidth());
            assertFalse(type, scene().sameAs(shown));
            for (Bitmap other : filtered) {
                assertFalse(type, other.sameAs(shown));
            }
            filtered.add(shown);
        }
        // the mask picked in the list goes with the frame
        DlProcessor gas = processor("mask_filter");
        gas.setMask(new Mask("gas", 0, true));
        send(gas, scene());
        // Index 3 is mask_filter's output with the default mask, from the loop above.
        assertFalse(filtered.get(3).sameAs(shown(gas)));

        // the photo screen's face: no frame, a new face each time
        DlProcessor face = processor("virtual_face");
        // virtual_face takes a null frame; the shown bitmap is 256 wide whatever is sent.
        assertTrue(send(face, null) > 0);
        Bitmap first = shown(face);
        face.latencyData.setValue(0L);
        send(face, null);
        assertEquals(256, first.getWidth());
        assertFalse(first.sameAs(shown(face)));
    }

    @Test
    public void aFailedCallLeavesTheProcessorReadyForTheNextFrame() throws Exception {
        int port;
        // The socket is closed at once, so the port is free and nothing listens on it when the
        // first frame goes out.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AppGlobal.instance.putString("base_api_url", "http://127.0.0.1:" + port);
        DlProcessor coco = processor("coco_object_detection");
        coco.processFrame(scene(), false, 0);
        // isSkipping is already true straight after processFrame, while the request is in flight.
        assertTrue(coco.isSkipping);
        // The failed call must clear isSkipping, and it draws no results.
        await(() -> !coco.isSkipping);
        assertFalse(coco.isSkipping);
        assertTrue(coco.canvas.dlResults.isEmpty());

        // The same port now has a server, so the same processor's next frame succeeds without
        // being rebuilt.
        server = DlServer.start(port);
        assertTrue(send(coco, scene()) > 0);
        assertEquals(2, coco.canvas.dlResults.size());
        // After the successful answer the skipped frame count is back to 0.
        assertEquals(Integer.valueOf(0), coco.skippedFrameCount.getValue());
    }
}
