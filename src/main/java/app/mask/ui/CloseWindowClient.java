/*
 * Handles a page's request to close its window by dismissing the dialog that shows the page and
 * then destroying that WebView.
 */
package app.mask.ui;

import android.app.Dialog;
import android.webkit.WebView;

/** 창 닫힘 시 다이얼로그를 닫는 앱 커스텀 WebChromeClient */
public final class CloseWindowClient extends DialogChromeClient {
    public final Dialog dialog;

    public CloseWindowClient(DialogChromeClient chromeClient, Dialog dialog) {
        // Only the host is taken from the given client.
        super(chromeClient.host);
        this.dialog = dialog;
    }

    @Override
    public void onCloseWindow(WebView window) {
        dialog.dismiss();
        window.destroy();
    }
}
