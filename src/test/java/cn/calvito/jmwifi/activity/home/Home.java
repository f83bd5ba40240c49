package cn.calvito.jmwifi.activity.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import cn.calvito.blemodeule.utils.CommandQueue;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.Host;
import cn.calvito.publicble.R;

/** Steps of the home screen tests: start the app, switch pages, find a row by its text, swipe and pull. */
final class Home {

    /** The home tests' own mesh; call from a @BeforeClass, before the app starts. */
    static void useMesh() {
        System.setProperty("mesh.file", "src/test/resources/home/mesh.properties");
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(5);
        return activity;
    }

    /** Taps the foot bar cell of the page (0 devices, 1 groups, 2 scenes, 3 server). */
    static void tab(MainActivity activity, int page) {
        ((ViewGroup) activity.findViewById(R.id.main_foot_bar)).getChildAt(page).performClick();
        settle(3);
    }

    /**
     * Lets the seconds pass on the main looper and on CommandQueue's own thread, which sends the
     * app's commands to the lights every 250 ms.
     */
    static void settle(int seconds) {
        try {
            Field field = CommandQueue.class.getDeclaredField("handler");
            field.setAccessible(true);
            Looper sender = ((Handler) field.get(CommandQueue.getInstance())).getLooper();
            for (int i = 0; i < seconds * 10; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                org.robolectric.Shadows.shadowOf(sender).idle();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list row (direct child of the list) that shows this text, or null; all rows are laid out first. */
    static View row(ViewGroup list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Lets ms pass in 16 ms frames. The pull-to-refresh layout scrolls by posting itself until its
     * scroller is done, which Host.pass (the clock stands still while due tasks run) never ends.
     */
    static void frames(int ms) {
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        for (int t = 0; t < ms; t += 16) {
            ShadowSystemClock.advanceBy(16, TimeUnit.MILLISECONDS);
            for (int n = 0; n < 100 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
        }
    }

    static BaseDevice light(int meshAddress) {
        return DataManager.getInstance().getDevices().get(meshAddress);
    }

    /** A finger drag on the activity by dx, dy from (x, y). */
    static void drag(MainActivity activity, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
