/*
 * Robolectric test of the light page's mode tab for the RGBW light at mesh address 1. Before the
 * page opens, the device gets a two-colour custom mode 0 and the stored name "Party". A preset
 * mode is then run and its speed and brightness bars dragged. The custom tile is long-pressed to
 * edit it in the editor, with the result handed back through ControlPage.result. It is then
 * long-pressed again to delete it.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.jmwifi.Host;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.MycolorBean;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.activity.device.pages.AddModeActivity;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceModePagerTest {

    /** Job 3: run a preset mode, change its speed and brightness; long-press the light's custom mode to edit, then delete it. */
    @Test
    public void presetModeSpeedBrightnessAndCustomModeEditDelete() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(5);
        // The RGBW light already holds custom mode 0 (red, blue; gradient) named "Party".
        HashMap<Integer, MycolorBean> slots = new HashMap<>();
        // The second argument 1 << 4 | 7 is 0x17, packing 1 in the high nibble and 7 in the low
        // one. In the third, 0x02 and 0x12 differ only in the high nibble, 0 and 1, which matches
        // each slot's id.
        slots.put(0, slot(0, 1 << 4 | 7, 0x02, 255, 0, 0));
        slots.put(1, slot(1, 1 << 4 | 7, 0x12, 0, 0, 255));
        DataManager.getInstance().getDevices().get(1).addMode(slots);
        // The name is stored under a key built from address 1 and mode id 0; later lookups find
        // the tile only by this text.
        ShareUtils.getInstance().setValue("DIYNAME:1:0", "Party");
        Host.settle(3);

        DeviceInfoActivity page = ControlPage.open(main, 1);
        BaseDevice light = page.device;
        ControlPage.tab(page, 1);
        LightMode jump = null;
        for (LightMode mode : light.getModeList()) {
            // Keeps the last mode that both allows speed and brightness changes and has "jump" in
            // its name; if none matches, jump stays null and the tile lookup below fails.
            if (mode.isCanChangeSpeedAndBright() && mode.getName().contains("jump")) {
                jump = mode;
            }
        }
        ControlPage.modeTile(page, jump.getName()).performClick();
        Host.settle(1);
        // Masking with 0xff compares the mode id as unsigned, so a byte id such as (byte) 0x8A
        // reads 138 rather than -118.
        assertEquals(jump.getModeId() & 0xff, light.getMode());
        // No brightness stored for this light yet: the first tap runs the mode at full brightness.
        assertEquals(100, light.getBrightnessInt());
        SeekBar speed = page.findViewById(R.id.sb_mode_speed);
        String firstLabel = ControlPage.text(page, R.id.tv_mode_speed_txt);
        int firstPlace = speed.getProgress();
        ControlPage.drag(speed, 2);
        // The speed index runs opposite to the bar: progress 2 is stored as max - 2, for example 8
        // on a bar whose max is 10.
        assertEquals(speed.getMax() - 2, light.getSpeedIndex());
        ControlPage.drag(speed, firstPlace);
        // Dragging back to the starting progress must restore the starting label, so the label
        // follows the bar's position both ways.
        assertEquals(firstLabel, ControlPage.text(page, R.id.tv_mode_speed_txt));
        ControlPage.drag((SeekBar) page.findViewById(R.id.sb_bright_1), 47);
        // Progress 47 reads back as brightness 50, the same mapping LightPagerTest checks.
        assertEquals(50, light.getBrightnessInt());

        ControlPage.modeTile(page, "Party").performLongClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.btn_edit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // Request code 100 is the editor's. It sets this launch apart from the page's own 600 from
        // the home list and the timer screen's 300.
        assertEquals(100, started.requestCode);
        AddModeActivity editor = Robolectric.buildActivity(AddModeActivity.class, started.intent).setup().get();
        Host.settle(3);
        // The second stored colour is blue, shown as opaque 0xFF0000FF.
        assertEquals(0xFF0000FF, ((ColorDrawable) ((ImageView) editor.findViewById(R.id.iv_add_mode_color2)).getDrawable()).getColor());
        // Only two colours were stored, so the fourth slot stays invisible.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.iv_add_mode_color4).getVisibility());
        editor.findViewById(R.id.rb_add_mode_3).performClick();
        editor.findViewById(R.id.btn_add_mode_save).performClick();
        Host.settle(2);
        ControlPage.result(page, editor);
        // A bare LightMode with id 0 serves as the search key; the check depends on indexOf
        // matching it to the stored Party mode. The colour mode 3 expected here is the one picked
        // with rb_add_mode_3.
        assertEquals(3, light.getModeList().get(light.getModeList().indexOf(mode(0))).getColorMode());

        ControlPage.modeTile(page, "Party").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        Host.settle(2);
        // After the delete, no mode in the list matches id 0, so indexOf gives -1.
        assertEquals(-1, light.getModeList().indexOf(mode(0)));
        // The grid is measured and searched again by ControlPage.item, so a stale tile would fail
        // here.
        assertNull(ControlPage.modeTile(page, "Party"));
    }

    /**
     * Builds a 10-byte params array. Byte 1 is 1 only for id 1, byte 4 is fixed at 50, bytes 5 to
     * 7 carry r, g and b, and the rest are 0.
     */
    private static MycolorBean slot(int id, int modeAndSpeed, int slotAndCount, int r, int g, int b) {
        MycolorBean bean = new MycolorBean(id);
        bean.params = new byte[]{0, (byte) (id == 1 ? 1 : 0), (byte) modeAndSpeed, (byte) slotAndCount, 50, (byte) r, (byte) g, (byte) b, 0, 0};
        return bean;
    }

    /**
     * Only the id is set; the object serves as a search key for indexOf.
     */
    private static LightMode mode(int id) {
        LightMode mode = new LightMode();
        mode.setModeId((byte) id);
        return mode;
    }
}
