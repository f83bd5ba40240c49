/*
 * Tracks whether any of the app's activities is started and copies that into
 * MyApplication.appVisible. It reloads online Wi-Fi data when the app returns to the foreground
 * after more than 3 minutes away. Static counters count start and stop calls, and the app counts
 * as visible while starts exceed stops.
 */
package cn.calvito.jmwifi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import cn.calvito.base.MyApplication;

/**
 * @Desc 管理activity生命周期
 */

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private  long lastBackgroundTime;
    private static int resumedCount = 0;
    private static int pausedCount = 0;
    private static int startedCount = 0;
    private static int stoppedCount = 0;

    /**
     * Starts true, so the first resume after launch never triggers a reload; afterwards it holds
     * the state seen at the last resume or stop.
     */
    private static volatile  boolean visible = true;

    public static boolean isAppVisible() {
        return startedCount > stoppedCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e("life_", "onActivityCreated " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        Log.e("life_", "onActivityStarted " + activity.getLocalClassName() + "=" + startedCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
        Log.e("life_", "onActivityResumed " + activity.getLocalClassName() + "=" + resumedCount);
        // Reads the state from before this resume, then recomputes it below so later resumes do
        // not reload again. Example: stopping the only activity leaves started 1, stopped 1, so
        // visible is false. On return, started becomes 2, this branch runs, and visible becomes 2
        // > 1, true.
        if (!visible) {
            Log.e("life_", "app重新可见 ");
            if (System.currentTimeMillis() - lastBackgroundTime > 3 * 60 * 1000 && !MyApplication.getInstance().skipOnlineQuery) {
                MainApplication.queryWifiOnlineData();
            }
        }
        visible = isAppVisible();
        MyApplication.getInstance().appVisible = visible;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedCount++;
        Log.e("life_", "onActivityPaused " + activity.getLocalClassName() + "=" + pausedCount);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
        Log.e("life_", "onActivityStopped " + activity.getLocalClassName() + "=" + stoppedCount);
        visible = isAppVisible();
        // Only the move to invisible stamps the time. Switching between two activities starts the
        // new one before stopping the old, so starts stay ahead of stops.
        if (!visible) {
            lastBackgroundTime = System.currentTimeMillis();
        }
        MyApplication.getInstance().appVisible = visible;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e("life_", "onActivityDestroyed " + activity.getLocalClassName());
        if (isAppVisible()) {
            int started = startedCount;
            int stopped = stoppedCount;
        }
    }
}
