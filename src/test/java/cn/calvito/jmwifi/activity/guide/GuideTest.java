/*
 * Walks the guide. The pager holds three pages whose image views show solid red, green and blue.
 * The button stays transparent and does nothing until the last page, where it is fully shown and a
 * tap finishes the activity. Taps are sent as raw touch events.
 */
package cn.calvito.jmwifi.activity.guide;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.jmwifi.Host;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /** Job 4: the three colour pages turn, the button is fully shown on the last page and closes the guide. */
    @Test
    public void pagesTurnAndButtonCloses() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The pager is the first child of the vp_guide container.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.vp_guide)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Fully transparent on the first page.
        assertEquals(0f, guide.findViewById(R.id.btn_guide).getAlpha(), 0f);
        // A tap while the button is invisible must not close the guide.
        tap(guide.findViewById(R.id.btn_guide));
        assertFalse(guide.isFinishing());
        Set<Integer> colors = new HashSet<>();
        for (int page = 0; page < 3; page++) {
            // Jumps without smooth scrolling, and the pass lets the new page be laid out.
            pager.setCurrentItem(page, false);
            Host.pass(1);
            // The pager also keeps neighbouring pages as children, so every child's colour is
            // collected.
            for (int i = 0; i < pager.getChildCount(); i++) {
                colors.add(((ColorDrawable) ((ImageView) pager.getChildAt(i)).getDrawable()).getColor());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(0xffff0000, 0xff00ff00, 0xff0000ff)), colors);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1f, guide.findViewById(R.id.btn_guide).getAlpha(), 0f);
        tap(guide.findViewById(R.id.btn_guide));
        assertTrue(guide.isFinishing());
    }

    /** A finger's tap on the view: down and up inside it. */
    private static void tap(View view) {
        // Down and up at (1, 1), in the view's own coordinates, 50 ms apart, so both fall inside
        // the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.pass(1);
    }
}
