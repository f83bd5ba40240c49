/*
 * Runnable posted to the UI thread that appends one log line and a newline to the buffer, then
 * shows the whole buffer in the text view.
 */
package cn.calvito.jmwifi.activity.debug;

class Debug2LogRunnable implements Runnable {
    final Debug2Activity activity;
    final String text;

    Debug2LogRunnable(Debug2Activity debug2Activity, String line) {
        this.activity = debug2Activity;
        this.text = line;
    }

    public void run() {
        this.activity.logBuilder.append(this.text).append("\n");
        // The full text is replaced each time, so the view grows with every line until cleared.
        this.activity.logView.setText(this.activity.logBuilder.toString());
    }
}
