/*
 * Click handler that, when its view is tapped, asks the scene device adapter to show the control
 * view for the one device given at construction.
 */
package cn.calvito.jmwifi.activity.add_scene;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;

class DeviceAddClickListener implements View.OnClickListener {
    final AddSceneActivity.SceneLightAdapter adapter;
    final BaseDevice baseDevice;

    DeviceAddClickListener(AddSceneActivity.SceneLightAdapter sceneLightAdapter, BaseDevice baseDevice) {
        this.adapter = sceneLightAdapter;
        this.baseDevice = baseDevice;
    }

    public void onClick(View view) {
        this.adapter.showDeviceControl(this.baseDevice);
    }
}
