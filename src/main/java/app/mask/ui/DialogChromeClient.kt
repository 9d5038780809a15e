/*
 * Hosts popup windows and JavaScript dialogs for a web view owned by a WebViewFragment. When a
 * page opens a new window, onCreateWindow builds a second WebView, prepares it with
 * WebViewFragment.initWebView, ServerWebViewClient and CloseWindowClient, and hands it to the
 * opener through the resultMsg transport. It then shows that view full screen in a translucent
 * Dialog. onJsAlert and onJsConfirm show an AlertDialogFragment through the host's parent fragment
 * manager, and the buttons' callbacks settle the page's pending JsResult.
 */
package app.mask.ui

import android.app.Dialog
import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import kr.privatra.ai.R

/** Opens new windows in a dialog and shows JavaScript alerts and confirms in the app's own dialog. */
open class DialogChromeClient(host: WebViewFragment) : WebChromeClient() {

    /**
     * Every dialog shown here uses this fragment's parentFragmentManager and tag, and each child
     * window's ServerWebViewClient receives it.
     */
    @JvmField val host = host

    //--------------------------------------------------------------------------------------//

    override fun onCreateWindow(view: WebView, isDialog: Boolean,
                                isUserGesture: Boolean, resultMsg: Message): Boolean {

        val webWindow = Dialog(view.context, android.R.style.Theme_Translucent_NoTitleBar)
        val childView = WebView(view.context)

        childView.run {
            WebViewFragment.initWebView(this)
            webViewClient = ServerWebViewClient(host)
            // CloseWindowClient is given both this client and the Dialog that will hold the child
            // view.
            webChromeClient = CloseWindowClient(this@DialogChromeClient,webWindow)
        }

        (resultMsg.obj as WebView.WebViewTransport).webView = childView; resultMsg.sendToTarget()

        // The transport was filled with childView before sendToTarget, so the opener's WebView
        // receives the child first. Here the same view is read back as the dialog's content, and
        // the !! throws if the transport's webView is null.
        webWindow.setContentView( (resultMsg.obj as WebView.WebViewTransport).webView!! )
        webWindow.show()

        // Returning true tells WebView that a window was created and resultMsg has been sent.
        return true
    }

    //--------------------------------------------------------------------------------------//

    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        // A null message becomes an empty string, so the dialog always has text to show.
        val messageText = if (message == null) "" else message
        val dialog = AlertDialogFragment()
        dialog.setMessage(messageText)
        // This is the only button, and its callback calls result.confirm(). Because the method
        // returns true, WebView shows no dialog of its own and waits for this result.
        dialog.setConfirmButton(R.string.btn_confirm) { result.confirm() }
        dialog.show(host.parentFragmentManager, host.tag)
        return true
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    // Shows a JavaScript confirm dialog with yes and no buttons.

    override fun onJsConfirm(view: WebView, url: String?, message: String?,
                             result: JsResult): Boolean {
        val messageText = if (message == null) "" else message
        val dialog = AlertDialogFragment()
        dialog.setMessage(messageText)
        dialog.setConfirmButton(R.string.btn_yes) { result.confirm() }
        // "Yes" confirms, so the page's confirm() returns true. "No" cancels, so it returns false.
        dialog.setCancelButton(R.string.btn_no) { result.cancel() }
        dialog.show(host.parentFragmentManager, host.tag)
        return true
    }

    //--------------------------------------------------------------------------------------//
}
