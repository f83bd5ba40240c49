/*
 * Opens the control dialog for a tapped device row, first dismissing any control dialog the group
 * screen already shows so that only one is open.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.DeviceMethods;
import cn.calvito.base.data.DataManager;

class DeviceItemClickListener implements View.OnClickListener {
    final GroupActivity.GroupDeviceAdapter adapter;
    final BaseDevice device;

    DeviceItemClickListener(GroupActivity.GroupDeviceAdapter adapter, BaseDevice device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.controlDialog != null && adapter.activity.controlDialog.isShowing()) {
            adapter.activity.controlDialog.dismiss();
        }
        // The device is looked up again in the device table by its mesh address; if it is missing,
        // no new dialog is made and the activity keeps its previous dialog reference.
        DeviceMethods deviceinfo = DataManager.getInstance().getDevices().get(device.meshAddress);
        if (deviceinfo != null) {
            adapter.activity.controlDialog = deviceinfo.showControlDialog(adapter.activity, false);
            adapter.activity.controlDialog.show();
        }
        // The activity becomes the dismiss listener of whichever dialog the field now holds.
        adapter.activity.controlDialog.setOnDismissListener(adapter.activity);
    }
}
