package cn.calvito.blemodeule;

import android.content.DialogInterface;

import cn.calvito.base.MyApplication;

import com.telink.bluetooth.LeBluetooth;

class EnableBluetoothListener implements
			DialogInterface.OnClickListener {
    final BleDeviceControl controller;

    EnableBluetoothListener(BleDeviceControl WifiDeviceControl) {
		this.controller = WifiDeviceControl;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		LeBluetooth.getInstance().enable(MyApplication.getInstance());
		BleMeshSdk.getInstance().isOpenBlueTooth = true;
	}
}
