/*
 * Checks a group's own page for the group "Desk" of mesh lights 1 and 2. Light 3, the WY light,
 * stays outside the group at first. The master switch turns off only the members. A dialog for
 * same-type lights sends colour, brightness and mode to both. SelectLightActivity adds light 3,
 * after which the mixed-type dialog sets one brightness on all three. Last, the test checks that a
 * destroyed group page takes itself off EventNotifier.
 */
package cn.calvito.jmwifi.activity.add_groups;

import cn.calvito.jmwifi.Host;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.dialog.LightControlDialog;
import cn.calvito.base.dialog.LightControlDialog2;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.jmwifi.activity.selectlight.SelectLightActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: group page: switch the group; its control dialog for two RGBW lights, then with a WY light added through SelectLightActivity. */
@RunWith(RobolectricTestRunner.class)
public class GroupControlTest {

    @BeforeClass
    public static void mesh() {
        // The property is set in @BeforeClass, so it is in place before the test builds any
        // activity.
        System.setProperty("mesh.file", "src/test/resources/groups-scenes/mesh.properties");
    }

    @Test
    public void switchAndControlTheGroup() throws Exception {
        MainActivity main = Steps.start();
        Steps.createGroup(main, "Desk", 1, 2);
        Steps.row((RecyclerView) main.findViewById(R.id.relv_groups), 0).findViewById(R.id.llayout_item_device).performClick();
        GroupActivity page = Steps.next(main, GroupActivity.class);
        BaseDevice a = DataManager.getInstance().getDevices().get(1);
        BaseDevice b = DataManager.getInstance().getDevices().get(2);
        BaseDevice wy = DataManager.getInstance().getDevices().get(3);

        // The master icon switches the group off. Lights 1 and 2 turn off, while light 3 is not a
        // member and stays on, which shows the command reaches only the group.
        page.findViewById(R.id.iv_all_light).performClick();
        Host.settle(1);
        assertFalse(a.isOpen() || b.isOpen());
        assertTrue(wy.isOpen());

        // Same types: LightControlDialog with the RGBW pages; brightness, then a mode, for both lights.
        page.findViewById(R.id.llayout_all_device).performClick();
        Dialog dialog = Steps.dialog();
        assertTrue(dialog instanceof LightControlDialog);
        // A drag on the colour picker let go within the throttle: its last colour (more green than blue) reaches the lights.
        View picker = dialog.findViewById(R.id.color_picker_dialog);
        // The log listener may add lines from the sending thread while this test reads them. A
        // copy-on-write list lets both happen without a ConcurrentModificationException.
        List<String> sent = new CopyOnWriteArrayList<>();
        TelinkLightService.getInstance().setLogListener(sent::add);
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 6}, {MotionEvent.ACTION_MOVE, 94}, {MotionEvent.ACTION_UP, 94}}) {
            // Each touch is placed at a percentage of the picker's width and 10 pixels down. On a
            // 500-pixel picker, 6 and 94 give x = 30 and 470, so the drag crosses almost the whole
            // wheel.
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], picker.getWidth() * touch[1] / 100f, 10, 0));
        }
        Host.settle(1);
        String last = "";
        for (String line : sent) if (line.startsWith("send F1")) last = line;
        // Only the last "send F1" line counts. Its payload after ": " is split on commas, and
        // fields 2 and 3 are compared as hex, with the whole line as the failure message. If no F1
        // line was sent, last stays empty and the split index throws.
        String[] rgb = last.split(": ")[1].split(",");
        assertTrue(last, Integer.parseInt(rgb[2], 16) > Integer.parseInt(rgb[3], 16));
        Steps.release((SeekBar) dialog.findViewById(R.id.sb_bright_1), 30);
        Host.settle(1);
        // The range follows the rule shown with the mode bar below, the progress plus a minimum of
        // 3. A release at 30 therefore gives at most 33, and the range also accepts 31 and 32.
        assertTrue(a.getBrightnessInt() > 30 && a.getBrightnessInt() <= 33);
        assertEquals(a.getBrightnessInt(), b.getBrightnessInt());
        dialog.findViewById(R.id.tv_dialog_mode).performClick();
        // The returned dialog is ignored. The call is made so the latest dialog is laid out and
        // the mode grid the tap brought up has its cells before performItemClick().
        Steps.dialog();
        GridView modes = dialog.findViewById(R.id.gv_dialog_mode);
        LightMode mode = (LightMode) modes.getAdapter().getItem(1);
        modes.performItemClick(null, 1, 1);
        Host.settle(1);
        assertEquals(mode.getModeId() & 0xFF, a.getMode());
        assertEquals(mode.getModeId() & 0xFF, b.getMode());
        // The mode's brightness bar let go at 40, then another mode: it keeps the brightness sent, 40 plus the minimum 3.
        Steps.release((SeekBar) dialog.findViewById(R.id.sb_dialog_bright), 40);
        modes.performItemClick(null, 2, 2);
        Host.settle(1);
        assertEquals(43, a.getBrightnessInt());
        dialog.dismiss();

        // The add row: SelectLightActivity offers the WY light; it joins the group in the mesh.
        ListView members = page.findViewById(R.id.lv_group_light);
        // Steps.row builds a fresh row through getView(). After two members, position 2 is the
        // trailing add row.
        Steps.row(members, 2).findViewById(R.id.llayout_item_device).performClick();
        SelectLightActivity select = Steps.next(page, SelectLightActivity.class);
        ListView offered = select.findViewById(R.id.lv_select_light);
        assertEquals(1, offered.getAdapter().getCount());
        Steps.row(offered, 0).performClick();
        select.findViewById(R.id.tv_select_light_finish).performClick();
        Host.settle(1);
        // RESULT_OK is passed explicitly together with the picker's result intent. This hands the
        // chosen light back to the group page that opened it for a result.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Host.settle(2);
        DataManager.getInstance().startListeners();
        Host.settle(3);
        Groups group = DataManager.getInstance().getGroups().get(page.group.getGroupId());
        assertEquals(3, group.getmLight().size());
        assertTrue(group.getmLight().contains(wy));

        // Mixed types: LightControlDialog2 through LightGroupController; the brightness reaches all three.
        page.findViewById(R.id.llayout_all_device).performClick();
        dialog = Steps.dialog();
        assertTrue(dialog instanceof LightControlDialog2);
        Steps.release((SeekBar) dialog.findViewById(R.id.sb_bright_1), 60);
        Host.settle(1);
        assertTrue(wy.getBrightnessInt() > 60 && wy.getBrightnessInt() <= 63);
        assertEquals(wy.getBrightnessInt(), a.getBrightnessInt());
        assertEquals(wy.getBrightnessInt(), b.getBrightnessInt());
        assertNotEquals(0, wy.getBrightnessInt());

        // Leaving the group page takes it off the app's event notifier.
        ActivityController<GroupActivity> again = Robolectric.buildActivity(GroupActivity.class, page.getIntent()).setup();
        int observers = EventNotifier.getInstance().countObservers();
        again.pause().stop().destroy();
        assertEquals(observers - 1, EventNotifier.getInstance().countObservers());
    }
}
