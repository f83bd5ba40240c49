/*
 * Robolectric test of the RGBWY light at mesh address 3, which starts off and blue. A tap on the
 * colour wheel must switch it on and set a colour, and a preset swatch sets another. It then
 * checks the brightness bar, and that the CCT bar at its end sets 2700 K with full Y, zero W and
 * unchanged brightness.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.jmwifi.Host;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LightRgbPageTest {

    /** Job 2: the RGBWY light (off, blue): a colour from the wheel, a preset colour, brightness and CCT. */
    @Test
    public void colourLightWheelPresetsModeBrightnessAndCct() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(5);
        DeviceInfoActivity page = ControlPage.open(main, 3);
        BaseDevice light = page.device;

        View wheel = page.findViewById(R.id.leRGBView);
        // The tap falls 85 % of the radius left of centre, inside the wheel. For a 400×400 view, r
        // = 170 and the tap lands at x = 30, y = 200.
        float r = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f * 0.85f;
        ControlPage.tap(wheel, wheel.getWidth() / 2f - r, wheel.getHeight() / 2f);
        Host.settle(1);
        assertTrue(light.isOpen());
        // A colour pick alone turns the light on, and the wheel's left side gives 0,255,255.
        assertEquals("0,255,255", light.getR() + "," + light.getG() + "," + light.getB());

        page.findViewById(R.id.iv_device_rgb_2).performClick();
        Host.settle(1);
        // The second preset swatch gives 1,253,1, replacing the wheel colour.
        assertEquals("1,253,1", light.getR() + "," + light.getG() + "," + light.getB());

        ControlPage.drag((SeekBar) page.findViewById(R.id.sb_bright_1), 47);
        assertEquals(50, light.getBrightnessInt());
        ControlPage.drag((SeekBar) page.findViewById(R.id.sb_cct), 100);
        assertEquals("Color temperature: 2700K", ControlPage.text(page, R.id.tv_cct_txt));
        // At progress 100 the warm channel Y is full and W is zero.
        assertEquals(255, light.getCCT_Y());
        assertEquals(0, light.getCCT_W());
        // The CCT change leaves brightness at the 50 set above.
        assertEquals(50, light.getBrightnessInt());
    }
}
