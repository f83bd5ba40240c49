package cn.calvito.jmwifi.activity.device;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the control-page tests: start the app, tap a light's row, open the started screen. */
public final class ControlPage {

    public static DeviceInfoActivity open(int meshAddress) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(5);
        return open(main, meshAddress);
    }

    public static DeviceInfoActivity open(MainActivity main, int meshAddress) {
        BaseDevice light = (BaseDevice) DataManager.getInstance().getDevices().get(meshAddress);
        View row = findRow(main, light.getName());
        row.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(600, started.requestCode);
        DeviceInfoActivity page = Robolectric.buildActivity(DeviceInfoActivity.class, started.intent).setup().get();
        Host.settle(3);
        return page;
    }

    /** The screen the page started finished with RESULT_OK; the page gets its result. */
    public static void result(DeviceInfoActivity page, android.app.Activity screen) {
        ShadowActivity done = shadowOf(screen);
        assertEquals(android.app.Activity.RESULT_OK, done.getResultCode());
        shadowOf(page).receiveResult(screen.getIntent(), done.getResultCode(), done.getResultIntent());
        Host.settle(2);
    }

    /** The text a TextView of the screen shows. */
    public static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The user's tap on the page's tab at index. */
    public static void tab(DeviceInfoActivity page, int index) {
        ((ViewGroup) page.tabLayout.getChildAt(0)).getChildAt(index).performClick();
        Host.settle(1);
        assertEquals(index, page.viewPager.getCurrentItem());
    }

    /** The user's finger put down and lifted at x, y of the view. */
    public static void tap(View view, float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The user's drag of a seek bar to progress. */
    public static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
        Host.settle(1);
    }

    /** The clickable part of the home list's row that shows the name. */
    private static View findRow(MainActivity main, String name) {
        ListView list = main.findViewById(R.id.lv_new_device);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Host.texts(row).contains(name)) {
                return row.findViewById(R.id.llayout_item_device);
            }
        }
        return null;
    }

    /** The item of a page's list that shows the text, laid out; null when none shows it. */
    public static View item(DeviceInfoActivity page, int listId, String text) {
        RecyclerView list = page.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (Host.texts(item).contains(text)) {
                return item;
            }
        }
        return null;
    }

    /** The tile of the mode grid whose name is shown; null when none shows it. */
    public static View modeTile(DeviceInfoActivity page, String name) {
        View tile = item(page, R.id.relv_device_mode, name);
        return tile == null ? null : tile.findViewById(R.id.llayout_mode);
    }
}
