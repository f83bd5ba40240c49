/*
 * Returns the saved mode id and mesh address to the caller as RESULT_OK, then closes the activity;
 * it runs after the delay set on save.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.app.Activity;
import android.content.Intent;

class FinishWithResultTask implements Runnable {
    final AddModeActivity activity;

    FinishWithResultTask(AddModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent data = new Intent();
        // Adds back the 10 that loadMode subtracted for type-1 devices. Example: 3 is returned as
        // 13.
        if (activity.isType1Device) {
            data.putExtra("addModeId", 10 + activity.modeId);
        } else {
            data.putExtra("addModeId", activity.modeId);
        }
        data.putExtra("meshAddress", activity.meshAddress);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
