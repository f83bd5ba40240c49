package cn.calvito.blemodeule.ota;

import com.telink.bluetooth.TelinkLog;

class PushFirmwareTimeoutRunnable implements Runnable {
    final cn.calvito.blemodeule.ota.BleOtaActivity2 activity;

    PushFirmwareTimeoutRunnable(cn.calvito.blemodeule.ota.BleOtaActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        TelinkLog.e("set mode timeout");
        activity.pushFirmware();
    }
}
