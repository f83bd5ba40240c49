package cn.calvito.jmwifi.activity.add_scene;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;

/**
 * A selected device is deselected on tap; an unselected one opens its control view instead of
 * being selected directly.
 */
class DeviceSelectClickListener implements View.OnClickListener {
    final AddSceneActivity.SceneLightAdapter activity;
    final BaseDevice lightDevice;

    DeviceSelectClickListener(AddSceneActivity.SceneLightAdapter sceneLightAdapter, BaseDevice baseDevice) {
        this.activity = sceneLightAdapter;
        this.lightDevice = baseDevice;
    }

    public void onClick(View v) {
        if (this.lightDevice.isSelected()) {
            BaseDevice baseDevice = this.lightDevice;
            // Always false here, since this branch runs only when the device is selected.
            boolean z = this.lightDevice.isSelected() ? false : true;
            baseDevice.setSelected(z);
            // Deselecting one device may clear the select-all state.
            this.activity.activity.updateSelectAllIcon(this.activity.activity.isAllSelected());
            this.activity.notifyDataSetChanged();
        } else {
            this.activity.showDeviceControl(this.lightDevice);
        }
    }
}
