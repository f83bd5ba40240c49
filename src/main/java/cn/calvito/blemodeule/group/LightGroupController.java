package cn.calvito.blemodeule.group;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.control.DeviceController;

/**
 * Controller of the light dialogs: every control goes to each light of the set, in the form that
 * light takes. The set is the dialog's light (a group address for a group) until setDevices
 * replaces it with the selected lights, which may be of different types.
 */
public class LightGroupController extends DeviceController {

    public LightGroupController(BaseDevice device) {
        super(device);
    }

    @Override
    protected void onDevicesChanged() {
    }

    /**
     * WY, RGBW and RGBWY lights take the colour temperature; single-colour and RGB lights only the
     * brightness.
     */
    @Override
    public void setBrightnessCct(int brightness, int cct) {
        for (BaseDevice device : devices) {
            if (device.isY || device.isRGB && device.isW) {
                device.setBrightnessInt(brightness);
                device.changeLightWY(cct);
            } else {
                device.changeLightBright(brightness);
            }
        }
    }

    /**
     * RGB lights take the colour; the others only the brightness.
     */
    @Override
    public void setBrightnessColor(int brightness, int color) {
        for (BaseDevice device : devices) {
            if (device.isRGB) {
                device.setBrightnessInt(brightness);
                device.changeRGB(color);
            } else {
                device.changeLightBright(brightness);
            }
        }
    }

    @Override
    public void setBrightness(int brightness) {
        for (BaseDevice device : devices) {
            device.changeLightBright(brightness);
        }
    }

    /**
     * The dialogs pass the mode id, the speed and the brightness.
     */
    @Override
    public void sendCommand(byte command, int speed, int brightness) {
        for (BaseDevice device : devices) {
            device.loadMode(command, speed, brightness);
        }
    }
}
