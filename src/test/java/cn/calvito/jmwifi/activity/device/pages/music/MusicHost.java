package cn.calvito.jmwifi.activity.device.pages.music;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.jmwifi.server.MusicServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the music tests: songs in the media store, the user's way from home to the
 * RGBW light's music tab, and a look at what the light itself shows.
 */
final class MusicHost {

    static final int RGBW = 1;

    /** The media store: songs {title, artist, path, duration ms}, answered for the "media" authority. */
    public static class Songs extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < ROWS.size(); i++) {
                Object[] song = ROWS.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "album_id": row[c] = 10 + i; break;
                        case "title": row[c] = song[0]; break;
                        case "artist": row[c] = song[1]; break;
                        case "_data": row[c] = song[2]; break;
                        case "duration": row[c] = song[3]; break;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Visualizer's static capture limits are native; these are a phone's usual values. */
    @Implements(Visualizer.class)
    public static class VisualizerLimits extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            return 20000;
        }
    }

    /** Puts songs in the media store and lets MediaPlayer play their files. */
    static void addSong(String title, String artist, String path, int durationMs) {
        Songs.ROWS.add(new Object[]{title, artist, path, durationMs});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Home -> the RGBW light's row -> its control page -> the music tab. */
    static DeviceInfoActivity openMusicTab() {
        Robolectric.setupContentProvider(Songs.class, "media");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.pass(5);
        View row = find(main.getWindow().getDecorView(), "RGBW light");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        Host.pass(3);
        tab(activity.findViewById(cn.calvito.publicble.R.id.tab_device), "Music");
        return activity;
    }

    /** A tap on the tab with this title in the given tab strip. */
    static void tab(View tabs, String title) {
        ((View) find(tabs, title).getParent().getParent()).performClick();
        Host.pass(1);
    }

    /**
     * Android's part when the page binds the player service: the service and its binder. Commands
     * the page starts later go to it through {@link #tap}.
     */
    static MusicServer bindPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, MusicServer.class);
        MusicServer server = Robolectric.buildService(MusicServer.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), server.onBind(bind));
        return server;
    }

    /** A tap, then Android hands the service the commands the page started. */
    static void tap(View root, int id, MusicServer server) {
        root.findViewById(id).performClick();
        // Robolectric lists the page's bind requests among the started services: only commands go to onStartCommand.
        for (Intent command; (command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (command.hasExtra("MSG")) {
                server.onStartCommand(command, 0, 1);
            }
        }
        Host.pass(1);
    }

    /** The light's state as the light reports it to the app's state query. */
    static BaseDevice light() {
        BaseDevice device = DataManager.getInstance().getDevices().get(RGBW);
        device.queryDeviceInfo();
        Host.settle(1);
        return device;
    }

    /** The first visible view showing exactly this text. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
