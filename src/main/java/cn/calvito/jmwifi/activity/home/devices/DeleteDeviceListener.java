/*
 * Carries out a confirmed delete: it resets the main title, tells the device to delete itself, and
 * then updates the list. How the list is updated depends on whether the device is the mesh node
 * the app is connected to.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.content.DialogInterface;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.home.MainActivity;

class DeleteDeviceListener implements DialogInterface.OnClickListener {
    final DevicesFragment fragment;
    final BaseDevice device;

    DeleteDeviceListener(DevicesFragment fragment, BaseDevice device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MainActivity) fragment.activity).setDefaultTitle();
        // When the deleted device is the connected node, all data is reloaded through refreshAll;
        // any other device is only removed from the adapter. The -1 check stops a match while
        // connectedMeshAddress is -1.
        if (MyApplication.connectedMeshAddress != -1 && device.meshAddress == MyApplication.connectedMeshAddress) {
            device.deleteDevice();
            DataManager.getInstance().refreshAll();
        } else {
            device.deleteDevice();
            fragment.adapter.removeDevice(device);
        }
    }
}
