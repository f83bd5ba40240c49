/*
 * Holds one mesh network's name, password and factory credentials, its known devices and the
 * device being updated over the air, and saves itself as a serialized object. saveOrUpdate writes
 * that object and delete removes it, both under the file name that BleMeshSdk returns.
 */
package cn.calvito.blemodeule.bean;

import android.text.TextUtils;

import cn.calvito.base.utils.FileSystem;
import cn.calvito.blemodeule.BleMeshSdk;

import com.telink.bluetooth.light.DeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Mesh implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public String password;
    public String factoryName;
    public String factoryPassword;

    /**
     * 设备集合
     */
    public List<DeviceInfo> devices = new ArrayList();

    /**
     * 正在ota的设备
     */
    public OtaDevice otaDevice;

    /**
     * 删除mesh文件
     */
    public void delete() {
        FileSystem.deletObject(BleMeshSdk.getInstance().getMeshFileName());
    }

    /**
     * 获取具体设备
     */
    public DeviceInfo getDevice(int meshAddr) {

        // Linear search by mesh address; returns null when the list is null or nothing matches,
        // and the first match when addresses repeat.
        if (devices == null) return null;

        for (DeviceInfo deviceInfo : devices) {
            if (deviceInfo.meshAddress == meshAddr) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * 是否在OTA
     */
    public boolean isOtaProcessing() {
        if (name != null && password != null
                && otaDevice != null && !TextUtils.isEmpty(otaDevice.mac) && !TextUtils.isEmpty(otaDevice.meshName) && !TextUtils.isEmpty(otaDevice.meshPwd)
                && (name.equals(otaDevice.meshName) && password.equals(otaDevice.meshPwd))) {
            return true;
        }
        return false;
    }

    /**
     * 保存mesh文件
     */
    public boolean saveOrUpdate() {
        // The device list is emptied in memory before writing, so the saved object never holds
        // devices.
        devices.clear();
        return FileSystem.writeAsObject(BleMeshSdk.getInstance().getMeshFileName(), this);
    }
}
