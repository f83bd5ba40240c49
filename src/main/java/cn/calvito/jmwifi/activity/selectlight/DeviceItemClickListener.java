/*
 * Decides what a tap on a device row does. An offline device only raises an error toast. When the
 * adapter's own singleSelect flag is set, any online device goes to onDeviceSelected. Otherwise
 * only devices that LightListUtils.isCanAddToGroup accepts go there, and the rest get a hint
 * toast.
 */
package cn.calvito.jmwifi.activity.selectlight;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

class DeviceItemClickListener implements View.OnClickListener {
    final SelectLightActivity.LightListAdapter adapter;
    final BaseDevice device;

    DeviceItemClickListener(SelectLightActivity.LightListAdapter adapter, BaseDevice baseDevice) {
        this.adapter = adapter;
        this.device = baseDevice;
    }

    public void onClick(View view) {
        if (!device.isOnline) {
            ToastUtil.error(R.string.device_offline);
        } else if (adapter.singleSelect) {
            adapter.onDeviceSelected(device);
        } else if (LightListUtils.isCanAddToGroup(device)) {
            adapter.onDeviceSelected(device);
        } else {
            ToastUtil.showToast(R.string.hint_device_has_too_more_group);
        }
    }
}
