/*
 * Shows an error toast saying the device is offline when an offline row is tapped.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.view.View;

import cn.calvito.base.utils.ToastUtil;
import cn.calvito.publicble.R;

class OfflineClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;

    OfflineClickListener(DeviceListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.error(R.string.device_offline);
    }
}
