/*
 * Preset mode named from mode_6Color_Jump with the ic_6_wy_jump_256px icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class Color6JumpMode extends LightMode{
    public Color6JumpMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_6Color_Jump));
        // The byte cast turns 0x8b (139) into -117.
        setModeId((byte) 0x8b);
        setIconResId(DrawableIds.ic_6_wy_jump_256px);
        isCanChangeSpeedAndBright = false;
    }

}
