/*
 * Tap handler for the group name. It behaves exactly like the row tap and reports onGroupClick for
 * the captured group, ignoring the tap when no listener is set.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.view.View;

import cn.calvito.base.bean.Groups;

class GroupNameClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final Groups group;

    GroupNameClickListener(GroupAdapter groupAdapter, Groups groups) {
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
