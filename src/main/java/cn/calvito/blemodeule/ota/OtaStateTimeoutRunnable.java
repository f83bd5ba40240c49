package cn.calvito.blemodeule.ota;

import com.telink.bluetooth.TelinkLog;

class OtaStateTimeoutRunnable implements Runnable {
    final cn.calvito.blemodeule.ota.BleOtaActivity activity;

    OtaStateTimeoutRunnable(cn.calvito.blemodeule.ota.BleOtaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        TelinkLog.e("get device ota state timeout");
        activity.setOtaMode();
    }
}
