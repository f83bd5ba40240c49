/*
 * Checks the custom-mode editor of one light's device page. The add tile opens AddModeActivity
 * with request code 100. Saving is refused first for a missing name and then for missing colours.
 * Three colours are then picked from the colour wheel and the editor is saved, and its result goes
 * back to the page. The new mode "Party" must keep the first colour and run when its tile is
 * tapped.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.jmwifi.Host;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.jmwifi.activity.device.pages.AddModeActivity;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddModeActivityTest {

    /** Job 4: the add tile opens the editor; three colours from the picker, jump, save; the mode is listed and runs. */
    @Test
    public void newCustomModeIsSavedListedAndRuns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(5);
        DeviceInfoActivity page = ControlPage.open(main, 1);
        BaseDevice light = page.device;
        ControlPage.tab(page, 1);

        ControlPage.modeTile(page, page.getString(R.string.add_txt)).performClick();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // The page must ask for a result with request code 100 when it opens the editor.
        assertEquals(100, started.requestCode);
        AddModeActivity editor = Robolectric.buildActivity(AddModeActivity.class, started.intent).setup().get();
        // Refused: no name, then no colour.
        editor.findViewById(R.id.btn_add_mode_save).performClick();
        Host.settle(1);
        // The name is checked before the colours, so the first toast is the name prompt even
        // though no colour is set.
        assertEquals(editor.getString(R.string.input_name), ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_diy_name)).setText("Party");
        editor.findViewById(R.id.btn_add_mode_save).performClick();
        Host.settle(1);
        assertEquals(editor.getString(R.string.plz_set_more_than_one_color), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        View picker = editor.findViewById(R.id.cp_add_mode_rgb);
        int[] slots = {R.id.iv_add_mode_color1, R.id.iv_add_mode_color2, R.id.iv_add_mode_color3};
        int[] picked = new int[3];
        for (int i = 0; i < 3; i++) {
            editor.findViewById(slots[i]).performClick();
            // Each slot is selected first, then the wheel is tapped at 10, 40 and 70 percent of
            // its width and a third of its height. On a 600-pixel wheel, x is 60, 240 and 420.
            ControlPage.tap(picker, picker.getWidth() * (0.1f + 0.3f * i), picker.getHeight() / 3f);
            picked[i] = ((ColorDrawable) ((ImageView) editor.findViewById(slots[i])).getDrawable()).getColor();
        }
        editor.findViewById(R.id.rb_add_mode_2).performClick();
        editor.findViewById(R.id.btn_add_mode_save).performClick();
        Host.settle(2);
        ControlPage.result(page, editor);
        Host.settle(1);

        // If several modes carry the name, the last one wins. If none does, party stays null and
        // the next line throws.
        LightMode party = null;
        for (LightMode mode : light.getModeList()) {
            if ("Party".equals(mode.getName())) {
                party = mode;
            }
        }
        // After a save the page asks the light for the mode's first colour only.
        assertEquals(2, party.getColorMode());
        LightMode.ColorBean first = party.ColorBeanList.get(0);
        // Masking with 0xFFFFFF drops alpha from the slot's colour. R 0x12, G 0x34 and B 0x56 pack
        // to 0x123456.
        assertEquals(picked[0] & 0xFFFFFF, first.color_R << 16 | first.color_G << 8 | first.color_B);
        // Three distinct colours show that each tap landed on a different part of the wheel.
        assertEquals(3, java.util.Arrays.stream(picked).distinct().count());
        ControlPage.modeTile(page, "Party").performClick();
        Host.settle(1);
        // Only the low byte of the mode id is compared, matching what the light reports back.
        assertEquals(party.getModeId() & 0xff, light.getMode());
    }
}
