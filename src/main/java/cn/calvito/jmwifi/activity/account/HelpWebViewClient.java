/*
 * Ties HelpActivity's loading dialog to page loads: it shows the dialog when a page starts and
 * dismisses it when the page finishes. It uses loadingDialog without a null check, so the dialog
 * must exist before loadUrl runs.
 */
package cn.calvito.jmwifi.activity.account;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {
    final HelpActivity activity;

    HelpWebViewClient(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.loadingDialog.show();
    }
}
