/*
 * Opens the Bluetooth light pairing screen when the add-device row is tapped, but only once
 * LightUtils reports that Bluetooth is enabled.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.calvito.blemodeule.addble.AddBleLightActivity;
import cn.calvito.blemodeule.utils.LightUtils;

class AddDeviceClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;

    AddDeviceClickListener(DeviceListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the adapter's context to be an Activity; the result comes back with
        // request code 123.
        if (LightUtils.checkBluetoothEnabled(adapter.context)) {
            ((Activity) adapter.context).startActivityForResult(new Intent(adapter.context, AddBleLightActivity.class), 123);
        }
    }
}
