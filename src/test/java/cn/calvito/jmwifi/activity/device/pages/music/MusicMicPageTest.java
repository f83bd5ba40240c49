/*
 * Checks the mic tab. With RECORD_AUDIO refused, the second visit to Mic shows a prompt whose
 * positive button opens the app's details settings. Once the permission is granted, the
 * sensitivity bar moves one step and is stored, and the light's reported brightness and colour
 * follow a fake AudioRecord signal. Every read is filled with the value in a one-element array,
 * and the light is polled with real sleeps. A fresh page built from the same intent must show the
 * bar where it was left.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.activity.device.pages.music.config.MusicColorConfig;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicMicPageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refusedMicPromptsSettingsThenTheLightFollowsTheLoudness() throws Exception {
        // Sample value written into every read: 0 is silence, and 20000 later is loud sound within
        // the short range.
        short[] sound = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                Arrays.fill(buffer, offset, offset + size, sound[0]);
                // Reports the full requested size, so no read comes back short.
                return size;
            }
        });
        DeviceInfoActivity activity = MusicHost.openMusicTab();
        // Sub-tabs of the music page, switched by their titles.
        View tabs = activity.findViewById(R.id.tab_device_music);

        // Refused: the first visit asks, the next one points to the settings.
        MusicHost.tab(tabs, "Mic");
        // Leaving for Music and coming back is the second visit, which must show the settings
        // prompt instead of asking again.
        MusicHost.tab(tabs, "Music");
        MusicHost.tab(tabs, "Mic");
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(prompt.getView()).contains("No permission to use the microphone"));
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Granted in the settings: back on the mic page the light follows the sound.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Re-entering Mic after the grant starts the page with the microphone allowed.
        MusicHost.tab(tabs, "Music");
        MusicHost.tab(tabs, "Mic");
        // The id sb_snsitivity also names the music page's seek bar, so the search starts from the
        // parent of the wave view to reach the mic page's bar.
        SeekBar bar = ((View) activity.findViewById(R.id.llayout_wave).getParent()).findViewById(R.id.sb_snsitivity);
        // One D-pad right press moves the bar by its key step.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        int chosen = bar.getProgress();
        // The step must take the bar above 50, and the new value must equal the stored
        // snsitivity_value.
        assertTrue(chosen > 50 && chosen == ShareUtils.getInstance().getInt("snsitivity_value"));
        // Silence darkens the light, loud sound lights it in one of the music colours.
        assertEquals(0, lightWhen(light -> light.getBrightnessInt() == 0).getBrightnessInt());
        sound[0] = 20000;
        // Above 3 counts as lit, so faint readings between captures do not pass.
        BaseDevice light = lightWhen(l -> l.getBrightnessInt() > 3);
        int rgb = 0xFF000000 | light.getR() << 16 | light.getG() << 8 | light.getB();
        assertTrue(light.getBrightnessInt() + " " + Integer.toHexString(rgb),
                light.getBrightnessInt() > 3 && Arrays.toString(new MusicColorConfig().colors).contains("" + rgb));
        sound[0] = 0;
        assertEquals(0, lightWhen(l -> l.getBrightnessInt() == 0).getBrightnessInt());

        // The bar keeps its place on the next visit to the light's page.
        activity.finish();
        // A new activity from the old intent shows whether the bar's place comes back from
        // storage.
        DeviceInfoActivity again = Robolectric.buildActivity(DeviceInfoActivity.class, activity.getIntent()).setup().get();
        SeekBar kept = ((View) again.findViewById(R.id.llayout_wave).getParent()).findViewById(R.id.sb_snsitivity);
        assertEquals(chosen, kept.getProgress());
    }

    /** The light as it reports itself, once it shows what is asked or after about 2 s of recording. */
    private static BaseDevice lightWhen(java.util.function.Predicate<BaseDevice> shows) throws InterruptedException {
        BaseDevice light = MusicHost.light();
        // Up to 20 polls 100 ms apart, about 2 s. The last reading is returned even if the
        // predicate never held, so the caller's assertion reports it.
        for (int i = 0; i < 20 && !shows.test(light); i++) {
            Thread.sleep(100);
            light = MusicHost.light();
        }
        return light;
    }
}
