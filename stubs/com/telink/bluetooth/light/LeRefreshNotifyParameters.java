// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

public class LeRefreshNotifyParameters extends Parameters {

    public LeRefreshNotifyParameters setRefreshRepeatCount(int count) {
        set(PARAM_AUTO_REFRESH_NOTIFICATION_REPEAT, count);
        return this;
    }

    public LeRefreshNotifyParameters setRefreshInterval(int intervalMillis) {
        set(PARAM_AUTO_REFRESH_NOTIFICATION_DELAY, intervalMillis);
        return this;
    }
}
