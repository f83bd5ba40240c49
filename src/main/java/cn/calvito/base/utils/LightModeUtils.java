/*
 * Builds the list of selectable light modes for a lamp type and picks an icon for a DIY mode slot.
 * getModeListByType sends each type code from 1 to 5 to its own builder. Every builder returns a
 * new ArrayList of new mode objects, in the order the caller receives them, so callers may modify
 * the list without affecting later calls. Several builders include the same colour jump and
 * gradient mode types, but each creates its own instances.
 */
package cn.calvito.base.utils;

import cn.calvito.base.DrawableIds;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.mode.BlueGradientMode;
import cn.calvito.base.bean.mode.ColdMode;
import cn.calvito.base.bean.mode.Color3GradientMode;
import cn.calvito.base.bean.mode.Color3JumpMode;
import cn.calvito.base.bean.mode.Color6GradientMode;
import cn.calvito.base.bean.mode.Color6JumpMode;
import cn.calvito.base.bean.mode.Color7GradientMode;
import cn.calvito.base.bean.mode.Color7JumpMode;
import cn.calvito.base.bean.mode.DinnerMode;
import cn.calvito.base.bean.mode.FrequencyMode;
import cn.calvito.base.bean.mode.GradientMode;
import cn.calvito.base.bean.mode.JumpMode;
import cn.calvito.base.bean.mode.MorningMode;
import cn.calvito.base.bean.mode.NoonMode;
import cn.calvito.base.bean.mode.RGBDinnerMode;
import cn.calvito.base.bean.mode.RGBMorningMode;
import cn.calvito.base.bean.mode.RGBNoonMode;
import cn.calvito.base.bean.mode.RedGradientMode;
import cn.calvito.base.bean.mode.WarnMode;

import java.util.ArrayList;
import java.util.List;

public class LightModeUtils {
    /**
     * Any type outside 1 to 5 returns null rather than an empty list, so callers must check before
     * iterating.
     */
    public static List<LightMode> getModeListByType(int type) {
        switch (type) {
            case 1:
                return getSingleLampMode();
            case 2:
                return getWYMode();
            case 3:
                return getRGBMode();
            case 4:
                return getRGBWMode();
            case 5:
                return getRGBWYMode();
        }
        return null;
    }

    /**
     * Type 5 has seven entries: the three RGB-prefixed modes first, then the four 3- and 7-colour
     * modes also used by types 3 and 4.
     */
    public static List<LightMode> getRGBWYMode() {
        List<LightMode> modes = new ArrayList<>();
        modes.add(new RGBMorningMode());
        modes.add(new RGBNoonMode());
        modes.add(new RGBDinnerMode());
        modes.add(new Color3JumpMode());
        modes.add(new Color3GradientMode());
        modes.add(new Color7JumpMode());
        modes.add(new Color7GradientMode());
        return modes;
    }

    public static List<LightMode> getRGBWMode() {
        List<LightMode> modes = new ArrayList<>();
        modes.add(new BlueGradientMode());
        modes.add(new Color3JumpMode());
        modes.add(new Color3GradientMode());
        modes.add(new Color7JumpMode());
        modes.add(new Color7GradientMode());
        return modes;
    }

    /**
     * Type 3 matches type 4 with an extra red gradient mode at the front, for six entries.
     */
    public static List<LightMode> getRGBMode() {
        List<LightMode> modes = new ArrayList<>();
        modes.add(new RedGradientMode());
        modes.add(new BlueGradientMode());
        modes.add(new Color3JumpMode());
        modes.add(new Color3GradientMode());
        modes.add(new Color7JumpMode());
        modes.add(new Color7GradientMode());
        return modes;
    }

    /**
     * Type 2 has seven entries, none of which appear in the RGB lists.
     */
    public static List<LightMode> getWYMode() {
        List<LightMode> modes = new ArrayList<>();
        modes.add(new MorningMode());
        modes.add(new NoonMode());
        modes.add(new DinnerMode());
        modes.add(new WarnMode());
        modes.add(new ColdMode());
        modes.add(new Color6GradientMode());
        modes.add(new Color6JumpMode());
        return modes;
    }

    /**
     * Type 1 has three entries.
     */
    public static List<LightMode> getSingleLampMode() {
        List<LightMode> modes = new ArrayList<>();
        modes.add(new JumpMode());
        modes.add(new GradientMode());
        modes.add(new FrequencyMode());
        return modes;
    }

    /**
     * Indexes 0 to 3 map to the first through fourth DIY icons. Any other index, including a
     * negative one, falls back to the fourth icon, so index 7 gives the same icon as index 3.
     */
    public static int getDiyModeIconResId(int index) {

        if (index == 0) {
            return DrawableIds.ic_diy_mode_1_256px;
        } else if (index == 1) {
            return DrawableIds.ic_diy_mode_2_256px;
        } else if (index == 2) {
            return DrawableIds.ic_diy_mode_3_256px;
        } else if (index == 3) {
            return DrawableIds.ic_diy_mode_4_256px;
        } else {
            return DrawableIds.ic_diy_mode_4_256px;
        }
    }
}
