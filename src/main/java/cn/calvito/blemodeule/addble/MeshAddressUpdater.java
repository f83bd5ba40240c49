/*
 * Runnable that moves one scanned device into the activity's mesh. It puts the requested mesh
 * address on the scan's DeviceInfo, then builds update parameters from the default old name and
 * password and the activity's new name and password. Finally it hands them to the light service.
 */
package cn.calvito.blemodeule.addble;

import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.blemodeule.meshconfig.MeshDefaults;

import com.telink.bluetooth.TelinkLog;
import com.telink.bluetooth.event.LeScanEvent;
import com.telink.bluetooth.light.DeviceInfo;
import com.telink.bluetooth.light.LeUpdateParameters;
import com.telink.bluetooth.light.Parameters;

class MeshAddressUpdater implements Runnable {

    private final AddBleLightActivity activity;
    private final LeScanEvent leScanEvent;
    private final int meshAddress;

    MeshAddressUpdater(AddBleLightActivity activity, LeScanEvent event, int meshAddress) {
        this.activity = activity;
        this.leScanEvent = event;
        this.meshAddress = meshAddress;
    }

    @Override
    public void run() {
        TelinkLog.e(leScanEvent.getArgs().macAddress + " 准备更新Mesh地址");
        DeviceInfo deviceInfo = leScanEvent.getArgs();
        // The scan event's DeviceInfo is changed in place, so any other holder of this event also
        // sees the new address.
        deviceInfo.meshAddress = this.meshAddress;
        LeUpdateParameters params = Parameters.createUpdateParameters();
        // The old credentials come from the static MeshDefaults fields, so they must match the
        // device's current mesh.
        params.setOldMeshName(MeshDefaults.oldMeshName);
        params.setOldPassword(MeshDefaults.oldPassword);
        params.setNewMeshName(activity.meshName);
        params.setNewPassword(activity.meshPassword);
        //指定需要更新的设备
        params.setUpdateDeviceList(deviceInfo);

        TelinkLightService.getInstance().updateMesh(params);
    }
}
