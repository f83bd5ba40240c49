/*
 * Click handler that clears the log buffer and text view of the Bluetooth library's debug screen.
 */
package cn.calvito.jmwifi.activity.debug;

import android.view.View;

class DebugClearListener implements View.OnClickListener {
    final DebugActivity activity;

    DebugClearListener(DebugActivity debugActivity) {
        this.activity = debugActivity;
    }

    public void onClick(View view) {
        // Replacing the builder means the next appended line starts a fresh log.
        this.activity.logBuilder = new StringBuilder();
        this.activity.logView.setText("");
    }
}
