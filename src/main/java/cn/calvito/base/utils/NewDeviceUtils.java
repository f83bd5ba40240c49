/*
 * Tracks device ids in two static lists behind a lazily created singleton. addNewDevice records an
 * id once in both lists, and needDeleteData stays true until removeFlagDataAddress drops the id
 * from the flag list. Adding the same id again afterwards does not set the flag again, because the
 * id remains in the first list.
 */
package cn.calvito.base.utils;

import java.util.ArrayList;
import java.util.List;

public class NewDeviceUtils {
    private static NewDeviceUtils newDeviceUtils;
    //用来集合新的 Device ID；
    private static List<Integer> newDevicesList = new ArrayList<>();
    private static List<Integer> flagDevicesList = new ArrayList<>();

    public static NewDeviceUtils getInstance() {
        if (newDeviceUtils == null) {
            newDeviceUtils = new NewDeviceUtils();
        }
        return newDeviceUtils;
    }

    private NewDeviceUtils() {

    }

    public void addNewDevice(int deviceId) {
        if (!newDevicesList.contains(deviceId)) {
            newDevicesList.add(deviceId);

            // 用来标识是否需要清除 相关数据
            flagDevicesList.add(deviceId);
        }
    }

    public boolean containAddress(int deviceId) {
        return newDevicesList.contains(deviceId);
    }

    // 返回该设备的数据是否需要删除
    public boolean needDeleteData(int deviceId) {
        return flagDevicesList.contains(deviceId);
    }

    // 删除 标识位；
    public void removeFlagDataAddress(int deviceId) {
        // Boxing the id makes this call List.remove(Object), which removes the value; passing the
        // int would remove by index instead.
        flagDevicesList.remove(new Integer(deviceId));
    }
}
