/*
 * Handles the wifi "add device" button. In builds whose package name contains "jmwifi", a guest is
 * refused. Then, when NetStatusUtils reports network type 1, it tries to start the gateway
 * password screen from each of two wifi modules by class name, with request code 200, and closes
 * the dialog. Any other network type shows the no-wifi hint and keeps the dialog open.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.utils.NetStatusUtils;
import cn.calvito.publicble.R;

class AddWifiDeviceClick implements View.OnClickListener {
    final AddItemDialog dialog;

    AddWifiDeviceClick(AddItemDialog addItemDialog) {
        this.dialog = addItemDialog;
    }

    @Override
    public void onClick(View view) {
        // Packages without "jmwifi" in the name skip the login check entirely.
        if (view.getContext().getPackageName().contains("jmwifi")) {
            if (!MyApplication.getInstance().isLoggedIn()) {
                ToastUtil.error(R.string.hint_canot_add_in_guest_mode);
                this.dialog.dismiss();
                return;
            }
        }
        // Uses the application context only for the network query; launching needs the activity
        // context.
        if (NetStatusUtils.getNetworkType(this.dialog.activityContext.getApplicationContext()) == 1) {
            // the gateway screen is opened from whichever wifi module is bundled
            try {
                // A missing class is ignored silently, so either module may be absent.
                Class cls = Class.forName("cn.calvito.wifimodule.activity.configwifi.gateway.AddGatewayPasswordActivity");
                ((Activity) this.dialog.activityContext).startActivityForResult(new Intent(this.dialog.activityContext, cls), 200);
            } catch (ClassNotFoundException ignored) {
            }
            try {
                // Runs whether or not the first lookup succeeded; if both classes exist, both
                // screens are started.
                Class cls2 = Class.forName("com.calvito.wifi8285.activity.configwifi.gateway.AddGatewayPasswordActivity");
                ((Activity) this.dialog.activityContext).startActivityForResult(new Intent(this.dialog.activityContext, cls2), 200);
            } catch (ClassNotFoundException ignored) {
            }
            // Closes the dialog even when neither class was found.
            this.dialog.dismiss();
            return;
        }
        // The dialog is not dismissed on this path.
        ToastUtil.error(R.string.hint_no_wifi);
    }
}
