/*
 * Cancel handler for the logout confirmation dialog; it only dismisses the dialog it is invoked on
 * and leaves the session untouched.
 */
package cn.calvito.jmwifi.activity.account;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AccountActivity activity;

    DismissDialogListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
