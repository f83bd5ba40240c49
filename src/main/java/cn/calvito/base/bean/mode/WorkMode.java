/*
 * Preset mode named from mode_work with the ic_rgb_work_256px icon; it calls
 * setCanchangeSpeed(false) rather than clearing the shared flag.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class WorkMode extends LightMode {
    public WorkMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_work));
        // The byte cast turns 0x99 (153) into -103.
        setModeId((byte) 0x99);
        setIconResId(DrawableIds.ic_rgb_work_256px);
        setCanchangeSpeed(false);
    }

}
