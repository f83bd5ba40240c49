/*
 * Dialog button listener that closes the dialog it is attached to and does nothing else, whichever
 * button index arrives.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final GroupsPage fragment;

    CancelDialogListener(GroupsPage groupsPage) {
        this.fragment = groupsPage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
