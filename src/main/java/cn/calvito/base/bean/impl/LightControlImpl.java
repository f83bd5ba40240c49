/*
 * Declares device control calls: querying device info, setting RGB or music-mode colour, white
 * levels and brightness, renaming, toggling power and deleting.
 */
package cn.calvito.base.bean.impl;

public interface LightControlImpl {
    void queryDeviceInfo();

    void changeRgbInMusicMode(int mode, int sensitivity);

    void changeRGB(int rgb);

    void changeLightWY(int mode, int bright);

    void changeLightWY(int mode);

    void changeLightBright(int bright);

    void renameDevice(String deviceNewName);

    void turnOnOff();

    void deleteDevice();
}
