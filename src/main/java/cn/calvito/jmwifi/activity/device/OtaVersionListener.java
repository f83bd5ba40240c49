/*
 * Service data listener installed for a connected type 2 device. On data from this device's mesh
 * address, it compares the firmware version with the OTA version the SDK gives for its subtype and
 * light type; if older, it posts OtaCheckTask to the UI thread. Each matching callback repeats the
 * check until the listener is cleared, and OtaCheckTask shows the prompt only the first time.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.blemodeule.BleMeshSdk;
import cn.calvito.blemodeule.TelinkLightService;

class OtaVersionListener implements TelinkLightService.DeviceDataListener {
    final private BaseDevice device;
    final DeviceInfoActivity activity;

    OtaVersionListener(DeviceInfoActivity activity, BaseDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void onDeviceData(int meshAddress, byte[] data) {
        if (activity.device.meshAddress == meshAddress) {
            if (device.getVersionInt() < BleMeshSdk.getInstance().getOta2Version(device.getDeviceSubType(), device.getLightType())) {
                activity.runOnUiThread(new OtaCheckTask(this));
            }
        }
    }
}
