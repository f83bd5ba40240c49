/*
 * Posted 1.5 s after each scheduleOtaStart; it sends the OTA state query.
 */
package cn.calvito.blemodeule.ota;

class QueryOtaStateRunnable implements Runnable {
    final BleOtaActivity2 activity;

    QueryOtaStateRunnable(BleOtaActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        activity.queryOtaState();
    }
}
