/*
 * Flips the whole group's power from the header switch: it closes or opens the group according to
 * its current state, swaps the header icon to match, plays the button sound, and then has the
 * activity sync the member devices' state.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.publicble.R;

class GroupSwitchClickListener implements View.OnClickListener {
    final GroupActivity activity;

    GroupSwitchClickListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.group.isOpen()) {
            activity.group.cloesGroup();
            activity.allLightIcon.setImageResource(R.drawable.btn_bluetooth_b);
        } else {
            activity.group.openGroup();
            activity.allLightIcon.setImageResource(R.drawable.btn_bluetooth_a);
        }
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        activity.syncDevicesState();
    }
}
