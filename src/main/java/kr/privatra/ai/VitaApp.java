/*
 * Sets up app-wide singletons at process start: the screen helper gets the base context, then the
 * app-global holder gets the application and Crashlytics collection is turned on.
 */
package kr.privatra.ai;

import android.app.Application;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.main.core.AppGlobal;
import app.dl.canvas.ScreenHelper;

public final class VitaApp extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ScreenHelper screenHelper = ScreenHelper.instance;
        // Without a shared ScreenHelper, a new one is made to receive the context.
        // attachBaseContext runs before onCreate.
        if (screenHelper == null) {
            screenHelper = new ScreenHelper(null);
        }
        screenHelper.context = base;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobal appGlobal = AppGlobal.instance;
        if (appGlobal == null) {
            appGlobal = new AppGlobal(null);
        }
        appGlobal.application = this;
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}
