/*
 * Passes a tapped online device row, with its position, to the adapter's action listener to open
 * its details.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;

class DeviceClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;
    /**
     * Captured when the row is bound, so it is the device's index in the sorted list at that time.
     */
    final int position;
    final BaseDevice device;

    DeviceClickListener(DeviceListAdapter adapter, int position, BaseDevice device) {
        this.adapter = adapter;
        this.position = position;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.openDeviceInfo(position, device);
        }
    }
}
