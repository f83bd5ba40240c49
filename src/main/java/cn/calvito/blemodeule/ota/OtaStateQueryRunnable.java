/*
 * Task that, when run, asks its OTA activity to query the OTA state.
 */
package cn.calvito.blemodeule.ota;

class OtaStateQueryRunnable implements Runnable {
    final BleOtaActivity activity;

    OtaStateQueryRunnable(BleOtaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.queryOtaState();
    }
}
