/*
 * Control page for an RGB light with a colour wheel, a brightness slider, preset circles, colour
 * swatches, an optional colour-temperature slider and optional built-in mode buttons, each turned
 * into commands on the shared BaseDevice. initView finds the views and builds the per-device
 * tables, then the constructor attaches the preset listeners and posts the first status check.
 * Dragging the wheel or the brightness bar is throttled through canRespond and mHandler, while
 * finger-up and slider release always send the final value. selectRgb and selectCCT record which
 * preset and which swatch carry the highlighted border.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.CommonUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.view.LeRGBView;
import cn.calvito.publicble.R;

import com.telink.bluetooth.TelinkLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LightRgbPage extends DevicePanel implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Minimum gap in milliseconds between commands sent while dragging; initView sets it to 300 and
     * triples it to 900 for devices whose type is 1. It has no initializer, because initView runs
     * in the parent constructor and a field initializer would overwrite its value afterwards.
     */
    int respondDelay;
    /**
     * Throttle gate for drag commands: it is cleared when a command goes out, and drag events that
     * arrive while it is false send nothing.
     */
    boolean canRespond = true;
    private final int flagColor = 0, flagWhite = 1;
    /**
     * flagColor marks that the last command was a colour, flagWhite that it was a white or CCT preset.
     */
    private int oldFlagType = flagWhite;

    /**
     * Carries the throttle timers (messages 1 and 2) and the delayed SeekSyncTask; release clears
     * everything queued on it.
     */
    Handler mHandler = new PageHandler(this);

    private TextView brightText, cctText;
    private LeRGBView leRGBView;
    private LinearLayout llayoutCCT;
    private SeekBar sbCCT, sbBrightness;
    private ImageView ivSwitch;
    private RadioGroup rgRGBMode;
    private RadioButton rbtnBreath, rbtnHobing;

    /**
     * Lowest brightness percent the page sends, 1 or 3 depending on the package name; bar progress
     * is the percent minus this value.
     */
    private int minBrightness;
    private DeviceInfoActivity deviceActivity;
    private List<CircleImageView> circleImageViews, colorSwatchViews;
    private int[] circleViewIds, circleViewColorResIds;
    private int[] cctValues;
    private List<TextView> cctTextViews;
    private ImageView ivVoiceBtn;
    private boolean isCloseVoiceBtn;

    /**
     * setClick reads circleImageViews and cctValues, so initView must already have filled them
     * before this line; onStart then posts the first status refresh.
     */
    public LightRgbPage(Activity activity, BaseDevice device) {
        super(activity, device);
        setClick();
        onStart();
    }

    /**
     * Mode 1 checks the hobing button, mode 2 the breath button, and any other mode clears the
     * group. The listener is removed during the change so these programmatic checks do not reach
     * onCheckedChanged and send loadMode back to the device.
     */
    private void refreshModeSelectUI() {
        rgRGBMode.setOnCheckedChangeListener(null);
        if (device.getMode() == 1) {
            rbtnHobing.setChecked(true);
        } else if (device.getMode() == 2) {
            rbtnBreath.setChecked(true);
        } else {
            rgRGBMode.clearCheck();
        }
        rgRGBMode.setOnCheckedChangeListener(this);
    }


    /**
     * Wires the six preset circles by device kind: isY presets send the matching cctValues entry
     * (2700 to 6500 K), isW presets act as white presets (type 0), and all others as colour
     * presets (type 1). isY is tested first, so a device with both flags gets temperature presets.
     * Needs six entries in circleImageViews and cctValues.
     */
    private void setClick() {
        if (device.isY) {
            for (int i = 0; i < 6; i++) {
                CircleImageView ivDevice = circleImageViews.get(i);
                ivDevice.setOnClickListener(new ColorItemCCTClickListener(cctValues[i]));
            }
        } else if (device.isW) {
            initColorItemImage(0);
        } else {
            initColorItemImage(1);
        }
    }


    /**
     * Leaves music mode both on the device object and in the hosting activity; the manual colour,
     * brightness and power handlers call it before sending.
     */
    private void exitMusicMode() {
        device.isMusicMode = false;
        deviceActivity.exitMusicMode();
    }

    /**
     * Syncs the power icon, a one-time seed of the colour wheel and the mode buttons from device
     * state; it does nothing while device is null.
     */
    final void refreshSwitchState() {
        if (device == null) return;
        if (device.isOpen()) {
            ivSwitch.setImageResource(R.drawable.btn_switch_b);
        } else {
            ivSwitch.setImageResource(R.drawable.btn_switch_a);
        }
        // The wheel is seeded only once, and only when at least one channel is 5 or more, so a
        // near-black reading such as (3, 2, 4) leaves it alone while (3, 3, 200) sets it.
        if (isInit && !(device.getR() < 5 && device.getG() < 5 && device.getB() < 5)) {
            isInit = false;
            leRGBView.setInitData(Color.argb(255, device.getR(), device.getG(), device.getB()));
        }

        refreshModeSelectUI();
    }

    /**
     * True until refreshSwitchState has seeded the wheel from a colour that is not near black.
     */
    private boolean isInit = true;
    /**
     * True while the brightness bar is being dragged; refreshBrightnessText then leaves the bar
     * position alone.
     */
    private boolean isTracking = false;


    /**
     * Maps the device brightness percent to bar progress by subtracting minBrightness. With
     * minBrightness 3, 50% puts the bar at 47; anything below 3%, such as 2%, puts it at 0 and the
     * text shows the minimum, 3%. The bar is not moved during a drag, so it does not jump under
     * the finger.
     */
    final void refreshBrightnessText() {
        if (device.getBrightnessInt() < minBrightness) {
            if (!isTracking)
                sbBrightness.setProgress(0);
            brightText.setText(activity.getString(R.string.bright_txt) + ":" + minBrightness + "%");
        } else {
            if (!isTracking) {
                sbBrightness.setProgress(device.getBrightnessInt() - minBrightness);
            }
            brightText.setText(activity.getString(R.string.bright_txt) + ":" + device.getBrightnessInt() + "%");
        }
    }

    /**
     * Sends the chosen built-in mode with speed 7 and brightness 50, in the same argument order
     * LoadModeTask uses; the isChecked test sends only when that button really is checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.rbtn_rgb_breath == checkedId) {
            if (rbtnBreath.isChecked()) {
                device.loadMode(2, 7, 50);
            }
        } else if (R.id.rbtn_rgb_hobing == checkedId) {
            if (rbtnHobing.isChecked()) {
                device.loadMode(1, 7, 50);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (device == null) return;
        switch (v.getId()) {
            // Toggles power, then picks the icon and background alpha from the state read back
            // after turnOnOff.
            case R.id.iv_turn_on_off:
                exitMusicMode();
                MyApplication.getInstance().soundPlayer.playBtnVoid();
                device.turnOnOff();
                if (device.isOpen()) {
                    ivSwitch.setImageResource(R.drawable.btn_switch_b);
                } else {
                    ivSwitch.setImageResource(R.drawable.btn_switch_a);
                }
                deviceActivity.changeBgAlpha(device.isOpen());
                break;
            case R.id.iv_voice_btn:
                // IS_CLOES_VOICE holds true when button sounds are off; the stored value and the
                // icon are flipped first, then the field.
                if (isCloseVoiceBtn) {
                    ivVoiceBtn.setImageResource(R.drawable.ic_voice_on);
                    ShareUtils.getInstance().setValue("IS_CLOES_VOICE", false);

                } else {
                    ShareUtils.getInstance().setValue("IS_CLOES_VOICE", true);

                    ivVoiceBtn.setImageResource(R.drawable.ic_voice_off);
                }
                isCloseVoiceBtn = !isCloseVoiceBtn;
                break;
            // Any other id is matched against the colour swatches. A match sends that swatch's
            // colors entry at the current bar progress plus minBrightness, highlights the swatch
            // through selectCCT, clears the preset highlight and moves the wheel to that colour.
            default:
                exitMusicMode();
                for (int i = 0; i < circleImageViewIds.length; i++) {
                    int id = circleImageViewIds[i];
                    if (v.getId() == id) {
                        device.setBrightnessInt(sbBrightness.getProgress() + minBrightness);
                        device.changeRGB(colors[i]);
                        selectCCT = circleImageViewIds[i];
                        selectRgb = -1;
                        changeBorderColor();
                        changeCctBorderColor();
                        MyApplication.getInstance().soundPlayer.playBtnVoid();
                        leRGBView.setInitData(colors[i]);
                        leRGBView.setmCurrBgColor(colors[i]);
                        leRGBView.setmCurrBgColor(colors[i]);
                    }
                }
                break;
        }
        // Each click that gets past the null check closes the drag throttle and restarts the
        // single pending message 1, which fires respondDelay ms later.
        canRespond = false;
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, respondDelay);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The text always follows the bar as progress plus minBrightness; for example, progress 47
        // with minimum 3 reads 50%.
        brightText.setText(activity.getString(R.string.bright_txt) + ":" + (progress + minBrightness) + "%");
        // Only user drags send commands, at most one per throttle window. The send is posted 50 ms
        // later, so it reads the bar's newer progress, and SeekSyncTask re-arms canRespond
        // respondDelay after it.
        if (fromUser) {
            if (canRespond) {
                if (device == null) return;
                canRespond = false;
                // A drag implies the light is on, so the background and the switch icon are shown
                // as on before the command is posted.
                deviceActivity.changeBgAlpha(true);
                ivSwitch.setImageResource(R.drawable.btn_switch_b);

                mHandler.postDelayed(new SeekSyncTask(this, seekBar), 50);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // isTracking stops refreshBrightnessText from moving the bar during the drag;
        // changeBorderColor redraws the preset borders.
        idleTouch = false;
        isTracking = true;
        changeBorderColor();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TelinkLog.e("-----------------:" + seekBar.getProgress() + "_" + minBrightness);
        // Message 2 is queued 300 ms after release, and the final position is then sent directly
        // by applyBrightness, so the value at release reaches the device even if the last drag
        // event was throttled. isTracking is cleared only after that.
        mHandler.sendEmptyMessageDelayed(2, 300);
        if (device != null) {
            applyBrightness(seekBar);
        }
        isTracking = false;
    }

    /**
     * Once release has cleared deviceActivity, touches are consumed and ignored. Otherwise the
     * method returns false, so LeRGBView still receives and handles each event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (deviceActivity == null) return true;
        switch (event.getAction()) {
            // Lifting the finger always sends the wheel's current colour and bypasses the
            // throttle, so the final colour is never dropped.
            case MotionEvent.ACTION_UP:
                exitMusicMode();
                int rgb1 = leRGBView.getmCurrColor();
                passThrough(rgb1);
                device.changeRGB(rgb1);
                oldFlagType = flagColor;
                break;
            // A new touch on the wheel drops any preset or swatch highlight, and borders are
            // redrawn only if a highlight was set.
            case MotionEvent.ACTION_DOWN:
                if (selectRgb != -1) {
                    selectRgb = -1;
                    changeBorderColor();
                }
                if (selectCCT != -1) {
                    selectCCT = -1;
                    changeCctBorderColor();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events send at most one colour per throttle window, and message 1 is
                // restarted here.
                if (canRespond) {
                    exitMusicMode();
                    canRespond = false;
                    int rgb = leRGBView.getmCurrColor();
                    deviceActivity.changeBgAlpha(true);
                    ivSwitch.setImageResource(R.drawable.btn_switch_b);

                    // A stored brightness below the minimum is raised to it before the colour is
                    // sent; for example, 0 becomes 3 when minBrightness is 3.
                    if (device.getBrightnessInt() < this.minBrightness) {
                        device.setBrightnessInt(this.minBrightness);
                    }
                    passThrough(rgb);
                    device.changeRGB(rgb);
                    oldFlagType = flagColor;
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, respondDelay);
                }
                break;
        }
        return false;
    }

    /**
     * Starts true and is cleared when a brightness drag begins.
     */
    boolean idleTouch = true;

    @Override
    public void onStart() {
        if (activity != null) {
            // StatusCheckTask skips the refresh while a brightness drag is in progress.
            activity.runOnUiThread(new StatusCheckTask(this));
        }
    }


    /**
     * Detaches and releases the wheel and drops the activity reference, which turns onTouch into a
     * no-op. It then removes every pending message and delayed task on mHandler, so no throttle
     * timer or SeekSyncTask runs after this, and the parent's release runs last.
     */
    @Override
    public void release() {
        leRGBView.setOnTouchListener(null);
        leRGBView.release();
        deviceActivity = null;
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.release();
    }

    /**
     * Colours sent by swatch clicks, indexed like circleImageViewIds. initView fills it twice: the
     * first set paints the swatches and the second replaces it for sending.
     */
    private int[] colors;

    @Override
    protected int getLayoutId() {
        return R.layout.pager_device_light_rgb;
    }

    /**
     * Paints each of the six preset circles from circleViewColorResIds, labels it with its
     * ledPercent value and attaches a ColorItemClickListener with that brightness and type (0
     * white, 1 colour).
     */
    private void initColorItemImage(int typeIndex) {
        Resources resources = activity.getResources();
        for (int i = 0; i < 6; i++) {
            circleImageViews.get(i).setImageDrawable(new ColorDrawable(resources.getColor(circleViewColorResIds[i])));
            cctTextViews.get(i).setText(ledPercent[i] + "%");
            circleImageViews.get(i).setOnClickListener(new ColorItemClickListener(ledPercent[i], typeIndex));
        }
    }

    /**
     * Id of the preset circle in circleImageViews with the highlighted border, or -1 for none.
     */
    int selectRgb = -1;
    /**
     * Id of the swatch in colorSwatchViews with the highlighted border, or -1 for none.
     */
    int selectCCT = -1;

    /**
     * Gives colorPrimary only to the preset whose id equals selectRgb; with -1, every preset keeps
     * the normal border colour.
     */
    private void changeBorderColor() {
        for (CircleImageView civ : circleImageViews) {
            if (civ.getId() == selectRgb) {
                civ.setBorderColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                civ.setBorderColor(activity.getResources().getColor(R.color.circleImageView_shape_color));
            }
        }
    }

    /**
     * Works like changeBorderColor, but for the swatches and selectCCT.
     */
    private void changeCctBorderColor() {
        for (CircleImageView civ : colorSwatchViews) {
            if (civ.getId() == selectCCT) {
                civ.setBorderColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                civ.setBorderColor(activity.getResources().getColor(R.color.circleImageView_shape_color));
            }
        }
    }

    /**
     * Preset brightness percentages, index-aligned with the preset circles and their labels.
     */
    private int[] ledPercent;


    /**
     * Sets minBrightness and the preset row's visibility from the package name, builds the id,
     * colour and value tables, finds views and attaches listeners, then sets the throttle delay
     * and the initial UI from the device.
     */
    @Override
    public void initView(View view) {
        deviceActivity = (DeviceInfoActivity) activity;
        // A package name containing jmwifi allows a 1% minimum and shows the preset row; any other
        // package uses 3% and hides it.
        if (activity.getPackageName().contains("jmwifi")) {
            TelinkLog.e("设置了最低亮度:1%");
            view.findViewById(R.id.llayout_rbg_civ).setVisibility(View.VISIBLE);
            this.minBrightness = 1;
        } else {
            view.findViewById(R.id.llayout_rbg_civ).setVisibility(View.GONE);
            TelinkLog.e("设置了最低亮度:3%");
            this.minBrightness = 3;
        }
        circleImageViews = new ArrayList<>();
        colorSwatchViews = new ArrayList<>();
        cctTextViews = new ArrayList<>();
        //添加cct百分比 进 集合
        int[] cctTextIds = new int[]{R.id.tv_dialog_cct_text1, R.id.tv_dialog_cct_text2, R.id.tv_dialog_cct_text3, R.id.tv_dialog_cct_text4, R.id.tv_dialog_cct_text5, R.id.tv_dialog_cct_text6};

        circleViewIds = new int[]{R.id.iv_device_rgb_color1, R.id.iv_device_rgb_color2, R.id.iv_device_rgb_color3, R.id.iv_device_rgb_color4, R.id.iv_device_rgb_color5, R.id.iv_device_rgb_color6};
        circleViewColorResIds = new int[]{R.color.device_color_bright_1, R.color.device_color_bright_2, R.color.device_color_bright_3, R.color.device_color_bright_4, R.color.device_color_bright_5, R.color.device_color_bright_6};

        rgRGBMode = view.findViewById(R.id.rg_rgb_mode);
        rbtnBreath = view.findViewById(R.id.rbtn_rgb_breath);
        rbtnHobing = view.findViewById(R.id.rbtn_rgb_hobing);

        //亮度的百分比 用于切换默认颜色时，亮度
        ledPercent = new int[]{10, 20, 40, 60, 80, 100};
        //色温值，用于切换默认色温
        cctValues = new int[]{2700, 4000, 5000, 5500, 6000, 6500};
        circleImageViewIds = new int[]{R.id.iv_device_rgb_1, R.id.iv_device_rgb_2, R.id.iv_device_rgb_3, R.id.iv_device_rgb_4, R.id.iv_device_rgb_5, R.id.iv_device_rgb_6};
        // These first values only paint the swatches, and isW decides which six are used; the
        // array is replaced further down.
        if (device.isW) {
            colors = new int[]{-65536, -16711936, -16776961, -256, -65281, -1};
        } else {
            colors = new int[]{-65536, -16711936, -16776961, -16711681, -256, -65281};
        }
        for (int i = 0; i < circleImageViewIds.length; i++) {
            CircleImageView circleImageView = view.findViewById(circleImageViewIds[i]);
            circleImageView.setImageDrawable(new ColorDrawable(colors[i]));
            colorSwatchViews.add(circleImageView);
            circleImageView.setOnClickListener(this);
        }
        leRGBView = (LeRGBView) view.findViewById(R.id.leRGBView);
        ivSwitch = (ImageView) view.findViewById(R.id.iv_turn_on_off);
        brightText = (TextView) view.findViewById(R.id.tv_bright_txt);
        // Only preset circles present in the layout are added; setClick later gives them their own
        // listeners.
        for (int i = 0; i < circleViewIds.length; i++) {
            CircleImageView circleView = (CircleImageView) view.findViewById(circleViewIds[i]);
            if (circleView != null) {
                circleView.setOnClickListener(this);
                circleImageViews.add(circleView);
            }

        }
        for (int cctTextId : cctTextIds) {
            cctTextViews.add((TextView) view.findViewById(cctTextId));

        }
        cctText = (TextView) view.findViewById(R.id.tv_cct_txt);
        llayoutCCT = (LinearLayout) view.findViewById(R.id.llayout_cct);
        sbCCT = (SeekBar) view.findViewById(R.id.sb_cct);
        // The temperature slider is shown only for isY devices when CCT is enabled app-wide, and
        // it replaces the top CCT row. getProcessByWY turns the device's W and Y values into
        // progress 0–100, which maps linearly to 6500–2700 K: progress 50 gives 6500 - 0.5 × 3800
        // = 4600 K.
        if (MyApplication.getInstance().isCctEnabled() && device.isY) {
            view.findViewById(R.id.llayout_rgb_top_cct).setVisibility(View.GONE);
            cctText.setVisibility(View.VISIBLE);
            llayoutCCT.setVisibility(View.VISIBLE);
            sbCCT.setVisibility(View.VISIBLE);
            int progress = CommonUtils.getProcessByWY(device.getCCT_W(), device.getCCT_Y());
            sbCCT.setProgress(progress);
            int cct = (int) (6500 - ((float) progress / 100) * 3800);
            cctText.setText(activity.getString(R.string.cct_txt) + ": " + cct + "K");
            sbCCT.setOnSeekBarChangeListener(this);
        }
        // These replace the swatch colours painted above and are the values that swatch clicks
        // send; the circles keep showing the first set.
        if (device.isW) {
            colors = new int[]{-196351, -16646911, -16776707, -131839, -196354, -1};
        } else {
            colors = new int[]{-196351, -16646911, -16776707, -16646658, -131839, -196354};
        }
        // Mode buttons appear only when isShowSpRGBMode is set, and the checked listener is
        // attached after the current mode is shown.
        if (device.isShowSpRGBMode) {
            rgRGBMode.setVisibility(View.VISIBLE);
            rbtnBreath.setVisibility(View.VISIBLE);
            rbtnHobing.setVisibility(View.VISIBLE);
            refreshModeSelectUI();
            rgRGBMode.setOnCheckedChangeListener(this);
        }
        respondDelay = 300;
        if (device.getType() == BaseDevice.TYPE_WIFI) {
            respondDelay *= 3;
        }
        ivVoiceBtn = (ImageView) view.findViewById(R.id.iv_voice_btn);

        sbBrightness = (SeekBar) view.findViewById(R.id.sb_bright_1);
        // The max is 100 minus the minimum, so progress plus minBrightness spans exactly
        // minBrightness to 100; with a minimum of 3 the max is 97.
        sbBrightness.setMax(100 - this.minBrightness);
        leRGBView.setOnTouchListener(this);
        sbBrightness.setOnSeekBarChangeListener(this);
        ivSwitch.setOnClickListener(this);
        ivVoiceBtn.setOnClickListener(this);
        isCloseVoiceBtn = (boolean) ShareUtils.getInstance().getValue("IS_CLOES_VOICE", "Boolean");
        if (!isCloseVoiceBtn) {
            ivVoiceBtn.setImageResource(R.drawable.ic_voice_on);
        } else {
            ivVoiceBtn.setImageResource(R.drawable.ic_voice_off);
        }
        int r = device.getR();
        int g = device.getG();
        int b = device.getB();
        // The wheel starts from the device's current channels, fully opaque, and the text and bar
        // then follow its brightness.
        leRGBView.setInitData(Color.argb(255, r, g, b));
        refreshBrightnessText();
    }

    /**
     * Sends the final value of a released slider. Brightness always comes from sbBrightness plus
     * minBrightness, capped at 100, whichever bar was released; for sb_cct the released bar's
     * progress becomes a temperature (progress 100 gives 2700 K), which is sent together with that
     * brightness.
     */
    void applyBrightness(SeekBar seekBar) {
        int progress = sbBrightness.getProgress();
        progress = progress + minBrightness;
        if (progress > 100) progress = 100;
        switch (seekBar.getId()) {
            case R.id.sb_bright_1:
                exitMusicMode();
                device.changeLightBright(progress);
                brightText.setText(activity.getString(R.string.bright_txt) + ":" + progress + "%");
                break;
            case R.id.sb_cct:
                exitMusicMode();
                int cct = (int) (6500 - ((float) seekBar.getProgress() / 100) * 3800);
                applyBrightnessAndCct(progress, cct);
                cctText.setText(activity.getString(R.string.cct_txt) + ": " + cct + "K");
                break;
        }
    }

    /**
     * Stores the brightness on the device object before sending the temperature, then updates the
     * temperature text.
     */
    private void applyBrightnessAndCct(int brightness, int cct) {
        device.setBrightnessInt(brightness);
        device.changeLightWY(cct);
        cctText.setText(activity.getString(R.string.cct_txt) + ": " + cct + "K");
    }

    // 原样返回颜色值
    private int passThrough(int color) {
        return color;
    }


    /**
     * Ids of the six colour swatches; index i pairs with colors[i].
     */
    private int[] circleImageViewIds;

    /**
     * Click handler for a preset circle that carries a brightness percent and a type.
     */
    class ColorItemClickListener implements View.OnClickListener {
        private int brightness;
        //0为白色点击事件，1为彩色点击事件，用于区分色温和rgb两种模式的切换
        private int type;

        public ColorItemClickListener(int brightness, int type) {
            this.brightness = brightness;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            exitMusicMode();
            oldFlagType = flagWhite;
            MyApplication.getInstance().soundPlayer.playBtnVoid();
            selectRgb = view.getId();
            deviceActivity.changeBgAlpha(true);
            ivSwitch.setImageResource(R.drawable.btn_switch_b);
            // Type 0 clears CCT_Y, stores the preset brightness and sends 6500 K white; type 1
            // stores it and sends colour -1. Both move the bar to brightness minus minBrightness,
            // so 40% with minimum 3 gives progress 37.
            if (type == 0) {
                device.setCCT_Y(0);
                device.setBrightnessInt(brightness);
                device.changeLightWY(6500);
                sbBrightness.setProgress(brightness - minBrightness);
                brightText.setText(activity.getString(R.string.bright_txt) + ":" + brightness + "%");
                oldFlagType = flagWhite;
            } else {
                device.setBrightnessInt(brightness);
                device.changeRGB(-1);
                sbBrightness.setProgress(brightness - minBrightness);
                brightText.setText(activity.getString(R.string.bright_txt) + ":" + brightness + "%");
                oldFlagType = flagColor;
            }
            // Keeps the clicked preset highlighted and drops any swatch highlight.
            selectCCT = -1;
            changeCctBorderColor();
            changeBorderColor();
        }
    }

    /**
     * cct holds a colour temperature in kelvin from cctValues, which is passed straight to
     * changeLightWY.
     */
    class ColorItemCCTClickListener implements View.OnClickListener {
        private int cct;

        public ColorItemCCTClickListener(int cct) {
            this.cct = cct;
        }

        @Override
        public void onClick(View view) {
            // Sends only the temperature and leaves brightness and the slider unchanged; the
            // clicked preset is highlighted and any swatch highlight is cleared.
            exitMusicMode();
            oldFlagType = flagWhite;
            MyApplication.getInstance().soundPlayer.playBtnVoid();
            selectRgb = view.getId();
            if (deviceActivity != null) deviceActivity.changeBgAlpha(true);
            ivSwitch.setImageResource(R.drawable.btn_switch_b);
            device.changeLightWY(cct);
            changeBorderColor(); //这里调用改变颜色的方法 selectRgb,为刚才选中的颜色
            oldFlagType = flagWhite;
            selectCCT = -1;
            changeCctBorderColor();
        }
    }

    /**
     * 设置是否绘制
     *
     * @param draw 是否绘制
     */
    public void setRgbDraw(boolean draw) {
        // Does nothing until initView has found the wheel.
        if (leRGBView != null) {
            leRGBView.setDraw(draw);
        }
    }
}
