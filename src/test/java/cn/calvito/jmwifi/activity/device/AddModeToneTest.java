/*
 * Robolectric test of the mode editor for the RGBWY light at mesh address 3. A colour from the
 * picker plus a tone from the CCT bar in the second slot must enable the save button. A later
 * click on the empty third slot must not add a colour. After the save, the commands whose text
 * starts with "f3", in any case, are counted in the list MeshHost records.
 */
package cn.calvito.jmwifi.activity.device;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.calvito.blemodeule.MeshHost;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.device.pages.AddModeActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddModeToneTest {

    /** Job 4 on the RGBWY light: a picked colour and a tone from the bar allow the save; a tap on the next free slot adds no colour. */
    @Test
    public void toneColourAllowsSaveAndFreeSlotAddsNone() {
        DeviceInfoActivity page = ControlPage.open(3);
        ControlPage.tab(page, 1);
        ControlPage.modeTile(page, page.getString(R.string.add_txt)).performClick();
        AddModeActivity editor = Robolectric.buildActivity(AddModeActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        View picker = editor.findViewById(R.id.cp_add_mode_rgb);
        // No slot is clicked first, so this colour goes to whichever slot the editor selects on
        // opening.
        ControlPage.tap(picker, picker.getWidth() * 0.1f, picker.getHeight() / 3f);
        editor.findViewById(R.id.iv_add_mode_color2).performClick();
        // Dragging to 30 while slot 2 is selected gives that slot a tone rather than a wheel
        // colour.
        ControlPage.drag((SeekBar) editor.findViewById(R.id.sb_add_mode_cct), 30);
        assertTrue(editor.findViewById(R.id.btn_add_mode_save).isEnabled());

        editor.findViewById(R.id.iv_add_mode_color3).performClick();
        ((EditText) editor.findViewById(R.id.et_diy_name)).setText("Dusk");
        // The list is fetched before the save and read after Host.settle, so the count covers what
        // the save sends.
        List<String> sent = MeshHost.sentCommands();
        editor.findViewById(R.id.btn_add_mode_save).performClick();
        Host.settle(2);
        // Two colours were set, so exactly two f3 commands are expected; a third would mean the
        // click on slot 3 added a colour. On failure the message shows the whole list.
        assertEquals(sent.toString(), 2, sent.stream().filter(c -> c.toLowerCase().startsWith("f3")).count());
    }
}
