/*
 * Confirm listener that deletes the group whose save id GroupsPage.selectedGroupId holds at click
 * time, looked up fresh in DataManager. selectedGroupId must therefore be set before this button
 * is pressed.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.DialogInterface;

import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;

class GroupConfirmListener implements DialogInterface.OnClickListener {
    final GroupsPage fragment;

    GroupConfirmListener(GroupsPage groupsPage) {
        this.fragment = groupsPage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.deleteGroup(DataManager.getInstance().getGroups().get(this.fragment.selectedGroupId));
    }
}
