/*
 * Positive-button callback of the cancel-upgrade dialog: it switches the light service into idle
 * mode, then finishes the activity, whose finish override sets the result and removes listeners.
 */
package cn.calvito.blemodeule.ota;

import android.support.annotation.NonNull;

import cn.calvito.blemodeule.TelinkLightService;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelDialogCallback implements MaterialDialog.SingleButtonCallback {
    final BleOtaActivity2 activity;

    CancelDialogCallback(BleOtaActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        TelinkLightService.getInstance().idleMode(true);

        activity.finish();
    }
}
