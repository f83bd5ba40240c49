/*
 * Checks that a scene stores each light's brightness. Lights 1 and 3 are set to progress 20 in
 * their control dialogs while the scene "Reading" is made. Both are then raised to 90 directly,
 * the scene is run, and both must read the stored brightness again.
 */
package cn.calvito.jmwifi.activity.add_scene;

import cn.calvito.jmwifi.Host;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.add_groups.Steps;
import cn.calvito.jmwifi.activity.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3: a scene of two lights, each dimmed through its control dialog; running it brings them back to that brightness. */
@RunWith(RobolectricTestRunner.class)
public class CreateSceneTest {

    @BeforeClass
    public static void mesh() {
        System.setProperty("mesh.file", "src/test/resources/groups-scenes/mesh.properties");
    }

    @Test
    public void createAndRunScene() throws Exception {
        MainActivity main = Steps.start();
        // The arguments are name, brightness progress, then the mesh addresses of the lights to
        // tick.
        SceneInfo scene = SceneSteps.create(main, "Reading", 20, 1, 3);
        BaseDevice rgbw = DataManager.getInstance().getDevices().get(1);
        BaseDevice wy = DataManager.getInstance().getDevices().get(3);
        assertEquals(2, scene.getSceneLightList().size());
        assertTrue(scene.getSceneLightList().contains(rgbw) && scene.getSceneLightList().contains(wy));
        int dimmed = rgbw.getBrightnessInt();
        // The progress of 20 plus the minimum of 3 gives at most 23, and the range also accepts 21
        // and 22.
        assertTrue(dimmed > 20 && dimmed <= 23);
        assertEquals(dimmed, wy.getBrightnessInt());

        rgbw.changeLightBright(90);
        wy.changeLightBright(90);
        Host.settle(1);
        SceneSteps.run(main, scene);
        // The value is compared after SceneSteps.run, which also opens the Groups tab before
        // returning.
        assertEquals(dimmed, rgbw.getBrightnessInt());
        assertEquals(dimmed, wy.getBrightnessInt());
    }
}
