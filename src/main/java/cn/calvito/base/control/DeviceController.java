/*
 * Abstract bridge a panel calls to drive a set of devices. Subclasses turn brightness,
 * colour-temperature, colour and mode requests into commands, and onDevicesChanged tells them when
 * the target list is swapped.
 */
package cn.calvito.base.control;

import cn.calvito.base.bean.BaseDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备控制器（面板与设备交互的接口）
 * Device controller (API which panel uses to interact with devices)
 */
public abstract class DeviceController {

    /**
     * Target list. It starts with the constructor's device, and setDevices replaces it with the
     * caller's list instead of merging the two.
     */
    protected List<BaseDevice> devices = new ArrayList<>();

    public DeviceController(BaseDevice device) {
        devices.add(device);
    }

    public void setDevices(List<BaseDevice> mDevices) {
        devices = mDevices;
        onDevicesChanged();
    }

    abstract protected void onDevicesChanged();

    abstract public void setBrightnessCct(int brightness, int cct);

    abstract public void setBrightnessColor(int brightness, int color);

    abstract public void setBrightness(int brightness);

    abstract public void sendCommand(byte modeId, int speed, int bright);
}
