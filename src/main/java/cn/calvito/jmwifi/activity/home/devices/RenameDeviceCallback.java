/*
 * Applies a name typed in the rename dialog. A name that repeats an existing device name only
 * shows an error and leaves the dialog open. Otherwise the device is renamed and no longer marked
 * new, the list is redrawn and the dialog is closed. Finally, a NAME_CHANGE event for DEVICES is
 * sent to other listeners.
 */
package cn.calvito.jmwifi.activity.home.devices;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataType;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValueTag;
import cn.calvito.base.utils.LegitimacyUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.input.InputDialog;
import cn.calvito.publicble.R;

class RenameDeviceCallback implements InputDialog.OnInputConfirmListener {
    final DevicesFragment fragment;
    final BaseDevice device;

    RenameDeviceCallback(DevicesFragment fragment, BaseDevice device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onConfirm(String name) {
        // Returning early keeps the dialog open so the user can try another name.
        if (LegitimacyUtils.checkDeviceNameIsRepeat(name)) {
            ToastUtil.error(fragment.activity.getString(R.string.input_device_name_already_existing));
            return;
        }
        device.renameDevice(name);
        // Clears the new-device mark, since the device has now been named.
        device.isNew = false;
        fragment.adapter.notifyDataSetChanged();
        fragment.inputDialog.dismiss();
        EventNotifier.getInstance().notifyChanged(new NameValueTag("NAME_CHANGE", DataType.DEVICES));
    }
}
