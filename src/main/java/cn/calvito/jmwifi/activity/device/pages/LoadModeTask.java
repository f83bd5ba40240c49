package cn.calvito.jmwifi.activity.device.pages;

import cn.calvito.base.bean.LightMode;

/**
 * Deferred loadMode call. The mode id is cut to a byte, so ids above 127 arrive negative.
 */
class LoadModeTask implements Runnable {
    final DeviceModePager page;
    final LightMode mode;
    final int modeArgOne;
    final int modeArgTwo;

    LoadModeTask(DeviceModePager deviceModePager, LightMode lightMode, int flag, int flag2) {
        page = deviceModePager;
        mode = lightMode;
        modeArgOne = flag;
        modeArgTwo = flag2;
    }

    @Override
    public void run() {
        page.device.loadMode(mode.getModeId().byteValue(), modeArgOne, modeArgTwo);
    }
}
