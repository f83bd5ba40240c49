/*
 * Taps the row of the light at mesh address 2 on the home list. It checks that the started intent
 * targets DeviceInfoActivity and carries that address as its meshAddress extra.
 */
package cn.calvito.jmwifi.activity.home;

import android.content.Intent;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeOpenLightTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /** Job 4: an online light's row opens its control page. */
    @Test
    public void onlineRowOpensDeviceInfo() {
        MainActivity activity = Home.start();
        ListView list = activity.findViewById(R.id.lv_new_device);
        // The tap lands on the llayout_item_device view inside the row that Home.row finds by the
        // light's name.
        Home.row(list, Home.light(2).getName()).findViewById(R.id.llayout_item_device).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), started.getComponent().getClassName());
        // With -1 as the default, a missing extra fails the check instead of matching.
        assertEquals(2, started.getIntExtra("meshAddress", -1));
    }
}
