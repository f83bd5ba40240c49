/*
 * Shared state and default behaviour for a controllable light: on/off, brightness, colour
 * temperature, RGB, mode, alarm and version data sit in mutable fields that callers and subclasses
 * use directly or through accessors. Identity rests on the mesh address, because hashCode derives
 * from it and equals compares hash codes, which lets device lists find entries by address. The
 * parse and hardware hooks are empty here, as is addNewMode, which setVersionInt invokes for some
 * sub-types. Instances are Serializable and shallowly cloneable.
 */
package cn.calvito.base.bean;

import cn.calvito.base.control.DeviceController;
import cn.calvito.base.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class BaseDevice extends DeviceMethods implements Serializable, Cloneable {
    public int CMD_TIME_INTERVAL;

    public DeviceController dialogControlAdapter;

    /**
     * Object.clone copies fields one by one, so the clone shares modeList, alarmBeanList,
     * diyDeletedMap, timeParams and iconResIdList with this device, and changing one of them
     * through either object affects both. The class implements Cloneable, so the catch branch is
     * not expected to run; if it did, null would be returned.
     */
    @Override
    public Object clone() {
        BaseDevice object = null;
        try {
            object = (BaseDevice) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Equal when hash codes match, so for BLE devices only the low byte of meshAddress decides;
     * the argument must be non-null because its hashCode is called.
     */
    @Override
    public boolean equals(Object obj) {
        return obj.hashCode() == this.hashCode();
    }

    public abstract DeviceController getDialogControlAdapter();

    public List<AlarmBean> getAlarmBeanList() {
        return alarmBeanList;
    }

    public int getAlarmSum() {
        return alarmSum;
    }

    /**
     * Default no-op; a subclass can override it.
     */
    public void getHardwareInfo() {

    }

    public int getB() {
        return B;
    }

    public int getBrightnessInt() {
        return brightnessInt;
    }

    public int getCCT_W() {
        return CCT_W;
    }

    public int getCCT_Y() {
        return CCT_Y;
    }

    public int getDeviceSubType() {
        return deviceSubType;
    }

    public HashMap<Integer, Boolean> getDiyDeletedMap() {
        return diyDeletedMap;
    }

    public int getG() {
        return G;
    }

    public int[] getIconResIdList() {
        return iconResIdList;
    }

    public int getLightType() {
        return lightType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public Integer getMeshAddress() {
        return meshAddress;
    }

    public int getMode() {
        return mode;
    }

    public List<LightMode> getModeList() {
        return modeList;
    }

    public int getModeNum() {
        return modeNum;
    }

    public OnGetHardwareInfoLintener getOnGetHardwareInfoLintener() {
        return onGetHardwareInfoLintener;
    }

    public int getR() {
        return R;
    }

    public int getRunningMode() {
        return runningMode;
    }

    public int getSpeedIndex() {
        return speedIndex;
    }

    public byte[] getTimeParams() {
        return timeParams;
    }

    public int getType() {
        return type;
    }

    public int getVersionInt() {
        return versionInt;
    }

    public String getVersionStr() {
        return versionStr;
    }

    /**
     * For TYPE_BLE only the low 8 bits count: meshAddress 258 (0x102) hashes to 2, the same as
     * address 2. Other types use the Integer hash, which is its own value. meshAddress must be
     * non-null, since both branches dereference it.
     */
    @Override
    public int hashCode() {
        if (type == BaseDevice.TYPE_BLE)
            return Integer.valueOf((meshAddress & 0xff)).hashCode();
        else return meshAddress.hashCode();
    }

    public boolean isErrorState() {
        return errorState;
    }

    public boolean isGetModeData() {
        return isGetModeData;
    }

    public boolean isMusic() {
        return isMusic;
    }

    public boolean isMusicMode() {
        return isMusicMode;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isRGB() {
        return isRGB;
    }

    public boolean isRGBRunningMode() {
        return isRGBRunningMode;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShouldFixFwBug() {
        return isShouldFixFwBug;
    }

    public boolean isSupportCustomMode() {
        return isSupportCustomMode;
    }

    public boolean isW() {
        return isW;
    }

    public boolean isY() {
        return isY;
    }

    /**
     * Default no-op that ignores the bytes unless a subclass overrides it; parseTypeAndState and
     * changeLightAttribute below behave the same way.
     */
    public void parse(byte[] result) {

    }

    public void parseTypeAndState(byte state) {

    }

    public void setAlarmBeanList(List<AlarmBean> alarmBeanList) {
        this.alarmBeanList = alarmBeanList;
    }

    public void setAlarmSum(int alarmSum) {
        this.alarmSum = alarmSum;
    }

    public void setB(int b) {
        B = b;
    }

    public void setBrightnessInt(int brightnessInt) {
        this.brightnessInt = brightnessInt;
    }

    public void setCCT_W(int CCT_W) {
        this.CCT_W = CCT_W;
    }

    public void setCCT_Y(int CCT_Y) {
        this.CCT_Y = CCT_Y;
    }

    public void setDeviceSubType(int deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public void setDiyDeletedMap(HashMap<Integer, Boolean> diyDeletedMap) {
        this.diyDeletedMap = diyDeletedMap;
    }

    public void setErrorState(boolean errorState) {
        this.errorState = errorState;
    }

    public void setG(int g) {
        G = g;
    }

    public void setGetModeData(boolean getModeData) {
        isGetModeData = getModeData;
    }

    public void setIconResIdList(int[] iconResIdList) {
        this.iconResIdList = iconResIdList;
    }

    /**
     * Every assignment is logged at error level through LogUtils before it is stored.
     */
    public void setLightType(int lightType) {
        LogUtils.e("jdoe 设置的灯类型：" + lightType);
        this.lightType = lightType;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMeshAddress(Integer meshAddress) {
        this.meshAddress = meshAddress;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeList(List<LightMode> modeList) {
        this.modeList = modeList;
    }

    public void setModeNum(int modeNum) {
        this.modeNum = modeNum;
    }

    public void setMusic(boolean music) {
        isMusic = music;
    }

    public void setMusicMode(boolean musicMode) {
        isMusicMode = musicMode;
    }

    public void setOnGetHardwareInfoLintener(OnGetHardwareInfoLintener onGetHardwareInfoLintener) {
        this.onGetHardwareInfoLintener = onGetHardwareInfoLintener;
    }

    public void setOnline(boolean online) {
        this.isOnline = online;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setR(int r) {
        R = r;
    }

    public void setRGB(boolean RGB) {
        isRGB = RGB;
    }

    public void setRGBRunningMode(boolean RGBRunningMode) {
        isRGBRunningMode = RGBRunningMode;
    }

    public void setRunningMode(int runningMode) {
        this.runningMode = runningMode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShouldFixFwBug(boolean shouldFixFwBug) {
        isShouldFixFwBug = shouldFixFwBug;
    }

    public void setSpeedIndex(int speedIndex) {
        this.speedIndex = speedIndex;
    }

    public void setSupportCustomMode(boolean supportCustomMode) {
        isSupportCustomMode = supportCustomMode;
    }

    public void setTimeParams(byte[] timeParams) {
        this.timeParams = timeParams;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the version, then calls addNewMode for sub-types 2 and 3 at version 2 or above:
     * sub-type 3 with version 2 triggers it, while the default sub-type 1 never does. Set the
     * sub-type first, because it is read here, and note that each qualifying call runs addNewMode
     * again.
     */
    public void setVersionInt(int versionInt) {
        this.versionInt = versionInt;
        if ((getDeviceSubType() == 2 || getDeviceSubType() == 3)
                && versionInt >= 2) {
            addNewMode();
        }
    }

    public void changeLightAttribute(byte[] result) {

    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    public void setW(boolean w) {
        isW = w;
    }

    public void setY(boolean y) {
        isY = y;
    }

    /**
     * Lists most state fields for logging and expands iconResIdList with Arrays.toString;
     * timeParams, versionStr, versionInt, runningMode and deviceSubType are left out.
     */
    @Override
    public String toString() {
        return "BaseDevice{" +
                "meshAddress=" + meshAddress +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", lightType=" + lightType +
                ", isW=" + isW +
                ", isY=" + isY +
                ", isRGB=" + isRGB +
                ", isMusic=" + isMusic +
                ", isOpen=" + isOpen +
                ", brightnessInt=" + brightnessInt +
                ", CCT_Y=" + CCT_Y +
                ", CCT_W=" + CCT_W +
                ", R=" + R +
                ", G=" + G +
                ", B=" + B +
                ", mode=" + mode +
                ", isMusicMode=" + isMusicMode +
                ", speedIndex=" + speedIndex +
                ", iconResIdList=" + Arrays.toString(iconResIdList) +
                ", macAddress='" + macAddress + '\'' +
                ", modeNum=" + modeNum +
                ", isGetModeData=" + isGetModeData +
                ", isOnline=" + isOnline +
                ", errorState=" + errorState +
                ", isSupportCustomMode=" + isSupportCustomMode +
                ", selected=" + selected +
                ", modeList=" + modeList +
                ", alarmBeanList=" + alarmBeanList +
                '}';
    }

    /**
     * Empty here and reached only from setVersionInt in this class, so a subclass override runs on
     * each qualifying version update.
     */
    public void addNewMode() {
    }

    /**
     * Listener with success and failure callbacks, each given a tag string; it is stored and
     * returned through the accessors above.
     */
    public interface OnGetHardwareInfoLintener {
        void getSuccess(String tag);

        void getFail(String tag);
    }

    public static final byte LIGHT_STATE_UPDATA = 0x01;
    public static final byte LIGHT_ALARM_UPDATA = 0x02;
    public static final byte LIGHT_MODE_UPDATA = 0x03;

    public static final int MINBRIGHT = 1;
    /**
     * Values for the type field; hashCode treats TYPE_BLE differently from the other two.
     */
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_BLE = 2;
    public static final int TYPE_SIM_BLE = 3;

    private boolean isShouldFixFwBug = false;

    /**
     * Starts at -1 until an address is assigned; with that default a BLE device hashes to 255,
     * since -1 & 0xff is 255.
     */
    public Integer meshAddress = -1;

    /**
     * @see BaseDevice#TYPE_WIFI
     * @see BaseDevice#TYPE_BLE
     * @see BaseDevice#TYPE_SIM_BLE
     */
    protected int type;

    /**
     * 灯的类型
     */
    protected int lightType;
    public boolean isW;
    public boolean isY;
    public boolean isRGB;
    public boolean isMusic;
    protected boolean isOpen;
    /**
     * Defaults to 1, a value that never makes setVersionInt call addNewMode.
     */
    protected int deviceSubType = 1;

    public int brightnessInt;
    protected boolean isRGBRunningMode = false;
    protected int CCT_Y = 0;
    protected int CCT_W = 0;
    /**
     * Colour starts as R 255, G 0, B 0, which is pure red, while both colour-temperature channels
     * start at 0.
     */
    protected int R = 255;
    protected int G = 0;
    protected int B = 0;
    public int mode = -1;
    public boolean isMusicMode = false;
    public boolean isShowSpRGBMode = false;
    /**
     * Starts as a 10-byte array; the getter returns this same array and the setter replaces the
     * reference, so neither copies.
     */
    private byte[] timeParams = new byte[10];
    public boolean errorState = false;

    public boolean isSupportCustomMode = false;

    /**
     * Starts empty and is reachable both as a public field and through accessors, so every caller
     * shares one map until setDiyDeletedMap swaps it.
     */
    public HashMap<Integer, Boolean> diyDeletedMap = new HashMap<>();

    protected int alarmSum;
    protected int speedIndex;

    /**
     * 灯的图标资源的list
     */
    protected int[] iconResIdList;
    public boolean isNew;
    public String macAddress;
    public int modeNum;
    public boolean isGetModeData;

    public boolean isOnline;

    /**
     * Both lists start empty and non-null, and their getters return the live lists, not copies.
     */
    protected List<LightMode> modeList = new ArrayList<>();
    protected List<AlarmBean> alarmBeanList = new ArrayList<>();

    public String id = "";
    public boolean isLan = true;
    private String versionStr = "";
    private int versionInt;
    public boolean selected;

    private int runningMode;
    private OnGetHardwareInfoLintener onGetHardwareInfoLintener;
}
