/*
 * Handler that holds its target only weakly, so queued messages do not keep it alive. Messages
 * arriving after the target is collected are dropped; the rest go to dispatchMessage with the
 * target.
 */
package cn.calvito.base.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * @desc Handler抽取
 */
public abstract class WeakHandler<T> extends Handler {
    private WeakReference<T> activityRef;

    public WeakHandler(T target) {
        activityRef = new WeakReference<T>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = activityRef.get();
        if (null == t) {
            return;
        }
        dispatchMessage(t, msg);
    }

    public abstract void dispatchMessage(T target, Message msg);
}
