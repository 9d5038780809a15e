/*
 * Checks FCMService's handling of push messages and new tokens. Robolectric builds the service,
 * and the shadow of its NotificationManager exposes what it posts. The tests feed it RemoteMessage
 * objects made from bundles: a notification message uses the gcm.notification keys, while a data
 * message uses plain keys. The new token case reads the default shared preferences.
 */
package kr.privatra.ai.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.ui.activity.SplashActivity;

/** Push messages reach FCMService as the messaging library hands them over: a RemoteMessage made from the message's bundle. */
@RunWith(HostTestRunner.class)
public class FCMServiceTest {
    private FCMService service;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        service = Robolectric.setupService(FCMService.class);
        manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    @Test
    public void notificationMessagePostsOnItsChannelAndOpensSplash() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        // A "gcm.notification.e" value of "1" marks the bundle as carrying a notification payload,
        // so RemoteMessage.getNotification returns one.
        bundle.putString("gcm.notification.e", "1");
        bundle.putString("gcm.notification.title", "Update");
        bundle.putString("gcm.notification.body", "A new version is out");
        // The service must both post on this channel and create it, as the later assertions check.
        bundle.putString("gcm.notification.android_channel_id", "news");
        service.onMessageReceived(new RemoteMessage(bundle));

        // Index 0 is the first notification the service posted.
        Notification notification = notifications.getNotification(0);
        assertEquals("Update", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new version is out", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("news", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("news"));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataMessagePostsOnlyWhenItHasABody() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Hello");
        // A data message with a title but no body posts nothing.
        service.onMessageReceived(new RemoteMessage(bundle));
        assertTrue(notifications.getAllNotifications().isEmpty());

        // The same bundle with a body added must now post.
        bundle.putString("body", "Data body");
        service.onMessageReceived(new RemoteMessage(bundle));
        Notification notification = notifications.getNotification(0);
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Data body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Whatever channel id the service picks for data messages, the channel must exist.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void newTokenIsStoredAsFcmKey() {
        service.onNewToken("token-1");
        // The token is kept under the key fcm_key in the default shared preferences.
        assertEquals("token-1", PreferenceManager.getDefaultSharedPreferences(service).getString("fcm_key", null));
    }
}
