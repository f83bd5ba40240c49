/*
 * Converts dp to pixels and reports the screen size in pixels.
 */
package cn.calvito.base.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float getMaxHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getMaxWigthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
