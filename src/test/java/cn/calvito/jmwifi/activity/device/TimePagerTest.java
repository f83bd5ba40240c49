/*
 * Robolectric test of the time tab on the light at mesh address 1. It checks the clock display and
 * that the sync button sends E4 and E8 commands, caught through TelinkLightService's log listener.
 * An alarm is then added in SetTimeActivity, switched off from its row, edited twice, and deleted
 * with a confirm. The setTime helper builds the timer screen from the intent the page started, and
 * save hands its result back to the page.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.jmwifi.Host;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.calvito.base.bean.AlarmBean;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.jmwifi.activity.settime.SetTimeActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimePagerTest {

    /** Job 5: the light's clock and its sync; an alarm added, switched off, edited and deleted by swipe. */
    @Test
    public void clockAndAlarms() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(5);
        DeviceInfoActivity page = ControlPage.open(main, 1);
        BaseDevice light = page.device;
        ControlPage.tab(page, 2);
        List<String> sent = new CopyOnWriteArrayList<>();
        // Set after the tab opens, so it records only what the sync button and later steps send.
        TelinkLightService.getInstance().setLogListener(line -> sent.add(line));

        assertTrue(ControlPage.text(page, R.id.tv_date).contains("" + Calendar.getInstance().get(Calendar.YEAR)));
        // The time must read as two digits, a colon and two digits, e.g. 07:05.
        assertTrue(ControlPage.text(page, R.id.tv_hour_min).matches("\\d\\d:\\d\\d"));
        page.findViewById(R.id.btn_set_time).performClick();
        Host.settle(2);
        // The whole list is checked as one string, so the order of E4 and E8 does not matter.
        assertTrue(sent.toString(), sent.toString().contains("send E4 to 1") && sent.toString().contains("send E8 to 1"));

        // The add row's label carries the alarm count, (0/16) while the list is empty.
        String add = page.getString(R.string.add_timer) + "(0/16)";
        ControlPage.item(page, R.id.relv_device_time, add).findViewById(R.id.llayout_item_device).performClick();
        SetTimeActivity setTime = setTime(page);
        ((TimePicker) setTime.findViewById(R.id.tp_set_time)).setCurrentHour(7);
        ((TimePicker) setTime.findViewById(R.id.tp_set_time)).setCurrentMinute(30);
        setTime.findViewById(R.id.tv_set_time_repeat).performClick();
        Dialog week = ShadowDialog.getLatestDialog();
        week.findViewById(R.id.dialog_week_sun_cb).performClick();
        week.findViewById(R.id.dialog_week_sta_cb).performClick();
        week.findViewById(R.id.dialog_week_ok_btn).performClick();
        setTime.findViewById(R.id.tv_set_time_mode).performClick();
        Dialog action = ShadowDialog.getLatestDialog();
        action.findViewById(R.id.rb_time_off).performClick();
        action.findViewById(R.id.btn_dialog_mode_ok).performClick();
        save(page, setTime);
        assertEquals(1, light.getAlarmBeanList().size());
        AlarmBean alarm = light.getAlarmBeanList().get(0);
        assertEquals("07:30", alarm.getTimeStr());
        // Masked to seven bits, 0x3E is binary 0111110: bits 1 to 5 set, bits 0 and 6 clear, after
        // the two day boxes were clicked.
        assertEquals(0x3E, alarm.getAlarm_week() & 0x7F);
        // Bit 0x80 is the one the state icon clears below; the low nibble 0 goes with the
        // rb_time_off action.
        assertEquals(0x80, alarm.getAlarm_ev_t() & 0x8F);

        ControlPage.item(page, R.id.relv_device_time, "07:30").findViewById(R.id.iv_time_state).performClick();
        Host.settle(1);
        // One click on the row's state icon clears bit 0x80 in place; the list keeps one alarm.
        assertEquals(0, light.getAlarmBeanList().get(0).getAlarm_ev_t() & 0x80);

        ControlPage.item(page, R.id.relv_device_time, "07:30").findViewById(R.id.llayout_item_device).performClick();
        setTime = setTime(page);
        ((TimePicker) setTime.findViewById(R.id.tp_set_time)).setCurrentHour(8);
        ((TimePicker) setTime.findViewById(R.id.tp_set_time)).setCurrentMinute(15);
        setTime.findViewById(R.id.tv_set_time_mode).performClick();
        action = ShadowDialog.getLatestDialog();
        action.findViewById(R.id.rb_time_mode).performClick();
        ((GridView) action.findViewById(R.id.gv_dialog_mode)).performItemClick(null, 1, 1);
        action.findViewById(R.id.btn_dialog_mode_ok).performClick();
        // The chosen mode's label is kept to check that the next edit preserves it.
        String mode = ControlPage.text(setTime, R.id.tv_set_time_mode);
        save(page, setTime);
        assertEquals(1, light.getAlarmBeanList().size());
        alarm = light.getAlarmBeanList().get(0);
        assertEquals("08:15", alarm.getTimeStr());
        // The repeat days survive the edit even though the week dialog was not opened again.
        assertEquals(0x3E, alarm.getAlarm_week() & 0x7F);

        // Edited again, with a light mode now: its action dialog confirmed as it opens keeps that mode.
        ControlPage.item(page, R.id.relv_device_time, "08:15").findViewById(R.id.llayout_item_device).performClick();
        setTime = setTime(page);
        setTime.findViewById(R.id.tv_set_time_mode).performClick();
        // Confirming the action dialog without choosing anything must keep the mode saved before.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_mode_ok).performClick();
        assertEquals(mode, ControlPage.text(setTime, R.id.tv_set_time_mode));

        ControlPage.item(page, R.id.relv_device_time, "08:15").findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(2);
        assertEquals(0, light.getAlarmBeanList().size());
        // The list is searched again after the delete, so a row still showing 08:15 fails.
        assertNull(ControlPage.item(page, R.id.relv_device_time, "08:15"));
    }

    private static SetTimeActivity setTime(DeviceInfoActivity page) {
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // Request code 300 marks the timer screen's launch, both for a new alarm and an edit.
        assertEquals(300, started.requestCode);
        return Robolectric.buildActivity(SetTimeActivity.class, started.intent).setup().get();
    }

    /**
     * Saving finishes SetTimeActivity with RESULT_OK; ControlPage.result asserts that and hands
     * the result to the page.
     */
    private static void save(DeviceInfoActivity page, SetTimeActivity setTime) {
        setTime.findViewById(R.id.btn_set_time_save).performClick();
        ControlPage.result(page, setTime);
    }
}
