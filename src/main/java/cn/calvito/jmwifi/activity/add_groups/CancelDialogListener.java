/*
 * Negative-button handler for the delete-device confirmation dialog; it only dismisses the dialog,
 * so the device stays in the group.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeviceDeleteClickListener holder;

    CancelDialogListener(DeviceDeleteClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
