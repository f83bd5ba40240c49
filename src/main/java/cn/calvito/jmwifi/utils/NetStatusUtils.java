package cn.calvito.jmwifi.utils;

import android.content.Context;

import cn.calvito.base.receiver.NetStatusReceiver;

/**
 * Network type as NetStatusReceiver reports it: 0 none, 1 Wi-Fi, 2 mobile.
 */
public class NetStatusUtils {
    public static int getNetworkType(Context context) {
        return new NetStatusReceiver().getNetworkType(context);
    }
}
