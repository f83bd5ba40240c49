/*
 * Builds the launcher activity and lets five fake seconds pass. It then prints the visible texts
 * and draws the screen to a PNG. Last, it checks that five type-2 lights are known and that the
 * home list shows an RGBW light and a connected state.
 */
package cn.calvito.jmwifi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The README's start: the real MainApplication and the launcher activity; prints the screen's texts and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void startShowsHomeWithTheMeshLights() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.pass(5);
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        System.out.println("Screen texts: " + texts);
        // NATIVE graphics mode makes the drawing real; at w360dp-h640dp-xhdpi, where xhdpi scales
        // dp by 2, the screen is 720 by 1280 pixels.
        Host.writePng(activity, "target/screen.png");
        assertEquals(5, DataManager.getInstance().getDevicesByType(2).size());
        assertTrue(texts.contains("RGBW light") && texts.contains("Connected"));
    }
}
