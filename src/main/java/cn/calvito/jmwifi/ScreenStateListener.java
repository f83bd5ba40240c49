/*
 * Reacts to screen events. Screen-off stamps the time on MainApplication. Screen-on reloads online
 * Wi-Fi data only if more than 3 minutes (180000 ms) have passed and MyApplication does not ask to
 * skip the query.
 */
package cn.calvito.jmwifi;

import android.util.Log;

import cn.calvito.base.MyApplication;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.jmwifi.receiver.ScreenMonitor;

class ScreenStateListener implements ScreenMonitor.ScreenListener {
    final MainApplication app;
    ScreenStateListener(MainApplication app) {
        this.app = app;
    }

    @Override
    public void onScreenOn() {
        LogUtils.e("检测到手机开屏");
        // While the stamp is still 0, the first screen-on always passes the time check.
        if (System.currentTimeMillis() - app.lastBackgroundTime > 3 * 60 * 1000 && !MyApplication.getInstance().skipOnlineQuery) {
            Log.e("---", "screen:on reget");
            MainApplication.queryWifiOnlineData();
        }
    }
    @Override
    public void onScreenOff() {
        LogUtils.e("检测到手机关屏");
        app.lastBackgroundTime = System.currentTimeMillis();
    }
}
