/*
 * Switches every device together: if any BLE device is on, all are turned off, otherwise all are
 * turned on, with a button sound.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.data.DataManager;

class AllDeviceToggleListener implements View.OnClickListener {
    final DevicesFragment owner;

    AllDeviceToggleListener(DevicesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        boolean isOpen = owner.isAnyDeviceOpen();
        // For example, one lamp on makes isOpen true, so false is dispatched to every device.
        DataManager.getInstance().dispatchEnabled(!isOpen);
        MyApplication.getInstance().soundPlayer.playBtnVoid();
    }
}
