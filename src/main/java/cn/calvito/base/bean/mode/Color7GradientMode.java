/*
 * Preset mode whose constructor sets the mode_7Color_Gradient name, a mode id and the
 * ic_rgb_7_smooth_256px icon.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class Color7GradientMode extends LightMode {
    public Color7GradientMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_7Color_Gradient));
        // The byte cast turns 0x92 (146) into -110.
        setModeId((byte) 0x92);
        setIconResId(DrawableIds.ic_rgb_7_smooth_256px);
    }
}
