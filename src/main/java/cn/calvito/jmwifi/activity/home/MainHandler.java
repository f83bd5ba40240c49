/*
 * Runs MainActivity page refreshes on the main thread and drops every message while needRefresh is
 * set, since onResume then refreshes everything. Message 400 refreshes all pages and resets the
 * title on page 0, and 100 refreshes only the device list. Message 250 updates one device from a
 * non-null Integer in msg.obj.
 */
package cn.calvito.jmwifi.activity.home;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.needRefresh) {
            return;
        }
        switch (msg.what) {
            case 400:
                activity.refreshTabs();
                if (activity.viewPager.getCurrentItem() == 0) {
                    activity.setDefaultTitle();
                }
                break;
            case 100:
                if (activity.deviceTab != null) {
                    activity.deviceTab.refreshDeviceList();
                }
                break;
            case 250:
                if (activity.deviceTab != null) {
                    activity.deviceTab.refreshDevices((Integer) msg.obj);
                }
                break;
        }
    }
}
