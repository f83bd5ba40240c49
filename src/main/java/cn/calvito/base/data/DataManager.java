/*
 * Process-wide store for devices, groups and scenes, plus a registry of DataHandler listeners
 * keyed by their type. Callers get the single instance through getInstance, read or prune the
 * three DataBean stores, and build filtered or ordered device lists; light-type ordering covers
 * types 1 through 5 only. Start, stop, incoming bytes and Wi-Fi changes go to every registered
 * handler, while device lists and connect requests go only to the handler registered for a given
 * type. Some queries, notably getDevicesByType, also delete entries from the shared device store
 * while they read.
 */
package cn.calvito.base.data;

import android.content.Context;
import android.util.SparseArray;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.DataBean;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.bean.SceneInfo;

import java.util.ArrayList;
import java.util.List;

public class DataManager {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static DataManager instance = null;
    protected DataBean<BaseDevice> devices = new DataBean<>(DataType.DEVICES);
    protected DataBean<Groups> groups = new DataBean<>(DataType.GROUPS);
    protected DataBean<SceneInfo> scenes = new DataBean<>(DataType.SCENE);
    /**
     * Per-key selection flags that callers read and write directly; setAllSelected marks the
     * devices themselves and does not touch this array.
     */
    public SparseArray<Boolean> selectedDevices = new SparseArray<>();
    /**
     * Handlers keyed by DataHandler.type, so at most one handler per type; broadcasts visit them
     * in SparseArray key order.
     */
    private SparseArray<DataHandler> listeners = new SparseArray<>();

