/*
 * Starts the group-creation screen for a bluetooth group from AddItemDialog. It first enforces the
 * sixteen-group cap, then checks the bluetooth listener through DataManager, then checks that at
 * least one bluetooth device exists. The result returns to MainActivity under request code 500.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.Intent;
import android.view.View;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.add_groups.AddGroupsActivity;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

/**
 * Click handler for the "add bluetooth group" button; count is the current bluetooth group
 * count shown as "(n/16)" on the button.
 */
class AddBleGroupClick implements View.OnClickListener {
    /**
     * Its activityContext must be a MainActivity, because the launch casts it.
     */
    final AddItemDialog dialog;
    /**
     * Snapshot taken when the dialog was built, not re-read on click.
     */
    final int count;

    AddBleGroupClick(AddItemDialog addItemDialog, int count) {
        this.dialog = addItemDialog;
        this.count = count;
    }

    @Override
    public void onClick(View view) {
        // At 16 or more a toast is shown and the dialog stays open; for example, 15 passes and 16
        // is refused.
        if (this.count >= 16) {
            ToastUtil.showToast(R.string.too_much_group_to_add);
        } else if (DataManager.getInstance().connectListener(BaseDevice.TYPE_BLE, this.dialog.activityContext)) {
            // hasDevices counts TYPE_BLE devices, so a list holding only wifi lights still lands
            // on the no-device error.
            if (this.dialog.hasDevices()) {
                ((MainActivity) this.dialog.activityContext).startActivityForResult(new Intent(this.dialog.activityContext, AddGroupsActivity.class), 500);
                // The return skips the no-device toast below.
                this.dialog.dismiss();
                return;
            }
            ToastUtil.error(R.string.hint_no_device_to_add);
            this.dialog.dismiss();
        }
    }
}
