/*
 * Configures a light with white and yellow channels, seven preset modes and no custom modes, and
 * builds a MeshControlDialog for it.
 */
package cn.calvito.blemodeule.light;

import android.content.Context;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.dialog.MeshControlDialog;
import cn.calvito.base.utils.LightModeUtils;
import cn.calvito.blemodeule.bean.BLELight;
import cn.calvito.blemodeule.group.LightGroupController;

public class WYLight extends BLELight {
    public WYLight() {
        this.isW = true;
        this.isY = true;
        this.isRGB = false;
        modeNum = 7;
        isSupportCustomMode = false;
        lightType = 2;
        modeList = LightModeUtils.getWYMode();
    }

    @Override
    public BaseDialog showControlDialog(Context context, boolean showBrightnessTab) {
        // The controller around this light is set as the dialog's mode selector.
        MeshControlDialog baseDialog = new MeshControlDialog(context, this, showBrightnessTab);
        baseDialog.setModeSelector(new LightGroupController(this));
        return baseDialog;
    }

    @Override
    public BaseDialog showControlDialog(Context context, boolean showPresetMode, boolean hideRgbCtl) {
        // Only showPresetMode is passed; hideRgbCtl does not affect this dialog.
        MeshControlDialog baseDialog = new MeshControlDialog(context, this, showPresetMode);
        baseDialog.setModeSelector(new LightGroupController(this));
        return baseDialog;
    }

}
