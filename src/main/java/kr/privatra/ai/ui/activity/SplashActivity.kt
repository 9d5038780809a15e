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
import com.google.firebase.messaging.FirebaseMessaging
import g0.d.a.b.n.k0_2
import g0.d.a.b.n.m
import g0.d.c.b0.k
import g0.d.c.r.h
import g0.d.c.r.l
import g0.d.c.r.s.b0
import g0.d.c.r.s.f1
import g0.d.c.r.s.i1.q
import g0.d.c.r.s.i1.r
import g0.d.c.r.s.y0
import kr.privatra.ai.R

//--------------------------------------------------------------------------------------//

class SplashActivity : BaseActivity() {

    /**
     * onRequestPermissionsResult checks this code to recognise its own request.
     */
    private val permissionRequestCode = 101

    /**
     * INTERNET and ACCESS_NETWORK_STATE are normal permissions granted at install, so in practice
     * only CAMERA can prompt.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.CAMERA
    )

    //////////////////////////////////////////////////////////////////////////////////////////////

    companion object {
        fun checkPermissions(splash: SplashActivity) {
            val ungranted = ArrayList<String>()

            splash.requiredPermissions.forEach { permission ->
                if (splash.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    ungranted.add(permission)
            }

            // When any permission is missing, onRequestPermissionsResult posts the launch;
            // otherwise it is posted here after 1000 ms.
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

        // This cast throws if config.value is not an AppGlobal.
        val globalCfg = this.config.value as AppGlobal

        ///////////////////////////
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(g0.d.c.g.b())
        }
        (messaging.c.f().d( k.a ) as k0_2).l( m.a, ResultListener(globalCfg) )
        ///////////////////////////

        // Resolves the database URL of the default Firebase app
        val app = g0.d.c.g.b()
        app.a()
        // A configured app.c.c is used first; otherwise the URL is built from app.c.g, and startup
        // throws if both are null.
        var databaseUrl: String? = app.c.c
        if (databaseUrl == null) {
            app.a()
            if (app.c.g == null) {
                throw g0.d.c.r.c("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
            }
            app.a()
            databaseUrl = "https://" + app.c.g + "-default-rtdb.firebaseio.com"
        }

        val database = synchronized(g0.d.c.r.g::class.java) {
            // This also rejects an empty configured URL, which the null check above lets through.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw g0.d.c.r.c("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
            }
            g0.d.a.b.c.a.l(app, "Provided FirebaseApp must not be null.")
            app.a()
            val component = app.d_2.a(h::class.java)
            g0.d.a.b.c.a.l(component, "Firebase Database component is not present.")
            val parsedUrl = q.c(databaseUrl)
            // Only a root URL is accepted, and any path in it throws.
            if (!parsedUrl.b.isEmpty()) {
                throw g0.d.c.r.c("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString())
            }
            component.a(parsedUrl.a)
        }

        synchronized(database) {
            // This is created once under the database lock, and later passes reuse database.c.
            if (database.c == null) {
                database.c = b0.a(database.b, database.a, database)
            }
        }

        // Reference to the "app_version" node
        r.b("app_version")
        val path = g0.d.c.r.s.m("app_version")
        val reference = g0.d.c.r.d(database.c, path)

        // Registers the value listener for the reference
        val callback = SplashActivityCallback(this, reference)
        val registration = y0(reference.a_3, callback, g0.d.c.r.s.j1.m(reference.b, reference.c))
        val registry = f1.b
        // The registration is listed under its own key and, when f.b() is false, also under a key
        // built from f.a.
        synchronized(registry.a) {
            var list = registry.a[registration]
            if (list == null) {
                list = ArrayList()
                registry.a[registration] = list
            }
            list.add(registration)
            if (!registration.f.b()) {
                val defaultSpec = g0.d.c.r.s.j1.m.a(registration.f.a)
                val defaultRegistration = y0(registration.d, registration.e, defaultSpec)
                var defaultList = registry.a[defaultRegistration]
                if (defaultList == null) {
                    defaultList = ArrayList()
                    registry.a[defaultRegistration] = defaultList
                }
                defaultList.add(registration)
            }
            registration.c = true
            // These checks run before b is assigned, so a registration can join a registry only
            // once.
            q.b(!registration.a(), "")
            q.b(registration.b == null, "")
            registration.b = registry
        }
        val repo = reference.a_3
        // The listener is attached on the repo's executor, so SplashActivityCallback fires later
        // and not during onCreate.
        repo.h.d_2.a_3.execute(l(reference, registration))
    }

    //--------------------------------------------------------------------------------------//

    override fun onRequestPermissionsResult(code: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(code, permissions, grantResults)

        // The launch is posted before the result is inspected, so the app continues even when
        // permissions are denied.
        UiThreads.postDelayed(DelayedMainLauncher(this), 1000L)

        if (code == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                Log.d(tag, "권한승인 결과 목록이 존재함")
                var eundune = 0

                // PERMISSION_GRANTED is 0, so this counts the denied entries.
                grantResults.forEach { if (it != 0) eundune += 1 }

                // The count only decides whether the log line is written.
                if (eundune < 1) {
                    Log.d(tag, "모든권한 승인 완료")
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onStart() {
        // The flag is added on start and cleared on stop, so it applies only while the activity is
        // visible.
        window?.run { addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) }
        super.onStart()
    }

    override fun onStop() {
        window?.run { clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) }
        super.onStop()
    }

    //--------------------------------------------------------------------------------------//
}
