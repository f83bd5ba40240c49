/*
 * Preset mode named from mode_Jump with the ic_dim_jump icon, and with the inherited
 * speed-and-brightness flag cleared.
 */
package cn.calvito.base.bean.mode;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.StringResourceIds;

public class JumpMode extends LightMode {
    public JumpMode() {
        setName(MyApplication.getInstance().getResString(StringResourceIds.mode_Jump));
        // The byte cast turns 0x81 (129) into -127.
        setModeId((byte) 0x81);
        setIconResId(DrawableIds.ic_dim_jump);
        isCanChangeSpeedAndBright = false;
    }

}
