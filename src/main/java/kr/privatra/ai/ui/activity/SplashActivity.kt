/*
 * Splash screen that starts the app's Firebase work and checks permissions. onCreate asks for the
 * FCM token, delivered to a ResultListener on the main thread, and subscribes a
 * SplashActivityCallback to the "app_version" node of Firebase Realtime Database. checkPermissions
 * requests whichever of the listed permissions are not granted. When none are missing, or once a
 * permission result arrives, it posts a DelayedMainLauncher for this activity with a one second
 * delay. onStart and onStop add and clear the window's no-limits layout flag.
 */
package kr.privatra.ai.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import app.main.core.AppGlobal
import app.main.core.ResultListener
import app.ui.BaseActivity
import app.ui.DelayedMainLauncher
import app.ui.SplashActivityCallback
import app.dl.canvas.UiThreads
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import kr.privatra.ai.R

//--------------------------------------------------------------------------------------//

class SplashActivity : BaseActivity() {

    /**
     * onRequestPermissionsResult matches this code to recognise its own request.
     */
    private val permissionRequestCode = 101

    /**
     * Of these three, only CAMERA is a runtime permission. INTERNET and ACCESS_NETWORK_STATE are
     * granted at install when declared in the manifest.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.CAMERA
    )

    //////////////////////////////////////////////////////////////////////////////////////////////

    companion object {
        // Declared in the companion so it can read the activity's private fields, and @JvmStatic
        // so Java can call it as SplashActivity.checkPermissions.
        @JvmStatic
        fun checkPermissions(splash: SplashActivity) {
            val ungranted = ArrayList<String>()

            splash.requiredPermissions.forEach { permission ->
                if (splash.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    ungranted.add(permission)
            }

            // If only CAMERA is missing, ungranted is [CAMERA] and only that permission is
            // requested. In that case the launcher is posted later, from
            // onRequestPermissionsResult.
            if (ungranted.isNotEmpty()) splash.requestPermissions(
                ungranted.toTypedArray(), splash.permissionRequestCode)
            else {
                Log.d(splash.tag,"모든권한이 승인상태")

                // 딜레이 1초
                UiThreads.postDelayed(DelayedMainLauncher(splash), 1000L)
            }
        }
    }

    //--------------------------------------------------------------------------------------//

    override fun onCreate(state: Bundle?) { super.onCreate(state)
        setContentView(R.layout.activity_splash)

        // This cast throws if singleton.value is not an AppGlobal.
        val globalCfg = this.singleton.value as AppGlobal

        ///////////////////////////
        val messaging = FirebaseMessaging.getInstance()
        // The token task's completion runs on the main-thread executor and goes to a
        // ResultListener built from globalCfg.
        messaging.token.addOnCompleteListener(TaskExecutors.MAIN_THREAD, ResultListener(globalCfg))
        ///////////////////////////

        // Reference to the "app_version" node
        val reference = FirebaseDatabase.getInstance().getReference("app_version")

        // Registers the value listener for the reference
        val callback = SplashActivityCallback(this, reference)
        // addValueEventListener fires once for the node's current value and again on every later
        // change, not just once.
        reference.addValueEventListener(callback)
    }

    //--------------------------------------------------------------------------------------//

    override fun onRequestPermissionsResult(code: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(code, permissions, grantResults)

        // This is posted before the request code or the results are checked. The launcher is
        // therefore scheduled for any result, granted or denied.
        UiThreads.postDelayed(DelayedMainLauncher(this), 1000L)

        if (code == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                Log.d(tag, "권한승인 결과 목록이 존재함")
                var deniedCount = 0

                // PERMISSION_GRANTED is 0, so any non-zero entry counts as denied. For example,
                // [0, -1] gives 1 and skips the "all granted" log. deniedCount affects only that
                // log.
                grantResults.forEach { if (it != 0) deniedCount += 1 }

                if (deniedCount < 1) {
                    Log.d(tag, "모든권한 승인 완료")
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onStart() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds. It is added
        // before super.onStart and cleared in onStop.
        window?.run { addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) }
        super.onStart()
    }

    override fun onStop() {
        window?.run { clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) }
        super.onStop()
    }

    //--------------------------------------------------------------------------------------//
}
