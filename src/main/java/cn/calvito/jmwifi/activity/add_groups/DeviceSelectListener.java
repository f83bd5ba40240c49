/*
 * Flips one device's selected flag when its row is tapped, then refreshes the adapter so the row
 * tick and the select-all icon follow. Devices that LightListUtils rejects for grouping are never
 * selected here; a toast is shown instead.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

class DeviceSelectListener implements View.OnClickListener {
    final AddGroupsActivity.DeviceSelectAdapter adapter;
    final BaseDevice device;

    DeviceSelectListener(AddGroupsActivity.DeviceSelectAdapter adapter, BaseDevice device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        if (!LightListUtils.isCanAddToGroup(device))
            ToastUtil.showToast(R.string.hint_device_has_too_more_group);
        else {
            device.setSelected(!device.isSelected());
            adapter.notifyDataSetChanged();
        }
    }
}
