/*
 * Handles the rename action on a group device row: it closes the swipe menu, binds the activity's
 * shared name input dialog to this device through a new RenameInputListener, and shows it.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;

class DeviceRenameClickListener implements View.OnClickListener {
    final GroupActivity.GroupDeviceAdapter adapter;
    final GroupActivity.GroupDeviceAdapter.ViewHolder holder;
    final BaseDevice device;

    DeviceRenameClickListener(GroupActivity.GroupDeviceAdapter adapter, GroupActivity.GroupDeviceAdapter.ViewHolder holder, BaseDevice device) {
        this.adapter = adapter;
        this.holder = holder;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        holder.swipeLayout.quickClose();
        // The input dialog is shared by every row, so its confirm listener is replaced on each tap
        // to point at the current device.
        adapter.activity.nameInputDialog.setConfirmListener(new RenameInputListener(this));
        adapter.activity.nameInputDialog.show();
    }
}
