package cn.calvito.jmwifi.activity.add_scene;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;

/**
 * Opens the control view for the device; selection is left to that view.
 */
class DeviceAddClickListener implements View.OnClickListener {
    final AddSceneActivity.SceneLightAdapter activity;
    final BaseDevice baseDevice;

    DeviceAddClickListener(AddSceneActivity.SceneLightAdapter sceneLightAdapter, BaseDevice baseDevice) {
        this.activity = sceneLightAdapter;
        this.baseDevice = baseDevice;
    }

    public void onClick(View view) {
        this.activity.showDeviceControl(this.baseDevice);
    }
}
