/*
 * Maps a group or scene name to a pair of drawable ids by testing the name, case-insensitively,
 * against string-array resources in a fixed order. Both public lookups read the arrays through the
 * application singleton's Resources and hand each test to isHas, which reports a substring hit
 * against any entry. The first array that matches decides the pair, and a name that matches none
 * gets a default pair.
 */
package cn.calvito.base.utils;

import android.content.res.Resources;

import cn.calvito.base.DrawableIds;
import cn.calvito.base.MyApplication;
import cn.calvito.base.R;

public class IconUtils {
    /**
     * Returns a new two-element array of drawable ids for the group name. The branches run top to
     * bottom, so a name that matches entries in two arrays takes the earlier one. groupName must
     * be non-null, since isHas lowercases it.
     */
    public static int[] getGroupIcon(String groupName) {
        final Resources resources = MyApplication.getInstance().getResources();
        final int[] resId = new int[2];
        if (isHas(groupName, resources.getStringArray(R.array.area_bc))) {
            resId[0] = DrawableIds.btn_bc;
            resId[1] = DrawableIds.btn_bc_a;
        } else if (isHas(groupName, resources.getStringArray(R.array.area_br))) {
            resId[0] = DrawableIds.btn_br;
            resId[1] = DrawableIds.btn_br_a;
        } else if (isHas(groupName, resources.getStringArray(R.array.area_dr))) {
            resId[0] = DrawableIds.btn_dr;
            resId[1] = DrawableIds.btn_dr_a;
        } else if (isHas(groupName, resources.getStringArray(R.array.area_gr))) {
            resId[0] = DrawableIds.btn_gr;
            resId[1] = DrawableIds.btn_gr_b;
        } else if (isHas(groupName, resources.getStringArray(R.array.area_kc))) {
            resId[0] = DrawableIds.btn_kc;
            resId[1] = DrawableIds.btn_kc_a;
        } else if (isHas(groupName, resources.getStringArray(R.array.area_lr))) {
            resId[0] = DrawableIds.btn_lr;
            resId[1] = DrawableIds.btn_lr_a;
        } else if (isHas(groupName, resources.getStringArray(R.array.area_mb))) {
            resId[0] = DrawableIds.btn_mb;
            resId[1] = DrawableIds.btn_mb_a;
        } else if (isHas(groupName, resources.getStringArray(R.array.area_sb))) {
            resId[0] = DrawableIds.btn_mb;
            resId[1] = DrawableIds.btn_mb_a;
        } else if (isHas(groupName, resources.getStringArray(R.array.area_corridor))) {
            resId[0] = DrawableIds.btn_sb;
            resId[1] = DrawableIds.btn_sb_a;
        } else {
            resId[0] = DrawableIds.ic_area_default_a;
            resId[1] = DrawableIds.ic_area_default_b;
        }
        return resId;
    }

    /**
     * Lowercases both sides and returns true as soon as check contains any entry as a substring,
     * so the entry need not equal the whole name. For example, with an entry "Room", the name
     * "Kids ROOM 2" becomes "kids room 2", contains "room", and matches. An empty entry is
     * contained in every string and would match any name, and a null check throws when lowercased.
     */
    private static boolean isHas(String check, String[] all) {
        check = check.toLowerCase();
        for (String name : all) {
            if (check.contains(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the same first-match scan as getGroupIcon, over the scene arrays. Lowercasing here
     * first does not change the result, because isHas lowercases again.
     */
    public static int[] getSceneiconResId(String sceneName) {
        final Resources resources = MyApplication.getInstance().getResources();
        final int[] resId = new int[2];
        sceneName = sceneName.toLowerCase();
        if (isHas(sceneName, resources.getStringArray(R.array.scene_birthday))) {
            resId[0] = DrawableIds.btn_birthday_a;
            resId[1] = DrawableIds.btn_birthday_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_gm))) {
            resId[0] = DrawableIds.btn_gm_a;
            resId[1] = DrawableIds.btn_gm_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_home))) {
            resId[0] = DrawableIds.btn_home_a;
            resId[1] = DrawableIds.btn_home_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_journey))) {
            resId[0] = DrawableIds.btn_journey_a;
            resId[1] = DrawableIds.btn_journey_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_leave))) {
            resId[0] = DrawableIds.btn_leave_a;
            resId[1] = DrawableIds.btn_leave_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_receive))) {
            resId[0] = DrawableIds.btn_receive_a;
            resId[1] = DrawableIds.btn_receive_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_romantic))) {
            resId[0] = DrawableIds.btn_romantic_a;
            resId[1] = DrawableIds.btn_romantic_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_safe))) {
            resId[0] = DrawableIds.btn_safe_a;
            resId[1] = DrawableIds.btn_safe_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_sleep))) {
            resId[0] = DrawableIds.btn_sleep_a;
            resId[1] = DrawableIds.btn_sleep_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_small))) {
            resId[0] = DrawableIds.btn_small_a;
            resId[1] = DrawableIds.btn_small_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_suckle))) {
            resId[0] = DrawableIds.btn_suckle_a;
            resId[1] = DrawableIds.btn_suckle_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_movie))) {
            resId[0] = DrawableIds.btn_movie_a;
            resId[1] = DrawableIds.btn_movie_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_party))) {
            resId[0] = DrawableIds.btn_party_a;
            resId[1] = DrawableIds.btn_party_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_read))) {
            resId[0] = DrawableIds.btn_read_a;
            resId[1] = DrawableIds.btn_read_b;
        } else if (isHas(sceneName, resources.getStringArray(R.array.scene_bc))) {
            resId[0] = DrawableIds.btn_bc_a;
            resId[1] = DrawableIds.btn_bc_b;
        } else {
            resId[0] = DrawableIds.ic_scene_default_b;
            resId[1] = DrawableIds.ic_scene_default_a;
        }
        return resId;
    }
}
