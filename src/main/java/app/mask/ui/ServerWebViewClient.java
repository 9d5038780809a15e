/*
 * Handles pages shown in WebViewFragment. It logs each finished page's URL parts and asks the user
 * before going on after an SSL error. Phone, message and Play Store links are handed to other apps
 * instead of being loaded in the page. All logs and the dialog use the fragment's tag.
 */
package app.mask.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kr.privatra.ai.R;
import unnamed.DialogAction;

/** 서버 웹페이지 접근시 커스텀 대응을 위한 WebViewClient */
public class ServerWebViewClient extends WebViewClient {
    /**
     * Supplies the log tag and the fragment manager for the SSL dialog.
     */
    public final WebViewFragment owner;

    public ServerWebViewClient(WebViewFragment webViewFragment) {
        this.owner = webViewFragment;
    }

    /** 페이지 로딩 완료 시 URL 정보 로그 */
    @Override
    public void onPageFinished(WebView view, String url) {
        // Uri.parse does not validate. Missing parts, such as an absent query, are logged as
        // "null".
        Uri uri = Uri.parse(url);
        Log.d(owner.tag, "[onPageFinished]url:: " + url);
        Log.d(owner.tag, "[onPageFinished]scheme:: " + uri.getScheme());
        Log.d(owner.tag, "[onPageFinished]host:: " + uri.getHost());
        Log.d(owner.tag, "[onPageFinished]path:: " + uri.getPath());
        Log.d(owner.tag, "[onPageFinished]query:: " + uri.getQuery());
        super.onPageFinished(view, url);
    }

    /** Ssl 에러 발생 대응 */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // super is not called, because the default WebViewClient cancels the load. Both buttons'
        // DialogAction get the handler, and the WebView waits until the handler is told to proceed
        // or cancel.
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setTitleRes(R.string.title_ssl_error);
        dialog.setMessageRes(R.string.msg_ssl_error);
        dialog.setConfirmButton(R.string.btn_ssl_proceed, new DialogAction(4, handler));
        dialog.setCancelButton(R.string.btn_ssl_cancel, new DialogAction(5, handler));
        dialog.show(owner.getParentFragmentManager(), owner.tag);
    }

    /** 링크 URL 변경 대응, 구글 플레이 링크 처리 */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.d(owner.tag, "[shouldOverrideUrlLoading]scheme:: " + request.getUrl().getScheme());
        Log.d(owner.tag, "[shouldOverrideUrlLoading]host:: " + request.getUrl().getHost());
        Log.d(owner.tag, "[shouldOverrideUrlLoading]path:: " + request.getUrl().getPath());
        Log.d(owner.tag, "[shouldOverrideUrlLoading]method:: " + request.getMethod());
        Log.d(owner.tag, "[shouldOverrideUrlLoading]query:: " + request.getUrl().getQuery());
        boolean handled = false;
        Intent intent = null;
        String scheme = request.getUrl().getScheme();
        // The scheme match is exact and case-sensitive. A tel:, sms: or mms: link becomes a VIEW
        // intent for the same URI.
        if (scheme != null && (Intrinsics.areEqual(scheme, "tel") || Intrinsics.areEqual(scheme, "mms") || Intrinsics.areEqual(scheme, "sms"))) {
            intent = new Intent("android.intent.action.VIEW", request.getUrl());
            handled = true;
        }
        String url = request.getUrl().toString();
        // The Play Store prefix is matched ignoring case. If both checks match, the second one
        // sets an equal intent.
        if (StringsKt.startsWith(url, "https://play.google.com/store", true)) {
            intent = new Intent("android.intent.action.VIEW", request.getUrl());
            handled = true;
        }
        // Other links fall back to the default, which lets the WebView load them itself.
        if (!handled) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        // handled is true here, so intent is never null.
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app takes the link: it stays unopened, and the page stays where it is.
        }
        // Returning true stops the WebView from loading the link, even when no app opened it.
        return true;
    }
}
