/*
 * Full-screen device control dialog that shows a colour page and, unless read-only, a mode page in
 * a ViewPager, plus a bottom panel of speed and brightness seek bars. Picking a mode or releasing
 * a seek bar calls DeviceController.sendCommand(modeId, speed, bright). The last triple sent is
 * kept in mode, speedValue and brightValue, so an unchanged release is not sent again. The bottom
 * panel slides by changing its top padding: ExpandThread and CollapseThread step animHeight on
 * worker threads, and SlideHandler applies each frame. Seek-bar positions are saved per device
 * meshAddress through ShareUtils and restored in initDialog.
 */
package cn.calvito.base.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.calvito.base.R;
import cn.calvito.base.MyApplication;
import cn.calvito.base.StringResourceIds;
import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.control.DeviceController;
import cn.calvito.base.dialog2.ModePager;
import cn.calvito.base.dialog2.RgbDialogPager;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.utils.DensityUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class LightControlDialog extends BaseDialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ModePager.OnModeClickListener {
    /**
     * Hidden together with the mode tab in read-only mode.
     */
    private View dirView;
    /**
     * May stay null; commands are then skipped, but the sent-state fields are still updated.
     */
    private DeviceController controlListener;
    /**为true时底部控制栏不做动画*/
    private boolean animDisabled=false;
    private ModePager modePage;
    private RelativeLayout rootLayout;
    /**
     * Shared with ExpandThread, CollapseThread and SlideHandler: message 0 applies animHeight as
     * padding, 1 shows the bottom layout, 2 hides it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new SlideHandler(this);
    /**底部View抽屉整个高度(dp)*/
    int maxHeight = 150;
    /**
     * Current padding in dp; written by the animation threads and read by SlideHandler for each
     * frame.
     */
    int animHeight;
    private SeekBar brightBar;
    private SeekBar speedBar;
    private TextView speedText;
    private TextView brightText;
    /**
     * Brightness floor in percent; bright-bar progress 0 maps to it, so with 3 the bar max is 97
     * and progress 47 means 50%.
     */
    private int minBright=3;
    /**
     * mode, speedValue and brightValue hold the last command sent, which onStopTrackingTouch
     * compares against to skip duplicates.
     */
    private int mode;
    private int speedValue;
    private int brightValue;
    /**
     * Set from onToggle; while true, every command uses fixed speed 7 and brightness 50 instead of
     * the bars.
     */
    private boolean modeSelected;


    public LightControlDialog(Context context, BaseDevice device, boolean readOnly) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.device = device;
        this.readOnly = readOnly;
        initDialog();
    }

    @Override
    public void onClick(View v) {

        // Tab indices match the page order from initDialog: light at 0, mode at 1. The light tab
        // calls showBottom, which pads the panel down and hides it. The mode tab calls hideBottom,
        // which reveals the panel, but only when the selected mode allows speed and brightness
        // changes.
        int id = v.getId();
        if (id == R.id.tv_dialog_light) {
            lightTab.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            modeTab.setTextColor(getContext().getResources().getColor(R.color.txt999));
            viewPager.setCurrentItem(0, false);
            showBottom();
            setPagerHeight(false);
        } else if (id == R.id.tv_dialog_mode) {
            lightTab.setTextColor(getContext().getResources().getColor(R.color.txt999));
            modeTab.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            viewPager.setCurrentItem(1, false);
            if (modePage != null) {
                modePage.refreshModes();
                LightMode mode = modePage.selectedMode;
                if (mode != null && mode.isCanChangeSpeedAndBright()) {
                    hideBottom();
                }
            }
            setPagerHeight(true);
        }
    }

    /**
     * isMode is only true from the mode tab, which gets no listener in read-only mode, so modePage
     * is non-null there. The light page uses a fixed 270 dp converted to pixels.
     */
    private void setPagerHeight(boolean isMode) {
        if (isMode) {
            LinearLayout.LayoutParams modeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, modePage.getContentHeight());
            viewPager.setLayoutParams(modeLayoutParams);
        } else {

            LinearLayout.LayoutParams modeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 270));
            viewPager.setLayoutParams(modeLayoutParams);

        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates labels only; nothing is sent until the bar is released. Speed shows progress +
        // 1, so progress 0 reads 1; brightness shows minBright + progress.
        if (seekBar.getId() == R.id.sb_dialog_mode_speed) {
            speedText.setText(context.getString(StringResourceIds.mode_speed) + " " + (progress + 1));
        } else if (seekBar.getId() == R.id.sb_dialog_bright) {
            //显示的亮度不低于最小亮度
            brightText.setText(context.getString(StringResourceIds.bright_txt) + ": " + (minBright + progress) + "%");
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The command needs a selected mode id; in read-only mode modePage is null and releases do
        // nothing.
        if (modePage == null || modePage.selectedMode == null) {
            return;
        }
        //模式速度保存
        ShareUtils.getInstance().setValue("mode_temp" + device.meshAddress, speedBar.getProgress());
        // Speed runs opposite to the bar: with a max of 10, progress 3 sends 7. Brightness adds
        // the floor back, so progress 0 sends minBright.
        int speed = speedBar.getMax() - speedBar.getProgress();
        int bright = brightBar.getProgress() + minBright;
        //数值未变化则不发送
        if (mode == modePage.selectedMode.getModeId() && speedValue == speed && bright == brightValue) {
            return;
        }
        // Saved as a percent, not as progress; initDialog subtracts minBright when restoring it.
        ShareUtils.getInstance().setValue("bright_temp" + device.meshAddress, bright);
        sendBrightSpeed(speed, bright);

    }

    /**
     * Compares against maxHeight converted to pixels, since padding is in pixels; when already
     * fully padded, no thread is started. Otherwise ExpandThread pads the panel down to maxHeight
     * and then hides it.
     */
    private void showBottom() {
        if (animDisabled) {
            return;
        }
        if (bottomLayout.getPaddingTop() >= DensityUtils.dp2px(getContext(), maxHeight)) return;
        new ExpandThread(this).start();
    }

    private LinearLayout speedLayout;
    private LinearLayout brightLayout;

    private final Context context;
    private boolean readOnly;

    /**
     * Relies on initView having bound the view fields and created pages by the time a constructor
     * calls this.
     */
    private void initDialog() {

        //部分设备最小亮度为10
        if (MyApplication.getInstance().isHighMinBright()) {
            minBright = 10;
        }
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // The context must be an Activity or this cast throws ClassCastException.
        lightPage = new RgbDialogPager((Activity) context, device);
        pages.add(lightPage);
        // In read-only mode only the light page exists, so the pager has one page.
        if (!readOnly) {
            modePage = new ModePager((Activity) context, device);
            pages.add(modePage);
            modePage.setOnModeClickListener(this);
        }
        viewPager.setAdapter(new PageAdapter(pages));
        if (readOnly) {
            modeTab.setVisibility(View.GONE);
            dirView.setVisibility(View.GONE);
        } else {
            modeTab.setOnClickListener(this);
        }
        // Starts hidden; message 1 from hideBottom is what makes it visible.
        bottomLayout.setVisibility(View.GONE);

        //仅RGB设备初始化模式速度和亮度
        if (device.isRGB) {
            // Max is 100 - minBright, so progress + minBright tops out at 100.
            brightBar.setMax(100 - minBright);
            brightBar.setOnSeekBarChangeListener(this);
            speedBar.setOnSeekBarChangeListener(this);
            //模式速度值初始化
            Integer sv = (Integer) ShareUtils.getInstance().getValue("mode_temp" + device.meshAddress, "Integer");
            // A stored value of 0 is treated as unset.
            if (sv != 0) {
                // Label shows progress + 1, matching onProgressChanged.
                speedBar.setProgress(sv);
                speedText.setText(context.getString(StringResourceIds.mode_speed) + " " + (sv + 1));
            } else {
                speedText.setText(context.getString(StringResourceIds.mode_speed) + " " + (speedBar.getProgress() + 1));
            }
            //亮度值初始化
            Integer bv = (Integer) ShareUtils.getInstance().getValue("bright_temp" + device.meshAddress, "Integer");
            // A stored percent below the floor clamps to progress 0. With minBright 10, a stored 5
            // gives progress 0 and label 10%, and a stored 60 gives progress 50 and label 60%.
            if (bv != 0) {
                if (bv < minBright) {
                    brightBar.setProgress(0);
                } else {
                    brightBar.setProgress(bv - minBright);
                }
                brightText.setText(context.getString(StringResourceIds.bright_txt) + ": " + (bv < minBright ? minBright : bv) + "%");
            } else {
                brightText.setText(context.getString(StringResourceIds.bright_txt) + ": " + (brightBar.getProgress() + minBright) + "%");
            }
        }

        rootLayout.setOnClickListener(new DismissClickListener(this));

        // Once the colour picker has been measured, the light page resyncs it.
        lightPage.getColorPicker().setMeasureListener(new MeasureAdapter(this));

    }

    /**
     * Returns when already at zero padding. Otherwise message 1 makes the layout visible first,
     * then CollapseThread restarts from maxHeight and lowers the padding to 0, so the panel slides
     * up into place.
     */
    private void hideBottom() {
        if (animDisabled) {
            return;
        }
        if (bottomLayout.getPaddingTop() <= 0) return;
        handler.sendEmptyMessage(1);
        new CollapseThread(this).start();
    }

    /**
     * Call after construction, since lightPage is created in initDialog; the light page gets the
     * same controller.
     */
    public void setControlListener(DeviceController l) {
        this.controlListener = l;
        lightPage.setController(controlListener);
    }

    @Override
    public void setDevices(boolean multiChanged, List<BaseDevice> content) {
        super.setDevices(multiChanged, content);
        // The light page receives the same list after the base class has handled it.
        lightPage.setDevices(content);
    }

    /**
     * Package-private because SlideHandler and showBottom/hideBottom read it.
     */
    LinearLayout bottomLayout;

    private TextView lightTab;
    private TextView modeTab;
    private MyViewPager viewPager;
    private List<DevicePanel> pages;
    /**
     * Package-private so MeasureAdapter can resync its colour picker.
     */
    RgbDialogPager lightPage;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_singal_color_bg;
    }

    @Override
    public void initView(View view) {
        // Created here because initDialog adds the pages to it.
        this.pages = new ArrayList<>();

        rootLayout = view.findViewById(R.id.rlayout_all);
        lightTab = view.findViewById(R.id.tv_dialog_light);
        modeTab = view.findViewById(R.id.tv_dialog_mode);
        dirView = view.findViewById(R.id.v_dir);

        viewPager = view.findViewById(R.id.vp_dialog_control);
        lightTab.setOnClickListener(this);


        brightBar = view.findViewById(R.id.sb_dialog_bright);
        speedBar = view.findViewById(R.id.sb_dialog_mode_speed);


        // Listeners are set for every device here; initDialog sets them again for RGB devices.
        brightBar.setOnSeekBarChangeListener(this);
        speedBar.setOnSeekBarChangeListener(this);

        speedText = view.findViewById(R.id.tv_mode_speed_txt);
        brightText = view.findViewById(R.id.tv_mode_bright_txt);

        speedLayout = view.findViewById(R.id.llayout_mode_page_speed);
        brightLayout = view.findViewById(R.id.llayout_bright);

        brightBar = view.findViewById(R.id.sb_dialog_bright);
        speedBar = view.findViewById(R.id.sb_dialog_mode_speed);

        bottomLayout = view.findViewById(R.id.llayout_dialog_bottom_control);
    }

    /**
     * Records the mode as if it had been sent and pushes it to the device and to each page's
     * device. modeSelected then makes later commands use fixed speed 7 and brightness 50. Because
     * mode is stored, a following onModeClick for the same id sends nothing while modeSelected is
     * true.
     */
    @Override
    public void onToggle(boolean toggleChangeState, int mode) {
        // modePage is null in read-only mode.
        this.mode = mode;
        device.setMode(mode);
        if (modePage != null) modePage.device.setMode(mode);
        lightPage.device.setMode(mode);

        modeSelected = toggleChangeState;

        if (modePage != null) {
            modePage.selectModeById(mode);
        }
    }


    /**
     * Callers guarantee modePage.selectedMode is non-null. The else branch recomputes speed from
     * the bars, which gives the same value as the speed argument. The sent triple is recorded
     * either way.
     */
    private void sendBrightSpeed(int speed, int bright) {
        if (modeSelected) {
            if (controlListener != null) {
                controlListener.sendCommand(modePage.selectedMode.getModeId().byteValue(), 7, 50);
            }
            this.mode = modePage.selectedMode.getModeId();
            this.speedValue = 7;
            this.brightValue = 50;
        } else {
            if (controlListener != null) {
                controlListener.sendCommand(modePage.selectedMode.getModeId().byteValue(), speedBar.getMax() - speedBar.getProgress(), bright);
            }
            this.mode = modePage.selectedMode.getModeId();
            this.speedValue = speed;
            this.brightValue = bright;
        }
    }

    /**
     * Same setup as the three-argument constructor, but it can turn off the bottom-panel slide
     * animations.
     */
    public LightControlDialog(Context context, BaseDevice device, boolean readOnly, boolean animDisabled) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.device = device;
        this.readOnly = readOnly;
        this.animDisabled = animDisabled;
        initDialog();
    }

    @Override
    public void onModeClick(LightMode selectedMode) {

        // While modeSelected is true, only a different mode id is sent, always with speed 7 and
        // brightness 50.
        this.modePage.selectedMode = selectedMode;
        if (modeSelected) {
            if (this.mode == this.modePage.selectedMode.getModeId()) return;
            if (controlListener != null) {
                controlListener.sendCommand(this.modePage.selectedMode.getModeId().byteValue(), 7, 50);
            }
            this.mode = selectedMode.getModeId();
            this.speedValue = 7;
            this.brightValue = 50;
            return;
        }
        // Speed and brightness are worked out from the bars as in onStopTrackingTouch, so with max
        // 10, progress 3 and minBright 3 at progress 47, this sends speed 7 and brightness 50.
        int speedValue = speedBar.getMax() - speedBar.getProgress();
        // Progress plus minBright, as onStopTrackingTouch sends.
        int brightValue = brightBar.getProgress() + minBright;
        if (brightValue < minBright) {
            brightValue = minBright;
        }

        //切换模式时发送
        if (controlListener != null) {
            controlListener.sendCommand(this.modePage.selectedMode.getModeId().byteValue(), speedBar.getMax() - speedBar.getProgress(), brightValue);
        }
        this.mode = selectedMode.getModeId();
        this.speedValue = speedValue;
        this.brightValue = brightValue;
        // For an adjustable mode, the rows are shown or hidden per capability, and a hidden panel
        // is revealed through hideBottom. For a fixed mode, a visible panel goes through
        // showBottom, which pads it down and hides it.
        if (selectedMode.isCanChangeSpeedAndBright()) {
            brightText.setVisibility(selectedMode.isCanChangeBright() ? View.VISIBLE : View.GONE);
            brightLayout.setVisibility(selectedMode.isCanChangeBright() ? View.VISIBLE : View.GONE);

            speedText.setVisibility(selectedMode.isCanchangeSpeed() ? View.VISIBLE : View.GONE);
            speedLayout.setVisibility(selectedMode.isCanchangeSpeed() ? View.VISIBLE : View.GONE);
            if (bottomLayout.getVisibility() == View.GONE) {
                hideBottom();
            }
        } else if (bottomLayout.getVisibility() != View.GONE) {
            showBottom();
        }
    }

}
