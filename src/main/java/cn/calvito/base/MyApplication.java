/*
 * Base application of the app modules. onCreate keeps the single instance, makes the button-sound
 * player and then lets the subclass start its SDKs and its login and refresh. It also holds the
 * state the screens share (the connected light, Bluetooth readiness, visibility, mic recording),
 * the stored account and the build's feature flags.
 */
package cn.calvito.base;

import android.app.Application;

import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.SoundPlayer;

public abstract class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Mesh address of the light the app is logged in through; -1 when there is none.
     */
    public static int connectedMeshAddress = -1;

    /**
     * Bluetooth is on, so the mesh can be used.
     */
    public static boolean bleReady;

    public boolean appVisible;

    public boolean micRecording;

    public boolean skipOnlineQuery;

    public SoundPlayer soundPlayer;

    private String userId;

    private String userToken;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        soundPlayer = new SoundPlayer(this);
        initSdks();
        startLoginAndRefresh();
    }

    public abstract void initSdks();

    public abstract void startLoginAndRefresh();

    /**
     * Logs in again and refreshes the device data.
     */
    public void loadData() {
        startLoginAndRefresh();
    }

    public String getResString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * The stored account, or "" when none is stored.
     */
    public String getLoginEmail() {
        String account = ShareUtils.getInstance().getString("USER_ACCOUNT");
        return ShareUtils.UNKONW.equals(account) ? "" : account;
    }

    public boolean isLoggedIn() {
        return !"".equals(getLoginEmail());
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public boolean isJmwifi() {
        return getPackageName().contains("jmwifi");
    }

    /**
     * Light, mode and dialog pages let brightness go down to 1% instead of 3%.
     */
    public boolean isLowBrightnessSupported() {
        return isJmwifi();
    }

    /**
     * Some lights have a minimum brightness of 10%.
     */
    public boolean isHighMinBright() {
        return isJmwifi();
    }

    /**
     * Brightness reports of 4% or less are ignored when true.
     */
    public boolean isFilterLowBrightness() {
        return false;
    }

    public boolean isCctEnabled() {
        return true;
    }

    public boolean isCctOnlyMode() {
        return false;
    }

    public boolean isHideBanner() {
        return false;
    }

    public boolean isShowAllDeviceSwitch() {
        return true;
    }

    public boolean isRemoteMode() {
        return false;
    }

    public boolean isVoiceEnabled() {
        return false;
    }

    public boolean isMicMode() {
        return false;
    }

    public boolean isVoiceMode() {
        return false;
    }

    public boolean isMicHintVisible() {
        return true;
    }

    public boolean supportsWifiAndBle() {
        return getPackageName().contains("jmwifi") || getPackageName().contains("meko");
    }

    /**
     * Busy while the microphone drives the light.
     */
    public boolean isBusy() {
        return micRecording;
    }

    /**
     * Connecting while Bluetooth is ready and no light is linked yet.
     */
    public boolean isConnecting() {
        return bleReady && connectedMeshAddress == -1;
    }
}
