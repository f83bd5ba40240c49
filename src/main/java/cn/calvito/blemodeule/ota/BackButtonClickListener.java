/*
 * Toolbar back handler: while an upgrade runs it opens the cancel-confirmation dialog instead of
 * closing; otherwise it finishes the activity directly.
 */
package cn.calvito.blemodeule.ota;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final BleOtaActivity2 activity;

    BackButtonClickListener(BleOtaActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.upgrading) {
            activity.showCancelDialog();
        } else {
            activity.finish();
        }
    }
}
