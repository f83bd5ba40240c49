/*
 * Click handler that sends opcode 0xea with an empty payload to the activity's device, but only
 * when that device is a BLELight; otherwise nothing happens.
 */
package cn.calvito.blemodeule.ota;

import android.view.View;

import cn.calvito.blemodeule.bean.BLELight;

class SendCmdClickListener implements View.OnClickListener {
    final BleOtaActivity activity;

    SendCmdClickListener(BleOtaActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.device instanceof BLELight) {
            ((BLELight) activity.device).sendCmd((byte) 0xea, new byte[]{});
        }
    }
}
