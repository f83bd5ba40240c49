/*
 * Preset mode whose constructor sets the mode_White name, a mode id and the ic_6_wy_jump_256px
 * icon.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class WhiteMode extends LightMode {
    public WhiteMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_White));
        // The byte cast turns 0x8c (140) into -116.
        setModeId((byte) 0x8c);
        setIconResId(DrawableIds.ic_6_wy_jump_256px);
    }


}
