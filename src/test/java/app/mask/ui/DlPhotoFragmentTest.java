/*
 * Checks the photo screen that opens for the first folio row against a local DlServer. setUp
 * starts that server and points the app's base_api_url at it, and tearDown stops it. The test
 * opens MainActivity straight onto the folio list, taps row 0 and then drives the photo screen's
 * buttons. awaitNew pumps the main looper until an ImageView shows a new bitmap. filtered runs a
 * separate DlProcessor against the same server, so each on-screen result can be compared pixel for
 * pixel with that processor's answer for the same face.
 */
package app.mask.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Supplier;

import app.databinding.FolioItemBinding;
import app.databinding.ResultBaseBinding;
import app.dl.canvas.DlProcessor;
import app.main.core.AppGlobal;
import dlserver.DlServer;
import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.R;
import kr.privatra.ai.ui.activity.MainActivity;
import kr.privatra.ai.util.DlCanvasImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The photo screen opened from the folio list: the server's generated face shows, each filter
 * button shows that filter's answer for it, and refresh brings a new face.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DlPhotoFragmentTest {
    private DlServer server;

    @Before
    public void setUp() throws Exception {
        // The port is given as 0, and the real address is always read back through server.url()
        // rather than assumed.
        server = DlServer.start(0);
        // This has to be stored before any activity is built, so every request the screens make
        // goes to this server.
        AppGlobal.instance.putString("base_api_url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Idles the main looper until the view shows a bitmap other than the one given. */
    private static Bitmap awaitNew(ImageView view, Bitmap old) throws InterruptedException {
        // Returns null while nothing is shown and while the shown bitmap is still the very object
        // given as old. The comparison is by identity, so a fresh bitmap with the same pixels
        // still counts as new.
        Supplier<Bitmap> shown = () -> {
            Drawable drawable = view.getDrawable();
            Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            return bitmap == old ? null : bitmap;
        };
        // Gives up after at most 1000 rounds. Each round runs the main looper's pending work and
        // then sleeps 5 ms, giving other threads time to post their results back.
        for (int i = 0; i < 1000 && shown.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("nothing new shown", shown.get());
        return shown.get();
    }

    /** What the server answers for the image on the given filter. */
    private static Bitmap filtered(String type, Bitmap image) throws InterruptedException {
        // The canvas is a fresh DlCanvasImageView that belongs to no screen, so only this
        // processor draws into it.
        DlProcessor processor = new DlProcessor(type, new DlCanvasImageView(RuntimeEnvironment.getApplication(), null), 100);
        processor.processFrame(image, false, 0);
        // The answer is whatever first appears on the processor's canvas.
        Bitmap answer = awaitNew(processor.canvas, null);
        // Cancels the timer held by the processor once one answer has been read.
        processor.timerHolder.getValue().cancel();
        return answer;
    }

    @Test
    public void faceShowsAndEachFilterButtonShowsItsFiltersAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("method_type", "method_type_go_fragment")
                .putExtra("target_fragment", "folio_fragmnet");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the fragment transaction commit and the list bind its rows before row 0 is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        FolioFragment folio = (FolioFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = folio.binding.recyclerView;
        ((FolioItemBinding) ((FolioViewHolder) list.findViewHolderForAdapterPosition(0)).binding).folioItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DlPhotoFragment photo = (DlPhotoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ResultBaseBinding binding = photo.binding;

        // The first bitmap on ivOriginal is the server's generated face, expected to be 256 pixels
        // wide.
        Bitmap face = awaitNew(binding.ivOriginal, null);
        assertEquals(View.VISIBLE, binding.ivOriginal.getVisibility());
        assertEquals(256, face.getWidth());

        binding.btnMaskFilter.performClick();
        Bitmap masked = awaitNew(binding.ivResult, null);
        // sameAs compares pixels, so the screen must show exactly what the processor returns for
        // the mask_filter type.
        assertTrue("the mask filter's answer", filtered("mask_filter", face).sameAs(masked));

        binding.btnCartoonFilter.performClick();
        // Passing masked as the old bitmap makes the wait last until the cartoon answer replaces
        // it.
        Bitmap cartoon = awaitNew(binding.ivResult, masked);
        assertTrue("the cartoon filter's answer", filtered("cartoon_filter", face).sameAs(cartoon));
        assertFalse(masked.sameAs(cartoon));

        binding.btnGanRefresh.performClick();
        // Checked straight after the click, before any idling, so refresh must clear the result
        // view at once.
        assertFalse(binding.ivResult.getDrawable() instanceof BitmapDrawable);
        // Waits for a face other than the first one.
        Bitmap next = awaitNew(binding.ivOriginal, face);
        assertFalse(face.sameAs(next));
    }
}
