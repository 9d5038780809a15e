/*
 * Checks the server setting screen. JUnit makes a new instance of this class for each test, so
 * each test gets its own MainActivity. open places a fresh ServerSettingFragment in the container
 * on the back stack. shown idles the looper and reports whether that fragment is still in the
 * container; cancel and a successful save both remove it. The stored address is seeded and read
 * back through AppGlobal.
 */
package app.mask.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.main.core.AppGlobal;
import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.R;
import kr.privatra.ai.ui.activity.MainActivity;

/** The server setting screen, put in MainActivity's container as the camera screen's setting button puts it. */
@RunWith(HostTestRunner.class)
public class ServerSettingFragmentTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final AppGlobal global = AppGlobal.Companion.getInstance();

    private ServerSettingFragment open() {
        ServerSettingFragment fragment = new ServerSettingFragment();
        // The back stack entry is what lets cancel or save close the screen and return to the
        // previous one.
        activity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private boolean shown(ServerSettingFragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container) == fragment;
    }

    @Test
    public void showsTheStoredServerCancelsAndSavesDev() {
        // Stored before open, so the screen reads this value when it is built and checks the radio
        // button that matches it.
        global.putString("base_api_url", "http://release.example");
        ServerSettingFragment fragment = open();
        assertTrue(fragment.binding.radioRelease.isChecked());
        assertEquals("샘플 운영 서버", fragment.binding.selectedServerText.getText().toString());

        // Picking the dev server and then cancelling must leave the stored address as it was.
        fragment.binding.radioDev.setChecked(true);
        fragment.binding.btnCancel.performClick();
        assertFalse(shown(fragment));
        assertEquals("http://release.example", global.getBaseApiUrl());

        fragment = open();
        fragment.binding.radioDev.setChecked(true);
        // Saving with the dev radio button checked stores the dev server's address in place of the
        // release one.
        fragment.binding.btnSave.performClick();
        assertFalse(shown(fragment));
        assertEquals("http://dev.example:8900", global.getBaseApiUrl());
    }

    @Test
    public void storesATypedAddressAndRefusesABlankOne() {
        ServerSettingFragment fragment = open();
        fragment.binding.radioInput.setChecked(true);
        // With the input radio button checked and nothing typed, save keeps the screen open and
        // shows an AlertDialogFragment under the fragment's tag.
        fragment.binding.btnSave.performClick();
        assertTrue(shown(fragment));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(fragment.tag) instanceof AlertDialogFragment);
        // The key is still absent, so a blank address was never written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("base_api_url"));

        fragment.binding.inputServer.setText("http://127.0.0.1:8080/");
        fragment.binding.btnSave.performClick();
        assertFalse(shown(fragment));
        assertEquals("http://127.0.0.1:8080/", global.getBaseApiUrl());

        // On reopening, a stored address that matches neither preset brings back the input radio
        // button and the typed text.
        fragment = open();
        assertTrue(fragment.binding.radioInput.isChecked());
        assertEquals("http://127.0.0.1:8080/", fragment.binding.selectedServerText.getText().toString());
    }
}
