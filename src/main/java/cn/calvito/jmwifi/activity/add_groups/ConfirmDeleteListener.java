/*
 * Positive-button handler for the delete-device confirmation: it removes the device at the list
 * position captured when that row's delete was tapped.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeviceDeleteClickListener holder;

    ConfirmDeleteListener(DeviceDeleteClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.adapter.removeDevice(holder.position);
    }
}
