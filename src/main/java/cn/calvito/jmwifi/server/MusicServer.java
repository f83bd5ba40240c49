/*
 * Started and bound Android service that plays tracks from a list loaded in onCreate, driven by
 * numbered commands from start intents or handleCommand. play() resets the shared MediaPlayer,
 * prepares the chosen url and attaches a Visualizer. The Visualizer's FFT callbacks in
 * VisualizerListener drive colour and brightness on the selected device. PreparedListener then
 * starts playback and the ProgressHandler ticker. CompletionListener, ProgressHandler and
 * VisualizerListener read and write this service's package-private fields directly, and a history
 * list of played indices lets previous() step back.
 */
package cn.calvito.jmwifi.server;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.device.pages.music.config.MusicColorConfig;
import cn.calvito.jmwifi.bean.Mp3Info;
import cn.calvito.jmwifi.utils.MusicUtils;
import cn.calvito.publicble.R;

import com.telink.bluetooth.TelinkLog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MusicServer extends Service {
    /**
     * 当前播放位置
     */
    int currentPos = 0;

    /**
     * Mode 1 repeats the current track, 2 advances in list order with wrap-around, and 4 picks at
     * random. onCreate restores the mode from preferences, where a stored 0 falls back to 2.
     */
    int playMode = 2;
    /**
     * 播放时长
     */
    private int duration;
    /**
     * 是否已暂停
     */
    private boolean paused;
    /**
     * 播放url
     */
    String path;

    /**
     * 播放进度
     */
    long progress;
    /**
     * MediaPlayer
     */
    MediaPlayer mp;
    /**
     * 音乐信息集合
     */
    List<Mp3Info> mp3Infos;

    /**
     * Last command code received; handleCommand gives the meaning of each value.
     */
    private int msg;

    private int meshAddress;

    private AudioManager mAudioManager;

    private int maxVolume;

    private int frameCount = 0;
    /**
     * colorSent, beatCount, lastLevel and lastColorTime hold VisualizerListener's pacing state.
     * start() and pause() reset beatCount to 0, so the next send applies the base colour first.
     */
    boolean colorSent;
    int beatCount = 0;
    int lastLevel = 0;
    long lastColorTime = 0;
    /**
     * Url and index of the track most recently handed to the player; play(true) uses them to push
     * the outgoing track onto history.
     */
    private String lastUrl = "";
    private int lastPos = 0;
    /**
     * Stack of played indices: addToHistory pushes unless the top already equals the value, and
     * previous() pops the top.
     */
    private ArrayList<Integer> history = new ArrayList<>();//播放的歌曲记录

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public MusicServer getService() {

            return MusicServer.this;
        }
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null){
               // Only 1, 2 and 4 change playMode; a missing extra gives -1, and it and any other
               // value are ignored.
               int mode = intent.getIntExtra("control",-1);
               switch (mode){
                   case 1:
                       playMode = 1;
                       break;
                   case 2:
                       playMode = 2;
                       break;
                   case 4:
                       playMode = 4;
                       break;
               }
            }

        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("service","service created");

        // The player and its listeners exist before onStartCommand can deliver the first command.
        mp = new MediaPlayer();
        mp.setOnErrorListener(new ErrorListener(this));
        // 加载音乐信息
        mp3Infos = MusicUtils.getMp3Infos(this);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mp.setOnCompletionListener(new CompletionListener(this));

        controlReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();

        filter.addAction("com.wwj.action.CTL_ACTION");
        filter.addAction("com.wwj.action.SHOW_LRC");
        if (controlReceiver != null) {
            registerReceiver(controlReceiver, filter);
        }
        musicConfig = new MusicColorConfig();
        // The stored preference value is cast to int, and a 0 falls back to sequential mode 2.
        playMode = (int) ShareUtils.getInstance().getValue("music_status","Integer");
        if(playMode==0)
            playMode = 2;
    }

    @Override
    public void onDestroy() {
        TelinkLog.e( "[onDestroy]");
        // The visualizer is released only inside this branch, after the player it listens to.
        if (null != mp) {
            mp.stop();
            mp.release();
            mp = null;
            try {
                if (visualizer != null) {
                    visualizer.setEnabled(false);
                    visualizer.release();
                    visualizer = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (controlReceiver != null) {
            unregisterReceiver(controlReceiver);
        }
    }
    private MyReceiver controlReceiver;

    BaseDevice device;
    MusicColorConfig musicConfig;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            meshAddress = intent.getIntExtra("deviceMeshAddress", -1);
            msg = intent.getIntExtra("MSG", 0);
            // Position and progress are taken only when present, with -1 marking absence, so
            // earlier values are otherwise kept; the url extra is always copied and is null when
            // missing.
            if (intent.getIntExtra("listPosition", -1) != -1) {
                currentPos = intent.getIntExtra("listPosition", -1);
            }
            path = intent.getStringExtra("url");
            if (intent.getLongExtra("progress", -1) != -1) {
                progress = intent.getLongExtra("progress", -1);
            }
            TelinkLog.e( "meshAddress:" + meshAddress);
            TelinkLog.e( "path:" + path);
            TelinkLog.e( "msg:" + msg);
            TelinkLog.e( "currentMusicPos:" + currentPos);
            TelinkLog.e( "currentTime:" + progress);
            // The current fields are passed, so handleCommand gets the retained position when the
            // intent carried none.
            handleCommand(meshAddress, path, msg, currentPos);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始播放
     */
    private void start() {
        // Resetting beatCount makes VisualizerListener first send the base colour at brightness 0
        // before reacting to beats.
        beatCount = 0;
        mp.start();

    }

    private void replay() {
        if (mp != null) {
            // The visualizer is released before preparing again, so setupVisualizer builds a new
            // one for the restarted source; start() is left to the PreparedListener installed by
            // play().
            mp.stop();
            try {
                if (visualizer != null) {
                    visualizer.setEnabled(false);
                    visualizer.release();
                    visualizer = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                mp.prepare();
                setupVisualizer();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    private void previous() {


        // Outside repeat mode the most recent history entry is popped; example: history [0, 3, 5]
        // sets currentPos to 5 and leaves [0, 3]. In mode 1 the current index is played again.
        if (playMode != 1) {
            if (history.size() == 0) {
                currentPos = 0;
                ToastUtil.warn(R.string.no_per_song);
                return;
            }
            currentPos = history.get(history.size() - 1);
            TelinkLog.e( "dbg 播放上一首：" + currentPos);
            history.remove(history.size() - 1);
        }

        // An index at or beyond the list size falls back to 0.
        if (currentPos < mp3Infos.size()) {

        } else {
            currentPos = 0;
        }
        path = mp3Infos.get(currentPos).getUrl();
        Intent intent = new Intent("com.wwj.action.UPDATE_ACTION");

        intent.putExtra("currentMusicPos", currentPos);
        sendBroadcast(intent);
        // play(false) keeps the outgoing track out of history, so stepping back does not push what
        // it just popped.
        play(false);
    }

    private void resume() {
        if (null != mp && !mp.isPlaying()) {
            start();
            // The ticker is restarted because pause() cleared every handler message.
            progressHandler.removeMessages(1);
            progressHandler.sendEmptyMessage(1);
            paused = false;
        }
    }

    private void pause() {
        if (null != mp && mp.isPlaying()) {
            mp.pause();
            beatCount = 0;
            paused = true;
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Scales Math.random(), which lies in [0, 1), by n and truncates, giving 0..n-1; for n = 5 and
     * r = 0.73, 3.65 becomes 3.
     */
    protected int randomIndex(int n) {
        double r = Math.random();
        r = r * n;
        return (int) r;
    }

    /**
     * In mode 1 currentPos is unchanged, so next replays the current track.
     */
    private void next() {


        if (playMode == 2) {
            currentPos++;
            // 判断边界
            if (currentPos > mp3Infos.size() - 1) {
                currentPos = 0;
            }
        } else if (playMode == 4) {
            // Any track can be chosen; with one track the result is always 0.
            currentPos = randomIndex(mp3Infos.size());
        }
        path = mp3Infos.get(currentPos).getUrl();
        // 发送广播通知播放器更新
        Intent intent = new Intent("com.wwj.action.UPDATE_ACTION");
        intent.putExtra("currentMusicPos", currentPos);
        sendBroadcast(intent);
        // play(true) lets the outgoing track be pushed onto history if it is still playing.
        play(true);
    }

    @SuppressLint("HandlerLeak")
    Handler progressHandler = new ProgressHandler(this);

    /**
     * Stores the arguments and looks up the target device for the mesh address through
     * DataManager, then dispatches on msg. Code 1 plays the url from the start, 2 pauses, 3
     * replays, 4 resumes, 5 and 6 step to the previous or next track from the start, 7 plays
     * keeping the stored progress, and 8 restarts the progress ticker. Other codes only update the
     * fields.
     */
    public void handleCommand(int meshAddress, String url, int msg, int currentMusicPos) {
        this.meshAddress = meshAddress;
        this.msg = msg;
        path = url;
        currentPos = currentMusicPos;
        device = DataManager.getInstance().getDevices().get(meshAddress);
        if (msg == 1) {
            progress = 0;
            play(true);
        } else if (msg == 2) {
            pause();
        } else if (msg == 3) {
            replay();
        } else if (msg == 4) {
            resume();
        } else if (msg == 5) {
            progress = 0;
            previous();
        } else if (msg == 6) {
            progress = 0;
            next();
        } else if (msg == 7) {
            play(false);
        } else if (msg == 8) {
            progressHandler.sendEmptyMessage(1);

        }
    }

    /**
     * A pos equal to the top entry is skipped, so one track is recorded once; example: history [2,
     * 4], adding 4 leaves [2, 4], and adding 1 gives [2, 4, 1].
     */
    final void addToHistory(int pos) {
            TelinkLog.e("dbg addToCacheList:" + pos+"_"+history.size());
        int size = history.size();
        if (size > 0) {
            if (history.get(size - 1) == pos) {//重复点击或者自动播放下首
            } else {
                history.add(pos);
                TelinkLog.e("dbg cache:" + pos);
            }
        } else {
            history.add(pos);
            TelinkLog.e("dbg cache:" + pos);
        }
    }

    /**
     * Loads path and prepares synchronously; playback starts in PreparedListener.onPrepared, which
     * also seeks to progress when it is positive. Any exception is printed and the visualizer
     * released.
     */
    void play(boolean autoNext) {
        try {

            // Only an automatic advance away from a different url that is still playing records
            // the outgoing track; lastPos is its index, because currentPos already points at the
            // new track.
            if (autoNext && (mp != null && mp.isPlaying()) && !path.equals(lastUrl)) {
                addToHistory(lastPos);
            }
            paused = false;
            mp.reset();
            mp.setDataSource(path);

            // lastUrl and lastPos are set before prepare, so they name this track even if
            // preparation throws.
            lastUrl = path;
            lastPos = currentPos;
            mp.setOnPreparedListener(new PreparedListener());
            mp.prepare();

            setupVisualizer();
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                if (visualizer != null) {
                    visualizer.setEnabled(false);
                    visualizer.release();
                    visualizer = null;
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    private Visualizer visualizer = null;

    /**
     * Built only when none exists; replay() and failures in play() null it out so a fresh one is
     * created. It captures FFT data only, at the largest capture size and the maximum rate.
     */
    private void setupVisualizer() {
        frameCount = 0;
        if (visualizer == null) {
            int maxCaptureRate = Visualizer.getMaxCaptureRate();
            visualizer = new Visualizer(mp.getAudioSessionId());
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            visualizer.setDataCaptureListener(new VisualizerListener(this), maxCaptureRate, false, true);

            visualizer.setEnabled(true);
        }
    }

    private final class PreparedListener implements MediaPlayer.OnPreparedListener {
        public PreparedListener() {

        }

        @Override
        public void onPrepared(MediaPlayer player) {
            // The seek follows start(), so playback continues from the saved position in
            // milliseconds; the duration is then broadcast on MUSIC_DURATION.
            paused = false;
            start();
            progressHandler.removeMessages(1);
            progressHandler.sendEmptyMessage(1);
            if (progress > 0) {
                mp.seekTo((int) progress);
            }

            Intent intent = new Intent();
            intent.setAction("com.wwj.action.MUSIC_DURATION");
            duration = mp.getDuration();
            intent.putExtra("duration", duration);
            sendBroadcast(intent);

        }

    }
}
