/*
 * Runnable run on the UI thread that appends one log line and a newline to the screen's buffer,
 * then shows the whole buffer again.
 */
package cn.calvito.jmwifi.activity.debug;

class DebugLogRunnable implements Runnable {
    final DebugActivity activity;
    final String text;

    DebugLogRunnable(DebugActivity debugActivity, String line) {
        this.activity = debugActivity;
        this.text = line;
    }

    public void run() {
        this.activity.logBuilder.append(this.text).append("\n");
        // Setting the whole text each time keeps the view in step with the buffer, including after
        // a clear.
        this.activity.logView.setText(this.activity.logBuilder.toString());
    }
}
