/*
 * Preset mode whose constructor sets the mode_3Color_Gradient name, a mode id and the
 * ic_rgb_3_smooth_256px icon.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class Color3GradientMode extends LightMode {
    public Color3GradientMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_3Color_Gradient));
        // The byte cast turns 0x90 (144) into -112.
        setModeId((byte) 0x90);
        setIconResId(DrawableIds.ic_rgb_3_smooth_256px);
    }

}
