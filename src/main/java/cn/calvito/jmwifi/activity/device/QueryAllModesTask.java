/*
 * Posted 100 ms after setup for custom-mode devices; asks the device for all of its modes.
 */
package cn.calvito.jmwifi.activity.device;

class QueryAllModesTask implements Runnable {
    final private DeviceInfoActivity activity;

    QueryAllModesTask(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.device.querAllMode();
    }
}
