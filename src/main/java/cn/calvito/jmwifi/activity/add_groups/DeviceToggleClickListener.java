/*
 * Toggles one device's power from its row, then refreshes the group's switch icon and redraws the
 * list so both show the new state, and plays the button sound.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;

class DeviceToggleClickListener implements View.OnClickListener {
    final GroupActivity.GroupDeviceAdapter adapter;
    final BaseDevice device;

    DeviceToggleClickListener(GroupActivity.GroupDeviceAdapter adapter, BaseDevice device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        device.turnOnOff();
        adapter.activity.refreshSwitchIcon();
        adapter.notifyDataSetChanged();
        MyApplication.getInstance().soundPlayer.playBtnVoid();
    }
}
