/*
 * Preset mode named from mode_Dinner with the ic_night_256px icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class RGBDinnerMode extends LightMode {
    public RGBDinnerMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_Dinner));
        // The byte cast turns 0x95 (149) into -107.
        setModeId((byte) 0x95);
        setIconResId(DrawableIds.ic_night_256px);
        isCanChangeSpeedAndBright = false;
    }

}
