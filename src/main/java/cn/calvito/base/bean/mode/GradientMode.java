/*
 * Preset mode named from mode_Gradient with the ic_dim_smooth icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class GradientMode extends LightMode {
    public GradientMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_Gradient));
        // The byte cast turns 0x82 (130) into -126.
        setModeId((byte) 0x82);
        setIconResId(DrawableIds.ic_dim_smooth);
        isCanChangeSpeedAndBright = false;
    }
}
