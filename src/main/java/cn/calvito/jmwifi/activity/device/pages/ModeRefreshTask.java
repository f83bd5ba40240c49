/*
 * Runnable that replaces the mode page's device with the latest record from DataManager, looked up
 * by mesh address, and shows it in the mode list. The first run creates the ModeAdapter, attaches
 * it to modeRecycler and registers the page as its listener; later runs only hand the adapter the
 * new device. Nothing changes if the page's device or the record is null.
 */
package cn.calvito.jmwifi.activity.device.pages;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.device.adapter.ModeAdapter;

import com.telink.bluetooth.TelinkLog;

class ModeRefreshTask implements Runnable {
    final DeviceModePager page;

    ModeRefreshTask(DeviceModePager deviceModePager) {
        page = deviceModePager;
    }

    @Override
    public void run() {
        if (page.device != null) {
            BaseDevice d = DataManager.getInstance().getDevices().get(page.device.meshAddress);
            if (d != null) {
                page.device = d;
                TelinkLog.e("ModePage:当前模式：" + page.device.getMode() + "--- size() = " + page.device.getModeList().size());
                if (page.modeAdapter == null) {
                    page.modeAdapter = new ModeAdapter(page.activity, page.device);
                    page.modeRecycler.setAdapter(page.modeAdapter);
                    page.modeAdapter.setListener(page);
                } else {
                    page.modeAdapter.setDevice(page.device);
                }
            }
        }
    }
}
