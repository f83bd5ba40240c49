/*
 * Handles the delete action on a group device row. Removing the last remaining device goes through
 * the activity's last-light dialog, with the row position stored in the activity's pendingIndex
 * before that dialog is shown. With more than one device, a plain confirm dialog is built whose
 * buttons are CancelDialogListener and ConfirmDeleteListener, both given this listener so they can
 * read its adapter and position.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

import cn.calvito.publicble.R;

class DeviceDeleteClickListener implements View.OnClickListener {
    final GroupActivity.GroupDeviceAdapter adapter;
    final int position;
    final GroupActivity.GroupDeviceAdapter.ViewHolder holder;

    DeviceDeleteClickListener(GroupActivity.GroupDeviceAdapter adapter, int position, GroupActivity.GroupDeviceAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.devices.size() == 1) {
            adapter.activity.pendingIndex = position;
            adapter.activity.lastLightDialog.show();
        } else {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(adapter.context);
            builder.setTitle(R.string.hint_title);
            builder.setMessage(R.string.config_delete_device);
            builder.setNegativeButton(adapter.context.getString(R.string.canlce_txt), new CancelDialogListener(this));
            builder.setPositiveButton(adapter.context.getString(R.string.dialog_ok), new ConfirmDeleteListener(this));
            builder.show();
        }
        // The swipe menu closes in both branches, right after the dialog is shown, so the row is
        // back in place whatever the user answers.
        holder.swipeLayout.quickClose();
    }
}
