/*
 * Confirm handler for the logout dialog: it dismisses the dialog stored in
 * AccountActivity.logoutDialog, then runs logout, which finishes the activity.
 */
package cn.calvito.jmwifi.activity.account;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final AccountActivity activity;

    LogoutConfirmListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logoutDialog.dismiss();
        activity.logout();
    }
}
