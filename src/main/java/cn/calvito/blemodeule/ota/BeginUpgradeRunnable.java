package cn.calvito.blemodeule.ota;

class BeginUpgradeRunnable implements Runnable {
    final cn.calvito.blemodeule.ota.BleOtaActivity2 activity;

    BeginUpgradeRunnable(cn.calvito.blemodeule.ota.BleOtaActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        activity.beginUpgrade();
    }
}
