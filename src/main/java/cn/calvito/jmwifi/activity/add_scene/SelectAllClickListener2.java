package cn.calvito.jmwifi.activity.add_scene;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Select-all style button for one list of devices; add chooses which data manager call is made and
 * sets every device to the opposite open state.
 */
class SelectAllClickListener2 implements View.OnClickListener {
    final AddSceneActivity activity;
    final boolean add;
    final ArrayList devices;

    SelectAllClickListener2(AddSceneActivity addSceneActivity, ArrayList arrayList, boolean z) {
        this.activity = addSceneActivity;
        this.devices = arrayList;
        this.add = z;
    }

    public void onClick(View v) {
        // An empty list does nothing, since the type is taken from the first device.
        if (this.devices.size() > 0) {
            Iterator it;
            if (this.add) {
                // Assumes all devices in the list share the first device's type.
                DataManager.getInstance().sendDevicesToListener(((BaseDevice) this.devices.get(0)).getType(), this.devices);
            } else {
                DataManager.getInstance().pushDevicesToListener(((BaseDevice) this.devices.get(0)).getType(), this.devices);
            }
            for (it = this.devices.iterator(); it.hasNext(); ) {
                ((BaseDevice) it.next()).setOpen(!this.add);
            }
            MyApplication.getInstance().soundPlayer.playBtnVoid();
            if (this.activity.sceneAdapter != null) {
                this.activity.sceneAdapter.notifyDataSetChanged();
            }
        }
    }
}
