/*
 * Robolectric test of the light page for the WY light at mesh address 2, then the single light at
 * address 4. It covers the on/off switch, the brightness bar and its label, a tone preset and the
 * tone bar, and the voice button. A one-second live drag of the tone bar must send at most six
 * commands, read from MeshHost's recorded list. The single light's page then checks a brightness
 * preset and that the stored voice setting carries over.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.jmwifi.Host;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.blemodeule.MeshHost;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LightPagerTest {

    /** Job 1: a WY light's switch, brightness bar, white-tone presets and bar; then a single light's brightness presets. */
    @Test
    public void whiteLightSwitchBrightnessAndTone() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(5);
        DeviceInfoActivity page = ControlPage.open(main, 2);
        BaseDevice wy = page.device;

        page.findViewById(R.id.iv_turn_on_off).performClick();
        Host.settle(1);
        // The first click switches off and the second back on, so the test expects the light to
        // start on.
        assertFalse(wy.isOpen());
        page.findViewById(R.id.iv_turn_on_off).performClick();
        Host.settle(1);
        assertTrue(wy.isOpen());

        SeekBar bright = page.findViewById(R.id.sb_bright_1);
        ControlPage.drag(bright, 47);
        assertEquals(50, wy.getBrightnessInt());
        // Progress 47 becomes 50 %, and the label shows the same rounded value.
        assertEquals("Brightness:50%", ControlPage.text(page, R.id.tv_brightness));

        page.findViewById(R.id.bright_20).performClick();
        Host.settle(1);
        assertEquals("Color temperature: 4000K", ControlPage.text(page, R.id.tv_cct_txt));
        assertEquals(0xff, wy.getCCT_Y());
        // The expected W value is computed the way the app is expected to scale it: 1300 * 255 /
        // 1900 = 174.47, truncated to 174.
        assertEquals((int) (1300 * 255f / 1900), wy.getCCT_W());
        ControlPage.drag((SeekBar) page.findViewById(R.id.sb_cct), 0);
        assertEquals("Color temperature: 6500K", ControlPage.text(page, R.id.tv_cct_txt));
        assertEquals(0, wy.getCCT_Y());
        // Tone changes must not touch brightness, which stays at the 50 set above.
        assertEquals(50, wy.getBrightnessInt());

        page.findViewById(R.id.iv_voice_btn).performClick();
        // One click stores true under IS_CLOES_VOICE; the single light's page below shows the
        // effect.
        assertEquals(true, ShareUtils.getInstance().getValue("IS_CLOES_VOICE", "Boolean"));

        // A one-second drag of the tone bar: at most one command per 200 ms goes to the light.
        SeekBar tone = page.findViewById(R.id.sb_cct);
        SeekBar.OnSeekBarChangeListener finger = shadowOf(tone).getOnSeekBarChangeListener();
        List<String> sent = MeshHost.sentCommands();
        finger.onStartTrackingTouch(tone);
        // Twenty steps of 5, 50 ms apart, give roughly one second of real dragging, so the 200 ms
        // limit is really exercised.
        for (int p = 5; p <= 100; p += 5) {
            Thread.sleep(50);
            tone.setProgress(p);
            finger.onProgressChanged(tone, p, true);
        }
        finger.onStopTrackingTouch(tone);
        // The command queue sends one command each 250 ms: time enough for all of them.
        Host.settle(6);
        // A second at one command per 200 ms allows about five; the bound of six leaves room for
        // one more.
        assertTrue(sent.toString(), sent.size() <= 6);
        // Finished before the next page opens, so only the new page reacts to clicks.
        page.finish();

        DeviceInfoActivity single = ControlPage.open(main, 4);
        single.findViewById(R.id.bright_80).performClick();
        Host.settle(1);
        assertEquals(80, single.device.getBrightnessInt());
        // The voice flag stored above persists, so the new page starts with the voice-off icon.
        assertEquals(R.drawable.ic_voice_off,
                shadowOf(((android.widget.ImageView) single.findViewById(R.id.iv_voice_btn)).getDrawable()).getCreatedFromResId());
    }
}
