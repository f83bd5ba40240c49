package cn.calvito.jmwifi.activity.home;

import android.view.KeyEvent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.about.AboutActivity;
import cn.calvito.jmwifi.activity.phonecall.CallRemainActivity;
import cn.calvito.jmwifi.activity.debug.DebugActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeServerTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /** Job 7: the server page's rows, the toolbar's left button, and back twice to leave. */
    @Test
    public void serverRowsToolbarAndBackTwice() {
        MainActivity activity = Home.start();
        Home.tab(activity, 3);
        activity.findViewById(R.id.tv_server_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_server_share).performClick();
        Home.settle(1);
        assertEquals("分享账号", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_server_remind).performClick();
        assertEquals(CallRemainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View left = activity.findViewById(R.id.iv_left);
        assertEquals(View.VISIBLE, left.getVisibility());
        left.performClick();
        assertEquals(DebugActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Home.settle(1);
        assertEquals(activity.getString(R.string.press_again_to_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
