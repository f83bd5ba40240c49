/*
 * Toolbar back-icon handler for HelpActivity that mirrors its back-key handling. It goes back in
 * WebView history if possible and otherwise finishes, which also dismisses a showing loading
 * dialog.
 */
package cn.calvito.jmwifi.activity.account;

import android.view.View;

class HelpBackClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpBackClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
