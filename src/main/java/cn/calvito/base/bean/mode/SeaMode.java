/*
 * Preset mode named from mode_sae with the ic_rgb_sea_256px icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class SeaMode extends LightMode {
    public SeaMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_sae));
        // The byte cast turns 0x8e (142) into -114.
        setModeId((byte) 0x8e);
        setIconResId(DrawableIds.ic_rgb_sea_256px);
        isCanChangeSpeedAndBright = false;
    }

}
