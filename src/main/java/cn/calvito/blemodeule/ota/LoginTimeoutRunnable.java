package cn.calvito.blemodeule.ota;

import com.telink.bluetooth.TelinkLog;

class LoginTimeoutRunnable implements Runnable {
    final cn.calvito.blemodeule.ota.BleOtaActivity activity;

    LoginTimeoutRunnable(cn.calvito.blemodeule.ota.BleOtaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        TelinkLog.e("set mode timeout");
        activity.pushFirmware();
    }
}
