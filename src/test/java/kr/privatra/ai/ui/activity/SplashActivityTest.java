/*
 * Starts SplashActivity under Robolectric after start writes a version node into a JSON file and
 * names that file in the system property firebase.database.file. The tests check what the splash
 * then does: ask for the camera and, after the grant, open MainActivity on the folio list one
 * second later, or show the update message and send the user to the store. They idle or advance
 * the main looper so that posted work and the delay run. One test also checks that ResultListener
 * stores the push token in the default preferences.
 */
package kr.privatra.ai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.dl.canvas.ScreenHelper;
import app.main.core.AppGlobal;
import app.main.core.ResultListener;
import app.mask.ui.AlertDialogFragment;
import app.mask.ui.FolioFragment;
import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.R;

/** The app started from its launcher activity, with the version node in the database stand-in's file. */
@RunWith(HostTestRunner.class)
public class SplashActivityTest {
    /**
     * Each test gets a fresh directory that is deleted afterwards, so newFile("database.json")
     * never meets a file left by another test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * appVersion is raw JSON placed as the value of app_version, e.g.
     * start("{\"is_update_required\": false}") writes {"app_version": {"is_update_required":
     * false}}. The activity is then built through setup and the looper idled, so whatever it
     * posted to the main looper during setup has run before the caller asserts.
     */
    private SplashActivity start(String appVersion) throws Exception {
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), ("{\"app_version\": " + appVersion + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
        // granted at install, as a device grants normal permissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * The property is process-wide; clearing it keeps a later test, such as the one run without a
     * version node, from reading this test's file.
     */
    @After
    public void tearDown() {
        System.clearProperty("firebase.database.file");
    }

    /**
     * Before any splash is started, checks the application-level setup: AppGlobal holds the
     * application, ScreenHelper its base context, and Crashlytics collection is switched on.
     */
    @Test
    public void startAsksForTheCameraAndASecondAfterTheGrantOpensTheFolioList() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), AppGlobal.Companion.getInstance().getContext());
        assertSame(RuntimeEnvironment.getApplication().getBaseContext(), ScreenHelper.instance.context);
        // where FirebaseCrashlytics.setCrashlyticsCollectionEnabled keeps the setting
        assertTrue(FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("com.google.firebase.crashlytics", 0)
                .getBoolean("firebase_crashlytics_collection_enabled", false));

        SplashActivity splash = start("{\"is_update_required\": false, \"app_version\": 1}");
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        // Drains that entry from the started-activity queue so the later getNextStartedActivity
        // returns the MainActivity intent.
        shadowOf(splash).getNextStartedActivity(); // the permission prompt

        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 is PackageManager.PERMISSION_GRANTED; the shadow grant just before makes the
        // permission check agree with this result.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        // Advancing 999 ms and then 1 ms pins the start of MainActivity to exactly one second
        // after the grant: nothing at 999 ms, the intent at 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("method_type_go_fragment", next.getStringExtra("method_type"));
        assertEquals("folio_fragmnet", next.getStringExtra("target_fragment"));
        assertTrue(splash.isFinishing());

        // Feeds the splash's intent to a real MainActivity to check the path end to end: eight
        // items in the list's adapter, and at least one laid out as a child.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FolioFragment folio = (FolioFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = folio.binding.recyclerView;
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
    }

    /**
     * An update-required node skips the camera request; the dialog's title carries the node's
     * message, and confirm starts an ACTION_VIEW intent on store_url and finishes the splash.
     */
    @Test
    public void anUpdateRequiredShowsTheMessageAndConfirmOpensTheStoreAndCloses() throws Exception {
        SplashActivity splash = start("{\"is_update_required\": true, \"app_version\": 2,"
                + " \"store_url\": \"market://details?id=kr.privatra.ai\", \"message\": \"새 버전이 있습니다\"}");
        assertNull(shadowOf(splash).getLastRequestedPermission());
        AlertDialogFragment dialog = (AlertDialogFragment) splash.getSupportFragmentManager().findFragmentByTag(splash.tag);
        assertEquals("새 버전이 있습니다", dialog.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.titleText.getVisibility());

        dialog.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=kr.privatra.ai", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    /**
     * No file is named here, so there is no version node; with the camera already granted the
     * splash asks for nothing and still starts MainActivity after the same one-second delay.
     */
    @Test
    public void withoutAVersionNodeAndWithTheCameraGrantedMainOpensASecondLaterUnasked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Calls ResultListener directly: a failed task must leave fcm_key unset, and a successful one
     * must store its result string under it.
     */
    @Test
    public void thePushTokenIsStoredAsFcmKeyWhenItComes() {
        AppGlobal global = AppGlobal.Companion.getInstance();
        new ResultListener(global).onComplete(Tasks.forException(new Exception("no token")));
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(global.getContext()).contains("fcm_key"));
        new ResultListener(global).onComplete(Tasks.forResult("token-1"));
        assertEquals("token-1", PreferenceManager.getDefaultSharedPreferences(global.getContext()).getString("fcm_key", null));
    }
}
