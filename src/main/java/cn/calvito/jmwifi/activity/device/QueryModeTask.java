/*
 * Follow-up query for a newly added mode: calls queryMode(10, mode, 0), posted 150 ms after
 * request 100 returns.
 */
package cn.calvito.jmwifi.activity.device;

class QueryModeTask implements Runnable {
    final private int mode;
    final private DeviceInfoActivity activity;

    QueryModeTask(DeviceInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.device.queryMode(10, mode, 0);
    }
}
