/*
 * Ties the policy screen's loading dialog to page loads. The dialog is shown whenever the WebView
 * starts loading a page and dismissed when that page finishes.
 */
package cn.calvito.jmwifi.activity.policy;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadingWebViewClient extends WebViewClient {
    final PolicyActivity activity;

    LoadingWebViewClient(PolicyActivity activity) {
        super();
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingDialog.dismiss();
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.loadingDialog.show();
    }
}
