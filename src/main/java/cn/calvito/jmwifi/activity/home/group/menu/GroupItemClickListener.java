/*
 * Row tap handler. It reports the group captured at bind time to the adapter's action listener as
 * a group click, and ignores the tap when no listener is set.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.view.View;

import cn.calvito.base.bean.Groups;

class GroupItemClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final Groups group;

    GroupItemClickListener(GroupAdapter groupAdapter, Groups groups) {
        this.adapter = groupAdapter;
        this.group = groups;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.actionListener != null) {
            this.adapter.actionListener.onGroupClick(this.group);
        }
    }
}
