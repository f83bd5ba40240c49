/*
 * Icon tap handler. It plays the button sound and then closes the group if it is open, or opens it
 * otherwise. Only bluetooth groups trigger a full redraw of the list here; wifi groups are not
 * redrawn by this listener.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.Groups;

class GroupSwitchClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final Groups group;

    GroupSwitchClickListener(GroupAdapter groupAdapter, Groups groups) {
        this.adapter = groupAdapter;
        this.group = groups;
    }

    @Override
    public void onClick(View view) {
        // The sound plays before the state check, so every tap is audible.
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        if (this.group.isOpen()) {
            this.group.cloesGroup();
        } else {
            this.group.openGroup();
        }
        if (!this.group.isWifi()) {
            // Redraws all rows, not just this one.
            this.adapter.notifyDataSetChanged();
        }
    }
}
