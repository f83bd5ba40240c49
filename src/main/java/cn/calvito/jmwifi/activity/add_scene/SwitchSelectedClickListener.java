/*
 * Click handler that applies one on/off action to a whole group of devices. It hands the list to
 * the data manager, sets each device's open flag, plays the button sound and redraws the scene
 * list. An empty list does nothing.
 */
package cn.calvito.jmwifi.activity.add_scene;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Select-all style button for one list of devices; turnOff chooses which data manager call is made
 * and sets every device to the opposite open state.
 */
class SwitchSelectedClickListener implements View.OnClickListener {
    final AddSceneActivity activity;
    final boolean turnOff;
    final ArrayList<BaseDevice> devices;

    SwitchSelectedClickListener(AddSceneActivity addSceneActivity, ArrayList<BaseDevice> devices, boolean turnOff) {
        this.activity = addSceneActivity;
        this.devices = devices;
        this.turnOff = turnOff;
    }

    public void onClick(View v) {
        if (this.devices.size() > 0) {
            Iterator<BaseDevice> it;
            if (this.turnOff) {
                // The first device's type stands for the whole list, so the list is expected to
                // hold devices of a single type.
                DataManager.getInstance().sendDevicesToListener(this.devices.get(0).getType(), this.devices);
            } else {
                DataManager.getInstance().pushDevicesToListener(this.devices.get(0).getType(), this.devices);
            }
            for (it = this.devices.iterator(); it.hasNext(); ) {
                // Example: with turnOff true, three devices all end with open false; the flags are
                // set after the data manager call.
                it.next().setOpen(!this.turnOff);
            }
            MyApplication.getInstance().soundPlayer.playBtnVoid();
            // If the adapter does not exist yet, only the device flags and the sound take effect.
            if (this.activity.sceneAdapter != null) {
                this.activity.sceneAdapter.notifyDataSetChanged();
            }
        }
    }
}
