/*
 * Turns status bytes reported by a device into the app model: alarm entries, colour modes and
 * scene membership on a BaseDevice, plus the scene map held by DataManager. Each parser builds a
 * fresh bean from the reported id and uses list equality to find a matching entry. A match is
 * updated in place; otherwise a new entry is added. Display names come from ShareUtils when one
 * has been saved, otherwise from a localised label plus a number.
 */
package cn.calvito.blemodeule.utils;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.AlarmBean;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.LightModeUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.publicble.R;
import cn.calvito.blemodeule.bean.BleScene;

import com.telink.bluetooth.TelinkLog;

import java.util.List;

/**
 * 设备状态解析
 */

public class DeviceStateParser {

    public DeviceStateParser() {

    }

    /**
     * 解析定时
     *
     * @return true 有该定时，false 无
     */
    public static boolean parseAlarm(byte[] result, BaseDevice bleDevice) {
        // result[1], read unsigned, is the alarm id; the temporary bean acts as the lookup key for
        // indexOf.
        AlarmBean alarmBean = new AlarmBean(result[1] & 0xff);
        int pos = bleDevice.getAlarmBeanList().indexOf(alarmBean);
        if (pos != -1) {
            AlarmBean bean = bleDevice.getAlarmBeanList().get(pos);
            bean.parse(result);
            bleDevice.setAlarmToList(pos, bean);
            TelinkLog.e("定时:有该定时" + bean.toString());
            return true;
        } else {
            alarmBean.parse(result);
            bleDevice.addAlarmToList(alarmBean);
            TelinkLog.e("定时:无该定时" + alarmBean.toString());
            return false;
        }
    }

    /**
     * 设备颜色模式状态
     */
    public static BaseDevice parseMode(byte[] result, BaseDevice bleDevice) {

        TelinkLog.e("模式:有该设备" + " 模式个数：" + bleDevice.getModeList().size());
        List<LightMode> modeList = bleDevice.getModeList();
        LightMode mode = new LightMode();
        // result[0] is the mode id; it also forms the saved-name key
        // "DIYNAME:<meshAddress>:<modeId>".
        mode.setModeId(result[0]);
        String key = new StringBuffer().append("DIYNAME").append(":").append(bleDevice.meshAddress)
                .append(":").append(mode.getModeId()).toString();
        TelinkLog.e("=3=============" + key);
        String savedModeName = ShareUtils.getInstance().getString(key);
        if (savedModeName.equals(ShareUtils.UNKONW)) {
            savedModeName = MyApplication.getInstance().getResources()
                    .getString(R.string.custom_txt)
                    + " "
                    + ((mode.getModeId().intValue() & 0xff) + 1);//数据从0开始
        }
        mode.setIconResId(LightModeUtils
                .getDiyModeIconResId(mode.getModeId()));
        int pos = modeList.indexOf(mode);
        if (pos != -1) {
            TelinkLog.e("模式:存在");
            LightMode lightMode = modeList.get(pos);
            TelinkLog.e("模式:存在 " + lightMode.getModeId() + "-----" + mode.getModeId() + "--pos--" + pos);

            lightMode.setName(savedModeName);
            // result[1] shifted right by 4 (sign-extended, since bytes are signed) is the colour
            // mode, and its low nibble is the speed.
            lightMode.setColorMode(result[1] >> 4);
            lightMode.setModeSpeed(result[1] & 0xf);
            // result[2] packs the colour index in its high nibble and the colour count in its low
            // nibble, e.g. 0x23 gives index 2 and sum 3.
            int colorIndex = (result[2] >> 4) & 0xf;
            int sum = (result[2]) & 0xf;
            TelinkLog.e("模式：总数：" + sum);
            lightMode.setColorSum(sum);
            if (sum < lightMode.getColorSum()) {
                // The colour list is cut to its first sum entries only when it is longer.
                if (sum < lightMode.ColorBeanList.size()) {
                    lightMode.ColorBeanList = lightMode.ColorBeanList
                            .subList(0, sum);
                }
            }
            // Only an index below both 6 and the reported count is parsed; the bean is updated in
            // place and the mode is written back at pos.
            if (colorIndex < 6 && colorIndex < sum) {
                LightMode.ColorBean colorBean = lightMode.ColorBeanList.get(colorIndex);
                colorBean.parse(result);
                TelinkLog.e("模式设置了" + colorIndex + "颜色数据");
                TelinkLog.e("模式颜色数据:" + colorBean.toString());
                bleDevice.setLightModeToList(pos, lightMode);
            }
        } else {
            // An unknown mode with an unsigned id above 3 is not created, so new modes come only
            // from ids 0–3.
            if ((mode.getModeId().intValue() & 0xff) > 3) {
                TelinkLog.e("模式：错误数据");
            } else {
                TelinkLog.e("模式:不存在");
                // The new mode is added only when its preset colour list covers the reported
                // index; otherwise the report is ignored.
                if (mode.ColorBeanList != null && mode.ColorBeanList.size() > ((result[2] >> 4) & 0xff)) {
                    mode.setName(savedModeName);
                    mode.setColorMode(result[1] >> 4);
                    mode.setModeSpeed(result[1] & 0xf);
                    LightMode.ColorBean colorBean = mode.ColorBeanList.get(result[2] >> 4);
                    colorBean.parse(result);
                    TelinkLog.e("模式设置了" + (result[2] >> 4) + "颜色数据");
                    TelinkLog.e("模式颜色数据:" + colorBean.toString());
                    int colorIndex = (result[2] >> 4) & 0xf;
                    // Here the stored count is the low nibble plus one, e.g. 0x23 gives 4.
                    int sum = (result[2] & 0xf) + 1;
                    mode.setColorSum(sum);
                    if (colorIndex < 7 && colorIndex < sum) {
                        mode.ColorBeanList.set(result[2] >> 4, colorBean);
                    }

                    bleDevice.addLightModeToList(mode);
                }
            }
        }
        return bleDevice;
    }

