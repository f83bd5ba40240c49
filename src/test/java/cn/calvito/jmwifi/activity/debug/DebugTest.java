package cn.calvito.jmwifi.activity.debug;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    /** Job 5: the home toolbar's left button opens the log, which shows the lines the app writes and clears; Debug2
     *  for light 1 queries its modes and shows what was sent and the light's answers; an unknown address closes it. */
    @Test
    public void logShowsAndClearsAndDebug2QueriesModes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.pass(5);
        main.findViewById(R.id.iv_left).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), started.getComponent().getClassName());
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, started).setup().get();
        TextView log = debug.findViewById(R.id.tv_debug_log);
        BaseDevice light = DataManager.getInstance().getDevices().get(1);
        light.queryDeviceInfo();
        assertTrue(waitFor(log, "opcode:"));
        debug.findViewById(R.id.btn_debug_clear).performClick();
        assertEquals("", log.getText().toString());
        debug.finish();

        Intent open = new Intent(main, Debug2Activity.class).putExtra("address", 1);
        Debug2Activity debug2 = Robolectric.buildActivity(Debug2Activity.class, open).setup().get();
        TextView log2 = debug2.findViewById(R.id.tv_debug_log);
        debug2.findViewById(R.id.btn_get_mode_2).performClick();
        assertTrue(waitFor(log2, "send C0 to 1: 04,00,01,00\n"));
        assertTrue(waitFor(log2, "\n01,"));
        debug2.findViewById(R.id.btn_debug_clear).performClick();
        assertEquals("", log2.getText().toString());

        Debug2Activity unknown = Robolectric.buildActivity(Debug2Activity.class, new Intent(main, Debug2Activity.class).putExtra("address", 99)).setup().get();
        Host.pass(1);
        assertEquals("error data", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
    }

    /** The command queue sends on its own thread: let real and fake time pass until the log shows the text. */
    private static boolean waitFor(TextView log, String text) {
        for (int i = 0; i < 400 && !log.getText().toString().contains(text); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
            Host.pass(1);
        }
        return log.getText().toString().contains(text);
    }
}
