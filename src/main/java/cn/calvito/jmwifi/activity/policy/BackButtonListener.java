/*
 * Handles the policy screen's back button: it steps back through the WebView's page history and
 * closes the activity only when no earlier page remains.
 */
package cn.calvito.jmwifi.activity.policy;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final PolicyActivity activity;

    BackButtonListener(PolicyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
            return;
        }
        activity.finish();
    }
}
