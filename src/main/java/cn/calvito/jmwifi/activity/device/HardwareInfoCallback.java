/*
 * Shows the device's hardware info reply as a message dialog. Success text and failure messages
 * are shown the same way, and each dialog replaces infoDialog so finish can dismiss the latest
 * one.
 */
package cn.calvito.jmwifi.activity.device;

import android.support.v7.app.AlertDialog;

import cn.calvito.base.bean.BaseDevice;

class HardwareInfoCallback implements BaseDevice.OnGetHardwareInfoLintener {
    final private HardwareInfoClickListener clickListener;

    HardwareInfoCallback(HardwareInfoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void getFail(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(clickListener.activity);
        builder.setMessage(msg);
        clickListener.activity.infoDialog = builder.show();
    }

    @Override
    public void getSuccess(String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(clickListener.activity);
        builder.setMessage(info);
        clickListener.activity.infoDialog = builder.show();
    }
}
