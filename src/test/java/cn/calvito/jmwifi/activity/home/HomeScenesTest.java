/*
 * Stores a scene named Evening under scene:1 and on light 1, then switches the light off. On the
 * scenes page, tapping the scene's icon must turn the light on. The scene is then renamed to
 * Night, with the data manager and stored value checked. Finally it is deleted through its confirm
 * dialog, leaving no scenes and no row.
 */
package cn.calvito.jmwifi.activity.home;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.Host;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeScenesTest {

    @BeforeClass
    public static void mesh() {
        Home.useMesh();
    }

    /**
     * Job 6: a scene (stored as AddSceneActivity does: its name under scene:1, then the light's
     * addOrEditScene) is run, renamed from its swipe menu's rename button and deleted from its delete button.
     */
    @Test
    public void scenesPageRunsRenamesAndDeletesAScene() {
        MainActivity activity = Home.start();
        ShareUtils.getInstance().setValue("scene:1", "Evening");
        Home.light(1).addOrEditScene(1, "Evening");
        Home.settle(1);
        // turnOnOff toggles the light. The check below shows it was on after the scene was stored
        // and is now off, so running the scene shows up as the light turning on.
        Home.light(1).turnOnOff();
        Home.settle(1);
        assertFalse(Home.light(1).isOpen());
        Home.tab(activity, 2);
        ViewGroup list = activity.findViewById(R.id.relv_scene);

        Home.row(list, "Evening").findViewById(R.id.iv_icon).performClick();
        // Two seconds of settling let the scene command go out before the light's state is
        // checked.
        Home.settle(2);
        assertTrue(Home.light(1).isOpen());

        Home.row(list, "Evening").findViewById(R.id.btnReName).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_content)).setText("Night");
        input.findViewById(R.id.btn_input_ok).performClick();
        Home.settle(1);
        assertEquals("Night", DataManager.getInstance().getScenes().get(1).getName());
        assertEquals("Night", ShareUtils.getInstance().getString("scene:1"));

        Home.row(list, "Night").findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the confirm dialog starts the delete; two seconds pass before the
        // data manager and list are checked.
        Home.settle(2);
        assertEquals(0, DataManager.getInstance().getScenes().size());
        assertNull(Home.row(list, "Night"));
    }
}
