/*
 * Preset mode named from mode_Noon with the ic_noon_256px icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class RGBNoonMode extends LightMode {
    public RGBNoonMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_Noon));
        // The byte cast turns 0x94 (148) into -108.
        setModeId((byte) 0x94);
        setIconResId(DrawableIds.ic_noon_256px);
        isCanChangeSpeedAndBright = false;
    }

}
