/*
 * Starts the home screen in the scenario where Bluetooth is off. It first checks that no login
 * happened and no type-2 device is known, then taps the add button. Instead of opening another
 * screen, the tap shows a prompt. Confirming it and letting five fake seconds pass must leave
 * Bluetooth enabled, the service logged in and one type-2 device loaded.
 */
package cn.calvito.blemodeule;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import com.telink.bluetooth.LeBluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bluetooth is off at start: the add button asks to turn it on, and confirming does, after which the app logs in. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothOffTest {

    @BeforeClass
    public static void meshFile() {
        // Set in @BeforeClass so the property is in place before any activity of this class is
        // built.
        System.setProperty("mesh.file", "src/test/resources/mesh/bluetooth-off.properties");
    }

    @Test
    public void confirmingThePromptTurnsBluetoothOnAndLogsIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeshHost.settle(5);
        assertFalse(TelinkLightService.getInstance().isLogin());
        assertEquals(0, DataManager.getInstance().getDevicesByType(2).size());

        activity.findViewById(R.id.iv_right).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.hint_no_open_blue_and_connect),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The tap started no activity: with Bluetooth off, the prompt takes the place of the add
        // screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MeshHost.settle(5);

        // Read only after the second settle, because enabling Bluetooth and the login that follows
        // run across fake time.
        assertTrue(LeBluetooth.getInstance().isEnabled());
        assertTrue(TelinkLightService.getInstance().isLogin());
        assertEquals(1, DataManager.getInstance().getDevicesByType(2).size());
    }
}
