package cn.calvito.jmwifi.activity.add_groups;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.Robolectric;

import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.robolectric.Shadows.shadowOf;

/** Steps the group and scene tests share: the app's start, foot bar taps, list rows, time for the mesh to answer. */
public final class Steps {

    public static MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(5);
        return main;
    }

    /** Taps the foot bar cell at index (0 devices, 1 groups, 2 scenes). */
    public static void tab(MainActivity main, int index) throws InterruptedException {
        ((ViewGroup) main.findViewById(R.id.main_foot_bar)).getChildAt(index).performClick();
        Host.settle(1);
    }

    /** The row of a RecyclerView at a position, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog just shown, laid out so its pager holds its pages. */
    public static android.app.Dialog dialog() throws InterruptedException {
        Host.settle(0);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return dialog;
    }

    /** The row of a ListView at a position. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Groups page, add row, name, tick the lights with these mesh addresses, save; returns the group the mesh reported. */
    public static cn.calvito.base.bean.Groups createGroup(MainActivity main, String name, int... addresses) throws InterruptedException {
        tab(main, 0);
        tab(main, 1);
        RecyclerView groups = main.findViewById(R.id.relv_groups);
        row(groups, groups.getAdapter().getItemCount() - 1).findViewById(R.id.llayout_item_device).performClick();
        AddGroupsActivity add = next(main, AddGroupsActivity.class);
        ((android.widget.EditText) add.findViewById(R.id.et_add_group_name)).setText(name);
        tick((ListView) add.findViewById(R.id.lv_add_group), addresses);
        add.findViewById(R.id.tv_add_group).performClick();
        Host.settle(1 + addresses.length);
        Intent result = shadowOf(add).getResultIntent();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), result);
        Host.settle(3);
        return cn.calvito.base.data.DataManager.getInstance().getGroups().get(result.getIntExtra("GROUPID", -1));
    }

    /** Ticks the rows of an add-group / add-scene list whose lights have these mesh addresses. */
    public static void tick(ListView lights, int... addresses) {
        for (int address : addresses) {
            for (int i = 0; i < lights.getAdapter().getCount(); i++) {
                if (((cn.calvito.base.bean.BaseDevice) lights.getAdapter().getItem(i)).meshAddress == address) {
                    row(lights, i).performClick();
                    break;
                }
            }
        }
    }

    /** Brightness bar of the control dialog let go at this progress. */
    public static void release(android.widget.SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** The screen the last tap started, built from its Intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
