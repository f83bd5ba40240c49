/*
 * Drives the add-light flow from the home screen twice. The addLights helper plays the parts
 * Android would: it builds the add screen from the Intent home started and stops home meanwhile.
 * It then lets the scan run, confirms the closing dialog, hands the add screen's result back to
 * home and resumes it. The first round must add two lights and show them, and a toggle on an added
 * light must then reach it. The second round must find nothing new.
 */
package cn.calvito.blemodeule.addble;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.blemodeule.MeshHost;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home -> add button: the two factory-fresh lights join the signed-in user's mesh and show on the home list. */
@RunWith(RobolectricTestRunner.class)
public class AddBleLightTest {

    @BeforeClass
    public static void meshFile() {
        System.setProperty("mesh.file", "src/test/resources/add-light/account.properties");
    }

    /** Taps the add button, runs the add screen until its closing dialog, confirms it and hands the result back; returns the dialog's message. */
    private static String addLights(ActivityController<MainActivity> home) {
        home.get().findViewById(R.id.iv_right).performClick();
        Intent request = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AddBleLightActivity.class.getName(), request.getComponent().getClassName());
        // Home is paused and stopped as it would be while the add screen covers it, so the later
        // restart and resume run its return path.
        home.pause().stop();
        AddBleLightActivity screen = Robolectric.buildActivity(AddBleLightActivity.class, request).setup().get();
        // Fourteen fake seconds, that is 280 steps of 50 ms with the command loopers idled after
        // each, give the scan and join time to reach the closing dialog.
        MeshHost.settle(14);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) done.findViewById(android.R.id.message)).getText().toString();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // Delivers the add screen's result code and Intent to home as its activity result, since
        // nothing else links the two activities here.
        shadowOf(home.get()).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        home.restart().resume();
        MeshHost.settle(4);
        return message;
    }

    @Test
    public void addButtonAddsTheNewLightsWhichThenRespond() {
        ShareUtils.getInstance().setValue("USER_ACCOUNT", "user@example.com");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MeshHost.settle(3);
        assertEquals(1, DataManager.getInstance().getDevicesByType(2).size());

        assertEquals("2 lights added", addLights(home));
        assertEquals(3, DataManager.getInstance().getDevicesByType(2).size());
        List<String> texts = Host.texts(home.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("RGB light") && texts.contains("WY light"));
        BaseDevice added = null;
        for (BaseDevice device : DataManager.getInstance().getDevicesByType(2)) {
            // The loop keeps the last device of light type 3 it meets.
            if (device.getLightType() == 3) {
                added = device;
            }
        }
        // Recording starts only now, so commands sent while adding are not in the list.
        List<String> sent = MeshHost.sentCommands();
        added.turnOnOff();
        MeshHost.settle(2);
        // The destination is the mesh address in lowercase hex without padding; for example,
        // address 18 gives "F0 to 12".
        assertTrue(sent.toString(), sent.contains("F0 to " + Integer.toHexString(added.meshAddress)));
        assertFalse(added.isOpen());

        // Nothing new is left: the screen says so.
        assertEquals(home.get().getString(R.string.scan_none_devcie), addLights(home));
        assertEquals(3, DataManager.getInstance().getDevicesByType(2).size());
    }
}
