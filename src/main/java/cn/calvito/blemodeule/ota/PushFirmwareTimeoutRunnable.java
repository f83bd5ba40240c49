/*
 * Posted 500 ms after the OTA-mode request; unless a 0x06 notification cancels it, it pushes the
 * firmware anyway.
 */
package cn.calvito.blemodeule.ota;

import com.telink.bluetooth.TelinkLog;

class PushFirmwareTimeoutRunnable implements Runnable {
    final BleOtaActivity2 activity;

    PushFirmwareTimeoutRunnable(BleOtaActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        TelinkLog.e("set mode timeout");
        activity.pushFirmware();
    }
}
