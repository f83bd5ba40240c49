/*
 * Handles the confirm button of the firmware dialog. It first clears the service data listener so
 * OtaVersionListener stops reacting, then opens BleOtaActivity2 for this device's mesh address. It
 * uses request code 1, which DeviceInfoActivity.onActivityResult matches as otaRequestCode.
 */
package cn.calvito.jmwifi.activity.device;

import android.content.Intent;
import android.support.annotation.NonNull;

import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.blemodeule.ota.BleOtaActivity2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OtaConfirmListener implements MaterialDialog.SingleButtonCallback {
    final private OtaCheckTask checkTask;

    OtaConfirmListener(OtaCheckTask checkTask) {
        this.checkTask = checkTask;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        TelinkLightService.getInstance().setDataListener(null);
        Intent intent = new Intent(checkTask.listener.activity, BleOtaActivity2.class);
        // The extra key here is all lowercase "meshaddress".
        intent.putExtra("meshaddress", checkTask.listener.activity.device.meshAddress);
        checkTask.listener.activity.startActivityForResult(intent, 1);
    }
}
