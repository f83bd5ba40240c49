/*
 * Preset mode that sets only a name and an id; it sets no icon and no flags.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.StringResourceIds;

public class LoopMode extends LightMode {
    public LoopMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_Loop));
        // The byte cast turns 0x84 (132) into -124.
        setModeId((byte) 0x84);
    }
}
