/*
 * Switches one device on or off from its row icon and plays the button sound. It then refreshes
 * the adapter so the row and the switch icon redraw.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;

class DeviceToggleListener implements View.OnClickListener {
    final AddGroupsActivity.DeviceSelectAdapter adapter;
    final BaseDevice device;

    DeviceToggleListener(AddGroupsActivity.DeviceSelectAdapter adapter, BaseDevice device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        device.turnOnOff();
        adapter.notifyDataSetChanged();
        MyApplication.getInstance().soundPlayer.playBtnVoid();
    }
}
