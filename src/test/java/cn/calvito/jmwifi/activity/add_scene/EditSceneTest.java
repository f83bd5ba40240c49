/*
 * Checks that editing a scene changes what it sets. The scene "Evening" holds lights 1 and 3. Its
 * row is opened in AddSceneActivity, light 3 is unticked and the editor is saved. After both
 * lights are set to 90, running the scene must restore only light 1, while light 3 keeps 90.
 */
package cn.calvito.jmwifi.activity.add_scene;

import cn.calvito.jmwifi.Host;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.add_groups.Steps;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 4: a scene's row opens its editor; the WY light is taken out, and running the scene no longer sets it. */
@RunWith(RobolectricTestRunner.class)
public class EditSceneTest {

    @BeforeClass
    public static void mesh() {
        System.setProperty("mesh.file", "src/test/resources/groups-scenes/mesh.properties");
    }

    @Test
    public void takeALightOutOfAScene() throws Exception {
        MainActivity main = Steps.start();
        SceneInfo scene = SceneSteps.create(main, "Evening", 20, 1, 3);
        BaseDevice rgbw = DataManager.getInstance().getDevices().get(1);
        BaseDevice wy = DataManager.getInstance().getDevices().get(3);
        int dimmed = rgbw.getBrightnessInt();

        // Position 0 is the only scene, because the add row is always the last row.
        Steps.row(SceneSteps.list(main), 0).findViewById(R.id.llayout_item_device).performClick();
        AddSceneActivity editor = Steps.next(main, AddSceneActivity.class);
        Host.settle(2);
        // Light 3 is already ticked in the saved scene, so a tap on its row unticks it.
        Steps.tick((ListView) editor.findViewById(R.id.lv_add_group), 3);
        SceneSteps.save(main, editor);
        // The same SceneInfo object that create() returned is read here, so the editor's save must
        // change it in place.
        assertEquals(1, scene.getSceneLightList().size());
        assertFalse(scene.getSceneLightList().contains(wy));

        rgbw.changeLightBright(90);
        wy.changeLightBright(90);
        Host.settle(1);
        SceneSteps.run(main, scene);
        assertEquals(dimmed, rgbw.getBrightnessInt());
        // 90 is the value set directly above, so running the scene left light 3 untouched.
        assertEquals(90, wy.getBrightnessInt());
    }
}
