/*
 * Closes the group screen when its back control is tapped, by finishing the activity it holds.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final GroupActivity activity;

    BackClickListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
