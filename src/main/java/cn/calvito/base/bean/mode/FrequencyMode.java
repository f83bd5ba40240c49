/*
 * Preset mode named from mode_Frequency with the ic_dim_flash icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class FrequencyMode extends LightMode {
    public FrequencyMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_Frequency));
        // The byte cast turns 0x83 (131) into -125.
        setModeId((byte) 0x83);
        setIconResId(DrawableIds.ic_dim_flash);
        isCanChangeSpeedAndBright = false;
    }
}
