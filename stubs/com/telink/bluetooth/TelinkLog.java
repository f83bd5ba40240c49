// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth;

import android.util.Log;

/** Every line goes to the listener; ENABLE only gates printing to logcat. */
public final class TelinkLog {

    public static boolean ENABLE = true;

    private static final String TAG = "TelinkLog";
    private static volatile logListener listener;

    public interface logListener {
        void newlog(String msg);
    }

    private TelinkLog() {
    }

    public static void setLogListener(logListener l) {
        listener = l;
    }

    public static void e(String msg) {
        forward(msg);
        if (ENABLE) {
            Log.e(TAG, msg);
        }
    }

    public static void d(String msg) {
        forward(msg);
        if (ENABLE) {
            Log.d(TAG, msg);
        }
    }

    private static void forward(String msg) {
        logListener l = listener;
        if (l != null) {
            l.newlog(msg);
        }
    }
}
