/*
 * Renames the light at mesh address 2 through its row's rename button. The input dialog first gets
 * light 3's name, which must be refused with a toast and leave the name unchanged. It then gets
 * "Desk", which must update the light, its stored light:2 value and the list row.
 */
package cn.calvito.jmwifi.activity.home;

import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.Host;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class HomeRenameDeleteTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /** Job 3: rename a light from its swipe menu; a name in use is refused. */
    @Test
    public void renameRefusesAUsedName() {
        MainActivity activity = Home.start();
        ViewGroup list = activity.findViewById(R.id.lv_new_device);
        String old = Home.light(2).getName();
        Home.row(list, old).findViewById(R.id.btnReName).performClick();
        // This dialog object is kept and used again for the second try below; no new dialog is
        // opened after the refusal.
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_content)).setText(Home.light(3).getName());
        input.findViewById(R.id.btn_input_ok).performClick();
        Home.settle(1);
        assertEquals(activity.getString(R.string.input_device_name_already_existing), ShadowToast.getTextOfLatestToast());
        assertEquals(old, Home.light(2).getName());
        ((EditText) input.findViewById(R.id.et_input_content)).setText("Desk");
        input.findViewById(R.id.btn_input_ok).performClick();
        Home.settle(1);
        assertEquals("Desk", Home.light(2).getName());
        assertEquals("Desk", ShareUtils.getInstance().getString("light:2"));
        // Home.row measures and lays the list out again, so this finds the row as it shows after
        // the rename.
        assertNotNull(Home.row(list, "Desk"));
    }
}
