package cn.calvito.jmwifi.utils;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.device.ControlPage;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideUtilTest {

    /** Job 6: the first control page of a WY light shows its guide over the window; a tap closes it; it never shows again. */
    @Test
    public void guideShowsOnceAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(5);
        DeviceInfoActivity page = ControlPage.open(main, 2);
        GuideUtil guide = GuideUtil.getInstance();
        assertTrue(guide.imgView.isAttachedToWindow());
        assertTrue(Host.texts(guide.imgView).contains(main.getString(R.string.i_know)));
        guide.imgView.performClick();
        Host.settle(1);
        assertFalse(guide.imgView.isAttachedToWindow());

        page.finish();
        View shown = guide.imgView;
        ControlPage.open(main, 2);
        assertSame(shown, guide.imgView);
        assertFalse(shown.isAttachedToWindow());
    }
}
