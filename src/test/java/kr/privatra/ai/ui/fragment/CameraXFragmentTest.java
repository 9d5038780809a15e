/*
 * Runs CameraXFragment in a plain FragmentActivity with the camera permission granted and reads
 * the frames it hands to its result callback. The callback runs off the main thread, so frames
 * cross to the test through a blocking queue and each poll waits up to 20 seconds. Sampling pixels
 * at fixed fractions of the bitmap checks orientation: colour ramps must rise in the expected
 * direction, and front frames must be flipped left to right. The last test holds the callback's
 * thread to check that no frame of the old size arrives after a resolution change.
 */
package kr.privatra.ai.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.main.core.AppGlobal;
import kr.privatra.ai.HostTestRunner;

/**
 * The camera stand-in's generated picture grows redder to the right and greener downwards; frames
 * come from its 1880x1440 sensor at 90 degrees (back) or 270 (front, which the app mirrors).
 */
@RunWith(HostTestRunner.class)
public class CameraXFragmentTest {
    /**
     * A bare FragmentActivity: the fragment goes into android.R.id.content, so no app layout is
     * needed.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Granted before any fragment is added, so the camera can be opened without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The first frame's bitmap, its rotated flag and the red and green at its left and right and its top and bottom. */
    private int[] firstFrame(CameraXFragment fragment) throws InterruptedException {
        // Unbounded and thread-safe, so the callback adds every frame without blocking; only the
        // first is polled.
        BlockingQueue<int[]> frames = new LinkedBlockingQueue<>();
        fragment.setResultCallback((frame, rotateDegree) -> {
            Bitmap bitmap = (Bitmap) frame;
            // Any non-zero rotateDegree is recorded as 1.
            boolean rotated = rotateDegree != 0;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Red is read at 10% and 90% across on the row 70% down, green at 10% and 90% down on
            // the column 90% across; for 1440x1880 that is red at (144, 1316) and (1296, 1316),
            // green at (1296, 188) and (1296, 1692).
            frames.add(new int[] {w, h, rotated ? 1 : 0,
                    Color.red(bitmap.getPixel(w / 10, h * 7 / 10)), Color.red(bitmap.getPixel(w * 9 / 10, h * 7 / 10)),
                    Color.green(bitmap.getPixel(w * 9 / 10, h / 10)), Color.green(bitmap.getPixel(w * 9 / 10, h * 9 / 10))});
        });
        // commitNow runs the transaction at once; the idle then runs what the fragment posted to
        // the main looper while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Null after 20 seconds means no frame came, which the assertion below reports.
        int[] frame = frames.poll(20, TimeUnit.SECONDS);
        assertNotNull("no frame reached the callback", frame);
        return frame;
    }

    /**
     * 1440 wide by 1880 high is the 1880x1440 sensor turned a quarter turn; the rotated flag must
     * be set and both ramps must rise in the stated directions.
     */
    @Test
    public void backFramesReachTheCallbackTurnedUpright() throws InterruptedException {
        int[] frame = firstFrame(new CameraXFragment());
        assertEquals(1440, frame[0]);
        assertEquals(1880, frame[1]);
        assertEquals(1, frame[2]);
        assertTrue("red grows to the right", frame[3] < frame[4]);
        assertTrue("green grows downwards", frame[5] < frame[6]);
    }

    @Test
    public void storedFrontSelectorStartsTheFrontCameraMirrored() throws InterruptedException {
        // Stored before construction, since the fragment picks its cameraSelector from this key
        // when it is created, as the assertSame checks.
        AppGlobal.instance.putInt("camera_selector", 1);
        CameraXFragment fragment = new CameraXFragment();
        assertSame(CameraSelector.DEFAULT_FRONT_CAMERA, fragment.cameraSelector);
        int[] frame = firstFrame(fragment);
        assertEquals(1440, frame[0]);
        assertEquals(1880, frame[1]);
        // Red at 10% across now exceeds red at 90%, so the picture is flipped left to right while
        // green still grows downwards.
        assertTrue("mirrored: red grows to the left", frame[3] > frame[4]);
        assertTrue("green grows downwards", frame[5] < frame[6]);
    }

    @Test
    public void aFrameTakenBeforeAResolutionChangeLeavesNoBufferOfItsSize() throws InterruptedException {
        CameraXFragment fragment = new CameraXFragment();
        CountDownLatch switched = new CountDownLatch(1);
        BlockingQueue<String> sizes = new LinkedBlockingQueue<>();
        // Assigned to the field rather than through setResultCallback, so it must return Unit; it
        // records each frame's size and then blocks its thread until the switch is done.
        fragment.resultCallback = (frame, rotated) -> {
            sizes.add(frame.getWidth() + "x" + frame.getHeight());
            try {
                // A bounded wait, so a failing test cannot leave the callback's thread stuck for
                // good.
                switched.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the interrupted await cleared.
                Thread.currentThread().interrupt();
            }
            return Unit.INSTANCE;
        };
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1440x1880", sizes.poll(20, TimeUnit.SECONDS));
        // the sensor's next ticks (every 100 ms) queue a frame of the old size
        Thread.sleep(500);
        // Switches while the callback is still blocked on the first frame, so frames already taken
        // by then are of the old size.
        fragment.updateResolution(new Size(480, 640));
        shadowOf(Looper.getMainLooper()).idle();
        // Releases the callback; the next three frames polled must all be 480x640, none of the old
        // 1440x1880.
        switched.countDown();
        for (int i = 0; i < 3; i++) {
            assertEquals("480x640", sizes.poll(20, TimeUnit.SECONDS));
        }
    }
}
