/*
 * Describes an RGB light with a white channel, music and custom modes, whose preset list can be
 * rebuilt once into an extended set. addNewMode replaces the contents of modeList in place and
 * raises modeNum from 5 to 12; any later call returns at once because isAddMode is set.
 */
package cn.calvito.blemodeule.light;

import android.content.Context;

import cn.calvito.base.DrawableIds;
import cn.calvito.base.MyApplication;
import cn.calvito.base.StringResourceIds;
import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.mode.FlameMode;
import cn.calvito.base.bean.mode.ForestMode;
import cn.calvito.base.bean.mode.RGBDinnerMode;
import cn.calvito.base.bean.mode.RGBMorningMode;
import cn.calvito.base.bean.mode.RGBNoonMode;
import cn.calvito.base.bean.mode.RelaxMode;
import cn.calvito.base.bean.mode.SeaMode;
import cn.calvito.base.bean.mode.WorkMode;
import cn.calvito.base.dialog.LightControlDialog;
import cn.calvito.base.utils.LightModeUtils;
import cn.calvito.blemodeule.bean.BLELight;
import cn.calvito.blemodeule.group.LightGroupController;

import java.util.ArrayList;
import java.util.List;

public class RGBWLight extends BLELight {

    private boolean isAddMode = false;
    /**
     * Number of leading built-in entries kept by addNewMode, and also the initial mode count.
     */
    private int DEFAULT_MODE_SUM = 5;

    public RGBWLight() {
        this.isW = true;
        this.isY = false;
        this.isRGB = true;
        this.isMusic = true;
        modeNum = DEFAULT_MODE_SUM;
        isSupportCustomMode = true;
        lightType = 4;
        modeList = LightModeUtils.getRGBWMode();
    }

    @Override
    public void addNewMode() {
        if (isAddMode) {
            return;
        }
        List<LightMode> modes = new ArrayList<>();
        List<LightMode> defalutLightModes = new ArrayList<>();
        // The first five entries form the kept block, while every entry with an id below 10 is
        // also collected for the tail, so one entry can appear in both.
        for (int i = 0; i < modeList.size(); i++) {
            if (i < DEFAULT_MODE_SUM) {
                modes.add(modeList.get(i));
            }
            if (modeList.get(i).getModeId() < 10) {
                defalutLightModes.add(modeList.get(i));
            }
        }

        int delPosi = -1;
        // Only the kept block is searched, comparing against the localized name string, and only
        // the first match is dropped.
        for (int i = 0; i < modes.size(); i++) {
            if (modes.get(i).getName().equals(MyApplication.getInstance().getString(StringResourceIds.mode_blue_gradient))) {
                delPosi = i;
                break;
            }
        }
        if (delPosi != -1) {
            modes.remove(delPosi);
        }
        // Inserting each at index 0 leaves the order Morning, Noon, Dinner at the front.
        modes.add(0, new RGBDinnerMode());
        modes.add(0, new RGBNoonMode());
        modes.add(0, new RGBMorningMode());

        LightMode flameMode = new FlameMode();
        // Subtype 2 gets a grey, disabled flame entry; the work entry below is disabled for every
        // device.
        if (getDeviceSubType() == 2) {
            flameMode.setIconResId(DrawableIds.ic_rgb_flame_256px_grey);
            flameMode.setEnable(false);
        }
        modes.add(flameMode);

        LightMode workMode = new WorkMode();
        workMode.setIconResId(DrawableIds.ic_rgb_work_256px_grey);
        workMode.setEnable(false);
        modes.add(workMode);
        modes.add(new SeaMode());
        modes.add(new ForestMode());
        modes.add(new RelaxMode());

        modeList.clear();
        modeList.addAll(modes);
        isAddMode = true;
        // With five built-in entries and blue gradient among them, the leading block is 3 + 4 + 5
        // = 12 entries, matching this count; the id-below-10 entries follow after it.
        modeNum = 12;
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
