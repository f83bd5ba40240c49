/*
 * Preset mode named from mode_forest with the ic_rgb_forest_256px icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class ForestMode extends LightMode {
    public ForestMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_forest));
        // The byte cast turns 0x96 (150) into -106.
        setModeId((byte) 0x96);
        setIconResId(DrawableIds.ic_rgb_forest_256px);
        isCanChangeSpeedAndBright = false;
    }
}
