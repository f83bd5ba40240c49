/*
 * Describes a light with RGB, white and yellow channels, music and custom modes, whose preset list
 * addNewMode can extend once. The rebuilt list is the first seven built-in entries, then five
 * added scene modes, then every built-in entry with an id below 10.
 */
package cn.calvito.blemodeule.light;

import android.content.Context;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.mode.FlameMode;
import cn.calvito.base.bean.mode.ForestMode;
import cn.calvito.base.bean.mode.RelaxMode;
import cn.calvito.base.bean.mode.SeaMode;
import cn.calvito.base.bean.mode.WorkMode;
import cn.calvito.base.dialog.LightControlDialog;
import cn.calvito.base.utils.LightModeUtils;
import cn.calvito.blemodeule.bean.BLELight;
import cn.calvito.blemodeule.group.LightGroupController;

import java.util.ArrayList;
import java.util.List;

public class RGBWYLight extends BLELight {

    private boolean isAddMode = false;
    /**
     * Leading built-in entries kept when extending, and also the initial mode count.
     */
    private int DEFAULT_MODE_SUM = 7;

    public RGBWYLight() {
        this.isW = true;
        this.isY = true;
        this.isRGB = true;
        this.isMusic = true;
        modeNum = DEFAULT_MODE_SUM;
        isSupportCustomMode = true;
        lightType = 5;
        modeList = LightModeUtils.getRGBWYMode();
    }

    @Override
    public void addNewMode() {
        // isAddMode keeps a second call from appending the scene modes again.
        if (isAddMode) {
            return;
        }
        List<LightMode> modes = new ArrayList<>();
        List<LightMode> defalutLightModes = new ArrayList<>();
        for (int i = 0; i < modeList.size(); i++) {
            if (i < DEFAULT_MODE_SUM) {
                modes.add(modeList.get(i));
            }
            if (modeList.get(i).getModeId() < 10) {
                defalutLightModes.add(modeList.get(i));
            }
        }
        modes.add(new FlameMode());
        modes.add(new WorkMode());
        modes.add(new SeaMode());
        modes.add(new ForestMode());
        modes.add(new RelaxMode());
        // The same list object is cleared and refilled, so anything holding modeList sees the new
        // contents.
        modeList.clear();
        modeList.addAll(modes);
        isAddMode = true;
        // Seven kept plus five added gives 12 when the built-in list had at least seven entries;
        // the id-below-10 tail is not counted.
        modeNum = DEFAULT_MODE_SUM + 5;
        modeList.addAll(defalutLightModes);
    }

    @Override
    public BaseDialog showControlDialog(Context context, boolean showBrightnessTab) {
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
