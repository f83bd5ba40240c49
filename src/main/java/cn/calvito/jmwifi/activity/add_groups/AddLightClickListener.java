/*
 * Handles the add-light button on the group screen: it shows an error toast when there is nothing
 * to add, and otherwise opens the light picker for this group. The picker is started for a result
 * with request code 1, with the group's save id and its Wi-Fi flag passed as the extras "groupId"
 * and "isWifi".
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.content.Intent;
import android.view.View;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.selectlight.SelectLightActivity;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

import java.util.List;

class AddLightClickListener implements View.OnClickListener {
    final GroupActivity.GroupDeviceAdapter adapter;

    AddLightClickListener(GroupActivity.GroupDeviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // If the group already holds as many devices as the whole device table, every known device
        // is already in it, so nothing is left to add.
        if (adapter.devices.size() == DataManager.getInstance().getDevices().size()) {
            ToastUtil.error(R.string.hint_no_device_to_add);
            return;
        }
        List<BaseDevice> ableLights = adapter.activity.group.isWifi()
                ? LightListUtils.getWifiAbleLightList(adapter.activity.group.getDevicesAddress())
                : LightListUtils.getBleAbleLightList(adapter.activity.group.getDevicesAddress());
        // The picker opens only if at least one candidate light is online; an empty or all-offline
        // candidate list falls through to the same error toast as a full group.
        for (BaseDevice light : ableLights) {
            if (light.isOnline) {
                Intent intent = new Intent(adapter.activity, SelectLightActivity.class);
                intent.putExtra("groupId", adapter.activity.group.getSaveId());
                intent.putExtra("isWifi", adapter.activity.group.isWifi());
                adapter.activity.startActivityForResult(intent, 1);
                return;
            }
        }
        ToastUtil.error(R.string.hint_no_device_to_add);
    }
}
