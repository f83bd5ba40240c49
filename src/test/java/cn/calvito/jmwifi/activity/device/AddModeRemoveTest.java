/*
 * Robolectric test of the custom-mode editor opened from the mode tab of the light at mesh address
 * 1. It fills three colour slots from the picker, long-presses the third away, picks a new colour,
 * saves under a name, and checks the first saved colour. ControlPage supplies the open, tab, tile
 * and result steps. Host.settle lets queued work run between them. The page only learns of the
 * save once ControlPage.result hands it the editor's result.
 */
package cn.calvito.jmwifi.activity.device;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.base.bean.LightMode;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.device.pages.AddModeActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddModeRemoveTest {

    /** Job 4: three colours; the third, still selected, is long-pressed away and a new colour picked: the first colour is kept. */
    @Test
    public void newColourAfterRemovalLeavesTheFirstOne() {
        DeviceInfoActivity page = ControlPage.open(1);
        ControlPage.tab(page, 1);
        ControlPage.modeTile(page, page.getString(R.string.add_txt)).performClick();
        // The editor is built from the exact intent the page started, so it gets the same extras a
        // real launch would.
        AddModeActivity editor = Robolectric.buildActivity(AddModeActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        View picker = editor.findViewById(R.id.cp_add_mode_rgb);
        int[] slots = {R.id.iv_add_mode_color1, R.id.iv_add_mode_color2, R.id.iv_add_mode_color3};
        for (int i = 0; i < 3; i++) {
            editor.findViewById(slots[i]).performClick();
            // For i = 0, 1 and 2 the tap lands at 10 %, 40 % and 70 % of the picker's width, a
            // third of the way down, so each slot gets a different colour.
            ControlPage.tap(picker, picker.getWidth() * (0.1f + 0.3f * i), picker.getHeight() / 3f);
        }
        // Read before the removal, so the assertion compares against what slot 1 held before the
        // third colour was dropped.
        int first = ((ColorDrawable) ((ImageView) editor.findViewById(slots[0])).getDrawable()).getColor();
        editor.findViewById(slots[2]).performLongClick();
        // This tap at half the width sets the colour chosen after the removal, the one that must
        // not overwrite slot 1.
        ControlPage.tap(picker, picker.getWidth() * 0.5f, picker.getHeight() / 3f);

        ((EditText) editor.findViewById(R.id.et_diy_name)).setText("Party");
        editor.findViewById(R.id.btn_add_mode_save).performClick();
        Host.settle(2);
        ControlPage.result(page, editor);
        Host.settle(1);
        LightMode party = null;
        // If several modes are named Party the last one wins; if none is, party stays null and the
        // lookup below throws.
        for (LightMode mode : page.device.getModeList()) {
            if ("Party".equals(mode.getName())) {
                party = mode;
            }
        }
        LightMode.ColorBean saved = party.ColorBeanList.get(0);
        // The drawable colour is ARGB, so masking with 0xFFFFFF drops alpha (0xFFFF0000 becomes
        // 0xFF0000) to match R<<16 | G<<8 | B rebuilt from the saved bean.
        assertEquals(first & 0xFFFFFF, saved.color_R << 16 | saved.color_G << 8 | saved.color_B);
    }
}
