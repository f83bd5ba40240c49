/*
 * Runnable that shows the user a device-disconnected toast and then finishes the device screen, in
 * that order.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.base.utils.ToastUtil;
import cn.calvito.publicble.R;

class DisconnectFinishTask implements Runnable {
    final DeviceInfoActivity activity;

    DisconnectFinishTask(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtil.showToast(R.string.hint_device_disconnect);
        activity.finish();
    }
}
