/*
 * Exposes a login method to page JavaScript. Each call posts work to the UI thread, once for a
 * MainActivity context and once more when the web view fragment has a callback.
 */
package app.mask.ui;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.main.core.AppGlobal;
import app.dl.canvas.UiThreads;
import kr.privatra.ai.ui.activity.MainActivity;
import unnamed.LaunchRunnable;
import unnamed.NoOpRunnable;

/** 웹페이지에서 접근할 메소드가 선언된 객체 */
public final class JsBridge {

    public final Context context;

    public JsBridge(Context context) {
        this.context = context;
        // Creates an AppGlobal when AppGlobal.instance is still null, before any bridge call can
        // run.
        if (AppGlobal.instance == null) {
            new AppGlobal(null);
        }
    }

    @JavascriptInterface
    public final void login(String json) {
        // JavaScript interface methods run on a WebView background thread, so the work is posted
        // through UiThreads. The two checks are independent, and one call can post twice.
        if (context instanceof MainActivity) {
            UiThreads.post(new LaunchRunnable(0, this, "type_login"));
        }
        if (WebViewFragment.getInstance().getCallback() != null) {
            UiThreads.post(NoOpRunnable.NO_OP_ALT);
        }
    }
}
