/*
 * Runs the second OTA screen against a mesh scenario whose upgrades fail. Opened for mesh address
 * 2, the screen is finishing after one fake second and shows the failure toast. Opened for address
 * 1, it is stepped until it finishes. It must then end cancelled, with the failure text in its
 * status field and the same toast.
 */
package cn.calvito.blemodeule.ota;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BleOtaActivity2FailTest {

    @BeforeClass
    public static void failingMesh() {
        // Set before MainActivity is built, so the mesh it joins is the failing one.
        System.setProperty("mesh.file", "src/test/resources/ota/ota-fail.properties");
    }

    /** A light with no bundled firmware closes the screen at once; a failed push reports failure and returns cancelled. */
    @Test
    public void noFirmwareOrFailedPushReportsFailure() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.pass(5);
        BleOtaActivity2 wy = Robolectric.buildActivity(BleOtaActivity2.class,
                new Intent(main, BleOtaActivity2.class).putExtra("meshaddress", 2)).setup().get();
        Host.pass(1);
        assertTrue(wy.isFinishing());
        assertEquals(wy.getString(R.string.ble_update_fail_try_again), ShadowToast.getTextOfLatestToast());
        // Clears the first toast, so the last check can only pass on a toast from the second
        // screen.
        ShadowToast.reset();

        BleOtaActivity2 ota = Robolectric.buildActivity(BleOtaActivity2.class,
                new Intent(main, BleOtaActivity2.class).putExtra("meshaddress", 1)).setup().get();
        // Up to 60 steps of 250 ms, 15 fake seconds in all, each with 10 ms of real sleep so the
        // command queue's own thread can run; the loop stops early once the screen finishes.
        for (int i = 0; i < 60 && !ota.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(ota.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(ota).getResultCode());
        assertEquals(ota.getString(R.string.ble_update_fail_try_again),
                ((TextView) ota.findViewById(R.id.tv_upgrade_status)).getText().toString());
        Host.pass(1);
        assertEquals(ota.getString(R.string.ble_update_fail_try_again), ShadowToast.getTextOfLatestToast());
    }
}
