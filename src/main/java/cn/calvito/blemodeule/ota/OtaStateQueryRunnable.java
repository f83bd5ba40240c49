package cn.calvito.blemodeule.ota;

class OtaStateQueryRunnable implements Runnable {
    final cn.calvito.blemodeule.ota.BleOtaActivity activity;

    OtaStateQueryRunnable(cn.calvito.blemodeule.ota.BleOtaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.queryOtaState();
    }
}
