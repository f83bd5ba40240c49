/*
 * Confirm listener for deleting a specific group. On click it fetches the stored group from
 * DataManager by the captured group's save id and hands that entry to GroupsPage.deleteGroup.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.DialogInterface;

import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;

class DeleteGroupConfirmListener implements DialogInterface.OnClickListener {
    final GroupsPage fragment;
    final Groups group;

    DeleteGroupConfirmListener(GroupsPage groupsPage, Groups groups) {
        this.fragment = groupsPage;
        this.group = groups;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The lookup by save id means the stored record for that id is deleted, not necessarily
        // the captured object itself.
        this.fragment.deleteGroup(DataManager.getInstance().getGroups().get(this.group.getSaveId()));
    }
}
