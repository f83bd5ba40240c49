/*
 * Posted 800 ms after a successful status 4: restores idle mode if the light service exists, then
 * finishes with RESULT_OK, which finish keeps because upgradeSucceeded is true.
 */
package cn.calvito.blemodeule.ota;

import android.app.Activity;

import cn.calvito.blemodeule.TelinkLightService;

class OtaSuccessRunnable implements Runnable {
    final BleOtaActivity2 activity;

    OtaSuccessRunnable(BleOtaActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        if (TelinkLightService.getInstance() != null) {
            TelinkLightService.getInstance().idleMode(true);
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
