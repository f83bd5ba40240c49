/*
 * Reports whether device location is on: true when either the network or the GPS provider is
 * enabled according to the system LocationManager.
 */
package cn.calvito.blemodeule.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 判断手机定位是否开启
 */
public class LocationUtils {

    /**
     * 判断定位是否开启
     *
     * @param context 上下文
     * @return true 表示开启
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Either provider alone is enough; false is returned only when both are off.
        if (networkProvider || gpsProvider)
            return true;
        return false;
    }
}
