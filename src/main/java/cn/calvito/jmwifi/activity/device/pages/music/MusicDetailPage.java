/*
 * Shows a music player page for a device and drives playback of local MP3 files through the
 * MusicServer service. Buttons and the seek bar send startService intents carrying a "MSG" code,
 * the device mesh address and the current list position. HomeReceiver listens for the service's
 * broadcasts and updates the title, times, progress and play state. The page shares
 * deviceActivity.pageIndex as the current song index and sets device.isMusicMode on play and
 * clears it on pause. initView must run before initData, since initData reads deviceActivity,
 * which only initView sets.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.blemodeule.utils.CommandQueue;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.bean.Mp3Info;
import cn.calvito.jmwifi.server.MusicServer;
import cn.calvito.jmwifi.utils.MusicUtils;
import cn.calvito.publicble.R;

import com.telink.bluetooth.TelinkLog;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicDetailPage extends DevicePanel implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private TextView songDetailsView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar progressBar;
    private CircleImageView albumArtView;
    private ImageView lastButton;
    private ImageView playButton;
    private ImageView nextButton;
    private TextView collectView;
    private TextView playModeView;
    private TextView musicListView;

    private List<Mp3Info> mp3Infos;//本地mp3歌曲列表

    /**
     * Created by startPlayback and kept so unbindAndStopService can unbind it; it stays null until
     * the first playback start.
     */
    private ServiceConnection serviceConnection;

    MusicServer musicServer;

    /**
     * The song whose title and duration are shown; seekTo and the progress computation both read
     * its duration, so it must be set before they run.
     */
    Mp3Info currentMusic;
    /**
     * Three play-state flags read by the play button: stopped starts true so the first press goes
     * through the permission check and service binding, and later presses pause or resume.
     */
    public boolean playing;
    private boolean paused;
    private boolean stopped = true;

    private MusicListDialog musicListDialog;

    float baseRotation;//旋转时应始于上一次的旋转角度，否则，会出现突然旋转到0度的情况。
    private ObjectAnimator rotateAnimator;//可操作控件旋转的动画控制类
    private Animation albumAnimation;//更换背景图片使用的动画

    private long currentTime;
    /**
     * Set when the user drags the seek bar and cleared after the seek is sent; while set, position
     * broadcasts leave the bar alone.
     */
    private boolean userSeeking;

    /**
     * A stored 0 is replaced by 2 in initView, and switchPlayMode never leaves it at 3.
     */
    private int playMode = 2;//1单曲 2列表 4随机
    /**
     * False until the first permission request, so only the first missing-permission call goes
     * straight to the system prompt.
     */
    private boolean permissionRequested;//是否已经请求获取权限

    private HomeReceiver homeReceiver;

    /**
     * The host activity, cast in initView; its pageIndex is the current song index shared with the
     * service intents and the receiver.
     */
    DeviceInfoActivity deviceActivity;

    public MusicDetailPage(Activity activity, BaseDevice device) {
        super(activity, device);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_device_music_details;
    }

    /**
     * 改变播放模式
     */
    private void switchPlayMode() {
        // Cycles 1 -> 2 -> 4 -> 1: from 2 the increment gives 3, which is bumped to 4; from 4 it
        // gives 5, which wraps to 1.
        playMode++;
        if (playMode > 4) {
            playMode = 1;
        }
        if (playMode == 3)
            playMode++;
        refreshPlayModeView();
        // Sends the new mode to any receiver of CTL_ACTION, then saves it under "music_status" so
        // initView restores it next time.
        Intent intent = new Intent("com.wwj.action.CTL_ACTION");
        intent.putExtra("control", playMode);
        activity.sendBroadcast(intent);
        ShareUtils.getInstance().setValue("music_status", playMode);
    }

    private void refreshPlayModeView() {
        // Only modes 1, 2 and 4 change the view; any other value leaves the icon and text as they
        // were.
        switch (playMode) {
            case 1:
                Drawable repeatOneIcon = deviceActivity.getResources().getDrawable(R.drawable.btn_repeatone);
                // setCompoundDrawables draws with the drawable's bounds, so the bounds are set to
                // the icon's size first or it would not show.
                repeatOneIcon.setBounds(0, 0, repeatOneIcon.getMinimumWidth(), repeatOneIcon.getMinimumHeight());
                playModeView.setCompoundDrawables(null, repeatOneIcon, null, null);
                playModeView.setText(R.string.music_mode_Loop);
                break;
            case 2:
                Drawable listLoopIcon = deviceActivity.getResources().getDrawable(R.drawable.btn_circle);
                listLoopIcon.setBounds(0, 0, listLoopIcon.getMinimumWidth(), listLoopIcon.getMinimumHeight());
                playModeView.setCompoundDrawables(null, listLoopIcon, null, null);
                playModeView.setText(R.string.music_mode_all_loop);
                break;
            case 4:
                Drawable shuffleIcon = deviceActivity.getResources().getDrawable(R.drawable.suiji_image_bg);
                shuffleIcon.setBounds(0, 0, shuffleIcon.getMinimumWidth(), shuffleIcon.getMinimumHeight());
                playModeView.setCompoundDrawables(null, shuffleIcon, null, null);
                playModeView.setText(R.string.music_mode_random);
                break;
        }
    }

    final void playPrevious() {
        // Marks the device as in music mode, then asks the service with MSG 5 and the current
        // index; the title changes only when an UPDATE_ACTION broadcast arrives.
        if (!device.isMusicMode) {
            device.isMusicMode = true;
        }
        Intent player = new Intent(activity, MusicServer.class);
        player.putExtra("deviceMeshAddress", device.meshAddress);
        player.putExtra("listPosition", deviceActivity.pageIndex);
        player.putExtra("MSG", 5);
        activity.startService(player);
    }

    final void playNext() {
        // Same request as playPrevious but with MSG 6; the new song is picked up from the
        // UPDATE_ACTION broadcast.
        if (!device.isMusicMode) {
            device.isMusicMode = true;
        }
        Intent player = new Intent(activity, MusicServer.class);
        player.putExtra("listPosition", deviceActivity.pageIndex);
        player.putExtra("deviceMeshAddress", device.meshAddress);
        player.putExtra("MSG", 6);
        activity.startService(player);

    }

    /**
     * 播放暂停时点击，播放并服务绑定
     */
    final void startPlayback() {
        TelinkLog.e("lixp " + "playWithPer");
        // The flags are switched first so that the next play-button press pauses instead of
        // starting again.
        stopped = false;
        playing = true;
        paused = false;

        deviceActivity.changeBgAlpha(true);
        startRotation();
        playButton.setImageResource(R.drawable.btn_lpause);
        // Needs a non-empty list and pageIndex inside it; onClick checks the list is non-empty
        // before this path.
        currentMusic = mp3Infos.get(deviceActivity.pageIndex);
        songDetailsView.setText(currentMusic.getTitle());
        totalTimeView.setText(formatDuration(currentMusic.getDuration()));
        updateAlbumArt(currentMusic);
        Intent intent = new Intent(activity, MusicServer.class);
        if (!device.isMusicMode) {
            device.isMusicMode = true;
        }
        // A new connection is made on each start and kept in the field for unbindAndStopService.
        serviceConnection = new MusicServiceConnection(this);

        // BIND_AUTO_CREATE creates the service if it is not running; this intent carries no MSG
        // code.
        activity.bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
    }

    public void unbindAndStopService() {
        // Clears music mode, unbinds only when a connection was made, then stops the service.
        if (device != null && device.isMusicMode) {
            device.isMusicMode = false;
        }
        if (activity != null) {
            if (serviceConnection != null)
                activity.unbindService(serviceConnection);
            activity.stopService(new Intent(activity, MusicServer.class));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last://上一首
                // checkMicPermission returns true only when RECORD_AUDIO is already granted;
                // otherwise the listener performs the step after a later grant.
                if (checkMicPermission(new PreviousOnGrantListener(this)))
                    playPrevious();
                break;
            case R.id.iv_next://下一首
                if (checkMicPermission(new NextOnGrantListener(this)))
                    playNext();
                break;
            case R.id.iv_play://播放
                // Stopped starts playback (only when songs exist), playing pauses, and anything
                // else (paused) resumes.
                if (stopped) {
                    if (mp3Infos == null || mp3Infos.size() == 0) {
                        return;
                    }
                    playWithPermission();
                } else if (playing) {
                    pausePlayback();
                } else
                    resumePlayback();
                break;
            case R.id.tv_my_collect://收藏
                // Only shows a fixed toast.
                ToastUtil.showToast("我的收藏");
                break;
            case R.id.tv_play_mode://播放模式
                switchPlayMode();
                break;
            case R.id.tv_music_list://歌曲列表dialog
                // The dialog exists only when initData found songs, so an empty library shows a
                // warning instead.
                if (musicListDialog != null) {
                    musicListDialog.show();
                } else
                    ToastUtil.warn(R.string.no_song);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Records that the user moved the bar, so only a drag ends in a seek; the player's
        // position updates leave the flag as it is.
        if (fromUser) {
            userSeeking = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A release after a user drag sends one seek to the bar's final position; releases with no
        // drag do nothing.
        if (userSeeking) {
            if (mp3Infos == null || mp3Infos.size() == 0) {
                return;
            }
            seekTo(seekBar.getProgress());
            userSeeking = false;
        }

    }

    /**
     * 暂停音乐播放
     */
    public void pausePlayback() {
        // Leaves music mode, freezes the rotation, swaps the icon back to play and sends MSG 2 to
        // the service.
        if (device.isMusicMode) {
            device.isMusicMode = false;
        }
        stopRotation();
        playButton.setImageResource(R.drawable.btn_lplay);
        Intent intent = new Intent(activity, MusicServer.class);
        intent.putExtra("MSG", 2);
        intent.putExtra("deviceMeshAddress", device.meshAddress);

        activity.startService(intent);
        playing = false;
        paused = true;

    }

    public void stopRotation() {
        if (rotateAnimator != null && albumArtView != null) {
            // ObjectAnimator.pause exists from API 19 and keeps the current angle; older versions
            // cancel the animator instead.
            if (Build.VERSION.SDK_INT >= 19) {
                rotateAnimator.pause();
                albumArtView.clearAnimation();
            } else {
                rotateAnimator.cancel();
                albumArtView.clearAnimation();
            }
        }
    }


    /**
     * 获取Mic权限后，进入播放
     */
    public void playWithPermission() {
        if (checkMicPermission(new PlaybackOnGrantListener(this))) {
            startPlayback();
        }
    }


    public void leaveMusicModeAndPause() {
        // Acts only while playing: music mode is cleared and queued device commands are dropped
        // before the pause is sent.
        if (playing) {
            device.isMusicMode = false;
            CommandQueue.getInstance().clearCmds();
            pausePlayback();
        }
    }


    /**
     * 背景旋转动画
     */
    public void startRotation() {
        // Cancels any running animator so two animators never rotate the cover at once.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        //默认旋转是以顺时针，变化为：让View的旋转角度由0->360，之后如果再让旋转角度发生变化  就出现 由0-x这样突然转动的现象。
        //现在让其从baseRotation-360->baseRotation,基本就是从既有角度转了一圈，旋转效果基本实现。
        rotateAnimator = ObjectAnimator.ofFloat(albumArtView, "Rotation", baseRotation - 360.0f, baseRotation);
        // One full turn every 3000 ms, repeated until paused or cancelled.
        rotateAnimator.setDuration(3000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // The listener gets each animated angle as the animation runs.
        rotateAnimator.addUpdateListener(new AnimatorValueListener(this));
        rotateAnimator.start();
    }

    /**
     * 取消广播
     */
    public void unregisterHomeReceiver() {
        // Pairs with the registration in initData; it runs only when an activity is present.
        if (activity != null) {
            activity.unregisterReceiver(homeReceiver);
        }
    }

    @Override
    public void initData() {
        // With songs found, the first song is selected, the list dialog is built and its title and
        // length are shown; with none, these views are left unchanged.
        mp3Infos = MusicUtils.getMp3Infos(activity);
        if (mp3Infos != null && mp3Infos.size() > 0) {
            deviceActivity.pageIndex = 0;
            musicListDialog = new MusicListDialog(activity, mp3Infos);
            //将选中歌曲的内容填充到控件上
            currentMusic = mp3Infos.get(0);
            songDetailsView.setText(currentMusic.getTitle());
            // Milliseconds to whole seconds, then minutes and remainder: 185000 ms gives 185 s, so
            // min 3 and second 5, joined without zero padding.
            long duration = mp3Infos.get(0).getDuration() / 1000;
            long min = duration / 60;
            long second = duration % 60;
            //歌曲总时长格式化
            String times = min + ":" + second;
            totalTimeView.setText(times);
        }
        // The receiver stays registered until unregisterHomeReceiver is called.
        homeReceiver = new HomeReceiver();
        //新建Intent过滤器，并加入响应动作
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wwj.action.UPDATE_ACTION");
        intentFilter.addAction("com.wwj.action.MUSIC_CURRENT");
        intentFilter.addAction("com.wwj.action.MUSIC_DURATION");
        intentFilter.addAction("com.wwj.action.REPEAT_ACTION");
        intentFilter.addAction("com.wwj.action.SHUFFLE_ACTION");
        activity.registerReceiver(homeReceiver, intentFilter);
    }

    @Override
    public void initView(View view) {
        // The host activity must be a DeviceInfoActivity, or this cast throws.
        deviceActivity = (DeviceInfoActivity) activity;
        songDetailsView = view.findViewById(R.id.tv_song_details);
        currentTimeView = view.findViewById(R.id.tv_music_curr_time);
        totalTimeView = view.findViewById(R.id.tv_music_all_time);
        progressBar = view.findViewById(R.id.sb_snsitivity);
        albumArtView = view.findViewById(R.id.iv_music_bg);
        lastButton = view.findViewById(R.id.iv_last);
        playButton = view.findViewById(R.id.iv_play);
        nextButton = view.findViewById(R.id.iv_next);
        collectView = view.findViewById(R.id.tv_my_collect);
        playModeView = view.findViewById(R.id.tv_play_mode);
        musicListView = view.findViewById(R.id.tv_music_list);

        lastButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        collectView.setOnClickListener(this);
        playModeView.setOnClickListener(this);
        musicListView.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        // A stored 0 falls back to 2, the list mode.
        playMode = (int) ShareUtils.getInstance().getValue("music_status", "Integer");
        if (playMode == 0) {
            playMode = 2;
        }
        refreshPlayModeView();
    }

    public void resumePlayback() {
        // Resumes with MSG 4 and restarts the rotation from baseRotation, so the cover continues
        // from its last angle.
        if (!device.isMusicMode) {
            device.isMusicMode = true;
        }
        deviceActivity.changeBgAlpha(true);
        Intent playIntent = new Intent(activity, MusicServer.class);
        playButton.setImageResource(R.drawable.btn_lpause);
        playIntent.putExtra("deviceMeshAddress", device.meshAddress);
        playIntent.putExtra("MSG", 4);
        startRotation();
        activity.startService(playIntent);
        paused = false;
        playing = true;
    }


    /**
     * 手动拖动进度条，切换歌曲进度
     *
     * @param progress
     */
    public void seekTo(int progress) {
        // Progress is a percentage of the song length: 25 on a 200000 ms song gives 50000 ms, sent
        // with MSG 7 along with the url and index.
        long point = (long) ((progress / 100f) * currentMusic.getDuration());
        Intent intent = new Intent(activity, MusicServer.class);
        intent.putExtra("url", currentMusic.getUrl());
        intent.putExtra("listPosition", deviceActivity.pageIndex);
        intent.putExtra("deviceMeshAddress", device.meshAddress);
        intent.putExtra("MSG", 7);
        intent.putExtra("progress", point);
        activity.startService(intent);
    }

    /**
     * 供设置对话框回调打开应用设置页
     */
    static void openAppSettings(MusicDetailPage page, Context context) {
        // Static bridge that lets the dialog listener classes call the private openAppSettings.
        page.openAppSettings(context);
    }


    private boolean checkMicPermission(final Action<List<String>> onGrantedListener) {
        // The list is used only for the always-denied check below.
        String[] permissions = {"android.permission.RECORD_AUDIO"};
        List<String> permissionList = new ArrayList<>();
        Collections.addAll(permissionList, permissions);
        //这个版本的动态权限开启声音检测
        if (AndPermission.hasPermissions(deviceActivity, "android.permission.RECORD_AUDIO"))
            return true;
        // First request asks for both storage and microphone; this call returns false and the
        // action runs later through onGrantedListener.
        if (!permissionRequested) {
            permissionRequested = true;
            AndPermission.with(deviceActivity).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO").onDenied(
                    new PlaybackFirstDeniedListener(this)).onGranted(onGrantedListener).start();
            return false;
        } else if (AndPermission.hasAlwaysDeniedPermission(deviceActivity, permissionList)) {
            // 提示去设置中开启录音权限
            MaterialDialog.Builder builder = new MaterialDialog.Builder(deviceActivity);
            builder.title(R.string.ble_tip_txt);
            builder.content(R.string.hint_no_right_to_use_mic);
            builder.positiveText(R.string.hint_to_setting);
            builder.negativeText(R.string.i_know);
            builder.onPositive(new MusicDialogConfirmListener(this));
            builder.show();
            return false;
        } else {
            // Otherwise the permissions are requested again, with a different denial listener; the
            // method still returns false.
            AndPermission.with(deviceActivity).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO").onDenied(
                    new PlaybackRepeatDeniedListener(this)).onGranted(onGrantedListener).start();
        }
        return false;
    }


    private void openAppSettings(Context mContext) {
        Intent localIntent = new Intent();
        // NEW_TASK lets startActivity work even when the context is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the app details screen is opened with the settings action and a "package" URI
        // holding this app's package name.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    mContext.getPackageName());
        }
        mContext.startActivity(localIntent);
    }


    /**
     * 歌曲总时长转换成mm:ss格式
     *
     * @param duration
     * @return 时长
     */
    private String formatDuration(long duration) {
        // Example: 185000 ms gives 3 minutes and 185 % 60 = 5 seconds, shown as "03:05"; values
        // under 10 get a leading zero.
        float millis = duration;
        int minutes = (int) (millis / 60000f);
        int seconds = (int) (millis / 1000f % 60f);
        return (minutes < 10 ? ("0" + minutes) : minutes) + ":" + (seconds < 10 ? ("0" + seconds) : seconds);
    }


    /**
     * 更换专辑封面图片
     *
     * @param music
     */
    private void updateAlbumArt(Mp3Info music) {
        // The album animation is loaded once and reused; when no artwork is found the default
        // artwork is shown.
        Bitmap b = MusicUtils.getArtwork(activity, music.getId(), music.getAlbumId(), true, false);
        if (albumAnimation == null) {
            albumAnimation = AnimationUtils.loadAnimation(activity, R.anim.album_replace);
        }
        albumArtView.startAnimation(albumAnimation);
        if (b != null) {
            albumArtView.setImageBitmap(b);
        } else {
            Bitmap bitmap = MusicUtils.getDefaultArtwork(activity, false);
            albumArtView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void release() {
        // Only delegates to DevicePanel; the receiver and service are released by their own
        // methods.
        super.release();
    }

    public class HomeReceiver extends BroadcastReceiver {
        /**
         * Stored from REPEAT_ACTION and MUSIC_DURATION broadcasts; repeatState is not read again
         * by the page.
         */
        private int repeatState;
        private int duration;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.wwj.action.MUSIC_CURRENT")) {
                // Position in milliseconds, -1 when the extra is missing.
                currentTime = intent.getLongExtra("currentTime", -1);
                currentTimeView.setText(formatDuration(currentTime));
                // Progress is the percentage of the current track. Example: 30000 of 120000 ms
                // gives 25. The bar stays under the user's finger during a drag.
                if (!userSeeking) progressBar.setProgress((int) (((currentTime * 1.0f) / currentMusic.getDuration()) * 100.0f));
                // The first position update after a start from anywhere switches the page to
                // playing, so the icon and rotation follow the service.
                if (!playing) {
                    stopped = false;
                    paused = false;
                    playing = true;
                    if (!device.isMusicMode) {
                        device.isMusicMode = true;
                    }
                    playButton.setImageResource(R.drawable.btn_lpause);
                    startRotation();
                }
            } else if (action.equals("com.wwj.action.MUSIC_DURATION")) {
                // Shows the service's reported duration, -1 when the extra is missing.
                duration = intent.getIntExtra("duration", -1);
                totalTimeView.setText(formatDuration(duration));
            } else if (action.equals("com.wwj.action.UPDATE_ACTION")) {
                //获取Intent中的当前歌曲位置
                deviceActivity.pageIndex = intent.getIntExtra("currentMusicPos", -1);
                // A missing or negative index leaves the view unchanged; a valid one must lie
                // inside mp3Infos.
                if (deviceActivity.pageIndex >= 0) {
                    currentMusic = mp3Infos.get(deviceActivity.pageIndex);
                    songDetailsView.setText(currentMusic.getTitle());
                    // The new song starts at zero until the next MUSIC_CURRENT update.
                    progressBar.setProgress(0);
                    updateAlbumArt(currentMusic);
                    //歌曲总时长设置
                    totalTimeView.setText(formatDuration(currentMusic.getDuration()));
                    if (musicListDialog != null) {
                        // Lets the list dialog show the new current song.
                        musicListDialog.refresh();
                    }
                }
            } else if (action.equals("com.wwj.action.REPEAT_ACTION")) {
                // Only stored; SHUFFLE_ACTION has no effect.
                repeatState = intent.getIntExtra("repeatState", -1);
            } else if (action.equals("com.wwj.action.SHUFFLE_ACTION")) {
            }

        }
    }



}
