package cn.calvito.jmwifi.activity.home;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.view.MyViewPager;
import cn.calvito.jmwifi.Host;
import cn.calvito.publicble.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeGroupsTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /**
     * Job 5: a group of two lights (stored and sent as AddGroupsActivity does: its name under
     * group:1, then each light's addGroup) is listed with its count, switched off, renamed (its
     * name in use is refused) and deleted: the lights leave it, so a new query finds no group.
     */
    @Test
    public void groupsPageSwitchesRenamesAndDeletesAGroup() {
        MainActivity activity = Home.start();
        ShareUtils.getInstance().setValue("group:1", "Kitchen");
        Home.light(1).addGroup(1);
        Home.light(2).addGroup(1);
        Home.settle(1);
        Home.tab(activity, 1);
        ViewGroup list = activity.findViewById(R.id.relv_groups);
        View row = Home.row(list, "Kitchen");
        assertTrue(Host.texts(row).contains(activity.getString(R.string.online_txt) + ":2"));
        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.foot_group) + "(1/16)"));

        row.findViewById(R.id.iv_item_icon).performClick();
        Home.settle(2);
        assertFalse(Home.light(1).isOpen() || Home.light(2).isOpen());
        assertTrue(Home.light(4).isOpen());

        Home.row(list, "Kitchen").findViewById(R.id.btnReName).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.btn_input_ok).performClick();
        Home.settle(1);
        assertEquals(activity.getString(R.string.input_group_name_already_existing), ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_input_content)).setText("Hall");
        input.findViewById(R.id.btn_input_ok).performClick();
        Home.settle(1);
        assertEquals("Hall", ((Groups) DataManager.getInstance().getGroups().get(1)).getName());
        assertEquals("Hall", ShareUtils.getInstance().getString("group:1"));

        Home.row(list, "Hall").findViewById(R.id.btnReName).performClick();
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        Home.row(list, "Hall").findViewById(R.id.tv_group_name).performLongClick();
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        Home.row(list, "Hall").findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Home.settle(2);
        // Rename in the long-press menu after the group is gone opens nothing; an open rename closes.
        edit.findViewById(R.id.btn_rename).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((EditText) rename.findViewById(R.id.et_input_content)).setText("Den");
        rename.findViewById(R.id.btn_input_ok).performClick();
        assertFalse(rename.isShowing());
        Home.tab(activity, 0);
        Home.tab(activity, 1);
        assertEquals(0, DataManager.getInstance().getGroups().size());
        assertEquals(null, Home.row(list, "Hall"));

        // The groups page pulls to refresh while the devices page is scrolled down.
        ListView devices = activity.findViewById(R.id.lv_new_device);
        devices.scrollListBy(60);
        // The pager's slide to the groups page ends in a drawn frame, which the test host does not draw.
        ((MyViewPager) activity.findViewById(R.id.main_vp)).computeScroll();
        assertTrue(devices.canScrollVertically(-1));
        Home.drag(activity, 300, 300, 0, 600);
        Home.frames(500);
        assertTrue(((PtrFrameLayout) activity.findViewById(R.id.fragment_groups_ptrllout)).isRefreshing());
    }
}
