/*
 * Shows brightness and colour-temperature sliders for one or more lights, and turns slider
 * positions into values. Those values go through an optional DeviceController and into the
 * BaseDevice objects held by DataManager. The parent constructor calls initView, which sets both
 * sliders from the device. After that, drags are throttled in onProgressChanged, and the final
 * position is always applied in onStopTrackingTouch.
 */
package cn.calvito.base.dialog2;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.R;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.control.DeviceController;
import cn.calvito.base.utils.CommonUtils;
import cn.calvito.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BrightnessCctPanel extends DevicePanel implements SeekBar.OnSeekBarChangeListener {

    /**
     * Pager height in dp; getPagerHeight converts it to pixels for the screen density.
     */
    private int pagerHeightDp = 160;


    private int minBrightness = 70;
    private DeviceController listener;
    /**
     * Addresses every change is written to, starting with the constructor's device. Its
     * initializer runs only after the parent constructor has called initView, so initView must not
     * use it.
     */
    private List<Integer> meshAddresses = new ArrayList<>();

    private SeekBar brightnessSeekBar;
    private TextView brightnessText;
    private SeekBar cctSeekBar;
    private TextView cctText;
    private boolean tracking = false;
    /**
     * Lowest brightness that can be sent: the bar runs 0..100-offset and the value sent is
     * progress plus offset, so offset 3 gives 3..100. It is set in initView during the parent
     * constructor, so it must stay without an initializer, which would reset it afterwards.
     */
    private int brightnessOffset;
    private long lastUpdateTime;
    /**
     * While dragging, a change within this many ms of the last send is skipped;
     * onStopTrackingTouch sends the final position anyway.
     */
    private int updateIntervalMs = 200;

    public BrightnessCctPanel(Activity activity, BaseDevice device) {
        super(activity, device);
        meshAddresses.add(device.meshAddress);
    }

    /**
     * Sends to the controller when one is set, then writes the value into the DataManager device
     * for each stored address, skipping addresses that give no device.
     */
    private void applyBrightness(int brightnessValue) {
        if (this.listener != null) {
            this.listener.setBrightness(brightnessValue);
        }
        for (int i = 0; i < this.meshAddresses.size(); i++) {
            final BaseDevice baseDevice = DataManager.getInstance().getDevices().get(meshAddresses.get(i));
            if (baseDevice != null) {
                baseDevice.setBrightnessInt(brightnessValue);
            }
        }
    }

    /**
     * Replaces the target addresses with those of the given devices and forwards the list to the
     * controller.
     */
    public void setDevices(List<BaseDevice> devices) {
        if (this.meshAddresses != null) {
            this.meshAddresses.clear();
        } else {
            this.meshAddresses = new ArrayList<>();
        }
        for (int i = 0; i < devices.size(); i++) {
            int meshAddress = devices.get(i).meshAddress;
            this.meshAddresses.add(meshAddress);
        }
        if (this.listener != null) {
            this.listener.setDevices(devices);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_dialog_wy;
    }

    public int getPagerHeight() {
        return DensityUtils.dp2px(activity.getApplicationContext(), pagerHeightDp);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.sb_bright_1) {
            brightnessText.setText(activity.getString(R.string.bright_txt) + ":" + (seekBar.getProgress() + brightnessOffset) + "%");
        } else if (id == R.id.sb_cct) {
            // Progress 0 shows 6500K, 50 shows 4600K and 100 shows 2700K.
            cctText.setText(activity.getString(R.string.cct_txt) + ": " + (int) (6500 - (((float) progress / 100) * 3800)) + "K");
        }
        // Only user drags send, and only after the interval has passed; setProgress calls from
        // initView arrive with fromUser false and send nothing.
        if (fromUser && device != null && System.currentTimeMillis() - lastUpdateTime > updateIntervalMs) {
            lastUpdateTime = System.currentTimeMillis();
            if (id == R.id.sb_bright_1) {
                applyBrightness(seekBar.getProgress() + brightnessOffset);
            } else if (id == R.id.sb_cct) {
                applyBrightnessAndCct(brightnessSeekBar.getProgress() + brightnessOffset,
                        (int) (6500 - (((float) progress / 100) * 3800)));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int id = seekBar.getId();
        if (id == R.id.sb_bright_1) {
            applyBrightness(seekBar.getProgress() + brightnessOffset);
            brightnessText.setText(activity.getString(R.string.bright_txt) + ":" + (seekBar.getProgress() + brightnessOffset) + "%");
        } else if (id == R.id.sb_cct) {
            int cctValue = (int) (6500 - (((float) seekBar.getProgress() / 100) * 3800));
            applyBrightnessAndCct(brightnessSeekBar.getProgress() + brightnessOffset, cctValue);
            cctText.setText(activity.getString(R.string.cct_txt) + ": " + cctValue + "K");
        }
    }

    public void setListener(DeviceController deviceController) {
        this.listener = deviceController;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView(View view) {
        // Text views are found before listeners are attached, because setProgress below calls
        // onProgressChanged, which writes into them.
        brightnessText = view.findViewById(R.id.tv_bright_txt);
        cctText = view.findViewById(R.id.tv_cct_txt);

        brightnessSeekBar = view.findViewById(R.id.sb_bright_1);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        cctSeekBar = view.findViewById(R.id.sb_cct);
        cctSeekBar.setOnSeekBarChangeListener(this);

        if (MyApplication.getInstance().isLowBrightnessSupported()) {
            brightnessOffset = 1;
        } else {
            brightnessOffset = 3;
        }

        brightnessSeekBar.setMax(100 - brightnessOffset);
        // A brightness below the offset cannot be placed on the bar, so the bar goes to 0 and the
        // label shows the offset.
        if (device.getBrightnessInt() < brightnessOffset) {
            brightnessSeekBar.setProgress(0);
            brightnessText.setText(activity.getString(R.string.bright_txt) + ":" + brightnessOffset + "%");
        } else {
            brightnessSeekBar.setProgress(device.getBrightnessInt() - brightnessOffset);
            brightnessText.setText(activity.getString(R.string.bright_txt) + ":" + device.getBrightnessInt() + "%");
        }

        int seekProgress = CommonUtils.getProcessByWY(device.getCCT_W(), device.getCCT_Y());
        cctSeekBar.setProgress(seekProgress);
        cctText.setText(activity.getString(R.string.cct_txt) + ": " + (int) (6500 - (((float) seekProgress / 100) * 3800)) + "K");
    }


    private void applyBrightnessAndCct(int brightnessValue, int cctValue) {
        if (this.listener != null) {
            this.listener.setBrightnessCct(brightnessValue, cctValue);
        }
        int cctWProgress;
        int cctYProgress;
        // At 4600K both channels are 255. Below it Y stays 255 and W falls to 0 at 2700K, so 3650K
        // gives W = 950*255/1900 = 127. Above it W stays 255 and Y falls to 0 at 6500K.
        if (cctValue == 4600) {
            cctWProgress = 255;
            cctYProgress = 255;
        } else if (cctValue <= 4600) {
            cctYProgress = 255;
            cctWProgress = (int) ((((float) (cctValue - 2700)) * 255.0f) / 1900.0f);
        } else {
            cctWProgress = 255;
            cctYProgress = (int) ((((float) (6500 - cctValue)) * 255.0f) / 1900.0f);
        }
        for (int i = 0; i < this.meshAddresses.size(); i++) {
            final BaseDevice baseDevice = DataManager.getInstance().getDevices().get(meshAddresses.get(i));
            if (baseDevice != null) {
                baseDevice.setBrightnessInt(brightnessValue);
                baseDevice.setCCT_Y(cctYProgress);
                baseDevice.setCCT_W(cctWProgress);
                // RGB is set to 0 on each device whenever a temperature is applied.
                baseDevice.setR(0);
                baseDevice.setG(0);
                baseDevice.setB(0);
            }
        }
    }
}
