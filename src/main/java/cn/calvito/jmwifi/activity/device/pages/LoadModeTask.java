/*
 * Runnable that has the mode page's device load one stored light mode, using the mode id narrowed
 * to a byte and the speed and brightness captured when the task was built.
 */
package cn.calvito.jmwifi.activity.device.pages;

import cn.calvito.base.bean.LightMode;

class LoadModeTask implements Runnable {
    final DeviceModePager page;
    final LightMode mode;
    final int speed;
    final int brightness;

    LoadModeTask(DeviceModePager deviceModePager, LightMode lightMode, int speed, int brightness) {
        page = deviceModePager;
        mode = lightMode;
        this.speed = speed;
        this.brightness = brightness;
    }

    @Override
    public void run() {
        page.device.loadMode(mode.getModeId().byteValue(), speed, brightness);
    }
}
