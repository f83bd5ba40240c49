/*
 * Robolectric test that recreating the light page for mesh address 2 keeps EventNotifier's
 * observer count the same. The page is opened directly with a "meshAddress" extra, not from the
 * home list. An equal count means the destroyed page stopped listening as the rebuilt one started.
 */
package cn.calvito.jmwifi.activity.device;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.calvito.base.model.EventNotifier;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeviceRotationTest {

    /** A turn of the phone rebuilds a light's page: only the new page still listens to the mesh's events. */
    @Test
    public void rebuiltPageLeavesTheOldOneUnheard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(5);
        ActivityController<DeviceInfoActivity> page = Robolectric.buildActivity(DeviceInfoActivity.class,
                new Intent(main, DeviceInfoActivity.class).putExtra("meshAddress", 2)).setup();
        Host.settle(3);
        // Counted after the first page settles, so its own registration is included; a rebuild
        // that adds without removing would leave one more.
        int observers = EventNotifier.getInstance().countObservers();
        page.recreate();
        Host.settle(1);
        assertEquals(observers, EventNotifier.getInstance().countObservers());
    }
}
