/*
 * Posted 1400 ms after setup for custom-mode devices; asks the device for its current time.
 */
package cn.calvito.jmwifi.activity.device;

class QueryTimeTask implements Runnable {
    final private DeviceInfoActivity activity;

    QueryTimeTask(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.device.queryTime();
    }
}
