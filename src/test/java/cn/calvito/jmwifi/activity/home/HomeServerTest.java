/*
 * Opens the server page, taps its share row and checks the toast text. It then sends back twice:
 * the first press only shows the press-again toast and leaves the process alive, and the second
 * kills the process.
 */
package cn.calvito.jmwifi.activity.home;

import android.view.KeyEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeServerTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /** Job 7: the server page's share row, and back twice to leave. */
    @Test
    public void shareRowAndBackTwice() {
        MainActivity activity = Home.start();
        Home.tab(activity, 3);
        activity.findViewById(R.id.tv_server_share).performClick();
        Home.settle(1);
        // The expected text is a string literal rather than a resource, so it must match the
        // page's toast exactly.
        assertEquals("分享账号", ShadowToast.getTextOfLatestToast());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Home.settle(1);
        assertEquals(activity.getString(R.string.press_again_to_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // There is no settle between the two presses, so the second press comes right after the
        // first.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
