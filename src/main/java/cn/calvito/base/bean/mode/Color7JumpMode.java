/*
 * Preset mode whose constructor sets the mode_7Color_Jump name, a mode id and the
 * ic_rgb_7_jump_256px icon.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class Color7JumpMode extends LightMode {
    public Color7JumpMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_7Color_Jump));
        // The byte cast turns 0x91 (145) into -111.
        setModeId((byte) 0x91);
        setIconResId(DrawableIds.ic_rgb_7_jump_256px);
    }
}
