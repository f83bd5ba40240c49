/*
 * Preset mode named from mode_Warn with the ic_warn_256px icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class WarnMode extends LightMode {
    public WarnMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_Warn));
        // The byte cast turns 0x88 (136) into -120.
        setModeId((byte) 0x88);
        setIconResId(DrawableIds.ic_warn_256px);
        isCanChangeSpeedAndBright = false;
    }
}
