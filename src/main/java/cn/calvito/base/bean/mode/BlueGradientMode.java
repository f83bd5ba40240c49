/*
 * Preset mode whose constructor sets the mode_blue_gradient name, a mode id and the
 * ic_rgb_blue_256px icon.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class BlueGradientMode extends LightMode {

    public BlueGradientMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_blue_gradient));
        // The byte cast turns 0x8e (142) into -114.
        setModeId((byte) 0x8e);
        setIconResId(DrawableIds.ic_rgb_blue_256px);
    }
}
