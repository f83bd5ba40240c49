package cn.calvito.jmwifi.activity.add_groups;

import cn.calvito.base.bean.impl.LightGroupImpl;
import cn.calvito.base.data.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the chosen lights to the group one at a time off the UI thread.
 */
class AddLightsToGroupThread extends Thread {
    final GroupActivity activity;
    final ArrayList lightIds;

    AddLightsToGroupThread(GroupActivity activity, ArrayList list) {
        this.activity = activity;
        this.lightIds = list;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < lightIds.size(); i++) {
                // Ids with no matching device are skipped without a pause or UI update.
                LightGroupImpl impl = (LightGroupImpl) DataManager.getInstance().getDevices().get((Integer) lightIds.get(i));
                if (impl != null) {
                    impl.addGroup(activity.group.getGroupId());
                    ((List) activity.group.getmLight()).add(impl);
                    activity.mHandler.sendEmptyMessage(1);
                    // Spaces out the per-light group commands by 150 ms; message 1 refreshes the
                    // list after each addition.
                    Thread.sleep(150L);
                }
            }
            lightIds.clear();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
