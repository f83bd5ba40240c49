/*
 * Runs on its own thread to upload a light's custom mode entries, then starts the mode, records it
 * on the light and announces the change. Each present map entry's params go out as an 0xf3 command
 * 120 ms apart, followed by one 0xc0 command built from entry 0. The mode number kept is the first
 * sent entry's first param byte, read as 0 to 255.
 */
package cn.calvito.blemodeule.bean;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.MycolorBean;
import cn.calvito.base.data.DataType;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValueCode;

import com.telink.bluetooth.TelinkLog;
import com.telink.util.Arrays;

import java.util.HashMap;

class ModeApplyThread extends Thread {
    final BLELight light;
    final HashMap modes;

    ModeApplyThread(BLELight light, HashMap modes) {
        this.light = light;
        this.modes = modes;
    }

    public void run() {
        int mode = 0;
        boolean isSetMode = false;
        try {
            // Keys are read as 0 to size-1, so with keys {0, 2} only key 0 is sent; entry 0 must
            // exist for the 0xc0 command below.
            for (int i = 0; i < modes.size(); i++) {
                if (modes.containsKey(i)) {
                    MycolorBean bean = (MycolorBean) modes.get(i);
                    TelinkLog.e("添加模式:" + i + ": " + Arrays.bytesToHexString(bean.params, ","));
                    if (!isSetMode) {
                        mode = bean.params[0] & 0xff;
                        isSetMode = true;
                    }
                    light.sendCmd((byte) 0xf3, light.meshAddress, bean.params);
                    Thread.sleep(120);
                }
            }
            light.sendCmd((byte) 0xc0, light.meshAddress, new byte[]{8, 00, ((MycolorBean) modes.get(0)).params[0], 0x00});
            TelinkLog.e("-----------:开始发送");
            Thread.sleep(500);
            if (MyApplication.getInstance().getPackageName().contains("publicble")) {
                // When the light already shows this mode, switching to 0xff and back loads it
                // again; otherwise only the stored mode changes.
                if (light.mode == mode) {
                    light.loadMode(0xff, (byte) 7, light.brightnessInt);//系统模式
                    Thread.sleep(80);
                    light.loadMode(mode, (byte) 7, light.brightnessInt);//自定义模式
                }else {
                    light.mode = mode;
                }
            } else {
                light.mode = mode;
            }
            EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_MODE_UPDATE",DataType.DEVICES,light.meshAddress));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
