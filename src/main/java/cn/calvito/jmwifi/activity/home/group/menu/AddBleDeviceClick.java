/*
 * Handles the bluetooth "add device" button of AddItemDialog. A logged-in user or a set
 * MeshDefaults.updateFlag is required. It then asks DataManager.connectListener for the bluetooth
 * type using the dialog's activity context. On success it loads the add-light screen by class name
 * and starts it for a result.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.blemodeule.meshconfig.MeshDefaults;
import cn.calvito.publicble.R;

class AddBleDeviceClick implements View.OnClickListener {
    /**
     * Supplies activityContext, which is cast to Activity to start the screen, and is dismissed
     * after launch.
     */
    final AddItemDialog dialog;

    AddBleDeviceClick(AddItemDialog addItemDialog) {
        this.dialog = addItemDialog;
    }

    @Override
    public void onClick(View view) {
        // Guest path: with neither login nor the flag set, the error toast below is shown and the
        // dialog closed.
        if (MyApplication.getInstance().isLoggedIn() || MeshDefaults.updateFlag) {
            // A false result from connectListener ends the click silently, leaving the dialog
            // open.
            if (DataManager.getInstance().connectListener(BaseDevice.TYPE_BLE, this.dialog.activityContext)) {
                try {
                    // The class is resolved by name at click time, so a build without it only
                    // prints the stack trace and the dialog stays open.
                    Class cls = Class.forName("cn.calvito.blemodeule.addble.AddBleLightActivity");
                    Intent intent = new Intent(this.dialog.getContext(), cls);
                    ((Activity) this.dialog.activityContext).startActivityForResult(intent, 123);
                    // Dismissed only after the launch call, so a failed lookup never closes the
                    // dialog.
                    this.dialog.dismiss();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        ToastUtil.error(R.string.hint_canot_add_in_guest_mode);
        this.dialog.dismiss();
    }
}
