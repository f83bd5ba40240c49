/*
 * Handler that, on message 100, finds which mode slots 0 to 3 are missing from the device's cached
 * record in DataManager, looked up by mesh address, and queries the device for them. Each missing
 * slot not marked deleted in getDiyDeletedMap gets queryMode(0x04, slot, 0xFF) and reschedules the
 * check one second later. The retries stop once every slot is either known or deleted, or when no
 * cached record exists.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.os.Handler;
import android.os.Message;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.data.DataManager;

import com.telink.bluetooth.TelinkLog;

import java.util.ArrayList;
import java.util.List;

class ModeQueryHandler extends Handler {
    final DeviceModePager page;

    ModeQueryHandler(DeviceModePager deviceModePager) {
        page = deviceModePager;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 100) {
            BaseDevice d = DataManager.getInstance().getDevices().get(page.device.meshAddress);
            if (d != null) {
                List<LightMode> lightModeList = d.getModeList();
                List<Integer> knownModeIds = new ArrayList<>();
                for (int i = 0; i < lightModeList.size(); i++) {
                    // Only ids up to 0x03 are collected, masked to 0–255, so a negative id such as
                    // -1 becomes 255 and never counts as a known slot.
                    if (lightModeList.get(i).getModeId() <= 0x03) {
                        knownModeIds.add(0xff & lightModeList.get(i).getModeId());
                    }
                }

                for (int i = 0; i < 4; i++) {
                    if (!knownModeIds.contains(i)) {
                        Boolean isDel = page.device.getDiyDeletedMap().get(i);
                        if (isDel == null || !isDel) {//判断是否已经删除
                            page.device.queryMode(0x04, i, 0xFF);
                            TelinkLog.e("自动查询模式:" + i);
                            // Clearing first leaves a single retry pending even when several slots
                            // are queried in one pass.
                            removeMessages(100);
                            sendEmptyMessageDelayed(100, 1000);
                        } else {
                            TelinkLog.e("自动查询模式:已经删除：" + i);
                        }
                    } else {
                        TelinkLog.e("自动查询模式:已经获取：" + i);
                    }
                }
            }
        }

    }
}
