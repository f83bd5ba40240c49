/*
 * Runs on the UI thread once OtaVersionListener finds older firmware. It empties the command queue
 * and calls idleMode(false) on the service. It then builds the prompt from the found-firmware,
 * update and cancel strings, with OtaConfirmListener passed to the builder. The dialog is kept in
 * updateDialog so onStop can dismiss it; once it is set, later runs do nothing.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.blemodeule.utils.CommandQueue;
import cn.calvito.publicble.R;

import com.afollestad.materialdialogs.MaterialDialog;

class OtaCheckTask implements Runnable {
    final OtaVersionListener listener;

    OtaCheckTask(OtaVersionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // One prompt per screen: later packets, or packets after the user cancelled, bring no new one.
        if (listener.activity.updateDialog != null) return;
        CommandQueue.getInstance().clearCmds();
        TelinkLightService.getInstance().idleMode(false);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(listener.activity);
        builder.title(R.string.app_found_new_firmware);
        builder.positiveText(R.string.app_update_now);
        builder.negativeText(R.string.canlce_txt);
        builder.onPositive(new OtaConfirmListener(this));
        listener.activity.updateDialog = builder.show();
    }
}
