/*
 * Starts the group-creation screen for a wifi group from AddItemDialog. It enforces a cap of ten
 * and requires at least one wifi-capable light from LightListUtils. Unlike the bluetooth handler,
 * it needs no listener connection and no login.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.add_groups.AddGroupsActivity;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

import java.util.ArrayList;

/**
 * Click handler for the "add wifi group" button; count is the current wifi group count, capped
 * at ten.
 */
class AddWifiGroupClick implements View.OnClickListener {
    final AddItemDialog dialog;
    /**
     * Wifi group count captured when the dialog was built.
     */
    final int count;

    AddWifiGroupClick(AddItemDialog addItemDialog, int count) {
        this.dialog = addItemDialog;
        this.count = count;
    }

    @Override
    public void onClick(View view) {
        // The limit of 10 matches the "(n/10)" shown on the button; at 10 the dialog stays open.
        if (this.count >= 10) {
            ToastUtil.showToast(R.string.too_much_group_to_add);
        } else if (LightListUtils.getWifiAbleLightList(new ArrayList()).size() == 0) {
            ToastUtil.error(R.string.hint_no_device_to_add);
            this.dialog.dismiss();
        } else {
            // The cast requires activityContext to be a MainActivity.
            FragmentActivity activity = (MainActivity) this.dialog.activityContext;
            Intent intent = new Intent(this.dialog.getContext(), AddGroupsActivity.class);
            // The receiving screen tells a wifi request from a bluetooth one by this extra; the
            // bluetooth handler sends the same request code without it.
            intent.putExtra("IS_WIFI", true);
            // Request code 500 is shared with the bluetooth handler, so MainActivity receives both
            // under one code.
            activity.startActivityForResult(intent, 500);
            this.dialog.dismiss();
        }
    }
}
