/*
 * Message handler owned by GroupsPage. Message 100 pushes DataManager's current group data into
 * the adapter, creating it and attaching it to groupList on first use, then refreshes the
 * MainActivity title. Message 200 re-runs the page's onStart. Other values are ignored.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.os.Handler;
import android.os.Message;

import cn.calvito.base.data.DataManager;

class GroupRefreshHandler extends Handler {
    final GroupsPage owner;

    GroupRefreshHandler(GroupsPage groupsPage) {
        this.owner = groupsPage;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        if (what != 100) {
            if (what == 200) {
                this.owner.onStart();
            }
        } else {
            // The existing adapter goes through updateGroups, which re-keys the data by save id; a
            // new adapter keeps the array as given.
            if (this.owner.groupAdapter != null) {
                this.owner.groupAdapter.updateGroups(DataManager.getInstance().getGroups().getDatas());
            } else {
                this.owner.groupAdapter = new GroupAdapter(this.owner.activity, DataManager.getInstance().getGroups().getDatas());
                this.owner.groupList.setAdapter(this.owner.groupAdapter);
            }
            // Runs for both branches of message 100.
            this.owner.mainActivity.updateTitle();
        }
    }
}
