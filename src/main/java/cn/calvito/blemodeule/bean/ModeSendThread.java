/*
 * Uploads custom mode entries like ModeApplyThread but never stores the mode or notifies
 * listeners, pausing 100 ms and 80 ms between commands.
 */
package cn.calvito.blemodeule.bean;

import cn.calvito.base.bean.MycolorBean;

import com.telink.bluetooth.TelinkLog;
import com.telink.util.Arrays;

import java.util.HashMap;

/**
 * 模式发送
 */
class ModeSendThread extends Thread {
    final HashMap modes;
    final BLELight light;

    ModeSendThread(BLELight light, HashMap modes) {
        this.light = light;
        this.modes = modes;
    }

    public void run() {
        try {
            for (int i = 0; i < modes.size(); i++) {
                if (modes.containsKey(i)) {
                    MycolorBean bean = (MycolorBean) modes.get(i);
                    TelinkLog.e("添加模式:" + i + ": " + Arrays.bytesToHexString(bean.params, ","));
                    light.sendCmd((byte) 0xf3, light.meshAddress, bean.params);
                    Thread.sleep(100);
                }
                // Sent on every pass, even for absent keys, and ending in 0x01 where the apply
                // thread ends in 0x00; entry 0 must exist.
                light.sendCmd((byte) 0xc0, light.meshAddress, new byte[]{8, 00, ((MycolorBean) modes.get(0)).params[0], 0x01});
                Thread.sleep(80);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
