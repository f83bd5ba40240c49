/*
 * Checks one member's row on a group page. The test makes the group "Pair" of light 1 (RGBW) and
 * light 3 (WY) and opens its page. On the row of light 3 it switches the light, renames it and
 * removes it, and the group is read back with one member. Removing the last member must show a
 * hint dialog whose OK button closes the page and deletes the group.
 */
package cn.calvito.jmwifi.activity.add_groups;

import cn.calvito.jmwifi.Host;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 2, one member: toggle and rename a light of the group, remove it; removing the last one offers to delete the group. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    @BeforeClass
    public static void mesh() {
        System.setProperty("mesh.file", "src/test/resources/groups-scenes/mesh.properties");
    }

    /**
     * Finds the row bound to a given device object and returns its child with this id. The search
     * compares by identity and skips the list's last row, the add row. Each call builds a new row
     * view through getView(). It returns null if the device is not listed, so the caller's click
     * then throws.
     */
    private static View member(GroupActivity page, BaseDevice device, int id) {
        ListView members = page.findViewById(R.id.lv_group_light);
        for (int i = 0; i < members.getAdapter().getCount() - 1; i++) {
            if (members.getAdapter().getItem(i) == device) {
                return Steps.row(members, i).findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void toggleRenameAndRemoveMembers() throws Exception {
        MainActivity main = Steps.start();
        // Only the id is kept, because the group object is expected to disappear from the group
        // data by the end.
        int groupId = Steps.createGroup(main, "Pair", 1, 3).getGroupId();
        Steps.row((RecyclerView) main.findViewById(R.id.relv_groups), 0).findViewById(R.id.llayout_item_device).performClick();
        GroupActivity page = Steps.next(main, GroupActivity.class);
        BaseDevice rgbw = DataManager.getInstance().getDevices().get(1);
        BaseDevice wy = DataManager.getInstance().getDevices().get(3);

        // Tapping one member's icon turns off only that light, which is why the other member must
        // still be on.
        member(page, wy, R.id.iv_item_icon).performClick();
        Host.settle(1);
        assertFalse(wy.isOpen());
        assertTrue(rgbw.isOpen());

        member(page, wy, R.id.btnReName).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_content)).setText("Shelf");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_input_ok).performClick();
        // The new name is read right after OK with no wait, so the rename has to take effect at
        // once.
        assertEquals("Shelf", wy.getName());

        member(page, wy, R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(1);
        DataManager.getInstance().startListeners();
        Host.settle(3);
        // Removing light 3 leaves exactly one member, and the removed light must be gone from the
        // list itself.
        assertEquals(1, DataManager.getInstance().getGroups().get(groupId).getmLight().size());
        assertFalse(DataManager.getInstance().getGroups().get(groupId).getmLight().contains(wy));

        member(page, rgbw, R.id.btnDelete).performClick();
        // For the last member, the confirmation is a different dialog with its own btn_hint_ok,
        // not the AlertDialog used for the first removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hint_ok).performClick();
        Host.settle(1);
        assertTrue(page.isFinishing());
        DataManager.getInstance().startListeners();
        Host.settle(3);
        // A null lookup by the saved id shows the group was deleted rather than left empty.
        assertNull(DataManager.getInstance().getGroups().get(groupId));
    }
}
