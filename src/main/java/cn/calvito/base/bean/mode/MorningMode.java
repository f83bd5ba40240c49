/*
 * Preset mode named from mode_Morning with the ic_morning_256 icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class MorningMode extends LightMode {
    public MorningMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_Morning));
        // The byte cast turns 0x85 (133) into -123.
        setModeId((byte) 0x85);
        setIconResId(DrawableIds.ic_morning_256);
        isCanChangeSpeedAndBright = false;
    }
}
