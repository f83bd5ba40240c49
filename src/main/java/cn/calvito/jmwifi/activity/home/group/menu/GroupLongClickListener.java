/*
 * Long-press handler on the group name. It reports the captured group through onGroupLongPress
 * when a listener exists. It returns true in both cases, so the long press is consumed and no
 * ordinary click follows it.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.view.View;

import cn.calvito.base.bean.Groups;

class GroupLongClickListener implements View.OnLongClickListener {
    final GroupAdapter adapter;
    final Groups group;

    GroupLongClickListener(GroupAdapter groupAdapter, Groups groups) {
        this.adapter = groupAdapter;
        this.group = groups;
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.adapter.actionListener == null) {
            return true;
        }
        this.adapter.actionListener.onGroupLongPress(this.group);
        return true;
    }
}
