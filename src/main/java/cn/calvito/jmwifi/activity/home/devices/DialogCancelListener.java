/*
 * Closes the delete confirmation dialog when its negative button is pressed, taking no other
 * action.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final DevicesFragment owner;

    DialogCancelListener(DevicesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
