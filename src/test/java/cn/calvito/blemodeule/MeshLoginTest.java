/*
 * Stores an account e-mail before the home screen starts, then lets five fake seconds pass. It
 * then checks the mesh name and password the SDK ends up with, the login, and the two type-2
 * lights with their type, name, on state, brightness and version. Last, it checks the commands
 * sent to the mesh while it started.
 */
package cn.calvito.blemodeule;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.activity.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** App start with a signed-in account: the mesh name and password come from the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class MeshLoginTest {

    @BeforeClass
    public static void meshFile() {
        System.setProperty("mesh.file", "src/test/resources/mesh/account.properties");
    }

    @Test
    public void signedInUserLogsInToTheAccountMeshAndGetsItsLights() {
        ShareUtils.getInstance().setValue("USER_ACCOUNT", "user@example.com");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The log listener goes in before settle, so every command sent while the mesh starts up
        // is recorded.
        List<String> sent = MeshHost.sentCommands();
        MeshHost.settle(5);

        assertEquals("117115", BleMeshSdk.getInstance().getMesh().name);
        assertEquals("109112", BleMeshSdk.getInstance().getMesh().password);
        assertTrue(TelinkLightService.getInstance().isLogin());
        assertEquals(2, DataManager.getInstance().getDevicesByType(2).size());
        BaseDevice rgbw = DataManager.getInstance().getDevices().get(1);
        BaseDevice wy = DataManager.getInstance().getDevices().get(2);
        assertEquals(4, rgbw.getLightType());
        assertEquals("RGBW light", rgbw.getName());
        assertTrue(rgbw.isOpen());
        assertEquals(80, rgbw.getBrightnessInt());
        assertEquals("1.0.5", rgbw.getVersionStr());
        assertEquals("WY light", wy.getName());
        assertFalse(wy.isOpen());
        // Each entry is an opcode and a destination as cut from the service's send log;
        // containsAll ignores order and any extra commands.
        assertTrue(sent.toString(), sent.containsAll(java.util.Arrays.asList("EA to ffff", "DD to ffff", "C0 to ffff", "E4 to ffff")));
    }
}
