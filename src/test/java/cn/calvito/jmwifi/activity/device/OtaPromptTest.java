package cn.calvito.jmwifi.activity.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.blemodeule.ota.BleOtaActivity2;
import cn.calvito.jmwifi.Host;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtaPromptTest {

    /**
     * Job 1: the connected light reports firmware 1.0.5, older than the app's; the prompt's update opens the
     * upgrade screen, whose stop button asks first; declining lets the upgrade run to 100 % (the light is
     * asked for its OTA state, then set to OTA mode with its product UUID 0x0211), and the light comes back
     * with 1.0.6 (mesh.properties: ota.version).
     */
    @Test
    public void olderFirmwareIsOfferedAndUpgraded() throws Exception {
        DeviceInfoActivity page = ControlPage.open(1);
        assertEquals(105, page.device.getVersionInt());
        // The light reports its firmware again, as it does to each state query: still one prompt.
        page.device.queryDeviceInfo();
        Host.settle(1);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.app_found_new_firmware), prompt.getTitleView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(BleOtaActivity2.class.getName(), started.intent.getComponent().getClassName());
        List<String> sent = new CopyOnWriteArrayList<>();
        TelinkLightService.getInstance().setLogListener(sent::add);
        BleOtaActivity2 ota = Robolectric.buildActivity(BleOtaActivity2.class, started.intent).setup().get();
        Host.pass(3);
        ota.findViewById(R.id.btn_ota_start).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(ota.getString(R.string.ble_cancel_update), ask.getTitleView().getText().toString());
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        // The OTA commands and later queries go out on the command queue's own thread: time passes in small steps.
        for (int i = 0; i < 40 && !ota.isFinishing(); i++) {
            step();
        }
        assertTrue(Host.texts(ota.getWindow().getDecorView()).contains("100 %"));
        assertTrue(sent.toString(), sent.contains("send C7 to 0: ") && sent.contains("send C7 to 0: 10,06,00,11,02"));
        assertEquals(ota.getString(R.string.hint_ota_success_and_restart), ShadowToast.getTextOfLatestToast());
        assertTrue(ota.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ota).getResultCode());
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(page.isFinishing());

        BaseDevice light = null;
        for (int i = 0; i < 100 && (light == null || light.getVersionInt() != 106); i++) {
            step();
            light = (BaseDevice) DataManager.getInstance().getDevices().get(1);
        }
        assertEquals(106, light.getVersionInt());
    }

    private static void step() throws InterruptedException {
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        Thread.sleep(10);
    }
}
