package app.mask.ui;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;

import kr.privatra.ai.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Fragment showing the target page in a web view.
 */
public final class WebViewFragment extends BaseFragment {

    /**
     * Self instance.
     */
    public static WebViewFragment instance = null;

    /**
     * Get self instances.
     * @return The instance.
     */
    public static WebViewFragment getInstance() {
        // Returns the last fragment whose constructor ran. A fragment built here registers itself
        // in its constructor, so later calls return it.
        WebViewFragment returnInstance;
        if (instance == null) {
            returnInstance = new WebViewFragment(null);
        } else {
            returnInstance = instance;
        }

        return returnInstance;
    }

    /**
     * Targeted url.
     */
    public String targetUrl = "";

    /**
     * Constructor.
     * @param marker Unused constructor marker.
     */
    public WebViewFragment(final DefaultConstructorMarker marker) {
        // Every construction overwrites the shared instance, so getInstance returns the most
        // recently built fragment.
        instance = this;
    }

    /**
     * The constructor the FragmentManager calls when it rebuilds the screen after its activity is
     * recreated (a configuration change, or a restored process).
     */
    public WebViewFragment() {
        this(null);
    }

    /**
     * Reads the target url from the arguments.
     * @param savedInstanceState The saved instance.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, targetUrl keeps the empty string it was declared with.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final String url = arguments.getString("target_url");
            // A missing "target_url" key also gives the empty string, so loadUrl never receives
            // null from here.
            this.targetUrl = (url == null) ? "" : url;
        }
    }

    /**
     * Cached view.
     */
    public HashMap viewCache;

    /**
     * Clears cached view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewCache is only created on the first findViewCached call, so it can still be null
        // here.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Create view.
     * @param inflater LayoutInflater.
     * @param container ViewGroup.
     * @param savedInstanceState Bundle data (nullable)
     * @return inflated view.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    /**
     * Initialize views.
     * @param view The created view.
     * @param savedInstanceState Saved bundle data.
     */
    @Override
    public void onViewCreated(final View view,
                              final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* For debugging */
        if ((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        initWebView(getWebView());
        // Both clients and the bridge are installed before loadUrl, so the first page load already
        // uses them.
        getWebView().setWebChromeClient(new DialogChromeClient(this));
        getWebView().setWebViewClient(new ServerWebViewClient(this));
        // Page scripts reach JsBridge under "VitaAosBridge". Renaming it breaks every page that
        // calls that name.
        getWebView().addJavascriptInterface(new JsBridge(requireContext()), "VitaAosBridge");

        // Clearing with true also drops disk-cached files, so each new view fetches the page
        // fresh.
        getWebView().clearCache(true);
        getWebView().loadUrl(this.targetUrl);
    }

    /**
     * Clears the cached views.
     */
    @Override
    public void onViewDestroyed() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Inflated view cached.
     * @param viewId Target view id.
     * @return target view.
     */
    public View findViewCached(int viewId) {
        View returnView;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result is stored as null as well, so a missing view is looked up again on the
        // next call.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View myView = getView();
            // When myView is null nothing is cached and null is returned.
            if (myView == null) {
                returnView = null;
            } else {
                view = myView.findViewById(viewId);
                this.viewCache.put(viewId, view);
                returnView = view;
            }
        } else {
            returnView = view;
        }

        return returnView;
    }

    /**
     * What the page's login call hands on to besides MainActivity; nothing sets one yet.
     */
    public Runnable callback;

    public Runnable getCallback() {
        return this.callback;
    }

    /**
     * Sets up a web view for the app's pages: their scripts, the bridge's calls and their new
     * windows (which DialogChromeClient opens in a dialog) need JavaScript, DOM storage and
     * multiple windows.
     * @param webView The page's web view, or a new window's.
     */
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
    }

    public final WebView getWebView() {
        // May return null when no matching view is found, so callers rely on the view hierarchy
        // already existing.
        return (WebView) this.findViewCached(R.id.webview_lemon);
    }
}
