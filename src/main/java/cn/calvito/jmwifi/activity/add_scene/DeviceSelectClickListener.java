/*
 * Click handler for a device row's select toggle. Tapping a selected device deselects it, then
 * refreshes the select-all icon and the list. Tapping an unselected device opens its control view
 * instead.
 */
package cn.calvito.jmwifi.activity.add_scene;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;

class DeviceSelectClickListener implements View.OnClickListener {
    final AddSceneActivity.SceneLightAdapter adapter;
    final BaseDevice lightDevice;

    DeviceSelectClickListener(AddSceneActivity.SceneLightAdapter sceneLightAdapter, BaseDevice baseDevice) {
        this.adapter = sceneLightAdapter;
        this.lightDevice = baseDevice;
    }

    public void onClick(View v) {
        // The selected flag is only ever cleared here; an unselected device goes to
        // showDeviceControl rather than being ticked.
        if (this.lightDevice.isSelected()) {
            boolean selected = !this.lightDevice.isSelected();
            this.lightDevice.setSelected(selected);
            // The icon is recomputed after the flag changes, so it reflects this device's new
            // state.
            this.adapter.activity.updateSelectAllIcon(this.adapter.activity.isAllSelected());
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.showDeviceControl(this.lightDevice);
        }
    }
}
