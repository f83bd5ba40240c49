/*
 * Long-press debug aid: for firmware longer than 10700 bytes it copies the 100 bytes starting at
 * offset 10575, logs them as hex and shows the same hex in a toast.
 */
package cn.calvito.blemodeule.ota;

import android.view.View;

import cn.calvito.base.utils.ToastUtil;

import com.telink.bluetooth.TelinkLog;
import com.telink.util.Arrays;

class FirmwareDumpLongClickListener implements View.OnLongClickListener {
    final BleOtaActivity activity;

    FirmwareDumpLongClickListener(BleOtaActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        if (activity.firmwareData != null) {
            if (activity.firmwareData.length > 10700) {
                byte[] send = new byte[100];
                System.arraycopy(activity.firmwareData, 10575, send, 0, 100);
                TelinkLog.e("firmware2:" + Arrays.bytesToHexString(send, ""));
                ToastUtil.showToast(Arrays.bytesToHexString(send, ""));
            }
        }
        // Returning true consumes the long press so no click follows.
        return true;
    }
}
