/*
 * Checks how music mode ends. With a song playing in music mode, the title bar's back only stops
 * the player and the mode. Moving from the Mic sub-tab to the Light tab stops recording and leaves
 * the light at brightness 10 in 0x800000. With a song playing again, a second back closes the page
 * and stops MusicServer. Its onDestroy, called by hand because Robolectric only records the stop,
 * must leave the player in END.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.Manifest;
import android.app.Application;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.server.MusicServer;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicHost.VisualizerLimits.class)
public class MusicModeExitTest {

    @Test
    public void backAndLeavingThePageStopTheMusicMode() {
        Application app = RuntimeEnvironment.getApplication();
        MusicHost.addSong("Song A", "Artist A", "/sdcard/Music/a.mp3", 200000);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        DeviceInfoActivity activity = MusicHost.openMusicTab();
        View root = activity.getWindow().getDecorView();
        MusicServer server = MusicHost.bindPlayer();
        // The light at mesh address 1, the RGBW light the music tab was opened for.
        BaseDevice device = DataManager.getInstance().getDevices().get(MusicHost.RGBW);
        MusicHost.tap(root, R.id.iv_play, server);
        assertTrue(player[0].isPlaying() && device.isMusicMode);

        // The title bar's back first only leaves the music mode.
        MusicHost.tap(root, R.id.iv_left, server);
        // One assertFalse over three conditions: if any of them is still true, the check fails.
        assertFalse(player[0].isPlaying() || device.isMusicMode || activity.isFinishing());

        // Leaving the mic page for another tab stops recording and leaves the light deep red.
        MusicHost.tab(activity.findViewById(R.id.tab_device_music), "Mic");
        assertTrue(MyApplication.getInstance().micRecording);
        MusicHost.tab(activity.findViewById(R.id.tab_device), "Light");
        assertFalse(MyApplication.getInstance().micRecording || device.isMusicMode);
        BaseDevice light = MusicHost.light();
        assertEquals(10, light.getBrightnessInt());
        // 0x800000 is r=128, g=0, b=0.
        assertEquals(0x800000, light.getR() << 16 | light.getG() << 8 | light.getB());

        // Back again while a song plays: the first tap leaves the music mode, the second closes the page and stops the player service.
        MusicHost.tab(activity.findViewById(R.id.tab_device), "Music");
        // The Music sub-tab is chosen again because Mic was the last one selected.
        MusicHost.tab(activity.findViewById(R.id.tab_device_music), "Music");
        MusicHost.tap(root, R.id.iv_play, server);
        assertTrue(player[0].isPlaying() && device.isMusicMode);
        MusicHost.tap(root, R.id.iv_left, server);
        assertFalse(player[0].isPlaying() || activity.isFinishing());
        MusicHost.tap(root, R.id.iv_left, server);
        assertTrue(activity.isFinishing() && !device.isMusicMode);
        // Robolectric only records the stop, so the service's onDestroy is called by hand next.
        assertEquals(MusicServer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        server.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }
}
