/*
 * Drives the music tab from home with two songs in a fake media store, then checks the song list,
 * next, last, play mode, play and pause, and a seek against the shadow MediaPlayer and the light's
 * own report. The player service is a plain object built by MusicHost.bindPlayer, so after each
 * tap the started commands carrying an MSG extra are handed to onStartCommand. Visualizer capture
 * goes through a ShadowVisualizer source whose FFT bytes all take the value held in a one-element
 * array, which the test changes between captures.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.blemodeule.utils.CommandQueue;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.activity.device.pages.music.config.MusicColorConfig;
import cn.calvito.jmwifi.server.MusicServer;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicHost.VisualizerLimits.class)
public class MusicDetailPageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the MediaPlayer the page's code creates, set by the create listener; later checks read
     * player[0], so it is null until a player exists.
     */
    private final MediaPlayer[] player = new MediaPlayer[1];

    @Test
    public void songsAreListedPlayedAndTheLightFollowsTheBeat() {
        MusicHost.addSong("Song A", "Artist A", "/sdcard/Music/a.mp3", 200000);
        // Song B's 150000 ms is 150 s, which the page must show as 02:30 once it plays.
        MusicHost.addSong("Song B", "Artist B", "/sdcard/Music/b.mp3", 150000);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        DeviceInfoActivity activity = MusicHost.openMusicTab();
        View root = activity.getWindow().getDecorView();
        assertTrue(Host.texts(root).contains("Song A"));

        // Bound after the tab opens, so the page's bind requests reach this service instance and
        // its binder.
        MusicServer server = MusicHost.bindPlayer();

        root.findViewById(R.id.tv_music_list).performClick();
        Host.pass(1);
        Dialog list = ShadowDialog.getLatestDialog();
        List<String> rows = Host.texts(list.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Song A", "Artist A", "Song B", "Artist B")));
        ListView listView = list.findViewById(R.id.lv_music_list);
        // Position 1 is the second row, Song B.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Host.pass(2);
        assertTrue(player[0].isPlaying());
        assertEquals(DataSource.toDataSource("/sdcard/Music/b.mp3"), shadowOf(player[0]).getDataSource());
        assertTrue(Host.texts(root).toString(), Host.texts(root).containsAll(Arrays.asList("Song B", "02:30")));

        // The beat: a loud frame after the first colour lights the colour fully, a silent one darkens it.
        Visualizer visualizer = ReflectionHelpers.getField(server, "visualizer");
        ShadowVisualizer shadowVisualizer = Shadow.extract(visualizer);
        // Level copied into every FFT bin on each capture: 0 first, then 80 for a beat, then 0
        // again.
        byte[] level = {0};
        shadowVisualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, level[0]);
                return Visualizer.SUCCESS;
            }
        });
        shadowVisualizer.triggerDataCapture();
        // Real time too: the listener sends at most one frame per CMD_TIME_INTERVAL of the wall clock.
        Host.settle(1);
        // The first colour goes out on the command queue's own thread, the beat frames straight away: it is sent first.
        Handler queue = ReflectionHelpers.getField(CommandQueue.getInstance(), "handler");
        // Runs the queue's pending work so the first colour is sent before the beat frames that
        // follow.
        shadowOf(queue.getLooper()).idle();
        level[0] = 80;
        shadowVisualizer.triggerDataCapture();
        BaseDevice light = MusicHost.light();
        assertEquals(100, light.getBrightnessInt());
        // Packs the reported channels into an opaque ARGB int: r=255, g=0, b=0 gives 0xFFFF0000,
        // which is -65536 in the decimal text of the colour table.
        int rgb = 0xFF000000 | light.getR() << 16 | light.getG() << 8 | light.getB();
        assertTrue(Integer.toHexString(rgb), Arrays.toString(new MusicColorConfig().colors).contains("" + rgb));
        level[0] = 0;
        shadowVisualizer.triggerDataCapture();
        assertEquals(0, MusicHost.light().getBrightnessInt());

        // From Song B, the last of two, next must land on Song A, so the list wraps around.
        MusicHost.tap(root, R.id.iv_next, server);
        assertTrue(Host.texts(root).contains("Song A"));
        assertEquals(DataSource.toDataSource("/sdcard/Music/a.mp3"), shadowOf(player[0]).getDataSource());
        MusicHost.tap(root, R.id.iv_last, server);
        assertTrue(Host.texts(root).contains("Song B"));

        // Shuffle reaches the player and picks from the whole list, on "next" and when a song plays to its end.
        MusicHost.tap(root, R.id.iv_next, server);
        // One tap on the play-mode label must reach shuffle, stored as 4 under music_status.
        MusicHost.tap(root, R.id.tv_play_mode, server);
        assertTrue(Host.texts(root).contains("Shuffle"));
        assertEquals(4, ShareUtils.getInstance().getInt("music_status"));
        shufflesWholeList(() -> MusicHost.tap(root, R.id.iv_next, server));
        // Waits out the rest of the song: at 30000 ms into 150000 ms this is 120 + 1 = 121 s, the
        // extra second covering the rounding down of the division.
        shufflesWholeList(() -> Host.pass((player[0].getDuration() - player[0].getCurrentPosition()) / 1000 + 1));

        MusicHost.tap(root, R.id.iv_play, server);
        // The first play tap pauses the running song, and the second resumes it.
        assertFalse(player[0].isPlaying());
        MusicHost.tap(root, R.id.iv_play, server);
        assertTrue(player[0].isPlaying());

        // A drag to the middle of the song while the player reports its place: the song goes on from there.
        SeekBar bar = root.findViewById(R.id.sb_snsitivity);
        SeekBar.OnSeekBarChangeListener finger = shadowOf(bar).getOnSeekBarChangeListener();
        finger.onStartTrackingTouch(bar);
        // Progress 50 must mean the middle of the song, as the last check compares the position
        // with half the duration.
        bar.setProgress(50);
        finger.onProgressChanged(bar, 50, true);
        // Two seconds pass between the drag and the release.
        Host.pass(2);
        finger.onStopTrackingTouch(bar);
        // The page's bind requests are listed among the started services too, so only intents with
        // an MSG extra go to onStartCommand.
        for (Intent command; (command = shadowOf(app).getNextStartedService()) != null; ) {
            if (command.hasExtra("MSG")) {
                server.onStartCommand(command, 0, 1);
            }
        }
        Host.pass(1);
        // The message shows the position reached if the song did not go on from the middle.
        assertTrue("" + player[0].getCurrentPosition(), player[0].getCurrentPosition() >= player[0].getDuration() / 2);
    }

    /** Twenty steps in shuffle stay on a song at least once (list order never does) and reach the last song, B. */
    private void shufflesWholeList(Runnable step) {
        // stayed is set by any step that leaves the data source unchanged, last by any step that
        // lands on Song B; |= keeps each one true once set.
        boolean stayed = false, last = false;
        for (int i = 0; i < 20; i++) {
            DataSource before = shadowOf(player[0]).getDataSource();
            step.run();
            stayed |= before.equals(shadowOf(player[0]).getDataSource());
            last |= DataSource.toDataSource("/sdcard/Music/b.mp3").equals(shadowOf(player[0]).getDataSource());
        }
        assertTrue("stayed on a song: " + stayed + ", reached the last song: " + last, stayed && last);
    }
}
