/*
 * Stores a snapshot of a device's light state as Gson JSON in ShareUtils under the key
 * "Caller_<meshAddress>:<lightType>". getNewCallerStrByDevice builds that JSON from a device,
 * either its running mode or its static color, and returns it without saving. getCallerByDevice
 * reads the entry back, removes entries for the same mesh address under other light types, and
 * refreshes the device and mode names from the live device. save, delete and
 * changeAndSaveCallerState act on the instance key from getSaveKey(), which matches the static key
 * when meshAddress and deivceType equal the device's mesh address and light type.
 */
package cn.calvito.base.bean;

import cn.calvito.base.MyApplication;
import cn.calvito.base.StringResourceIds;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.base.utils.ShareUtils;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 来电提醒数据类
 */
public class PhoneCaller implements Serializable {
    private boolean isEnable;
    private boolean isWifi = false;
    private int deivceType;
    private boolean isLightStatus = true;
    private int meshAddress;
    private String wifiIdStr = "";
    private String deviceName;
    private int bright;
    private int rgbR;
    private int rgbG;
    private int rgbB;
    private int wyW;
    private int wyY;
    private int modeId;
    private String modeName;
    private boolean isOnLine;
    private boolean isSaveRGB = false;

    /**
     * Returns null when the key is absent, when the stored value equals ShareUtils.UNKONW, or when
     * any exception is thrown, which is caught and printed. For mesh 5 with light type 2 it reads
     * "Caller_5:2" and removes "Caller_5:0", "Caller_5:1" and "Caller_5:3" to "Caller_5:5".
     */
    public static PhoneCaller getCallerByDevice(BaseDevice baseDevice) {
        PhoneCaller phoneCaller = null;
        try {
            String saveKey = getSaveKey(baseDevice);
            String json = ShareUtils.getInstance().contain(saveKey) ? ShareUtils.getInstance().getString(saveKey) : null;
            if (json != null && !json.equals(ShareUtils.UNKONW)) {
                phoneCaller = new Gson().fromJson(json, PhoneCaller.class);
                // Only light types 0 to 5 are cleaned up; keys for other types are left in place.
                for (int i = 0; i < 6; i++) {
                    if (baseDevice.getLightType() != i) {
                        saveKey = getSaveKeyByDeviceType(baseDevice, i);
                        if (ShareUtils.getInstance().contain(saveKey)) {
                            ShareUtils.getInstance().removeData(saveKey);
                        }
                    }
                }

                // The stored name is replaced so that a device renamed after saving shows its
                // current name.
                phoneCaller.setDeviceName(baseDevice.getName());
                for (LightMode lightMode : baseDevice.getModeList()) {
                    // getModeId() is unboxed for the int comparison and the first match wins; if
                    // no mode matches, the deserialized modeName is kept.
                    if (phoneCaller.getModeId() == lightMode.getModeId()) {
                        phoneCaller.setModeName(lightMode.getName());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneCaller;
    }

    /**
     * For a device with meshAddress 12 and light type 3, the key is "Caller_12:3".
     */
    public static String getSaveKey(BaseDevice baseDevice) {
        return "Caller_" + baseDevice.meshAddress + ":" + baseDevice.getLightType();
    }

    /**
     * Mode 255 selects the static-light branch and any other value selects the mode branch. The
     * new caller is always enabled and online, and it carries a wifi id only for TYPE_WIFI
     * devices.
     */
    public static String getNewCallerStrByDevice(BaseDevice baseDevice) {
        PhoneCaller phoneCaller = new PhoneCaller();
        phoneCaller.setMeshAddress(baseDevice.getMeshAddress());
        phoneCaller.setDeviceName(baseDevice.getName());
        phoneCaller.setWifi(baseDevice.getType() == BaseDevice.TYPE_WIFI);
        if (phoneCaller.isWifi()) {
            phoneCaller.setWifiIdStr(baseDevice.macAddress);
        }
        phoneCaller.setEnable(true);
        phoneCaller.setOnLine(true);
        phoneCaller.setDeivceType(baseDevice.getLightType());
        // Mode branch: modeId is copied from the device, while brightness and all color channels
        // stay at 0.
        if (baseDevice.getMode() != 255) {
            phoneCaller.setLightStatus(false);
            String modeName = null;
            for (LightMode lightMode : baseDevice.getModeList()) {
                // intValue() makes this a value comparison rather than a reference comparison
                // between Integer objects.
                if (lightMode.getModeId().intValue() == baseDevice.getMode()) {
                    modeName = lightMode.getName();
                    break;
                }
            }
            // Falls back to the localized state_unkown text when the device's mode is not in its
            // mode list.
            if (modeName == null) {
                modeName = MyApplication.getInstance().getString(StringResourceIds.state_unkown);
            }
            phoneCaller.setModeName(modeName);
            phoneCaller.setModeId(baseDevice.getMode());
        } else {
            int cctY = 0;
            phoneCaller.setLightStatus(true);
            phoneCaller.setModeName(MyApplication.getInstance().getString(StringResourceIds.state_light));
            phoneCaller.setBright(baseDevice.getBrightnessInt());
            phoneCaller.setSaveRGB(baseDevice.isRGBRunningMode);
            phoneCaller.setRgbR(baseDevice.isRGBRunningMode ? baseDevice.getR() : 0);
            phoneCaller.setRgbG(baseDevice.isRGBRunningMode ? baseDevice.getG() : 0);
            phoneCaller.setRgbB(baseDevice.isRGBRunningMode ? baseDevice.getB() : 0);
            phoneCaller.setWyW(baseDevice.isRGBRunningMode ? 0 : baseDevice.getCCT_W());
            if (!baseDevice.isRGBRunningMode) {
                cctY = baseDevice.getCCT_Y();
            }
            phoneCaller.setWyY(cctY);
            phoneCaller.setModeId(255);
        }
        // getCallerByDevice finds this JSON only if it is stored under getSaveKey(baseDevice).
        return new Gson().toJson(phoneCaller);
    }

    /**
     * Same format as getSaveKey, but with an explicit light type, so keys for other types of the
     * same device can be built.
     */
    public static String getSaveKeyByDeviceType(BaseDevice baseDevice, int deviceType) {
        return "Caller_" + baseDevice.meshAddress + ":" + deviceType;
    }

    /**
     * Toggles the enable flag and writes it back at once, overwriting the stored JSON.
     */
    public void changeAndSaveCallerState() {
        setEnable(!isEnable());
        save();
    }

    /**
     * Checks for the key first, so deleting an entry that was never saved does nothing.
     */
    public void delete() {
        if (ShareUtils.getInstance().contain(getSaveKey())) {
            ShareUtils.getInstance().removeData(getSaveKey());
        }
    }

    public int getBright() {
        return this.bright;
    }

    public int getDeivceType() {
        return this.deivceType;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public int getMeshAddress() {
        return this.meshAddress;
    }

    public int getModeId() {
        return this.modeId;
    }

    public String getModeName() {
        return this.modeName;
    }

    public int getRgbB() {
        return this.rgbB;
    }

    public int getRgbG() {
        return this.rgbG;
    }

    public int getRgbR() {
        return this.rgbR;
    }

    public String getSaveKey() {
        return "Caller_" + this.meshAddress + ":" + getDeivceType();
    }

    public String getWifiIdStr() {
        return this.wifiIdStr;
    }

    public int getWyW() {
        return this.wyW;
    }

    public int getWyY() {
        return this.wyY;
    }

    public boolean isEnable() {
        return this.isEnable;
    }

    public boolean isLightStatus() {
        return this.isLightStatus;
    }

    public boolean isOnLine() {
        return this.isOnLine;
    }

    public boolean isSaveRGB() {
        return this.isSaveRGB;
    }

    public boolean isWifi() {
        return this.isWifi;
    }

    /**
     * Serializes every field of this instance, including isOnLine and deviceName, and overwrites
     * any existing value under the key.
     */
    public void save() {
        String json = new Gson().toJson(this);
        ShareUtils.getInstance().setValue(getSaveKey(), json);
        LogUtils.e("来电提醒保存了：" + json);
    }

    public void setBright(int bright) {
        this.bright = bright;
    }

    public void setDeivceType(int deivceType) {
        this.deivceType = deivceType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    public void setLightStatus(boolean lightStatus) {
        this.isLightStatus = lightStatus;
    }

    public void setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void setOnLine(boolean onLine) {
        this.isOnLine = onLine;
    }

    public void setRgbB(int rgbB) {
        this.rgbB = rgbB;
    }

    public void setRgbG(int rgbG) {
        this.rgbG = rgbG;
    }

    public void setRgbR(int rgbR) {
        this.rgbR = rgbR;
    }

    public void setSaveRGB(boolean saveRGB) {
        this.isSaveRGB = saveRGB;
    }

    public void setWifi(boolean wifi) {
        this.isWifi = wifi;
    }

    public void setWifiIdStr(String wifiIdStr) {
        this.wifiIdStr = wifiIdStr;
    }

    public void setWyW(int wyW) {
        this.wyW = wyW;
    }

    public void setWyY(int wyY) {
        this.wyY = wyY;
    }

    public String toString() {
        return "PhoneCaller{isEnable=" + this.isEnable + ", isWifi=" + this.isWifi + ", deivceType=" + this.deivceType + ", isLightStatus=" + this.isLightStatus + ", meshAddress=" + this.meshAddress + ", wifiIdStr='" + this.wifiIdStr + '\'' + ", deviceName='" + this.deviceName + '\'' + ", bright=" + this.bright + ", rgbR=" + this.rgbR + ", rgbG=" + this.rgbG + ", rgbB=" + this.rgbB + ", wyW=" + this.wyW + ", wyY=" + this.wyY + ", modeId=" + this.modeId + ", modeName='" + this.modeName + '\'' + ", isOnLine=" + this.isOnLine + '}';
    }
}
