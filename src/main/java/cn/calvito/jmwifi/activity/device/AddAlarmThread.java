/*
 * Sends a new alarm to the device and, 150 ms later, asks for the alarm list so the reply can
 * refresh the time page. It runs on its own thread so the sleep does not block the UI.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.base.bean.TimeBean;

class AddAlarmThread extends Thread {
    final private TimeBean bean;
    final private DeviceInfoActivity activity;

    AddAlarmThread(DeviceInfoActivity activity, TimeBean bean) {
        super();
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        try {
            activity.device.addAlarmCmd(bean);
            sleep(150);
            activity.device.queryAlarm();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
