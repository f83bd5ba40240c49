/*
 * Posted 1800 ms after setup for custom-mode devices whose alarm list is incomplete; asks the
 * device for its alarms.
 */
package cn.calvito.jmwifi.activity.device;

class QueryAlarmTask implements Runnable {
    final private DeviceInfoActivity activity;

    QueryAlarmTask(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.device.queryAlarm();
    }
}
