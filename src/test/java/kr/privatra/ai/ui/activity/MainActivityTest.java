/*
 * Drives MainActivity under Robolectric with intents built by go, where the extra method_type
 * picks the action and one more extra carries its argument. Each test builds the activity from a
 * first intent, then feeds more intents through onNewIntent and back presses through
 * onBackPressed. It reads the outcome from the fragment in R.id.container or the dialog under
 * main.tag. Both readers idle the main looper first, because fragment transactions are posted
 * there and would not be visible yet.
 */
package kr.privatra.ai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.mask.ui.AlertDialogFragment;
import app.mask.ui.FolioFragment;
import app.mask.ui.WebViewFragment;
import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.R;

/** MainActivity as its intents reach it: started with one, or handed one while it runs. */
@RunWith(HostTestRunner.class)
public class MainActivityTest {
    /**
     * Set by each test when it builds the activity; shown and dialog read through it, so they must
     * not be called before that.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The field is static and so survives from one test to the next in the same JVM; resetting
        // it makes each test start with none.
        WebViewFragment.instance = null; // the page of an earlier test's process
    }

    /**
     * Builds an explicit intent for MainActivity with two string extras: method_type selects what
     * the activity does, and one key/value pair gives that action its argument, e.g. target_url
     * for method_type_go_url.
     */
    private static Intent go(String methodType, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("method_type", methodType).putExtra(key, value);
    }

    /**
     * The fragment now in the container; idling first runs the transactions that onCreate or
     * onNewIntent committed.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The AlertDialogFragment the activity shows under its tag, or null when none; the cast fails
     * the test if another fragment holds that tag.
     */
    private AlertDialogFragment dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialogFragment) main.getSupportFragmentManager().findFragmentByTag(main.tag);
    }

    /**
     * One activity through a sequence: a go_url intent loads the new URL in the same page
     * fragment, a bridge intent leaves that page in place, back goes back in the WebView while it
     * can and otherwise shows the exit dialog without finishing, and a go_fragment intent then
     * replaces the page with the folio list.
     */
    @Test
    public void eachIntentShowsItsScreenAndBackGoesBackInThePageOrAsksToExit() {
        main = Robolectric.buildActivity(MainActivity.class, go("method_type_go_url", "target_url", "https://example.com/a")).setup().get();
        WebViewFragment page = (WebViewFragment) shown();
        ShadowWebView web = shadowOf(page.getWebView());
        assertEquals("https://example.com/a", web.getLastLoadedUrl());

        // The page fragment must be reused for the second URL; assertSame on the next line fails
        // if a new one was added.
        main.onNewIntent(go("method_type_go_url", "target_url", "https://example.com/b"));
        assertSame(page, shown());
        assertEquals("https://example.com/b", web.getLastLoadedUrl());
        main.onNewIntent(go("method_type_bridge", "bridge_type", "type_login"));
        assertSame(page, shown());

        // setCanGoBack decides which branch back takes; getGoBackInvocations counts goBack calls,
        // so the count staying at 1 after the second press shows that press did not go back.
        web.setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertNull(dialog());
        web.setCanGoBack(false);
        main.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        AlertDialogFragment exit = dialog();
        assertEquals(main.getString(R.string.msg_app_finish), exit.binding.titleText.getText().toString());
        assertEquals(main.getString(R.string.btn_confirm), exit.binding.confirmButton.getText().toString());
        assertFalse(main.isFinishing());

        main.onNewIntent(go("method_type_go_fragment", "target_fragment", "folio_fragmnet"));
        assertTrue(shown() instanceof FolioFragment);
    }

    /**
     * Once the folio list has replaced the page, a go_url intent must bring a WebViewFragment back
     * into the container loading the new URL.
     */
    @Test
    public void aPageOpensAgainFromTheFolioList() {
        main = Robolectric.buildActivity(MainActivity.class, go("method_type_go_url", "target_url", "https://example.com/a")).setup().get();
        shown();
        main.onNewIntent(go("method_type_go_fragment", "target_fragment", "folio_fragmnet"));
        assertTrue(shown() instanceof FolioFragment);
        main.onNewIntent(go("method_type_go_url", "target_url", "https://example.com/c"));
        WebViewFragment page = (WebViewFragment) shown();
        assertEquals("https://example.com/c", shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    /**
     * With the folio list shown, a single back press must finish the activity.
     */
    @Test
    public void theFolioListTakesTheDefaultBack() {
        main = Robolectric.buildActivity(MainActivity.class, go("method_type_go_fragment", "target_fragment", "folio_fragmnet")).setup().get();
        assertTrue(shown() instanceof FolioFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
