/*
 * Checks the folio list and where a tap on it leads. Three index-aligned arrays give each row's
 * expected type, title and image. openFolio starts MainActivity with the same extras the splash
 * screen sends. row fetches a row's binding, assertRows checks all eight rows, and tap clicks a
 * row and returns whatever fragment then fills the container. The camera permission is granted in
 * setUp, so the host never has to answer a request. A local DlServer serves as base_api_url for
 * the screens opened by a tap.
 */
package app.mask.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FolioItemBinding;
import app.main.core.AppGlobal;
import dlserver.DlServer;
import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.R;
import kr.privatra.ai.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The folio list MainActivity opens from the splash screen's intent: the eight DL types with their
 * names and images; a tap opens the photo screen for virtual_face and the camera screen otherwise.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolioFragmentTest {
    /**
     * Position i in TYPES, NAMES and IMAGES describes row i. Position 0 (virtual_face) leads to
     * the photo screen, and position 5 (mask_filter) is the camera type tapped below.
     */
    private static final String[] TYPES = {"virtual_face", "coco_object_detection", "pose_filter",
            "sign_board_ocr", "car_object_detection_ocr", "mask_filter", "cartoon_filter", "sketch_filter"};
    private static final int[] NAMES = {R.string.txt_virtual_face, R.string.txt_coco_object_detection,
            R.string.txt_pose_filter, R.string.txt_ocr_signboard, R.string.txt_ocr_car, R.string.txt_mask_filter,
            R.string.txt_cartoon_filter, R.string.txt_sketch_filter};
    private static final int[] IMAGES = {R.drawable.img_gan, R.drawable.img_notebook, R.drawable.img_vitruvian,
            R.drawable.img_signboard, R.drawable.img_traffic_jam, R.drawable.img_corona,
            R.drawable.img_oil_painting, R.drawable.img_sketch};

    private DlServer server;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        server = DlServer.start(0);
        AppGlobal.instance.putString("base_api_url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** MainActivity as SplashActivity's DelayedMainLauncher starts it. */
    private static ActivityController<MainActivity> openFolio() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("method_type", "method_type_go_fragment")
                .putExtra("target_fragment", "folio_fragmnet");
        // setup() takes the activity through create, start and resume, and the idle that follows
        // commits the folio fragment's transaction.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static FolioItemBinding row(MainActivity activity, int position) {
        FolioFragment folio = (FolioFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the cast
        // would then fail. assertRows therefore depends on all eight rows fitting on the screen.
        RecyclerView.ViewHolder holder = folio.binding.recyclerView.findViewHolderForAdapterPosition(position);
        return (FolioItemBinding) ((FolioViewHolder) holder).binding;
    }

    /** Checks every row's name and image. */
    private static void assertRows(MainActivity activity) {
        FolioFragment folio = (FolioFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The count is checked first, so a list of the wrong length fails here rather than at a
        // missing row.
        assertEquals(8, folio.binding.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < TYPES.length; i++) {
            FolioItemBinding row = row(activity, i);
            // The type is the assertion message, so a failure names the row.
            assertEquals(TYPES[i], activity.getString(NAMES[i]), row.titleView.getText().toString());
            // Both images are compared as decoded bitmaps, pixel for pixel, rather than as
            // drawable objects.
            Bitmap expected = ((BitmapDrawable) activity.getDrawable(IMAGES[i])).getBitmap();
            assertTrue(TYPES[i], expected.sameAs(((BitmapDrawable) row.imageView.getDrawable()).getBitmap()));
        }
    }

    private static Fragment tap(MainActivity activity, int position) {
        row(activity, position).folioItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled first, so the returned fragment is the screen the tap opened, not
        // the list.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void listShowsTheEightTypesAndATapOpensTheTypesScreen() {
        MainActivity activity = openFolio().get();
        assertRows(activity);
        Fragment photo = tap(activity, 0);
        assertTrue(photo instanceof DlPhotoFragment);
        assertEquals("virtual_face", photo.getArguments().getString("deep_learning_type"));

        // A new activity is used because the first one now shows the photo screen.
        Fragment camera = tap(openFolio().get(), 5);
        assertTrue(camera instanceof DlCameraFragment);
        assertEquals("mask_filter", camera.getArguments().getString("deep_learning_type"));
    }

    /** The fragment's view model keeps its types: back from a screen and a device turn remake the list from it. */
    @Test
    public void listComesBackWhenItsViewModelAlreadyHoldsTheTypes() {
        ActivityController<MainActivity> controller = openFolio();
        tap(controller.get(), 0);
        // Back pops the photo screen, and the list must be rebuilt from the types its view model
        // already holds.
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertRows(controller.get());

        // recreate destroys the activity and builds a new one, and controller.get() then returns
        // the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertRows(controller.get());
    }
}
