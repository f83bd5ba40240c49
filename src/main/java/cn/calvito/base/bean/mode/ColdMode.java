/*
 * Preset mode named from mode_cold with the ic_cold_256px icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class ColdMode extends LightMode {
    public ColdMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_cold));
        // The byte cast turns 0x89 (137) into -119.
        setModeId((byte) 0x89);
        setIconResId(DrawableIds.ic_cold_256px);
        isCanChangeSpeedAndBright = false;
    }
}
