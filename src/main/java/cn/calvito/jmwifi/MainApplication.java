/*
 * Starts the app's device SDKs and crash reporting, and gives hooks that drive login and data
 * refresh across those SDKs. The Bluetooth mesh SDK is called directly. The Wi-Fi, speech and
 * crash-report modules are reached by reflection, so each runs only when its class is on the
 * classpath and is otherwise skipped. initSdks wires a ScreenMonitor to ScreenStateListener, and
 * onCreate registers ActivityTracker. Both call queryWifiOnlineData when the app returns after a
 * long absence.
 */
package cn.calvito.jmwifi;

import android.content.Context;

import cn.calvito.base.MyApplication;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.blemodeule.BleMeshSdk;
import cn.calvito.jmwifi.receiver.ScreenMonitor;
import cn.calvito.publicble.R;

/**
 * @Desc 主application
 */

public class MainApplication extends MyApplication{
    /**
     * Time in milliseconds of the last screen-off, written and read by ScreenStateListener; it
     * stays 0 until the first screen-off.
     */
    long lastBackgroundTime;
    @Override
    public void initSdks() {
        LogUtils.DEBUG = false;
        //蓝牙sdk初始化
        BleMeshSdk.getInstance().initSdk(this);
        // Each reflective call needs a public static no-argument method. Any failure, including a
        // missing class, is caught so the remaining modules still start.
        try {
            Class<?> wifiSdk = Class.forName("cn.calvito.wifimodule.WifiSdk");
            wifiSdk.getMethod("initSdk").invoke(null);
        } catch (Exception e) {

        }

        try {
            Class<?> wifiSdk = Class.forName("com.calvito.wifi8285.WifiSdk");
            wifiSdk.getMethod("initSdk").invoke(null);
        } catch (Exception e) {

        }

        try {
            Class<?> speechSdk = Class.forName("cn.calvito.speechbase.SpeechManger");
            speechSdk.getMethod("initSdk").invoke(null);
        } catch (Exception e) {

        }

        // The listener compares each screen-on against the lastBackgroundTime stamped at
        // screen-off.
        ScreenMonitor screenMonitor = new ScreenMonitor(MainApplication.this);
        screenMonitor.setListener(new ScreenStateListener(this));

        //设置
        ShareUtils.getInstance().setValue("voice_icon_res_id", R.drawable.app_icon);
    }

    @Override
    public void startLoginAndRefresh() {
        LogUtils.e("[startLogin]");
        BleMeshSdk.getInstance().startLogin();
        try {
            Class<?> wifiSdk = Class.forName("com.calvito.wifi8285.WifiSdk");
            wifiSdk.getMethod("reFreshData").invoke(null);
        } catch (Exception e) {

        }
        try {
            Class<?> wifiSdk = Class.forName("cn.calvito.wifimodule.WifiSdk");
            wifiSdk.getMethod("reFreshData").invoke(null);
        } catch (Exception e) {

        }
    }
    /**
     * Static so the lifecycle and screen listeners can call it without an instance. Unlike the
     * other hooks, it prints a stack trace when a module is absent.
     */
    public static void queryWifiOnlineData(){
        try {
            Class<?> wifiSdk = Class.forName("cn.calvito.wifimodule.WifiSdk");
            wifiSdk.getMethod("queryOnlineData").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> wifiSdk = Class.forName("com.calvito.wifi8285.WifiSdk");
            wifiSdk.getMethod("queryOnlineData").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        try {
            Class<?> crashReport = Class.forName("com.tencent.bugly.crashreport.CrashReport");
            crashReport.getMethod("initCrashReport", Context.class, String.class, boolean.class).invoke(null, getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            LogUtils.e("bugly 初始化完成");
        } catch (Exception e) {
            LogUtils.e("bugly 初始化失败");
        }
    }
}
