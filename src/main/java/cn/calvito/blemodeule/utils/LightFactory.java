/*
 * Maps a numeric light type to a BLELight subclass: 1 single colour, 2 WY, 3 RGB, 4 RGBW and 5
 * RGBWY.
 */
package cn.calvito.blemodeule.utils;

import cn.calvito.blemodeule.bean.BLELight;
import cn.calvito.blemodeule.light.RGBLight;
import cn.calvito.blemodeule.light.RGBWLight;
import cn.calvito.blemodeule.light.RGBWYLight;
import cn.calvito.blemodeule.light.SingleColorLight;
import cn.calvito.blemodeule.light.WYLight;

import com.telink.bluetooth.TelinkLog;

public class LightFactory {
    public static BLELight create(int lightType) {
        TelinkLog.e("判断灯类型:" + lightType);
        if (lightType == 1) {
            return new SingleColorLight();
        } else if (lightType == 2) {
            return new WYLight();
        } else if (lightType == 3) {
            return new RGBLight();
        } else if (lightType == 4) {
            return new RGBWLight();
        } else if (lightType == 5) {
            return new RGBWYLight();
        }
        // Any other value, including 0 or a negative, falls back to a single-colour light, so the
        // result is never null.
        return new SingleColorLight();
    }
}
