/*
 * Click handler that toggles one device on or off, plays the button sound, then redraws the list
 * and asks the activity to refresh its scene icon.
 */
package cn.calvito.jmwifi.activity.add_scene;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;

class DeviceSwitchClickListener implements View.OnClickListener {
    final AddSceneActivity.SceneLightAdapter adapter;
    final BaseDevice lightDevice;

    DeviceSwitchClickListener(AddSceneActivity.SceneLightAdapter sceneLightAdapter, BaseDevice baseDevice) {
        this.adapter = sceneLightAdapter;
        this.lightDevice = baseDevice;
    }

    public void onClick(View view) {
        this.lightDevice.turnOnOff();
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        // The list is redrawn only after turnOnOff, so the row shows the toggled state.
        this.adapter.notifyDataSetChanged();
        this.adapter.activity.refreshSceneIcon();
    }
}
