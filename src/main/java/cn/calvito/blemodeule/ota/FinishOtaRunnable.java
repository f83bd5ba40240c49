/*
 * Delayed completion task: puts the light service into idle mode when an instance exists, then
 * finishes the activity with RESULT_OK so the caller sees success.
 */
package cn.calvito.blemodeule.ota;

import android.app.Activity;

import cn.calvito.blemodeule.TelinkLightService;

class FinishOtaRunnable implements Runnable {
    final BleOtaActivity activity;

    FinishOtaRunnable(BleOtaActivity activity) {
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
