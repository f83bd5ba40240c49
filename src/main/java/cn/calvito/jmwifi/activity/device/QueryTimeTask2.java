/*
 * Runnable that asks the screen's device for its time; activity.device is read when run, not when
 * built.
 */
package cn.calvito.jmwifi.activity.device;

class QueryTimeTask2 implements Runnable {
    final DeviceInfoActivity activity;

    QueryTimeTask2(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.device.queryTime();
    }
}
