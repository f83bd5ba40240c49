package cn.calvito.blemodeule.ota;

class ShowCancelDialogRunnable implements Runnable {
    final cn.calvito.blemodeule.ota.BleOtaActivity activity;

    ShowCancelDialogRunnable(cn.calvito.blemodeule.ota.BleOtaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.queryOtaState();
    }
}
