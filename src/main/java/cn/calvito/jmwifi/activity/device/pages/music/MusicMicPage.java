/*
 * Drives a light from the microphone. While recording, an AudioRecorder is given the page's
 * Handler, and onSoundLevel turns each level into a 0 to 100 value, draws it on the WaveView and
 * sends brightness and color to the device. A seek bar sets the sensitivity that shifts that value
 * and sets the jump that counts as a beat; its progress is saved in ShareUtils. onStart records
 * only once RECORD_AUDIO is held, otherwise it asks for it or offers settings. release stops
 * recording, clears queued handler messages and releases the recorder.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.activity.device.pages.music.recorder.AudioRecorder;
import cn.calvito.jmwifi.activity.device.pages.music.audio.ColorCycleState;
import cn.calvito.jmwifi.view.WaveView;
import cn.calvito.publicble.R;

import com.telink.bluetooth.TelinkLog;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicMicPage extends DevicePanel implements SeekBar.OnSeekBarChangeListener {

    final DeviceInfoActivity deviceActivity;

    private Handler handler;
    private final int maxSignal = 8000;
    /**
     * Starts at 5500 and only falls, because onSoundLevel lowers it to any smaller positive level,
     * so it tracks the quietest reading seen.
     */
    private int minSignal = 5500;


    /**
     * Holds the color array, the current color and the time of the last change; pickRandomColor
     * and onSoundLevel share it.
     */
    private final ColorCycleState colorCycle;

    private long lastUpdateTime = 0;
    /**
     * Counts frames handled since recording started. A value of 0 marks the first frame, which
     * sends the start color, and stopRecord resets it to 0.
     */
    private int frameCount = 0;
    private int lastLevel = 0;//上次的亮度值
    /**
     * True after an off frame (brightness 0, color 0xFF010101) was sent, so only one is sent until
     * a lit frame clears it.
     */
    private boolean peakSent = false;

    public MusicMicPage(Activity activity, BaseDevice device) {
        super(activity, device);
        this.device = device;
        deviceActivity = (DeviceInfoActivity) activity;
        handler = new Handler(new VolumeMessageHandler(this));

        colorCycle = new ColorCycleState();
    }

    /**
     * Marks the change time so the 1200 ms timer restarts, then picks any color of the array.
     */
    private void pickRandomColor(long now) {
        colorCycle.lastChangeTime = now;
        // The new index may equal the old one, so the color does not change on every call.
        int index = new Random().nextInt(colorCycle.colors.length);
        colorCycle.currentColor = colorCycle.colors[index];
    }

    private void applySensitivity(int progress) {
        // Converts progress to a factor; for example, progress 50 gives 0.5, and the trailing * 1
        // leaves the value unchanged.
        sensitivity = progress / 100f * 1;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.pager_device_music_mic;
    }

    private SeekBar sensitivitySeekBar;

    private AudioRecorder recorder;

    private float sensitivity;//灵敏度

    private WaveView waveView;

    @Override

    public void initView(View view) {
        sensitivitySeekBar = view.findViewById(R.id.sb_snsitivity);
        waveView = view.findViewById(R.id.llayout_wave);
        int savedSensitivity = ShareUtils.getInstance().getInt("snsitivity_value");
        // A stored 0 is treated as unset, so the layout's default progress is kept, and a saved
        // progress of 0 is not restored.
        if (savedSensitivity != 0) {
            sensitivitySeekBar.setProgress(savedSensitivity);
        }
        // Sensitivity is applied even without a saved value, so it matches the bar before any
        // level arrives.
        applySensitivity(sensitivitySeekBar.getProgress());
        sensitivitySeekBar.setOnSeekBarChangeListener(this);
        if (!MyApplication.getInstance().isMicHintVisible()) {
            view.findViewById(R.id.jtv_mic_hint).setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are saved here; programmatic changes such as the restore in initView are
        // ignored.
        if (fromUser) {
            applySensitivity(progress);
            ShareUtils.getInstance().setValue("snsitivity_value", progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        applySensitivity(seekBar.getProgress());
        ShareUtils.getInstance().setValue("snsitivity_value", seekBar.getProgress());
    }

    private String recordPermission = Manifest.permission.RECORD_AUDIO;
    /**
     * Set on the first request so that a later start can tell a first denial from a repeated one.
     */
    private boolean permissionRequested;

    @Override
    public void onStart() {
        LogUtils.e("开始录音：");
        startRecord();
    }

    @Override
    public void release() {
        stopRecord();
        if (handler != null) {
            // Drops any messages still queued on the handler the recorder was given.
            handler.removeCallbacksAndMessages(null);
        }
        if (null != recorder) {
            recorder.release();
            recorder = null;
        }

        super.release();
    }

    public void startRecord() {
        TelinkLog.e("lixp startRecord");
        if (checkRecordPermission()) {
            waveView.setDraw(true);
            waveView.invalidate();
            waveView.setVisibility(View.VISIBLE);

            recorder = null;
            // Wi-Fi devices get a fixed interval of 300, and other devices use their
            // CMD_TIME_INTERVAL.
            if (device.getType() == BaseDevice.TYPE_WIFI) {
                recorder = new AudioRecorder(handler, 300);
            } else {
                recorder = new AudioRecorder(handler, device.CMD_TIME_INTERVAL);
            }
            recorder.startRecording();
            MyApplication.getInstance().micRecording = true;
        }
    }


    /**
     * 关闭麦克风
     */

    public void stopRecord() {
        TelinkLog.e("lixp stopRecord");
        boolean isRecording = false;
        if (null != recorder) {
            // The state is read before stopping, so the dark red resting color is sent only if
            // recording was actually running.
            isRecording = recorder.isRecording();

            recorder.stopRecording();
            waveView.setDraw(false);
        }
        if (device != null) {
            device.isMusicMode = false;
            TelinkLog.e("lixp stopRecord changeRGB");
            if (isRecording) {
                device.setBrightnessInt(10);
                device.changeRGB(0xFF800000);//深红色。
            }
        }
        // Resetting frameCount makes the next recording start with the first-frame color again.
        frameCount = 0;
        MyApplication.getInstance().micRecording = false;
    }

    private boolean checkRecordPermission() {
        // Returns true only when the permission is already held. Every other path starts a request
        // or shows a dialog and returns false, so recording does not start in this call.
        if (AndPermission.hasPermissions(deviceActivity, recordPermission)) {
            TelinkLog.e("我有录音权限啊啊！");
            return true;
        } else {
            List<String> list = new ArrayList<>();
            list.add(recordPermission);
            // On the first request, asks directly, with listeners for the first denial and for the
            // grant.
            if (!permissionRequested) {
                permissionRequested = true;
                waveView.setVisibility(View.INVISIBLE);
                AndPermission.with(deviceActivity)
                        .runtime()
                        .permission(recordPermission)
                        .onDenied(new RecordFirstDeniedListener(this))
                        .onGranted(new RecordOnFirstGrantListener(this))
                        .start();
            } else if (AndPermission.hasAlwaysDeniedPermission(deviceActivity, list)) {

                //请求授权不成功了
                waveView.setVisibility(View.GONE);

                // After a permanent denial the system no longer prompts, so a dialog offers the
                // app settings screen through SettingsDialogListener.
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(deviceActivity);
                dialog.title(R.string.ble_tip_txt);
                dialog.content(R.string.hint_no_right_to_use_mic);
                dialog.positiveText(R.string.hint_to_setting);
                dialog.negativeText(R.string.i_know);
                dialog.onPositive(new SettingsDialogListener(this));
                dialog.show();
            } else {
                // Denied before but not permanently, so it asks again with the repeat listeners.
                waveView.setVisibility(View.INVISIBLE);
                AndPermission.with(deviceActivity)
                        .runtime()
                        .permission(recordPermission)
                        .onDenied(new RecordRepeatDeniedListener(this))
                        .onGranted(new RecordOnRepeatGrantListener(this))
                        .start();
            }
        }
        return false;

    }


    /**
     * Turns one sound level into device commands. The first frame after a start sends the current
     * color at brightness 3 twice with music mode off, then turns music mode on. On later frames
     * it sends an off frame for a value of 0 or on every frequency-th frame, a bright beat color
     * when the value jumps enough, and a dim color otherwise.
     */
    final void onSoundLevel(int level) {
        // A level read while stopRecord ran arrives afterwards; it must not restart the music mode.
        if (recorder == null || !recorder.isRecording()) {
            return;
        }
        // Ignores 0 so that silent readings do not pull the floor down to zero.
        if (level < minSignal && level > 0) {
            minSignal = level;
        }

        if (device == null) {
            return;
        }
        // 把音量换算成 0-100，再按灵敏度偏移
        int value = (int) ((level - (minSignal + 800f)) / ((8600f - (minSignal + 800f))) * 100);
        // Sensitivity 1 adds nothing, while 0.5 turns 50 into 12 (50 - 37.5, truncated), so a
        // lower sensitivity needs louder sound.
        value = (int) (value + 75 * (sensitivity - 1));
        if (value > 100) {
            value = 100;
        } else if (value < 0) {
            value = 0;
        }
        final long now = System.currentTimeMillis();
        // The color changes at least every 1200 ms while levels keep arriving, in addition to the
        // beat changes below.
        if (now - colorCycle.lastChangeTime >= 1200) {
            pickRandomColor(now);
        }
        // On the first frame the wave is not updated; the brightness and color pair is sent twice
        // at brightness 3 with music mode off, and music mode is switched on only afterwards.
        if (frameCount == 0) {
            TelinkLog.e("lixp 第一次发颜色");
            device.isMusicMode = false;
            device.setBrightnessInt(3);
            device.changeRGB(colorCycle.currentColor);
            device.setBrightnessInt(3);
            device.changeRGB(colorCycle.currentColor);
            device.isMusicMode = true;
            frameCount++;
            return;
        }
        waveView.setmAmplitude(value);
        if (null != device) {
            device.isMusicMode = true;
            if (frameCount == 0) {
                device.isMusicMode = false;
                device.setBrightnessInt(3);
                device.changeRGB(colorCycle.currentColor);
                device.isMusicMode = true;
                frameCount++;
                return;
            }

            // A silent value sends one off frame and then nothing more until a lit frame resets
            // peakSent, while frameCount still advances.
            if (value == 0) {
                if (!peakSent) {
                    lastLevel = value;
                    device.setBrightnessInt(0);
                    device.changeRGB(0xFF010101);
                    peakSent = true;
                }
            } else {

                // 开始处理 亮度，开始处理颜色
                int frequency = 4;
                // Wi-Fi devices go dark every 2nd frame and other devices every 4th; for example,
                // frameCount 8 with frequency 4 sends an off frame instead of a color.
                if (device.getType() == BaseDevice.TYPE_WIFI) {
                    frequency = 2;
                }
                TelinkLog.e("2018年5月8日：" + frameCount + "_" + frequency + "_" + Math.abs(value - lastLevel) + "_" + peakSent);
                if (frameCount % frequency == 0 && !peakSent) {
                    device.setBrightnessInt(0);
                    device.changeRGB(0xFF010101);
                    frameCount++;
                    peakSent = true;
                    return;
                }

                int luminance = 0;

                String type = "";
                // A beat is a rise of at least 3 + 20 * sensitivity over the last value, which is
                // 23 at sensitivity 1. A beat picks a new color and uses 1.5 times the value,
                // capped at 100.
                if (value - lastLevel >= 3 + 20f * sensitivity) {
                    pickRandomColor(now);
                    lastLevel = value;
                    luminance = (int) (value * 1.5);
                    if (luminance > 100) {
                        luminance = 100;
                    }
                    type = "★";
                } else {
                    lastLevel = value;
                    // Without a beat the brightness is 40 percent of the value, so a value of 50
                    // gives 20.
                    luminance = (int) (value * 0.4);
                    type = "□";
                }


                String showStr = "";
                for (int i = 0; i < luminance / 2; i++) {
                    showStr += type;
                }
                LogUtils.e("录音2 " + sensitivity + " 亮度2 :" + luminance + " " + showStr);
                peakSent = false;
                device.setBrightnessInt(luminance);
                device.setCCT_W(0);
                device.setCCT_Y(0);
                device.changeRGB(colorCycle.currentColor);
            }
            frameCount++;
        }
    }

    /**
     * 进入设置界面
     */
    void openAppSettings(Context context) {
        // Opens the system app-details page for this package. On API 9 and later it uses the
        // APPLICATION_DETAILS_SETTINGS action, and below that the settings app's
        // InstalledAppDetails activity. NEW_TASK lets a context that is not an activity start it.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }
}
