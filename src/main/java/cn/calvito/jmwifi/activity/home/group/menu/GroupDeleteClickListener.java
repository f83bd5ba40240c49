/*
 * Delete button in a row's swipe menu. When a listener is set, it first closes that row's menu
 * with animation and then reports the group captured at bind time through onGroupDelete. With no
 * listener the menu stays open and nothing is reported.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.view.View;

import cn.calvito.base.bean.Groups;

class GroupDeleteClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final GroupAdapter.GroupViewHolder holder;
    final Groups group;

    GroupDeleteClickListener(GroupAdapter groupAdapter, GroupAdapter.GroupViewHolder groupViewHolder, Groups groups) {
        this.adapter = groupAdapter;
        this.holder = groupViewHolder;
        this.group = groups;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.actionListener != null) {
            this.holder.swipeLayout.smoothClose();
            this.adapter.actionListener.onGroupDelete(this.group);
        }
    }
}
