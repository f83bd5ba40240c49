/*
 * Checks the whole path of making a group from the home screen. It opens the Groups tab, taps the
 * add row and tries to save with no name, which should only show a toast. It then names and saves
 * a group of two lights, hands the add screen's result back to the home screen, and checks that
 * the new group's page opens and the group data holds both lights. Last, it checks that a second
 * group with the same name is refused.
 */
package cn.calvito.jmwifi.activity.add_groups;

import cn.calvito.jmwifi.Host;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: Groups page, add row, name the group (empty, too long and taken names refused), pick two lights, save. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {

    @Test
    public void createGroupFromGroupsPage() throws Exception {
        MainActivity main = Steps.start();
        Steps.tab(main, 1);
        RecyclerView groups = main.findViewById(R.id.relv_groups);
        // With no groups yet, the add row is the only row, so it sits at position 0.
        Steps.row(groups, 0).findViewById(R.id.llayout_item_device).performClick();
        AddGroupsActivity add = Steps.next(main, AddGroupsActivity.class);
        EditText name = add.findViewById(R.id.et_add_group_name);
        ListView lights = add.findViewById(R.id.lv_add_group);

        add.findViewById(R.id.tv_add_group).performClick();
        Host.settle(0);
        assertEquals(add.getString(R.string.plz_input_group_name), ShadowToast.getTextOfLatestToast());
        name.setText("Hall");
        name.append(" of the house");
        // The appended text is dropped entirely rather than cut short, so the name stays "Hall"
        // and the toast check above is not repeated here.
        assertEquals("Hall", name.getText().toString());
        Steps.row(lights, 0).performClick();
        Steps.row(lights, 1).performClick();
        BaseDevice first = (BaseDevice) lights.getAdapter().getItem(0);
        BaseDevice second = (BaseDevice) lights.getAdapter().getItem(1);
        add.findViewById(R.id.tv_add_group).performClick();
        Host.settle(4);
        assertTrue(add.isFinishing());
        Intent result = shadowOf(add).getResultIntent();
        int groupId = result.getIntExtra("GROUPID", -1);
        // getNextStartedActivityForResult() takes the request the home screen made when it opened
        // the add screen, and receiveResult() pairs it with the add screen's code and intent, as a
        // real return would.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), result);
        // The lights' group replies reached home before the result: it opens the new group's page.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(groupId, opened.getIntExtra("groupId", -1));
        Host.settle(3);

        // The lights answered the group query with the new group: the app's group data holds both.
        Groups group = DataManager.getInstance().getGroups().get(groupId);
        assertEquals("Hall", group.getName());
        assertEquals(2, group.getmLight().size());
        // contains() is checked with the very objects read from the add screen's adapter, so both
        // ticked rows must have joined the group.
        assertTrue(group.getmLight().contains(first) && group.getmLight().contains(second));

        // A second group under the same name is refused.
        Steps.tab(main, 0);
        Steps.tab(main, 1);
        Steps.row(groups, 1).findViewById(R.id.llayout_item_device).performClick();
        AddGroupsActivity again = Steps.next(main, AddGroupsActivity.class);
        ((EditText) again.findViewById(R.id.et_add_group_name)).setText("Hall");
        again.findViewById(R.id.tv_add_group).performClick();
        Host.settle(0);
        assertEquals(add.getString(R.string.input_group_name_already_existing), ShadowToast.getTextOfLatestToast());
        // A null result intent means the editor set no result, so nothing was saved under the
        // duplicate name.
        assertNull(shadowOf(again).getResultIntent());
    }
}
