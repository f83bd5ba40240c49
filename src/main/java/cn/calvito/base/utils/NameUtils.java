/*
 * Default light names by light type, the same as a new light gets from LightUtils.createLight;
 * an unknown type is named as a single-colour light, which is what LightFactory makes of it.
 */
package cn.calvito.base.utils;

import android.content.Context;

import cn.calvito.base.StringResourceIds;

public class NameUtils {

    public static String getNumeByType(Context context, int type) {
        switch (type) {
            case 2:
                return context.getString(StringResourceIds.wyLight);
            case 3:
                return context.getString(StringResourceIds.RgbLight);
            case 4:
                return context.getString(StringResourceIds.RgbWLight);
            case 5:
                return context.getString(StringResourceIds.RgbWyLight);
            default:
                return context.getString(StringResourceIds.singleLight);
        }
    }
}
