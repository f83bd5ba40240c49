/*
 * Short toasts over the application context. They are posted to the main thread, so any thread
 * may call them.
 */
package cn.calvito.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.calvito.base.MyApplication;

public class ToastUtil {
    /**
     * Bound to the main looper, so the toast runs on the UI thread whatever thread calls it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so no activity needs to be alive.
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(int msgId) {
        // The id is resolved on the calling thread; only the toast itself is posted.
        showToast(MyApplication.getInstance().getString(msgId));
    }

    /**
     * error, success and warn all show the same short toast; they differ only in name.
     */
    public static void error(String msg) {
        showToast(msg);
    }

    public static void error(int msgId) {
        showToast(msgId);
    }

    public static void success(int msgId) {
        showToast(msgId);
    }

    public static void warn(int msgId) {
        showToast(msgId);
    }
}
