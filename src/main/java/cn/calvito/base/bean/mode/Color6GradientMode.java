/*
 * Preset mode named from mode_6Color_Gradient with the ic_6_wy_smooth_256px icon, and with the
 * inherited speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class Color6GradientMode extends LightMode {
    public Color6GradientMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_6Color_Gradient));
        // The byte cast turns 0x8a (138) into -118.
        setModeId((byte) 0x8a);
        setIconResId(DrawableIds.ic_6_wy_smooth_256px);
        isCanChangeSpeedAndBright = false;
    }

}
