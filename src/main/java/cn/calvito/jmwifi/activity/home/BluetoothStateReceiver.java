/*
 * MainActivity's receiver of Bluetooth state changes. When Bluetooth comes on it logs in to the
 * mesh again; when it goes off the Bluetooth lights are dropped from DataManager, as on a mesh
 * offline event; the DEVICE_DEL events that follow refresh the pages.
 */
package cn.calvito.jmwifi.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.calvito.base.MyApplication;
import cn.calvito.base.data.DataManager;
import cn.calvito.blemodeule.BleMeshSdk;

class BluetoothStateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    BluetoothStateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            case BluetoothAdapter.STATE_ON:
                BleMeshSdk.getInstance().startLogin();
                break;
            case BluetoothAdapter.STATE_OFF:
                MyApplication.bleReady = false;
                DataManager.getInstance().removeBleDevices();
                break;
        }
    }
}
