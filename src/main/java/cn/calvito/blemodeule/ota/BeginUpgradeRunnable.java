/*
 * Posted by initData two seconds after firmware loads; it starts the upgrade sequence.
 */
package cn.calvito.blemodeule.ota;

class BeginUpgradeRunnable implements Runnable {
    final BleOtaActivity2 activity;

    BeginUpgradeRunnable(BleOtaActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        activity.beginUpgrade();
    }
}
