/*
 * Background refresh of one caller row after its device's control dialog closes. It asks the
 * device to report its info, waits 500 ms, and then builds a new PhoneCaller from the latest
 * device data. The new caller keeps the old enabled flag, is saved, and is handed to CallerUpdater
 * on the UI thread.
 */
package cn.calvito.jmwifi.activity.phonecall;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.PhoneCaller;
import cn.calvito.base.data.DataManager;

import com.google.gson.Gson;

class CallerQueryThread extends Thread {
    BaseDevice device;
    CallRemainActivity activity;
    int position;
    /**
     * The row's caller when the query starts; the list may shift while the thread sleeps.
     */
    PhoneCaller oldCaller;
    CallerQueryThread(CallRemainActivity activity,BaseDevice device,int position){
        this.activity = activity;
        this.device = device;
        this.position = position;
        this.oldCaller = activity.callers.get(position);
    }

    @Override
    public void run() {
        try {
            BaseDevice oldinfo = device;
            device.queryDeviceInfo();
            Thread.sleep(500);
            // Prefers the entry DataManager now holds for this mesh address; if there is none, the
            // device passed in is used.
            BaseDevice newinfo = DataManager.getInstance().getDevices().get(device.meshAddress);
            if (newinfo != null) {
                oldinfo = newinfo;
            }
            boolean enabled = oldCaller.isEnable();
            String callerJson = PhoneCaller.getNewCallerStrByDevice(oldinfo);
            PhoneCaller caller = new Gson().fromJson(callerJson, PhoneCaller.class);

            caller.setEnable(enabled);//前后状态不变

            caller.save();
            activity.runOnUiThread(new CallerUpdater(this, caller));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
