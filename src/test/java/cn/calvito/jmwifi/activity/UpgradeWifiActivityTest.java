/*
 * Drives the Wi-Fi upgrade screen through its fields and its handler directly. Messages with what
 * 5 carry progress as "done/total" or "finish". Messages with what 6 carry a request number in
 * arg1 for the timeout log. Host.pass runs these messages on the main looper.
 */
package cn.calvito.jmwifi.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.calvito.jmwifi.Host;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpgradeWifiActivityTest {

    /** Job 3: the screen shows its title, version, ring and start button; start shows the upgrading status; progress fills the ring; once done, start closes it, and back closes it at any time. */
    @Test
    public void screenStartsShowsProgressAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeWifiActivity.class);
        UpgradeWifiActivity screen = Robolectric.buildActivity(UpgradeWifiActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // Only visible, non-empty texts are listed, in view-tree order, so the list must match
        // exactly.
        assertEquals(Arrays.asList("Upgrade", "App version", "Start upgrade"), Host.texts(root));

        screen.startButton.performClick();
        assertEquals(View.VISIBLE, screen.statusText.getVisibility());
        assertEquals("正在升级...", screen.statusText.getText().toString());
        assertEquals("升级中", screen.startButton.getText().toString());

        // 3 of 12 done gives 3 / 12 = 25 %, which the percent text shows.
        screen.handler.obtainMessage(5, "3/12").sendToTarget();
        screen.handler.obtainMessage(5, "finish").sendToTarget();
        Host.pass(1);
        assertEquals("25 %", screen.percentText.getText().toString());
        assertEquals(screen.getString(R.string.upgrade_success_txt), screen.statusText.getText().toString());
        // Once finished, the start button closes the screen instead of starting again.
        screen.startButton.performClick();
        assertTrue(screen.isFinishing());

        UpgradeWifiActivity again = Robolectric.buildActivity(UpgradeWifiActivity.class, intent).setup().get();
        // A fresh screen is built because the first one is already finishing.
        again.startButton.performClick();
        assertFalse(again.isFinishing());
        again.findViewById(R.id.iv_login_bar_back).performClick();
        assertTrue(again.isFinishing());
    }

    /** A second start tap during an upgrade only warns: the timeout log stays. */
    @Test
    public void secondStartTapKeepsTheTimeoutLog() {
        UpgradeWifiActivity screen = Robolectric.buildActivity(UpgradeWifiActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpgradeWifiActivity.class)).setup().get();
        screen.startButton.performClick();
        // obtainMessage(6, 1, 0) sets arg1 to 1 and arg2 to 0.
        screen.handler.obtainMessage(6, 1, 0).sendToTarget();
        Host.pass(1);
        screen.startButton.performClick();
        // The log keeps the line for request number 1 from arg1, unchanged by the second tap.
        assertEquals("\n请求超时编号：1", screen.upgradeInfoText.getText().toString());
    }
}
