/*
 * Declares mode calls: querying modes, getting a free mode id, updating a local mode list, adding,
 * saving or deleting modes built from a colour map, and loading or querying a mode with speed and
 * brightness.
 */
package cn.calvito.base.bean.impl;

import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.MycolorBean;

import java.util.HashMap;

public interface LigthModeImpl {
    void querAllMode();

    int getAvailableModeId();

    void addLightModeToList(LightMode lightMode);

    void setLightModeToList(int pos, LightMode lightMode);

    void saveOrEditMode(HashMap<Integer, MycolorBean> colorBeanHashMap);

    void deleteMode(int modeId);

    void addMode(HashMap<Integer, MycolorBean> colorBeanHashMap);

    void loadMode(int modeId, int speed, int bright);

    void queryMode(int modeId, int brit, int speed);
}
