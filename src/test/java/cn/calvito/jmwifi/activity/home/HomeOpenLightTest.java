package cn.calvito.jmwifi.activity.home;

import android.content.Intent;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeOpenLightTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /** Job 4: an online light's row opens its control page; an offline one only says it is offline. */
    @Test
    public void onlineRowOpensDeviceInfoOfflineRowToasts() {
        MainActivity activity = Home.start();
        ListView list = activity.findViewById(R.id.lv_new_device);
        // A light that goes offline while it is listed, below the rows on screen: scrolling to it
        // binds its row as offline (the next list refresh drops offline lights).
        String name = Home.light(3).getName();
        assertNull(Home.shown(list, name));
        Home.light(3).setOnline(false);
        list.setSelection(list.getCount() - 1);
        Home.settle(1);
        Home.shown(list, name).findViewById(R.id.llayout_item_device).performClick();
        Home.settle(1);
        assertEquals(activity.getString(R.string.device_offline), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Home.row(list, Home.light(2).getName()).findViewById(R.id.llayout_item_device).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("meshAddress", -1));
    }
}
