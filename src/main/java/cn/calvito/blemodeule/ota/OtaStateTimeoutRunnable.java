/*
 * Fallback task that, when it runs, logs the state-query timeout and calls the activity's
 * setOtaMode directly.
 */
package cn.calvito.blemodeule.ota;

import com.telink.bluetooth.TelinkLog;

class OtaStateTimeoutRunnable implements Runnable {
    final BleOtaActivity activity;

    OtaStateTimeoutRunnable(BleOtaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        TelinkLog.e("get device ota state timeout");
        activity.setOtaMode();
    }
}
