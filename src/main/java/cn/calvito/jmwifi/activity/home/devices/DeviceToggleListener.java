/*
 * Turns one device on or off when its icon is tapped, plays a button sound and redraws the list.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;

class DeviceToggleListener implements View.OnClickListener {
    final DeviceListAdapter adapter;
    final int position;
    final BaseDevice device;

    DeviceToggleListener(DeviceListAdapter adapter, int position, BaseDevice device) {
        this.adapter = adapter;
        this.position = position;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        // Acts only while the captured position is below DataManager's device count; for example,
        // position 3 with 3 devices does nothing.
        if (position < DataManager.getInstance().getDevices().size()) {
            device.turnOnOff();
            MyApplication.getInstance().soundPlayer.playBtnVoid();
            adapter.notifyDataSetChanged();
        }
    }
}
