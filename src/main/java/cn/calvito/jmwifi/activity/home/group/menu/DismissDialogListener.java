/*
 * Dialog button listener that only dismisses its dialog, for any button index.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final GroupsPage fragment;

    DismissDialogListener(GroupsPage groupsPage) {
        this.fragment = groupsPage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
