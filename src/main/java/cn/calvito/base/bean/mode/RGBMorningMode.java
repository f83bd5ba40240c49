/*
 * Preset mode named from mode_Morning with the ic_morning_256 icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class RGBMorningMode extends LightMode {
    public RGBMorningMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_Morning));
        // The byte cast turns 0x93 (147) into -109.
        setModeId((byte) 0x93);
        setIconResId(DrawableIds.ic_morning_256);
        isCanChangeSpeedAndBright = false;
    }

}
