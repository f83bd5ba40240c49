/*
 * Tap handler for the online-count text. Like the row and name taps, it reports onGroupClick for
 * the captured group, doing nothing without a listener.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.view.View;

import cn.calvito.base.bean.Groups;

class GroupOnlineClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final Groups group;

    GroupOnlineClickListener(GroupAdapter groupAdapter, Groups groups) {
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
