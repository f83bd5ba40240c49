/*
 * With an empty media store, the music tab shows "No song". Tapping play and the song list only
 * gives a "No song" toast and starts no service.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.calvito.jmwifi.Host;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicNoSongsTest {

    @Test
    public void withNoSongsThePageSaysSo() {
        View root = MusicHost.openMusicTab().getWindow().getDecorView();
        assertTrue(Host.texts(root).contains("No song"));
        root.findViewById(R.id.iv_play).performClick();
        root.findViewById(R.id.tv_music_list).performClick();
        Host.pass(1);
        assertEquals("No song", ShadowToast.getTextOfLatestToast());
        // Neither tap may start the player service.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
