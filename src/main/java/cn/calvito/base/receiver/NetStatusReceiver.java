/*
 * Broadcast receiver that turns system Wi-Fi and connectivity broadcasts into calls on a static
 * list of NetStatusListener objects. A Wi-Fi state broadcast notifies listeners only when the new
 * state is disabled. A connectivity broadcast classifies the active network as none, Wi-Fi or
 * mobile, and notifies listeners only when that class differs from the one this receiver instance
 * last recorded.
 */
package cn.calvito.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class NetStatusReceiver extends BroadcastReceiver {
    private final int TYPE_NONE = 0;
    private final int TYPE_WIFI = 1;
    private final int TYPE_MOBILE = 2;
    public static interface  NetStatusListener{
        public void onWifiChanged();
        public void onNetworkChanged(int type);

    }
    /**
     * Static, so listeners added once are reached from every receiver instance; the list is walked
     * with for-each, so adding or removing from inside a callback throws
     * ConcurrentModificationException.
     */
    private static List<NetStatusListener> listeners = new ArrayList<>();

    public static void addListener(NetStatusListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(NetStatusListener listener) {
        listeners.remove(listener);
    }
    /**
     * Starts at 0, the same value as TYPE_NONE, so a first broadcast with no active network
     * notifies nobody.
     */
    private int networkType;
    /**
     * Any active network other than Wi-Fi or mobile, such as Ethernet, is reported as TYPE_NONE.
     */
    public int getNetworkType(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null){
            return TYPE_NONE;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(networkInfo == null){
            return TYPE_NONE;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return TYPE_MOBILE;
        }
        return TYPE_NONE;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra reads as 0; listeners hear only a state equal to
            // WIFI_STATE_DISABLED, not enabling, enabled or disabling.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            if (state == WifiManager.WIFI_STATE_DISABLED) {
                for(NetStatusListener netStatusListener:listeners){
                    netStatusListener.onWifiChanged();
                }
            }
        }
        if( ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
            int type = getNetworkType(context);
            if(type!=networkType){
                networkType = type;
                for(NetStatusListener netStatusListener:listeners){
                    netStatusListener.onNetworkChanged(networkType);
                }
            }
        }
    }
}
