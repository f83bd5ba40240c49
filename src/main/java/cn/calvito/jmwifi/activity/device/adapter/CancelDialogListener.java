/*
 * Negative-button handler for the delete dialog. It only dismisses the dialog and leaves the alarm
 * list unchanged.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AlarmAdapter adapter;

    CancelDialogListener(AlarmAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
