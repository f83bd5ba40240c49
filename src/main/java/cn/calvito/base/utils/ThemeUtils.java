/*
 * Colours the status bar. The id is a colour resource, or a theme attribute that holds a colour.
 */
package cn.calvito.base.utils;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

public class ThemeUtils {

    public static void initTheme(Activity activity, int colorId) {
        int color;
        if ("attr".equals(activity.getResources().getResourceTypeName(colorId))) {
            TypedValue value = new TypedValue();
            activity.getTheme().resolveAttribute(colorId, value, true);
            color = value.data;
        } else {
            color = activity.getResources().getColor(colorId);
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
