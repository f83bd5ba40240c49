/*
 * Preset mode named from mode_flame with the ic_rgb_flame_256px icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class FlameMode extends LightMode {

    public FlameMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_flame));
        // The byte cast turns 0x97 (151) into -105.
        setModeId((byte) 0x97);
        setIconResId(DrawableIds.ic_rgb_flame_256px);
        isCanChangeSpeedAndBright = false;
    }
}
