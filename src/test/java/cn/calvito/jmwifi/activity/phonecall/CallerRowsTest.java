package cn.calvito.jmwifi.activity.phonecall;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.PhoneCaller;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CallerRowsTest {

    /**
     * Job 6 with two entries: a delete is cancelled; a mode is set on the second, and the first is
     * deleted while the second is queried again; the second, now first, opens its own dialog and
     * shows its mode.
     */
    @Test
    public void rowsBelowADeletedCallerKeepTheirCaller() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.pass(5);
        for (int addr : new int[]{1, 3}) {
            BaseDevice light = DataManager.getInstance().getDevices().get(addr);
            ShareUtils.getInstance().setValue(PhoneCaller.getSaveKey(light), PhoneCaller.getNewCallerStrByDevice(light));
        }
        CallRemainActivity remind = Robolectric.buildActivity(CallRemainActivity.class, new Intent(main, CallRemainActivity.class)).setup().get();
        RecyclerView list = remind.findViewById(R.id.rlv_phone_call);
        Host.pass(1);
        assertEquals(3, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.pass(1);

        list.getChildAt(1).findViewById(R.id.tv_caller_name).performClick();
        Dialog control = ShadowDialog.getLatestDialog();
        control.findViewById(R.id.tv_dialog_mode).performClick();
        // The commands that opening the screens queued, queries among them, go out and are answered first.
        Host.settle(3);
        GridView modes = control.findViewById(R.id.gv_dialog_mode);
        LightMode mode = (LightMode) modes.getAdapter().getItem(1);
        modes.performItemClick(modes.getChildAt(1), 1, 1);
        // The mode's command goes out before the dismiss queries again.
        Host.settle(1);
        control.dismiss();
        Host.pass(0);
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // While the dismiss's query thread waits, its query is sent and answered; its row is now the first.
        for (int i = 0; i < 50 && !mode.getName().equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_caller_mode)).getText().toString()); i++) {
            Host.settle(1);
        }
        assertEquals(mode.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_caller_mode)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_caller_name).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mode));
    }
}
