/*
 * Main-thread refresh for the activity's device: it re-reads the device from DataManager by mesh
 * address, rebuilds the firmware file list for its subtype, then writes a model mark, version and
 * light type into versionText.
 */
package cn.calvito.blemodeule.ota;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;

import com.telink.bluetooth.TelinkLog;

class StatusTextUpdater implements Runnable {
    final MeshStatusListener listener;

    StatusTextUpdater(MeshStatusListener listener) {
        this.listener = listener;
    }

    public void run() {
        TelinkLog.e("");
        BaseDevice device = DataManager.getInstance().getDevices().get(listener.activity.device.meshAddress);
        listener.activity.populateFileList(device.getDeviceSubType());
        String modelMark = "";
        int subType = device.getDeviceSubType();
        // Subtypes 2 and 3 get their own mark; 1 and every other value use [1]. For example,
        // subtype 2, version 6 and light type 4 give [2]64].
        switch (subType) {
            case 1:
                modelMark = "[1]";
                break;
            case 2:
                modelMark = "[2]";
                break;
            case 3:
                modelMark = "[3]";
                break;
            default:
                modelMark = "[1]";
                break;
        }
        listener.activity.versionText.setText(""+modelMark+""+device.getVersionInt()+""+device.getLightType()+"]");
    }
}
