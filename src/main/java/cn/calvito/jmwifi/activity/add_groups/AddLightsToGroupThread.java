/*
 * Worker thread that adds the lights chosen by id to the activity's group one at a time, off the
 * UI thread.
 */
package cn.calvito.jmwifi.activity.add_groups;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;

import java.util.ArrayList;

class AddLightsToGroupThread extends Thread {
    final GroupActivity activity;
    final ArrayList<Integer> lightIds;

    AddLightsToGroupThread(GroupActivity activity, ArrayList<Integer> lightIds) {
        this.activity = activity;
        this.lightIds = lightIds;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < lightIds.size(); i++) {
                // Ids with no entry in the device table are skipped without any delay.
                BaseDevice light = DataManager.getInstance().getDevices().get(lightIds.get(i));
                if (light != null) {
                    light.addGroup(activity.group.getGroupId());
                    activity.group.getmLight().add(light);
                    // Message 1 goes to the activity's handler after each added light, and the 150
                    // ms sleep spaces the additions; an interrupt ends the loop and leaves
                    // lightIds uncleared.
                    activity.mHandler.sendEmptyMessage(1);
                    Thread.sleep(150L);
                }
            }
            lightIds.clear();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
