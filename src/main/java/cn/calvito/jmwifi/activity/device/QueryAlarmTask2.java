/*
 * Runnable that asks the screen's device for its alarms; activity.device is read when run, not
 * when built.
 */
package cn.calvito.jmwifi.activity.device;

class QueryAlarmTask2 implements Runnable {
    final DeviceInfoActivity activity;

    QueryAlarmTask2(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.device.queryAlarm();
    }
}
