/*
 * Exercises the first OTA screen for the light at mesh address 1 after the home screen has logged
 * in. It checks the version line and the single firmware entry listed. It then taps start with
 * nothing chosen, with an empty picked file and with a file that does not exist, and each is
 * refused by its own toast. Finally it selects the listed entry and steps time until the upgrade
 * reports success and the screen returns RESULT_OK. The pick helper stands in for the system
 * chooser.
 */
package cn.calvito.blemodeule.ota;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BleOtaActivityTest {

    /**
     * Gives the test a fresh folder for its picked files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Job 2: the screen reads the connected light's version and lists the asset firmware of its subtype;
     * no file, an empty picked file and an unreadable one are refused; the listed file upgrades the light.
     */
    @Test
    public void listsFirmwareRefusesBadFilesAndUpgrades() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.pass(5);
        BleOtaActivity ota = Robolectric.buildActivity(BleOtaActivity.class,
                new Intent(main, BleOtaActivity.class).putExtra("meshaddress", 1)).setup().get();
        Host.pass(1);
        // The left operand is a String, so + concatenates: 105 and 4 become "1054", giving
        // "[2]1054]" rather than a sum.
        assertEquals("[2]" + 105 + 4 + "]", ((TextView) ota.findViewById(R.id.tv_ota_version_info)).getText().toString());
        ListView files = ota.findViewById(R.id.lv_ota_size);
        assertEquals(1, files.getAdapter().getCount());
        View row = files.getAdapter().getView(0, null, files);
        // Host.texts returns the row's visible texts and List.toString joins them, so the row
        // holds the two texts "wrgb" and "[8266][2]v6".
        assertEquals("[wrgb, [8266][2]v6]", Host.texts(row).toString());

        View start = ota.findViewById(R.id.btn_ota_start);
        start.performClick();
        Host.pass(1);
        assertEquals(ota.getString(R.string.hint_error_and_try), ShadowToast.getTextOfLatestToast());

        File empty = folder.newFile("empty.bin");
        pick(ota, empty);
        start.performClick();
        Host.pass(1);
        assertEquals(ota.getString(R.string.firmawre_data_error), ShadowToast.getTextOfLatestToast());

        File missing = new File(folder.getRoot(), "missing.bin");
        pick(ota, missing);
        // An unreadable file is refused as soon as it is picked, so no start tap is needed; the
        // toast ends with the file's path.
        assertEquals(ota.getString(R.string.load_file_error) + missing.getPath(), ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.cb_ota_is_select).performClick();
        start.performClick();
        // The OTA commands go out on the command queue's own thread: let time pass in small steps.
        for (int i = 0; i < 40 && !ota.isFinishing(); i++) {
            // At most 40 steps of 250 ms, 10 fake seconds, each with 10 ms of real sleep.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals("100 %", ((TextView) ota.findViewById(R.id.tv_upgrade_percent)).getText().toString());
        assertEquals(ota.getString(R.string.hint_ota_success_and_restart), ShadowToast.getTextOfLatestToast());
        assertTrue(ota.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ota).getResultCode());
    }

    /** The user picks a file in the chooser the select button opens. */
    private static void pick(BleOtaActivity ota, File file) {
        ota.findViewById(R.id.btn_select_file).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(ota).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(ota).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.pass(1);
    }
}
