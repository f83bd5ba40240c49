/*
 * Delivers the select-light result: it copies the bundle into the intent, sets the intent as the
 * RESULT_OK result, and finishes the activity. finishWithResult posts it with an 800 ms delay.
 */
package cn.calvito.jmwifi.activity.selectlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

class SetResultRunnable implements Runnable {
    final SelectLightActivity activity;
    final Intent intent;
    final Bundle bundle;

    SetResultRunnable(SelectLightActivity activity, Intent intent, Bundle bundle) {
        this.activity = activity;
        this.intent = intent;
        this.bundle = bundle;

    }

    public void run() {
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
