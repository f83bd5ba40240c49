/*
 * Thin wrappers over android.util.Log that write under one shared TAG only while the mutable
 * static DEBUG flag is true; setting it to false silences every call.
 */
package cn.calvito.base.utils;

import android.util.Log;

public class LogUtils {
    public static boolean DEBUG=true;

    public static String TAG ="BleWifi:";

    public static void d(String log) {
        if (DEBUG) {
            Log.d(TAG, log);
        }
    }

    public static void e(String log) {
        if (DEBUG) {
            Log.e(TAG, log);
        }
    }

    public static void i(String log) {
        if (DEBUG) {
            Log.i(TAG, log);
        }
    }

    /**
     * Converts the int to text by concatenation before logging.
     */
    public static void i(int log) {
        if (DEBUG) {
            Log.i(TAG, log + "");
        }
    }
}
