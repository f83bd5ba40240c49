/*
 * Click handler that empties the debug screen's log by giving it a fresh buffer and clearing the
 * text view.
 */
package cn.calvito.jmwifi.activity.debug;

import android.view.View;

class Debug2ClearListener implements View.OnClickListener {
    final Debug2Activity activity;

    Debug2ClearListener(Debug2Activity debug2Activity) {
        this.activity = debug2Activity;
    }

    public void onClick(View view) {
        // A new builder is assigned rather than emptied, so later log lines start from an empty
        // log.
        this.activity.logBuilder = new StringBuilder();
        this.activity.logView.setText("");
    }
}
