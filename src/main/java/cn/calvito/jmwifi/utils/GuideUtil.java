package cn.calvito.jmwifi.utils;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.view.ImageShadeView;

/**
 * First-use guide: lays a guide layout over the whole activity window, and a tap on it removes it.
 * Each layout shows once; ShareUtils keeps a flag under the layout's resource name.
 */
public class GuideUtil {
    private static GuideUtil instance;

    Handler handler = new GuideHandler(this, Looper.getMainLooper());
    WindowManager windowManager;
    WindowManager.LayoutParams params;
    View imgView;
    ImageShadeView imageShadeView;
    boolean isAddOk;

    public static GuideUtil getInstance() {
        if (instance == null) {
            instance = new GuideUtil();
        }
        return instance;
    }

    public void initLayoutGuide(Activity activity, int layout) {
        String key = activity.getResources().getResourceEntryName(layout);
        if ((boolean) ShareUtils.getInstance().getValue(key, "Boolean")) {
            return;
        }
        ShareUtils.getInstance().setValue(key, true);
        windowManager = activity.getWindowManager();
        params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSLUCENT;
        imgView = LayoutInflater.from(activity).inflate(layout, null);
        imgView.setOnClickListener(new GuideCloseListener(this));
        // Posted, so the view is added once onResume has returned and the activity window is up.
        handler.sendEmptyMessage(1);
    }
}
