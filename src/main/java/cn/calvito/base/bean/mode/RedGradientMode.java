/*
 * Preset mode whose constructor sets the mode_RedGradient name, a mode id and the ic_rgb_red_256px
 * icon.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class RedGradientMode extends LightMode {
    public RedGradientMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_RedGradient));
        // The byte cast turns 0x8d (141) into -115.
        setModeId((byte) 0x8d);
        setIconResId(DrawableIds.ic_rgb_red_256px);
    }

}
