/*
 * Configures a light with RGB color, music, six preset modes and custom mode support, and builds
 * its control dialog.
 */
package cn.calvito.blemodeule.light;

import android.content.Context;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.dialog.LightControlDialog;
import cn.calvito.base.utils.LightModeUtils;
import cn.calvito.blemodeule.bean.BLELight;
import cn.calvito.blemodeule.group.LightGroupController;

public class RGBLight extends BLELight {

    /**
     * No white or yellow channel; lightType 3 marks this kind of light.
     */
    public RGBLight() {
        this.isW = false;
        this.isY = false;
        this.isRGB = true;
        this.isMusic = true;
        modeNum = 6;
        isSupportCustomMode = true;
        lightType = 3;
        modeList = LightModeUtils.getRGBMode();
    }

    @Override
    public BaseDialog showControlDialog(Context context, boolean showBrightnessTab) {
        // Both overloads wire the dialog to a LightGroupController around this light, so control
        // actions from the dialog go through that controller.
        LightControlDialog baseDialog = new LightControlDialog(context, this, showBrightnessTab);
        baseDialog.setControlListener(new LightGroupController(this));
        return baseDialog;
    }

    @Override
    public BaseDialog showControlDialog(Context context, boolean showPresetMode, boolean hideRgbCtl) {
        LightControlDialog baseDialog = new LightControlDialog(context, this, showPresetMode, hideRgbCtl);
        baseDialog.setControlListener(new LightGroupController(this));
        return baseDialog;
    }
}
