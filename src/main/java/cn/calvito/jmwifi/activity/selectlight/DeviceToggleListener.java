/*
 * Switches a listed device on or off when its icon is tapped and plays the button sound. It then
 * refreshes the activity's combined on/off icon and redraws the list so the row icons match.
 */
package cn.calvito.jmwifi.activity.selectlight;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;

class DeviceToggleListener implements View.OnClickListener {
    final SelectLightActivity.LightListAdapter adapter;
    final BaseDevice device;

    DeviceToggleListener(SelectLightActivity.LightListAdapter adapter, BaseDevice baseDevice) {
        this.adapter = adapter;
        this.device = baseDevice;
    }

    public void onClick(View view) {
        device.turnOnOff();
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        adapter.activity.updateSelectIcon();
        adapter.notifyDataSetChanged();
    }
}
