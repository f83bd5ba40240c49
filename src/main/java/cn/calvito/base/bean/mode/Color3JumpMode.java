/*
 * Preset mode whose constructor sets the mode_3Color_Jump name, a mode id and the
 * ic_rgb_3_jump_256px icon.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class Color3JumpMode extends LightMode {
    public Color3JumpMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_3Color_Jump));
        // The byte cast turns 0x8f (143) into -113.
        setModeId((byte) 0x8f);
        setIconResId(DrawableIds.ic_rgb_3_jump_256px);
    }

}
