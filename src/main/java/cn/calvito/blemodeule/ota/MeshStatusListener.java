/*
 * Device-data callback that reacts only to packets from the activity's own device, compared by
 * mesh address, and hands the UI refresh to StatusTextUpdater on the main thread.
 */
package cn.calvito.blemodeule.ota;

import cn.calvito.blemodeule.TelinkLightService;

class MeshStatusListener implements TelinkLightService.DeviceDataListener {
    final BleOtaActivity activity;

    MeshStatusListener(BleOtaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceData(int meshAddress, byte[] data) {
        if (activity.device.meshAddress.intValue() == meshAddress) {
            activity.runOnUiThread(new StatusTextUpdater(this));
        }
    }
}
