/*
 * Rename button in a row's swipe menu. When a listener is set, it closes that row's menu with
 * animation and then passes the group captured at bind time to onGroupRename. Without a listener
 * the menu stays open.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.view.View;

import cn.calvito.base.bean.Groups;

class GroupRenameClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final GroupAdapter.GroupViewHolder holder;
    final Groups group;

    GroupRenameClickListener(GroupAdapter groupAdapter, GroupAdapter.GroupViewHolder groupViewHolder, Groups groups) {
        this.adapter = groupAdapter;
        this.holder = groupViewHolder;
        this.group = groups;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.actionListener != null) {
            this.holder.swipeLayout.smoothClose();
            this.adapter.actionListener.onGroupRename(this.group);
        }
    }
}
