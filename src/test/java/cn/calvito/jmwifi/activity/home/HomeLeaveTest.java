/*
 * Checks that destroying a home screen built on the home tests' mesh takes exactly one observer
 * off the app-wide event notifier, by counting observers before and after the activity's pause,
 * stop and destroy.
 */
package cn.calvito.jmwifi.activity.home;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.calvito.base.model.EventNotifier;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeLeaveTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /** Job 1: a home screen that is destroyed (as on a rotation) leaves the app's event notifier. */
    @Test
    public void destroyedHomeLeavesTheNotifier() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Home.settle(5);
        // Counted after five seconds of settling, so observers added during startup are already in
        // the baseline.
        int observers = EventNotifier.getInstance().countObservers();
        home.pause().stop().destroy();
        assertEquals(observers - 1, EventNotifier.getInstance().countObservers());
    }
}
