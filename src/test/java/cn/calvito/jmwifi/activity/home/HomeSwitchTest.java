package cn.calvito.jmwifi.activity.home;

import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.jmwifi.Host;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeSwitchTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /** Job 2: a row's icon switches its light; the header switch turns all off, then all on. */
    @Test
    public void rowAndHeaderSwitchTurnLights() {
        MainActivity activity = Home.start();
        ViewGroup list = activity.findViewById(R.id.lv_new_device);
        Home.row(list, Home.light(2).getName()).findViewById(R.id.iv_item_icon).performClick();
        Home.settle(2);
        assertEquals("truefalse", "" + Home.light(1).isOpen() + Home.light(2).isOpen());
        Home.row(list, Home.light(2).getName()).findViewById(R.id.iv_item_icon).performClick();
        Home.settle(2);
        assertEquals(true, Home.light(2).isOpen());

        // F0 {} toggles each light, so the header switch starts from all lights on; light 3 is off at
        // brightness 0, so its switch sends brightness 1 and shows it on at once
        Home.row(list, Home.light(3).getName()).findViewById(R.id.iv_item_icon).performClick();
        assertEquals(true, Home.light(3).isOpen());
        Home.settle(2);
        list.findViewById(R.id.iv_all_icon).performClick();
        Home.settle(2);
        assertEquals("falsefalsefalsefalse", "" + Home.light(1).isOpen() + Home.light(2).isOpen() + Home.light(3).isOpen() + Home.light(4).isOpen());
        list.findViewById(R.id.iv_all_icon).performClick();
        Home.settle(2);
        assertEquals("truetruetruetrue", "" + Home.light(1).isOpen() + Home.light(2).isOpen() + Home.light(3).isOpen() + Home.light(4).isOpen());
    }
}
