package cn.calvito.jmwifi.activity.phonecall;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.calvito.base.bean.LightMode;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.jmwifi.activity.selectlight.SelectLightActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallRemainTest {

    /** Job 6: home -> Server -> Remind: add the RGBW light, set a mode on its entry, switch it off, reopen, delete. */
    @Test
    public void addSetModeSwitchAndDeleteCaller() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.pass(5);
        ((ViewGroup) main.findViewById(R.id.main_foot_bar)).getChildAt(3).performClick();
        main.findViewById(R.id.tv_server_remind).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        CallRemainActivity remind = Robolectric.buildActivity(CallRemainActivity.class, open).setup().get();
        RecyclerView list = remind.findViewById(R.id.rlv_phone_call);
        Host.pass(1);
        assertEquals(1, list.getChildCount());

        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(remind).getNextStartedActivityForResult();
        assertEquals(SelectLightActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectLightActivity select = Robolectric.buildActivity(SelectLightActivity.class, pick.intent).setup().get();
        Host.pass(1);
        ListView lights = select.findViewById(R.id.lv_select_light);
        for (int i = 0; i < lights.getChildCount(); i++) {
            if ("RGBW light".equals(((TextView) lights.getChildAt(i).findViewById(R.id.txt_group_name)).getText().toString())) {
                lights.getChildAt(i).performClick();
            }
        }
        ShadowDialog.getLatestDialog().dismiss();
        Host.pass(1);
        Dialog querying = ShadowDialog.getLatestDialog();
        settle(() -> !querying.isShowing());
        select.findViewById(R.id.tv_select_light_finish).performClick();
        Host.pass(1);
        assertTrue(select.isFinishing());
        shadowOf(remind).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Host.pass(1);
        assertEquals(2, list.getChildCount());
        assertEquals("RGBW light", ((TextView) list.getChildAt(0).findViewById(R.id.tv_caller_name)).getText().toString());
        assertTrue(ShareUtils.getInstance().contain("Caller_1:4"));

        list.getChildAt(0).findViewById(R.id.tv_caller_name).performClick();
        Dialog control = ShadowDialog.getLatestDialog();
        control.findViewById(R.id.tv_dialog_mode).performClick();
        Host.pass(1);
        GridView modes = control.findViewById(R.id.gv_dialog_mode);
        LightMode mode = (LightMode) modes.getAdapter().getItem(1);
        modes.performItemClick(modes.getChildAt(1), 1, 1);
        Host.pass(1);
        control.dismiss();
        settle(() -> mode.getName().equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_caller_mode)).getText().toString()));
        assertEquals(mode.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_caller_mode)).getText().toString());

        list.getChildAt(0).findViewById(R.id.cb_caller_state).performClick();
        Host.pass(1);
        remind.finish();
        CallRemainActivity again = Robolectric.buildActivity(CallRemainActivity.class, open).setup().get();
        RecyclerView list2 = again.findViewById(R.id.rlv_phone_call);
        Host.pass(1);
        View row = list2.getChildAt(0);
        assertEquals(mode.getName(), ((TextView) row.findViewById(R.id.tv_caller_mode)).getText().toString());
        assertFalse(((CheckBox) row.findViewById(R.id.cb_caller_state)).isChecked());

        row.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.pass(1);
        assertEquals(1, list2.getChildCount());
        assertFalse(ShareUtils.getInstance().contain("Caller_1:4"));
    }

    /** The light is queried on a thread that sleeps: let real and fake time pass until done (at most 20 s). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Host.pass(1);
        }
    }
}
