/*
 * Background work started when a single-select control dialog closes. It asks the device for its
 * info, waits briefly, builds the phone caller string for the result, and posts the loading
 * dialog's dismissal to the UI thread.
 */
package cn.calvito.jmwifi.activity.selectlight;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.PhoneCaller;
import cn.calvito.base.data.DataManager;

class QueryDeviceThread extends Thread {
    final SelectLightActivity activity;
    final BaseDevice device;

    QueryDeviceThread(SelectLightActivity activity, BaseDevice baseDevice) {
        this.activity = activity;
        this.device = baseDevice;
    }

    public void run() {
        try {
            BaseDevice target = device;
            device.queryDeviceInfo();
            Thread.sleep(300L);
            // After the 300 ms wait, it prefers the instance DataManager now holds for the same
            // mesh address, and falls back to the original when none is stored.
            BaseDevice current = DataManager.getInstance().getDevices().get(target.meshAddress);
            if (current != null)
                target = current;
            activity.phoneCallStr = PhoneCaller.getNewCallerStrByDevice(target);
            activity.runOnUiThread(new DismissDialogRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
