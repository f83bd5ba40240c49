/*
 * Dialog button listener that closes the given add-light activity when any button of the dialog is
 * clicked.
 */
package cn.calvito.blemodeule.addble;

import android.content.DialogInterface;

class AddBleFinishListener implements DialogInterface.OnClickListener {
    private final AddBleLightActivity activity;

    AddBleFinishListener(AddBleLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
