/*
 * When run, logs that setting the OTA mode timed out, then has the activity push the firmware
 * anyway.
 */
package cn.calvito.blemodeule.ota;

import com.telink.bluetooth.TelinkLog;

class SetOtaModeTimeoutRunnable implements Runnable {
    final BleOtaActivity activity;

    SetOtaModeTimeoutRunnable(BleOtaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        TelinkLog.e("set mode timeout");
        activity.pushFirmware();
    }
}
