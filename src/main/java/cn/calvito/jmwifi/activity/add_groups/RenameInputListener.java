/*
 * Validates a new device name entered in the group screen's shared input dialog and applies it to
 * the device bound by DeviceRenameClickListener.
 */
package cn.calvito.jmwifi.activity.add_groups;

import cn.calvito.base.utils.LegitimacyUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.input.InputDialog;
import cn.calvito.publicble.R;

class RenameInputListener implements InputDialog.OnInputConfirmListener {
    final DeviceRenameClickListener holder;

    RenameInputListener(DeviceRenameClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm(String newName) {
        // A true result from checkName means the name is rejected; the error is shown inside the
        // dialog, which stays open for another try.
        if (LegitimacyUtils.checkName(newName)) {
            holder.adapter.activity.nameInputDialog.showError(
                    holder.adapter.activity.getString(R.string.input_group_name_error_format));
            return;
        }
        // A name already used by another device is reported by toast instead, and the dialog also
        // stays open.
        if (LegitimacyUtils.checkDeviceNameIsRepeat(newName)) {
            ToastUtil.error(holder.adapter.activity.getString(R.string.input_device_name_already_existing));
            return;
        }
        // Only a name that passes both checks is applied; the list is then redrawn and the dialog
        // closed.
        holder.device.renameDevice(newName);
        holder.adapter.notifyDataSetChanged();
        holder.adapter.activity.nameInputDialog.dismiss();
    }
}
