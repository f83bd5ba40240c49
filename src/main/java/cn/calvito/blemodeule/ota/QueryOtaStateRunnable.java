package cn.calvito.blemodeule.ota;

class QueryOtaStateRunnable implements Runnable {
    final cn.calvito.blemodeule.ota.BleOtaActivity2 activity;

    QueryOtaStateRunnable(cn.calvito.blemodeule.ota.BleOtaActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        activity.queryOtaState();
    }
}
