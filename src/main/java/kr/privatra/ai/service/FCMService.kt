/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * SplashActivity when tapped, and stores each new registration token. onMessageReceived reads the
 * notification part and the data part separately. A message carrying both therefore calls
 * showNotification twice. showNotification builds the notification with a one-shot PendingIntent
 * and creates the channel on API 26+ when it is missing. It always posts with id 0, so each new
 * notification replaces the one shown before.
 */
package kr.privatra.ai.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.main.core.AppGlobal
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kr.privatra.ai.R
import kr.privatra.ai.ui.activity.SplashActivity

//--------------------------------------------------------------------------------------//

class FCMService : FirebaseMessagingService() {

    /**
     * The log tag is the class's simple name, "FCMService".
     */
    private val TAG = FCMService::class.java.simpleName

    //--------------------------------------------------------------------------------------//

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(TAG, "Received Firebase Push Notification Message")
        Log.d(TAG, "From: " + remoteMessage.from)

        // Builds the notification part of the message once, if the bundle carries one
        val notification = remoteMessage.notification

        // The channel name is always "lemon", whatever the channel id. The name only matters when
        // showNotification creates a channel that does not exist yet.
        if (notification != null) {
            Log.d(TAG, "Message Notification Body: " + notification.body)
            // If notification.channelId is null the first argument falls back to "lemon", and a
            // null notification.body becomes an empty body.
            showNotification(
                notification.channelId ?: "lemon",
                "lemon",
                notification.title,
                notification.body ?: "", null)
        }

        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            val payload = remoteMessage.data
            val title = payload["title"]
            val body = payload["body"]
            // The data part shows a notification only when it has a "body" key, and "title" is
            // optional. For example, {"title":"A","body":"B"} posts "A"/"B" on channel "lemon",
            // while {"title":"A"} alone posts nothing.
            if (body != null) {
                showNotification(
                    "lemon",
                    "lemon",
                    title,
                    body, null)
            }
        }
    }

    //--------------------------------------------------------------------------------------//

    override fun onNewToken(token: String) {
        // Firebase calls this with each newly issued token. The token is stored under "fcm_key"
        // through AppGlobal.instance, or through a new AppGlobal(null) when instance is null.
        Log.d(TAG, "onNewToken::\n" + token)
        (AppGlobal.instance ?: AppGlobal(null)).putString("fcm_key", token)
    }

    //--------------------------------------------------------------------------------------//

    private fun showNotification(channelId: String, channelName: String,
                                 title: String?, body: String, intent: PendingIntent?) {

        Log.i(TAG, "noti ChannelId    ? ::::::$channelId"  )
        Log.i(TAG, "noti channelName  ? ::::::$channelName")
        Log.i(TAG, "noti title        ? ::::::$title"      )
        Log.i(TAG, "noti body         ? ::::::$body"       )

        // On API 26 and later, the channel's own sound settings apply instead of the sound set on
        // the builder.
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notifier = NotificationCompat.Builder(this, channelId)

        // setAutoCancel(true) removes the notification once it is tapped. The title is set only
        // when it is non-null, so a data message without "title" shows only the body.
        notifier.run { setContentText(body); setSound(soundUri); setSmallIcon(R.mipmap.ic_launcher); setAutoCancel(true)
            if (title != null) setContentTitle(title)
        }

        // Pending Intent

        val splash = Intent(this, SplashActivity::class.java)

        splash.run {
            // CLEAR_TOP with SINGLE_TOP reuses a running SplashActivity in the task: activities
            // above it are cleared, and it receives the intent through onNewIntent instead of
            // being recreated.
            flags = (
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        }

        // Every notification uses request code 0, and FLAG_ONE_SHOT lets this PendingIntent be
        // sent only once.
        notifier.setContentIntent(PendingIntent.getActivity(
            this, 0, splash, PendingIntent.FLAG_ONE_SHOT))

        // Manager

        val manager = getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager

        // On Oreo and later, creates the channel if it does not exist yet.

        val isOverApi26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        // Because of the && short-circuit, getNotificationChannel, which only exists from API 26,
        // is never called on older versions. An existing channel keeps its name and importance,
        // since it is not created again.
        if (isOverApi26 && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_HIGH
            ))
        }

        // A fixed id of 0 means a later notification replaces an earlier one, including the pair
        // posted for a single message.
        manager.notify(0, notifier.build())
    }

    //--------------------------------------------------------------------------------------//
}
