/*
 * Forwards a tap on the adapter's trailing "add group" row to the adapter's action listener.
 * Nothing happens when no listener is set.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.view.View;

class AddGroupClickListener implements View.OnClickListener {
    final GroupAdapter adapter;

    AddGroupClickListener(GroupAdapter groupAdapter) {
        this.adapter = groupAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.actionListener != null) {
            this.adapter.actionListener.onAddClick();
        }
    }
}