    /**
     * 解析情景
     */
    public static void parseScene(byte[] result, BaseDevice bleDevice) {
        // Both bytes are bitmasks: bit i of result[1] marks scene i+1 and bit i of result[2] marks
        // scene i+9, covering scenes 1–16. For example, result[1] = 0x05 adds the device to scenes
        // 1 and 3.
        byte lowScenes = result[1];
        byte highScenes = result[2];
        for (int i = 0; i < 8; i++) {//第一个字节的情景id
            if (((int) Math.pow(2.0, 0.0 + i) & lowScenes & 0xff) == Math
                    .pow(2.0, 0.0 + i)) {
                addDeviceToScene(bleDevice, 1 + i);
            }
        }
        //第二个字节的情景id
        for (int i = 0; i < 8; i++) {
            if (((int) Math.pow(2.0, 0.0 + i) & highScenes & 0xff) == Math
                    .pow(2.0, 0.0 + i)) {
                addDeviceToScene(bleDevice, 9 + i);
            }
        }
    }

    /**
     * 在本地添加情景，让同一个情景保存当前灯的列表
     *
     * @return true 新建了该情景
     */
    private static boolean addDeviceToScene(BaseDevice deviceInfo, int sceneId) {
        // Ids outside 1–16 are ignored and return false.
        if (sceneId == 0 || sceneId >= 17 || sceneId < 1)
            return false;
        SceneInfo sceneInfo = DataManager.getInstance().getScenes().get(sceneId);
        if (sceneInfo == null) {
            TelinkLog.e("不包含该情景:" + sceneId);
            sceneInfo = new BleScene();
            sceneInfo.setSceneId(sceneId);
            // A saved name is read under "scene:<id>"; without one, the name is the localised
            // label followed by the id.
            String name = (String) ShareUtils.getInstance().getValue("scene:" + sceneId, "String");
            if (ShareUtils.UNKONW.equals(name)) {
                sceneInfo.setName(MyApplication.getInstance().getString(R.string.foot_scene)
                        + " " + (sceneInfo.getSceneId() + 1 - 1));
            } else {
                sceneInfo.setName(name);
            }
            sceneInfo.addLight(deviceInfo);
            DataManager.getInstance().getScenes().put(sceneId, sceneInfo);
            return true;
        } else {
            // The contains check prevents duplicate membership, so repeated reports leave an
            // existing scene unchanged.
            if (!sceneInfo.getSceneLightList().contains(deviceInfo)) {
                sceneInfo.addLight(deviceInfo);
                DataManager.getInstance().getScenes().put(sceneId, sceneInfo);
            }
            return false;
        }
    }
}
