package cn.calvito.jmwifi.utils;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Light lists for the group, scene and caller screens, taken from the DataManager store.
 */
public class LightListUtils {
    /**
     * A mesh light holds at most this many group addresses.
     */
    private static final int MAX_GROUPS_PER_LIGHT = 8;

    public static boolean hasBleLight() {
        return DataManager.getInstance().getDevicesByType(BaseDevice.TYPE_BLE).size() > 0;
    }

    /**
     * Only Bluetooth lights can run out of group slots; other lights can always be added.
     */
    public static boolean isCanAddToGroup(BaseDevice device) {
        if (device.getType() != BaseDevice.TYPE_BLE) {
            return true;
        }
        int count = 0;
        for (int i = 0; i < DataManager.getInstance().getGroups().size(); i++) {
            Groups group = DataManager.getInstance().getGroups().valueAt(i);
            if (group != null && !group.isWifi() && group.getmLight().contains(device)) {
                count++;
            }
        }
        return count < MAX_GROUPS_PER_LIGHT;
    }

    /**
     * True when at least one of the lights is on.
     */
    public static boolean checkDevicesOpenStatus(List<BaseDevice> devices) {
        for (BaseDevice device : devices) {
            if (device.isOpen()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bluetooth lights, online or not, whose mesh address is not in the given list.
     */
    public static List<BaseDevice> getBleAbleLightList(List<Integer> excluded) {
        return getAbleLightList(BaseDevice.TYPE_BLE, excluded);
    }

    /**
     * Wi-Fi lights, online or not, whose address is not in the given list.
     */
    public static List<BaseDevice> getWifiAbleLightList(List<Integer> excluded) {
        return getAbleLightList(BaseDevice.TYPE_WIFI, excluded);
    }

    private static List<BaseDevice> getAbleLightList(int type, List<Integer> excluded) {
        List<BaseDevice> list = new ArrayList<>();
        for (BaseDevice device : DataManager.getInstance().getDevicesByType(type)) {
            if (!excluded.contains(device.meshAddress)) {
                list.add(device);
            }
        }
        return list;
    }
}
