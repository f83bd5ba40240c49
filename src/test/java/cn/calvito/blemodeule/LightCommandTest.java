package cn.calvito.blemodeule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.calvito.base.data.DataManager;
import cn.calvito.blemodeule.bean.BLELight;
import cn.calvito.jmwifi.activity.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** On/off and brightness from the app's light beans reach the simulated lights; their answers land in the beans. */
@RunWith(RobolectricTestRunner.class)
public class LightCommandTest {

    @Test
    public void onOffAndBrightnessReachTheLightsAndComeBack() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MeshHost.settle(5);
        List<String> sent = MeshHost.sentCommands();
        BLELight rgbw = (BLELight) DataManager.getInstance().getDevices().get(1);
        BLELight single = (BLELight) DataManager.getInstance().getDevices().get(4);
        assertTrue(rgbw.isOpen());

        rgbw.turnOnOff();
        single.changeLightBright(25);
        MeshHost.settle(2);

        assertTrue(sent.toString(), sent.contains("F0 to 1") && sent.contains("F1 to 4"));
        // Undo the beans' own guess: the lights' answers to a state query (0xEA) set them again.
        rgbw.setOpen(true);
        single.setBrightnessInt(100);
        rgbw.queryDeviceInfo();
        single.queryDeviceInfo();
        MeshHost.settle(2);
        assertFalse(DataManager.getInstance().getDevices().get(1).isOpen());
        assertEquals(25, DataManager.getInstance().getDevices().get(4).getBrightnessInt());
    }
}
