/*
 * Info button handler: it asks the device for hardware info, then registers HardwareInfoCallback
 * to show the reply. finish removes that callback.
 */
package cn.calvito.jmwifi.activity.device;

import android.view.View;

class HardwareInfoClickListener implements View.OnClickListener {
    final DeviceInfoActivity activity;

    HardwareInfoClickListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.device.getHardwareInfo();
        activity.device.setOnGetHardwareInfoLintener(new HardwareInfoCallback(this));
    }
}
