/*
 * Assigns each selected device to the activity's groupId off the UI thread, pausing 100 ms between
 * devices, then posts DismissAndFinishTask. If interrupted, it prints the stack trace and posts
 * nothing.
 */
package cn.calvito.jmwifi.activity.add_groups;

import cn.calvito.base.bean.BaseDevice;

class AddToGroupThread extends Thread {
    final AddGroupsActivity activity;

    AddToGroupThread(AddGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            for (BaseDevice device : activity.adapter.getItems()) {
                if (device.isSelected()) {
                    device.addGroup(activity.groupId);
                    Thread.sleep(100L);
                }
            }
            activity.runOnUiThread(new DismissAndFinishTask(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
