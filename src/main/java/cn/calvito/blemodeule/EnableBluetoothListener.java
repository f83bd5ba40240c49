/*
 * Dialog button handler that asks for Bluetooth to be turned on using the application context and
 * sets BleMeshSdk's isOpenBlueTooth flag; the dialog and button index are ignored.
 */
package cn.calvito.blemodeule;

import android.content.DialogInterface;

import cn.calvito.base.MyApplication;

import com.telink.bluetooth.LeBluetooth;

class EnableBluetoothListener implements
			DialogInterface.OnClickListener {
    final BleDeviceControl controller;

    EnableBluetoothListener(BleDeviceControl controller) {
		this.controller = controller;
	}

	public void onClick(DialogInterface dialog, int which) {
		LeBluetooth.getInstance().enable(MyApplication.getInstance());
		BleMeshSdk.getInstance().isOpenBlueTooth = true;
	}
}
