/*
 * Dialog button handler that enables Bluetooth through LeBluetooth with the application context
 * and flags on the SDK that Bluetooth was opened; LightUtils attaches it to its positive button.
 */
package cn.calvito.blemodeule.utils;

import android.content.DialogInterface;

import cn.calvito.base.MyApplication;
import cn.calvito.blemodeule.BleMeshSdk;

import com.telink.bluetooth.LeBluetooth;

final class EnableBluetoothListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 强制打开蓝牙
        LeBluetooth.getInstance().enable(MyApplication.getInstance());
        BleMeshSdk.getInstance().isOpenBlueTooth = true;

    }
}
