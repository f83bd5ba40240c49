/*
 * Posted one second after the OTA state query; unless a reply cancels it, it proceeds straight to
 * enterOtaMode.
 */
package cn.calvito.blemodeule.ota;

import com.telink.bluetooth.TelinkLog;

class OtaModeTimeoutRunnable implements Runnable {
    final BleOtaActivity2 activity;

    OtaModeTimeoutRunnable(BleOtaActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        TelinkLog.e("get device ota state timeout");
        activity.enterOtaMode();
    }
}
