/*
 * Checks the web screen by calling its WebView callbacks directly. Before each test, the static
 * WebViewFragment.instance is cleared and MainActivity is built with a go_url intent; the WebView
 * is then taken from that instance. Each test invokes the WebViewClient or WebChromeClient through
 * Robolectric's shadow. It finds the resulting AlertDialogFragment under the tag "WebViewFragment"
 * and clicks its buttons. Outcomes are read from answers, from started intents and from the last
 * loaded URL. After each test the activity is taken down fully.
 */
package app.mask.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.R;
import kr.privatra.ai.ui.activity.MainActivity;

/** The web screen, opened by MainActivity's go_url intent; the test plays the WebView's part in its callbacks. */
@RunWith(HostTestRunner.class)
public class WebViewFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Taken once in setUp. aLaterUrlLoadsInTheShownPageAndTheScreenOutlivesRecreation checks that
     * it survives a new intent.
     */
    private WebView webView;
    /** "confirm" / "cancel" for each JsResult confirmed or SslErrorHandler answered. */
    private final List<String> answers = new ArrayList<>();

    private static Intent goUrl(String url) {
        // These two extras are what MainActivity reads to open the web screen on the given
        // address. The same builder serves both setUp and the later newIntent.
        return new Intent().putExtra("method_type", "method_type_go_url").putExtra("target_url", url);
    }

    @Before
    public void startWebScreen() {
        WebViewFragment.instance = null; // a fresh process
        controller = Robolectric.buildActivity(MainActivity.class, goUrl("https://example.com/page")).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The WebView is read through the static instance, the same path the recreation test
        // checks.
        webView = WebViewFragment.getInstance().getWebView();
    }

    /** The activity ends as on a device, so the static WebViewFragment.instance keeps no live view for later tests. */
    @After
    public void closeWebScreen() {
        controller.pause().stop().destroy();
    }

    /** Robolectric's JsResult keeps cancel() to itself (ShadowJsResult.wasCancelled); confirm() reaches the receiver. */
    private JsResult jsResult() {
        // So answers only gains "confirm" from a JsResult. Every "cancel" in answers comes from
        // sslHandler, and a cancelled JsResult is checked with wasCancelled instead.
        return new JsResult(result -> answers.add(result.getResult() ? "confirm" : "cancel"));
    }

    private AlertDialogFragment dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first, so a show or a dismiss triggered by the last call has taken effect. Gives
        // null when no fragment with that tag is present, which the tests use to check that a
        // dialog closed.
        return (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
    }

    private void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean follow(String url) {
        // The request is built as a main-frame GET with a user gesture and no headers. A true
        // result means the fragment dealt with the link itself; false leaves the link for the
        // WebView to load.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });
    }

    /**
     * proceed and cancel are recorded in the same list as confirmed JsResults, so their order can
     * be checked together.
     */
    private final SslErrorHandler sslHandler = new SslErrorHandler() {
        @Override public void proceed() { answers.add("confirm"); }
        @Override public void cancel() { answers.add("cancel"); }
    };

    private AlertDialogFragment sslError() {
        // SSL_UNTRUSTED with no certificate is enough for the fragment to show its warning.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, sslHandler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://example.com/page"));
        return dialog();
    }

    @Test
    public void loadsThePageAndServesItsAlertLinksSslNewWindowAndLogin() throws InterruptedException {
        // The address from the go_url intent has been loaded.
        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebChromeClient().onJsAlert(webView, "https://example.com/page", "저장했습니다", jsResult());
        AlertDialogFragment alert = dialog();
        assertEquals("저장했습니다", alert.binding.messageText.getText().toString());
        assertEquals("확인", alert.binding.confirmButton.getText().toString());
        click(alert.binding.confirmButton);
        // Confirming the alert answers its JsResult.
        assertEquals("[confirm]", answers.toString());
        assertNull(dialog());

        // A tel: link is taken over by the fragment: it starts an ACTION_VIEW intent for the link,
        // and the page keeps its address.
        assertTrue(follow("tel:0212345678"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:0212345678", call.getDataString());
        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());

        AlertDialogFragment ssl = sslError();
        assertEquals("보안 경고", ssl.binding.titleText.getText().toString());
        assertEquals("계속", ssl.binding.confirmButton.getText().toString());
        click(ssl.binding.confirmButton);
        // The second "confirm" comes from sslHandler.proceed.
        assertEquals("[confirm, confirm]", answers.toString());

        List<WebView> handedOver = new ArrayList<>();
        // The handler receives the message the fragment sends back and collects the WebView the
        // fragment put into the transport.
        Handler opener = new Handler(Looper.getMainLooper(), msg -> handedOver.add(((WebView.WebViewTransport) msg.obj).getWebView()));
        Message open = Message.obtain(opener, 1, webView.new WebViewTransport());
        // Arguments are isDialog false and isUserGesture true. The true result means the fragment
        // accepted the new window.
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, open));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog window = ShadowDialog.getLatestDialog();
        assertTrue(window.isShowing());
        WebView child = handedOver.get(0);
        // The child WebView sits in the dialog's window, so the new page is shown in that dialog.
        assertSame(window.getWindow().getDecorView(), child.getRootView());
        // Closing the child window must dismiss its dialog.
        shadowOf(child).getWebChromeClient().onCloseWindow(child);
        assertFalse(window.isShowing());

        // The bridge is looked up by the name it was registered under on the WebView.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("VitaAosBridge");
        Thread page = new Thread(() -> bridge.login("{}")); // the page calls in on the WebView's own thread
        page.start();
        page.join();
        // The looper is idled so work the bridge posts to the main thread runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("method_type_bridge", login.getStringExtra("method_type"));
        // Login is requested by starting MainActivity again with the bridge extras.
        assertEquals("type_login", login.getStringExtra("bridge_type"));
    }

    @Test
    public void confirmAnswersYesOrNoAndSslCancelCancels() {
        JsResult yes = jsResult();
        JsResult no = jsResult();
        // The same confirm flow runs twice: once answered with the confirm button, once with the
        // cancel button.
        for (JsResult result : new JsResult[] {yes, no}) {
            shadowOf(webView).getWebChromeClient().onJsConfirm(webView, "https://example.com/page", "삭제할까요?", result);
            AlertDialogFragment confirm = dialog();
            assertEquals("삭제할까요?", confirm.binding.messageText.getText().toString());
            assertEquals("예", confirm.binding.confirmButton.getText().toString());
            assertEquals("아니오", confirm.binding.cancelButton.getText().toString());
            click(result == yes ? confirm.binding.confirmButton : confirm.binding.cancelButton);
            assertNull(dialog());
        }
        // Only one "confirm", because a JsResult's cancel never reaches the receiver.
        assertEquals("[confirm]", answers.toString());
        assertFalse(shadowOf(yes).wasCancelled());
        assertTrue(shadowOf(no).wasCancelled());

        AlertDialogFragment ssl = sslError();
        assertEquals("취소", ssl.binding.cancelButton.getText().toString());
        click(ssl.binding.cancelButton);
        // The SSL cancel button calls sslHandler.cancel, which adds the "cancel" entry.
        assertEquals("[confirm, cancel]", answers.toString());
    }

    @Test
    public void smsMmsAndStoreLinksOpenOutsideOtherLinksLoadInThePage() {
        // Each of these links must return true and be handed on as ACTION_VIEW with the link
        // unchanged as its data.
        for (String link : new String[] {"sms:01012345678", "mms:01012345678", "https://play.google.com/store/apps/details?id=a.b"}) {
            assertTrue(link, follow(link));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link, view.getDataString());
        }
        // An ordinary web link returns false and starts nothing, so the WebView loads it in the
        // page.
        assertFalse(follow("https://example.com/next"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a device with no app for the link: it stays unopened and the page goes on
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The link still counts as handled, so the fragment absorbs the failure and starts
        // nothing.
        assertTrue(follow("tel:0212345678"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLaterUrlLoadsInTheShownPageAndTheScreenOutlivesRecreation() {
        // A later go_url intent goes to the running activity and loads in the same WebView, not a
        // new one.
        controller.newIntent(goUrl("https://example.com/next"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(webView, WebViewFragment.getInstance().getWebView());
        assertEquals("https://example.com/next", shadowOf(webView).getLastLoadedUrl());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        WebView restored = ((WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).getWebView();
        // After recreation, the container's restored WebView reports the first address as its last
        // load, and the static instance points at it.
        assertEquals("https://example.com/page", shadowOf(restored).getLastLoadedUrl());
        assertSame(restored, WebViewFragment.getInstance().getWebView());
    }
}
