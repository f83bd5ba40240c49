/*
 * Drives a light's control page: a power switch, a sound toggle, a brightness seek bar and, for
 * devices whose isY flag is set, a colour-temperature seek bar with six preset circles that pick
 * kelvin values instead of brightness levels. User input flows from the Android listeners into
 * BaseDevice command calls. While dragging, commands are throttled to one per 200 ms, and a
 * deferred send on release makes sure the final value goes out. Device changes come back through
 * the observer callback and are applied by runnables posted on uiHandler. initView must run before
 * onStart or any listener, since it creates uiHandler, binds the views and registers the observer
 * that release removes.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.BleDeviceObserver;
import cn.calvito.base.bean.DeviceObservable;
import cn.calvito.base.utils.CommonUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.view.WaveBgView;
import cn.calvito.publicble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LightPager extends DevicePanel implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, BleDeviceObserver {
    private LinearLayout cctLayout;
    ImageView powerButton;
    private ImageView voiceButton;
    SeekBar brightnessSeekBar;
    private SeekBar cctSeekBar;
    private TextView cctText;
    private boolean voiceClosed;

    /**
     * Time of the touch start or of the last command sent from a drag; onProgressChanged and
     * onStopTrackingTouch both measure their 200 ms spacing from it.
     */
    long lastTouchTime;
    private DeviceInfoActivity infoActivity;
    private Handler uiHandler;

    /**
     * Set once in initView: modeCct when the device's isY flag is set, else modeBrightnessOnly. It
     * decides whether a preset circle sends a kelvin value or a brightness percent.
     */
    private int pageMode;
    private final int modeBrightnessOnly = 1;
    private final int modeCct = 2;
    private boolean isSeeking = false;
    TextView brightnessText;
    private CircleImageView brightCircle10;
    private CircleImageView brightCircle20;
    private CircleImageView brightCircle40;
    private CircleImageView brightCircle60;
    private CircleImageView brightCircle80;
    private CircleImageView brightCircle100;
    private WaveBgView brightWave10;
    private WaveBgView brightWave20;
    private WaveBgView brightWave40;
    private WaveBgView brightWave60;
    private WaveBgView brightWave80;
    private WaveBgView brightWave100;
    private WaveBgView powerWave;
    private TextView cct2700Label;
    private TextView cct4000Label;
    private TextView cct5000Label;
    private TextView cct5500Label;
    private TextView cct6000Label;
    private TextView cct6500Label;
    /**
     * Lowest brightness percent the bar can produce. Progress 0 maps to this value and the bar's
     * max is 100 minus it, so with offset 3 the bar runs 0..97 and reports 3..100%.
     */
    int brightnessOffset;

    public LightPager(Activity activity, BaseDevice baseDevice) {
        super(activity, baseDevice);
    }

    // Helper: Reset all circle borders to default grey
    private void resetCircleBorders() {
        int defaultColor = MyApplication.getInstance().getResources().getColor(R.color.bg_grey_f3);
        brightCircle10.setBorderColor(defaultColor);
        brightCircle20.setBorderColor(defaultColor);
        brightCircle40.setBorderColor(defaultColor);
        brightCircle60.setBorderColor(defaultColor);
        brightCircle80.setBorderColor(defaultColor);
        brightCircle100.setBorderColor(defaultColor);
    }

    // Helper: Set circle colors for CCT mode
    private void fillCircleColors() {
        // Paints the six circles with device_color_1..6 in order, so each circle sits beside the
        // kelvin label that setCctLabels gives its slot.
        brightCircle10.setImageDrawable(new ColorDrawable(MyApplication.getInstance().getResources().getColor(R.color.device_color_1)));
        brightCircle20.setImageDrawable(new ColorDrawable(MyApplication.getInstance().getResources().getColor(R.color.device_color_2)));
        brightCircle40.setImageDrawable(new ColorDrawable(MyApplication.getInstance().getResources().getColor(R.color.device_color_3)));
        brightCircle60.setImageDrawable(new ColorDrawable(MyApplication.getInstance().getResources().getColor(R.color.device_color_4)));
        brightCircle80.setImageDrawable(new ColorDrawable(MyApplication.getInstance().getResources().getColor(R.color.device_color_5)));
        brightCircle100.setImageDrawable(new ColorDrawable(MyApplication.getInstance().getResources().getColor(R.color.device_color_6)));
    }

    // Helper: Set CCT labels
    private void setCctLabels() {
        cct2700Label.setText("2700K");
        cct4000Label.setText("4000K");
        cct5000Label.setText("5000K");
        cct5500Label.setText("5500K");
        cct6000Label.setText("6000K");
        cct6500Label.setText("6500K");
    }

    private void scheduleRefresh() {
        // Posted rather than run directly, so the refresh runs on the looper uiHandler was created
        // on, even when update() triggers it.
        uiHandler.post(new UpdateSwitchIconTask(this));
    }

    @Override
    public void onStart() {
        // Refreshes the switch icon and re-applies the stored brightness. The second argument is
        // true only when the application is neither busy nor connecting.
        if (device != null) {
            scheduleRefresh();
            applyBrightnessAsync(device.getBrightnessInt(), !MyApplication.getInstance().isBusy() && !MyApplication.getInstance().isConnecting());
        }
    }

    @Override
    public void release() {
        if (device != null) {
            // Detaches from the device and drops every pending post (refresh, brightness, deferred
            // seek), so none of them runs against a released page.
            device.deleteObserver(this);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        infoActivity = null;
        super.release();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the power and sound buttons are handled; a click from any other view returns
        // without effect.
        if (id != R.id.iv_turn_on_off) {
            if (id != R.id.iv_voice_btn) {
                return;
            }
            // The stored IS_CLOES_VOICE flag and the icon are switched first and the field last,
            // so all three stay in step.
            if (voiceClosed) {
                voiceButton.setImageResource(R.drawable.ic_voice_on);
                ShareUtils.getInstance().setValue("IS_CLOES_VOICE", false);
            } else {
                ShareUtils.getInstance().setValue("IS_CLOES_VOICE", true);
                voiceButton.setImageResource(R.drawable.ic_voice_off);
            }
            voiceClosed = !voiceClosed;
            return;
        }
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        // onStart after the toggle reposts the icon and brightness refresh. The ripple colour is
        // read from isOpen() after the toggle, so it shows the new state.
        device.turnOnOff();
        onStart();
        powerWave.setPaintColor(device.isOpen());
        powerWave.startRipple(60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Brightness always comes from the brightness bar, so a CCT command also carries the
        // current brightness. With offset 1, progress 49 gives 50%.
        int brightness = brightnessSeekBar.getProgress() + this.brightnessOffset;
        if (brightness > 100) brightness = 100;
        // A programmatic setProgress reports fromUser false, so moving the bar from a preset or
        // from applyBrightness never sends a command from here.
        if (fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_bright_1:
                    brightnessText.setText(MyApplication.getInstance().getString(R.string.bright_txt) + ":" + brightness + "%");
                    break;
                case R.id.sb_cct:
                    // Maps progress 0..100 linearly onto 6500..2700 K; progress 50 gives 6500 -
                    // 0.5*3800 = 4600 K.
                    int cct = (int) (6500 - ((seekBar.getProgress() / 100f) * 3800));
                    cctText.setText(MyApplication.getInstance().getString(R.string.cct_txt) + ": " + cct + "K");
                    break;
                default:
                    break;
            }
            // Sends at most one command every 200 ms while dragging; the label still updates on
            // every move. Each branch resets lastTouchTime when it sends.
            if (System.currentTimeMillis() - lastTouchTime >= 200) {
                switch (seekBar.getId()) {
                    case R.id.sb_bright_1:
                        lastTouchTime = System.currentTimeMillis();
                        if (device == null) return;
                        device.changeLightBright(brightness);
                        break;
                    case R.id.sb_cct:
                        lastTouchTime = System.currentTimeMillis();
                        int cct = (int) (6500 - ((seekBar.getProgress() / 100f) * 3800));
                        applyBrightnessAndCct(brightness, cct);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The clock starts at touch-down, so drag events in the first 200 ms only update the label
        // and send nothing.
        lastTouchTime = System.currentTimeMillis();
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (device == null) return;
        // If the last send was at least 200 ms ago, the final value goes out now. Otherwise it is
        // posted for the rest of the window (60 ms elapsed gives a 140 ms delay), so the throttle
        // never drops the release value.
        long elapsed = System.currentTimeMillis() - lastTouchTime;
        if (elapsed >= 200) {
            applySeekBarValue(seekBar);
            lastTouchTime = System.currentTimeMillis();
        } else {
            uiHandler.postDelayed(new UpdateSeekBarTask(this, seekBar), 200L - elapsed);
        }
        // Ending a drag clears the preset highlight. For the brightness bar this happens only in
        // brightness-only mode, where the circles stand for brightness levels.
        if (!device.isY || seekBar.getId() == R.id.sb_cct) {
            resetCircleBorders();
        }
        isSeeking = false;
    }

    @Override
    public void update(DeviceObservable observer, Object data, int messageId) {
        // Only message id 1 triggers a refresh; all other ids are ignored.
        if (messageId == 1) {
            scheduleRefresh();
        }
    }

    private void applyWarmth(int cct) {
        device.changeLightWY(cct);
    }

    // Entry point for the delayed seek bar task
    static void applySeekBar(LightPager pager, SeekBar seekBar) {
        pager.applySeekBarValue(seekBar);
    }

    /**
     * Used by brightness presets. It stores the level, then sends changeLightWY with the device's
     * current CCT_Y/CCT_W pair when isY is set, or the fixed pair (0, 255) otherwise, then moves
     * the bar to level minus offset (40 with offset 3 gives progress 37).
     */
    private void applyBrightness(int brightness) {
        device.setBrightnessInt(brightness);
        if (device.isY) {
            device.changeLightWY(device.getCCT_Y(), device.getCCT_W());
        } else {
            device.changeLightWY(0, 255);
        }
        this.brightnessSeekBar.setProgress(brightness - this.brightnessOffset);
        this.brightnessText.setText(MyApplication.getInstance().getString(R.string.bright_txt) + ":" + brightness + "%");
    }

    private void highlightPreset(int presetLevel) {
        resetCircleBorders();
        // Any level other than the six presets leaves every circle grey.
        int colorPrimary = MyApplication.getInstance().getResources().getColor(R.color.colorPrimary);
        switch (presetLevel) {
            case 10:
                brightCircle10.setBorderColor(colorPrimary);
                break;
            case 20:
                brightCircle20.setBorderColor(colorPrimary);
                break;
            case 40:
                brightCircle40.setBorderColor(colorPrimary);
                break;
            case 60:
                brightCircle60.setBorderColor(colorPrimary);
                break;
            case 80:
                brightCircle80.setBorderColor(colorPrimary);
                break;
            case 100:
                brightCircle100.setBorderColor(colorPrimary);
                break;
        }
    }

    @Override
    public void initView(View view) {
        // The cast requires this page to be hosted by a DeviceInfoActivity.
        infoActivity = (DeviceInfoActivity) activity;
        // Package names containing jmwifi get offset 1 (1..100%); all others get offset 3
        // (3..100%).
        if (activity.getPackageName().contains("jmwifi")) {
            brightnessOffset = 1;
        } else {
            brightnessOffset = 3;
        }
        // Must exist before applyBrightnessAsync, at the end of this method, posts to it.
        uiHandler = new Handler();

        powerButton = (ImageView) view.findViewById(R.id.iv_turn_on_off);
        brightCircle10 = (CircleImageView) view.findViewById(R.id.bright_10);
        brightCircle20 = (CircleImageView) view.findViewById(R.id.bright_20);
        brightCircle40 = (CircleImageView) view.findViewById(R.id.bright_40);
        brightCircle60 = (CircleImageView) view.findViewById(R.id.bright_60);
        brightCircle80 = (CircleImageView) view.findViewById(R.id.bright_80);
        brightCircle100 = (CircleImageView) view.findViewById(R.id.bright_100);
        powerWave = (WaveBgView) view.findViewById(R.id.wv_on_off);
        brightWave10 = (WaveBgView) view.findViewById(R.id.wv_bright_10);
        brightWave20 = (WaveBgView) view.findViewById(R.id.wv_bright_20);
        brightWave40 = (WaveBgView) view.findViewById(R.id.wv_bright_40);
        brightWave60 = (WaveBgView) view.findViewById(R.id.wv_bright_60);
        brightWave80 = (WaveBgView) view.findViewById(R.id.wv_bright_80);
        brightWave100 = (WaveBgView) view.findViewById(R.id.wv_bright_100);
        cct2700Label = (TextView) view.findViewById(R.id.tv_bright_10);
        cct4000Label = (TextView) view.findViewById(R.id.tv_bright_20);
        cct5000Label = (TextView) view.findViewById(R.id.tv_bright_40);
        cct5500Label = (TextView) view.findViewById(R.id.tv_bright_60);
        cct6000Label = (TextView) view.findViewById(R.id.tv_bright_80);
        cct6500Label = (TextView) view.findViewById(R.id.tv_bright_100);

        this.brightnessSeekBar = (SeekBar) view.findViewById(R.id.sb_bright_1);
        this.brightnessSeekBar.setOnSeekBarChangeListener(this);
        // A max of 100 minus offset keeps progress + offset at most 100.
        this.brightnessSeekBar.setMax(100 - this.brightnessOffset);

        cctText = (TextView) view.findViewById(R.id.tv_cct_txt);
        cctLayout = (LinearLayout) view.findViewById(R.id.llayout_cct);

        cctSeekBar = (SeekBar) view.findViewById(R.id.sb_cct);
        cctSeekBar.setOnSeekBarChangeListener(this);

        voiceButton = (ImageView) view.findViewById(R.id.iv_voice_btn);
        brightnessText = (TextView) view.findViewById(R.id.tv_brightness);

        voiceButton.setOnClickListener(this);
        powerButton.setOnClickListener(this);

        // isY selects the CCT layout: the circles become colour swatches with kelvin labels, and
        // the CCT bar and text are shown, seeded from the device's W and Y values through the same
        // progress-to-kelvin mapping used when dragging.
        if (device.isY) {
            pageMode = modeCct;
            fillCircleColors();
            setCctLabels();

            cctText.setVisibility(View.VISIBLE);
            cctLayout.setVisibility(View.VISIBLE);

            int progressByWY = CommonUtils.getProcessByWY(device.getCCT_W(), device.getCCT_Y());
            cctSeekBar.setProgress(progressByWY);
            cctText.setText(MyApplication.getInstance().getString(R.string.cct_txt) + ": " + ((int) (6500 - (progressByWY / 100f) * 3800)) + "K");
        } else {
            pageMode = modeBrightnessOnly;
        }

        // Each circle carries its own level and ripple view. The listener chooses between
        // brightness and CCT by reading pageMode at click time.
        brightCircle10.setOnClickListener(new BrightnessPresetClickListener(10, brightWave10));
        brightCircle20.setOnClickListener(new BrightnessPresetClickListener(20, brightWave20));
        brightCircle40.setOnClickListener(new BrightnessPresetClickListener(40, brightWave40));
        brightCircle60.setOnClickListener(new BrightnessPresetClickListener(60, brightWave60));
        brightCircle80.setOnClickListener(new BrightnessPresetClickListener(80, brightWave80));
        brightCircle100.setOnClickListener(new BrightnessPresetClickListener(100, brightWave100));

        if (device.isOpen()) {
            powerButton.setImageResource(R.drawable.btn_switch_b);
        } else {
            powerButton.setImageResource(R.drawable.btn_switch_a);
        }

        // Restores the sound setting saved under IS_CLOES_VOICE and shows the matching icon.
        voiceClosed = (Boolean) ShareUtils.getInstance().getValue("IS_CLOES_VOICE", "Boolean");
        if (!voiceClosed) {
            voiceButton.setImageResource(R.drawable.ic_voice_on);
        } else {
            voiceButton.setImageResource(R.drawable.ic_voice_off);
        }

        // Registered only after every view is bound, so update() cannot refresh unbound views. The
        // initial brightness apply always lets the bar follow.
        device.addObserver(this);
        applyBrightnessAsync(device.getBrightnessInt(), true);
    }

    /**
     * Defers UpdateBrightnessTask onto uiHandler with the percent and whether the seek bar should
     * follow it.
     */
    private void applyBrightnessAsync(int brightnessPercent, boolean updateSeekBar) {
        uiHandler.post(new UpdateBrightnessTask(this, updateSeekBar, brightnessPercent));
    }

    /**
     * Stores the brightness, sends the kelvin value and updates the CCT label; both the drag
     * throttle and the release path use it.
     */
    private void applyBrightnessAndCct(int brightness, int cct) {
        device.setBrightnessInt(brightness);
        device.changeLightWY(cct);
        cctText.setText(MyApplication.getInstance().getString(R.string.cct_txt) + ": " + cct + "K");
    }

    /**
     * Final send when a drag ends: the same mapping as onProgressChanged, without the fromUser
     * check or the throttle.
     */
    private void applySeekBarValue(SeekBar seekBar) {
        int brightness = brightnessSeekBar.getProgress() + this.brightnessOffset;
        if (brightness > 100) {
            brightness = 100;
        }

        if (seekBar.getId() == R.id.sb_bright_1) {
            device.changeLightBright(brightness);
            brightnessText.setText(MyApplication.getInstance().getString(R.string.bright_txt) + ":" + brightness + "%");
        } else if (seekBar.getId() == R.id.sb_cct) {
            int cct = (int) (6500 - ((seekBar.getProgress() / 100f) * 3800));
            applyBrightnessAndCct(brightness, cct);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_device_light;
    }

    /**
     * Click handler for one preset circle, holding its nominal level and its ripple view.
     */
    class BrightnessPresetClickListener implements View.OnClickListener {

        private WaveBgView waveView;
        private int presetLevel;

        public BrightnessPresetClickListener(int presetLevel, WaveBgView waveView) {
            this.presetLevel = presetLevel;
            this.waveView = waveView;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            if (pageMode == modeCct) {
                int cctValue;
                // In CCT mode, levels 10..100 pick 2700..6500 K. The bar is moved by the inverse
                // mapping, so 4000 K gives (2500/3800)*100 = 65.8, truncated to 65, which reads
                // back as 4030 K, while the label shows exactly 4000 K.
                switch (presetLevel) {
                    case 10:
                        cctValue = 2700;
                        break;
                    case 20:
                        cctValue = 4000;
                        break;
                    case 40:
                        cctValue = 5000;
                        break;
                    case 60:
                        cctValue = 5500;
                        break;
                    case 80:
                        cctValue = 6000;
                        break;
                    case 100:
                        cctValue = 6500;
                        break;
                    default:
                        cctValue = 0;
                        break;
                }
                applyWarmth(cctValue);
                cctSeekBar.setProgress((int) (((6500 - cctValue) / 3800f) * 100));
                cctText.setText(MyApplication.getInstance().getString(R.string.cct_txt) + ": " + cctValue + "K");
            } else if (pageMode == modeBrightnessOnly) {
                applyBrightness(presetLevel);
            }
            // The highlight, click sound and ripple run in both modes.
            highlightPreset(presetLevel);
            MyApplication.getInstance().soundPlayer.playBtnVoid();
            waveView.startRipple(48);
        }
    }
}