    private DataManager() {

    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void startListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.valueAt(i).onStart();
        }
    }

    public void stopListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.valueAt(i).onStop();
        }
    }

    public DataBean<BaseDevice> getDevices() {
        return devices;
    }

    /**
     * Deletes BLE devices by mesh address; after each deletion the index steps back one, so the
     * loop reads slot i again rather than skipping the entry that follows.
     */
    public void removeBleDevices() {
        for (int i = 0; i < getDevices().size(); i++) {
            BaseDevice device = getDevices().valueAt(i);
            if (device != null && device.getType() == BaseDevice.TYPE_BLE) {
                getDevices().del(device.meshAddress);
                i--;
            }
        }
    }

    /**
     * Same walk as removeBleDevices, for any device type.
     */
    public void removeDevicesByType(int deviceType) {
        for (int i = 0; i < getDevices().size(); i++) {
            BaseDevice device = getDevices().valueAt(i);
            if (device != null && device.getType() == deviceType) {
                getDevices().del(device.meshAddress);
                i--;
            }
        }
    }

    public DataBean<Groups> getGroups() {
        return groups;
    }

    /**
     * Groups are deleted by save id rather than by position, with the same index step-back after
     * each deletion.
     */
    private void removeNonWifiGroups() {
        for (int i = 0; i < getGroups().size(); i++) {
            Groups group = getGroups().valueAt(i);
            if (group != null && !group.isWifi()) {
                getGroups().del(group.getSaveId());
                i--;
            }
        }
    }

    public DataBean<SceneInfo> getScenes() {
        return scenes;
    }

    private void removeNonWifiScenes() {
        for (int i = 0; i < getScenes().size(); i++) {
            SceneInfo info = getScenes().valueAt(i);
            if (info != null && !info.isWifi()) {
                getScenes().del(info.getSaveId());
                i--;
            }
        }
    }

    /**
     * Keeps only Wi-Fi data: BLE devices are removed, and groups and scenes whose isWifi is false
     * are removed.
     */
    public void refreshAll() {
        removeBleDevices();
        removeNonWifiGroups();
        removeNonWifiScenes();
    }

    /**
     * Returns a new list, in store order, of scenes whose isWifi equals the flag; null entries are
     * skipped.
     */
    public List<SceneInfo> getScenesByWifi(boolean wifi) {
        List<SceneInfo> list = new ArrayList<>();
        for (int i = 0; i < getScenes().size(); i++) {
            SceneInfo info = getScenes().valueAt(i);
            if (info != null && info.isWifi() == wifi) {
                list.add(info);
            }
        }
        return list;
    }

    public List<Groups> getGroupsByWifi(boolean wifi) {
        List<Groups> list = new ArrayList<>();
        for (int i = 0; i < getGroups().size(); i++) {
            Groups groups = getGroups().valueAt(i);
            if (groups != null && groups.isWifi() == wifi) {
                list.add(groups);
            }
        }
        return list;
    }

    /**
     * Collects devices of one type and returns them ordered by light type. For BLE, only mesh
     * addresses below 255 are kept; an entry at 255 or above is deleted from the shared store by
     * position and the index steps back, so this query also prunes the store. Example: BLE entries
     * with mesh 3 and 300 return a list holding only 3, and 300 is gone from the store afterwards.
     */
    public List<BaseDevice> getDevicesByType(int deviceType) {
        List<BaseDevice> deviceList = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            BaseDevice device = devices.valueAt(i);
            if (device != null && device.getType() == deviceType) {
                if (deviceType == BaseDevice.TYPE_BLE) {
                    if (device.meshAddress < 255) {
                        deviceList.add(device);
                    } else {
                        // 对其进行删除
                        devices.detAt(i);
                        i--;
                    }
                } else {
                    deviceList.add(device);
                }
            }
        }
        // Devices whose light type lies outside 1..5 are left out by this sort.
        return sortByLightType(deviceList);
    }

    public static List<BaseDevice> filterByLightType(List<BaseDevice> devices, int lightType) {
        List<BaseDevice> list = new ArrayList<>();
        for (BaseDevice device : devices) {
            if (device.getLightType() == lightType) {
                list.add(device);
            }
        }
        return list;
    }

    /**
     * Groups rather than compares: light type 1 first, then 2 up to 5, keeping input order inside
     * each group; for example light types [3, 1, 3, 7] give [1, 3, 3], and the 7 is left out. The
     * input list is not modified.
     */
    public static List<BaseDevice> sortByLightType(List<BaseDevice> devices) {
        List<BaseDevice> list = new ArrayList<>();
        List<BaseDevice> temp = new ArrayList<>();
        temp.addAll(devices);
        for (int i = 1; i < 6; i++) {
            list.addAll(filterByLightType(temp, i));
        }
        return list;
    }

    /**
     * Static, so it reads the singleton's store; unlike getDevicesByType it applies no
     * mesh-address limit and does not sort.
     */
    public static List<BaseDevice> getDevicesByTypeAndLight(int deviceType, int lightType) {
        List<BaseDevice> deviceList = new ArrayList<>();
        for (int i = 0; i < DataManager.getInstance().getDevices().size(); i++) {
            BaseDevice device = DataManager.getInstance().getDevices().valueAt(i);
            if (device != null && device.getType() == deviceType && device.getLightType() == lightType) {
                deviceList.add(device);
            }
        }
        return deviceList;
    }

    /**
     * A device already collected, as judged by its equals method, is not added again.
     */
    public List<BaseDevice> getUniqueDevices() {
        List<BaseDevice> deviceList = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            BaseDevice device = devices.valueAt(i);
            if (!deviceList.contains(device)) {
                deviceList.add(device);
            }
        }
        return deviceList;
    }


    /**
     * Scans scene keys 1 through 16 and returns the first key with no scene, or -1 when all
     * sixteen are taken.
     */
    public int getFreeSceneId() {
        for (int i = 1; i < 17; i++) {
            SceneInfo sceneInfo = DataManager.getInstance().getScenes().get(i);
            if (sceneInfo == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Custom scenes sit at keys 64 to 73, but the returned id is zero-based: key 64 free gives 0,
     * and keys 64 and 65 taken with 66 free gives 2. Returns -1 when all ten keys are occupied.
     */
    public int getFreeCustomSceneId() {
        for (int i = 1; i < 11; i++) {
            SceneInfo sceneInfo = DataManager.getInstance().getScenes().get(i - 1 + 64);
            if (sceneInfo == null) {
                return i - 1;
            }
        }
        return -1;
    }

    public void clearAll() {
        getDevices().clear();
        getGroups().clear();
        getScenes().clear();
    }


    /**
     * 设置所有设备为（未）选中状态
     *
     * @param selected 选中状态
     */
    public void setAllSelected(boolean selected) {
        // Calls setSelected on each stored value without a null check, unlike the other store
        // walks here.
        for (int i = 0; i < getDevices().size(); i++) {
            getDevices().valueAt(i).setSelected(selected);
        }
    }

    //设置全部
    public void sendDevicesToListener(int type, List<BaseDevice> list) {
        // Only the handler registered under this type receives the full list; with none registered
        // the call does nothing.
        DataHandler handler = listeners.get(type);
        if (handler != null) {
            handler.onDevicesSet(list);
        }
    }


    //更新全部列表
    public void pushDevicesToListener(int type, List<BaseDevice> list) {
        DataHandler handler = listeners.get(type);
        if (handler != null) {
            handler.onDevicesUpdated(list);
        }
    }

    /**
     * Every handler gets the same device and the same byte array, so a handler that changes the
     * array affects those called after it.
     */
    public void dispatchData(BaseDevice device, byte[] data) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.valueAt(i).onData(device, data);
        }
    }

    public void registerListener(DataHandler handler) {
        listeners.put(handler.type, handler);
    }

    public void dispatchEnabled(boolean enabled) {
        for ( int i = 0; i < listeners.size(); i++) {
            listeners.valueAt(i).onWifiChanged(enabled);
        }
    }

    /**
     * Returns the handler's connect result, or false when no handler is registered for the type.
     */
    public boolean connectListener(int type,Context context) {
        DataHandler handler = listeners.get(type);
        if (handler != null) {
            return handler.onConnect(context);
        }
        return false;
    }

    /**
     * Builds the display order of online devices from the shared store; an empty argument returns
     * an empty list at once.
     */
    public static List<BaseDevice> getOnlineDevicesSorted(List<BaseDevice> devices) {
        List<BaseDevice> list = new ArrayList<>();
        if (devices.size() == 0) {
            return list;
        }
        // Both calls go through getDevicesByType, so BLE entries with mesh address 255 or above
        // are pruned from the store here.
        List<BaseDevice> bleDevices = DataManager.getInstance().getDevicesByType(BaseDevice.TYPE_BLE);
        List<BaseDevice> wifiDevices = DataManager.getInstance().getDevicesByType(BaseDevice.TYPE_WIFI);
        BaseDevice firstDevice = null;
        // When a BLE connection is marked ready, the connected device's light-type group is placed
        // first.
        if (MyApplication.connectedMeshAddress != -1 && MyApplication.bleReady) {
            for (int i = 0; i < bleDevices.size(); i++) {
                BaseDevice device = bleDevices.get(i);
                // Only the low byte is compared: a connected address of 0x0103 matches a device
                // with mesh address 3.
                if ((device.meshAddress & 0xff) == (MyApplication.connectedMeshAddress & 0xff)) {
                    firstDevice = device;
                    break;
                }
            }
            if (firstDevice != null) {
                List<BaseDevice> firstList = DataManager.getInstance().getDevicesByTypeAndLight(BaseDevice.TYPE_BLE, firstDevice.getLightType());
                // Removing and then inserting at index 0 moves the connected device to the front
                // of its group without adding it twice.
                firstList.remove(firstDevice);
                firstList.add(0, firstDevice);
                list.addAll(firstList);
            }
            // The connected device's light type is skipped because that group was already added
            // above.
            for (int i = 1; i < 6; i++) {
                if (firstDevice != null && firstDevice.getLightType() == i) {
                    continue;
                }
                list.addAll(DataManager.getInstance().getDevicesByTypeAndLight(BaseDevice.TYPE_BLE, i));
            }
        } else {
            for (int i = 1; i < 6; i++) {
                list.addAll(DataManager.getInstance().getDevicesByTypeAndLight(BaseDevice.TYPE_BLE, i));
            }
        }
        // Wi-Fi devices follow all BLE groups; the final pass keeps only entries whose isOnline
        // flag is set, preserving this order.
        list.addAll(wifiDevices);
        List<BaseDevice> destList = new ArrayList<>();
        for (BaseDevice device :
                list) {
            if (device.isOnline) {
                destList.add(device);
            }
        }
        return destList;
    }

}
