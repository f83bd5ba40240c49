/*
 * Starts the home screen on the home tests' mesh and checks four foot bar cells and a list row for
 * each light at mesh addresses 1 to 4. It then clears each light's version and pulls the device
 * list down, so the refresh must read the versions back from the lights.
 */
package cn.calvito.jmwifi.activity.home;

import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.calvito.jmwifi.Host;
import in.srain.cube.views.ptr.PtrFrameLayout;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /** Job 1: the home screen opens with its foot bar, lists the mesh's lights, and a pull reloads them from the lights. */
    @Test
    public void homeListsTheLightsAndPullReloadsThem() {
        MainActivity activity = Home.start();
        List<String> foot = Host.texts(activity.findViewById(R.id.main_foot_bar));
        assertEquals(4, foot.size());
        ViewGroup list = activity.findViewById(R.id.lv_new_device);
        for (int addr = 1; addr <= 4; addr++) {
            assertNotNull(Home.row(list, Home.light(addr).getName()));
            // Cleared here so the version check at the end can only pass if the pull's refresh
            // sets it again.
            Home.light(addr).setVersionStr(null);
        }
        Home.drag(activity, 300, 300, 0, 600);
        Home.frames(500);
        PtrFrameLayout ptr = activity.findViewById(R.id.fragment_devcies_ptrllout);
        assertTrue(ptr.isRefreshing());
        // 4.5 more seconds of 16 ms frames end the refresh. After that, each of the four lights
        // must report 1.0.5 again.
        Home.frames(4500);
        assertFalse(ptr.isRefreshing());
        for (int addr = 1; addr <= 4; addr++) {
            assertEquals("1.0.5", Home.light(addr).getVersionStr());
        }
    }
}
