/*
 * Configures a white-only light with three preset modes and no custom modes, and builds its
 * control dialog.
 */
package cn.calvito.blemodeule.light;

import android.content.Context;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.dialog.LightControlDialog2;
import cn.calvito.base.utils.LightModeUtils;
import cn.calvito.blemodeule.bean.BLELight;
import cn.calvito.blemodeule.group.LightGroupController;

public class SingleColorLight extends BLELight {
    public SingleColorLight() {
        this.isW = true;
        this.isY = false;
        this.isRGB = false;
        lightType = 1;
        modeNum = 3;
        isSupportCustomMode = false;
        modeList = LightModeUtils.getSingleLampMode();
    }

    @Override
    public BaseDialog showControlDialog(Context context, boolean showBrightnessTab) {
        // Uses LightControlDialog2 with the controller set as its mode selector rather than as a
        // control listener.
        LightControlDialog2 baseDialog = new LightControlDialog2(context, this, showBrightnessTab);
        baseDialog.setModeSelector(new LightGroupController(this));
        return baseDialog;
    }

    @Override
    public BaseDialog showControlDialog(Context context, boolean showPresetMode, boolean hideRgbCtl) {
        // hideRgbCtl is not passed on; only showPresetMode reaches the dialog.
        LightControlDialog2 baseDialog = new LightControlDialog2(context, this, showPresetMode);
        baseDialog.setModeSelector(new LightGroupController(this));
        return baseDialog;
    }

}
