/*
 * Preset mode named from mode_relax with the ic_rgb_relax_256px icon; it calls
 * setCanchangeSpeed(false) rather than clearing the shared flag.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class RelaxMode extends LightMode {
    public RelaxMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_relax));
        // The byte cast turns 0x98 (152) into -104.
        setModeId((byte) 0x98);
        setIconResId(DrawableIds.ic_rgb_relax_256px);
        setCanchangeSpeed(false);
    }

}
