/*
 * Abstract device layer that combines the mode, alarm, scene, group and control interfaces on top
 * of DeviceObservable and adds the methods every concrete device must supply: reading and setting
 * the light's time, reading the version, and the two showControlDialog overloads that return a
 * BaseDialog.
 */
package cn.calvito.base.bean;

import android.content.Context;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.bean.impl.LightAlarmImpl;
import cn.calvito.base.bean.impl.LightControlImpl;
import cn.calvito.base.bean.impl.LightGroupImpl;
import cn.calvito.base.bean.impl.LigthModeImpl;
import cn.calvito.base.bean.impl.LigthSceneImpl;

public abstract class DeviceMethods extends DeviceObservable
        implements LigthModeImpl, LightAlarmImpl, LigthSceneImpl, LightGroupImpl, LightControlImpl {

    /**
     * 获取系统时间
     *
     * @param mesh_adr
     */
    public abstract void getLigthTime(int mesh_adr);

    public abstract void getVersion();

    /**
     * 设置系统时间以及时间模式
     */
    public abstract void setLightTime();

    public abstract BaseDialog showControlDialog(Context context, boolean hideMode);

    public abstract BaseDialog showControlDialog(Context context, boolean selector, boolean showOn);
}
