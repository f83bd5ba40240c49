/*
 * Brightness-only panel: one bar whose progress plus minBrightness is the percentage sent to the
 * DeviceController and written into the DataManager record of each address in deviceAddresses.
 * Drags send at most one update per throttleMs, and releasing the bar always sends the final
 * value. setDevices retargets the panel at a list of devices.
 */
package cn.calvito.base.dialog2;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.calvito.base.R;
import cn.calvito.base.MyApplication;
import cn.calvito.base.StringResourceIds;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.control.DeviceController;
import cn.calvito.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleColorDialogPager extends DevicePanel implements SeekBar.OnSeekBarChangeListener {

    private TextView brightnessLabel;
    private SeekBar brightnessSeekBar;
    private int defaultBrightness = 70;
    private DeviceController controller;
    private int throttleMs = 200;
    private long lastUpdateTime;
    /**
     * This field is static, so all instances share the floor (1 or 3) that the latest initView
     * chose.
     */
    private static int minBrightness;
    /**
     * 120dp, converted to pixels by getPagerHeight.
     */
    private int pagerHeightDp = 60 + 60;
    private boolean busy = false;
    /**
     * Initialised at its declaration, so it exists before the constructor body adds the panel's
     * own device.
     */
    private List<Integer> deviceAddresses = new ArrayList<>();

    public SingleColorDialogPager(Activity activity, BaseDevice device) {
        super(activity, device);
        deviceAddresses.add(device.meshAddress);
    }

    /**
     * Sends to the controller first, then updates the stored records; addresses not present in
     * DataManager are skipped.
     */
    private void applyBrightness(int brightness) {
        if (controller != null) {
            controller.setBrightness(brightness);
        }
        for (int i = 0; i < deviceAddresses.size(); i++) {
            BaseDevice device = DataManager.getInstance().getDevices().get(deviceAddresses.get(i));
            if (device != null) {
                device.setBrightnessInt(brightness);
            }
        }
    }

    /**
     * Takes bar progress, not a percentage; for example, progress 97 with floor 3 sends 100%.
     */
    private void updateBrightness(int progress) {
        brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + (progress + minBrightness) + "%");
        applyBrightness(progress + minBrightness);
    }

    public void setDevices(List<BaseDevice> devices) {
        if (deviceAddresses != null) {
            deviceAddresses.clear();
        } else {
            deviceAddresses = new ArrayList<Integer>();
        }
        for (int i = 0; i < devices.size(); i++) {
            deviceAddresses.add(devices.get(i).meshAddress);
        }
        if (controller != null) {
            controller.setDevices(devices);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_dialog_singal_color;
    }

    public int getPagerHeight() {
        return DensityUtils.dp2px(activity.getApplicationContext(), pagerHeightDp);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label follows every change, including programmatic ones.
        brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + (brightnessSeekBar.getProgress() + minBrightness) + "%");

        if (fromUser && device != null) {
            // A drag event is sent only if more than throttleMs has passed since the last one
            // sent.
            if (System.currentTimeMillis() - lastUpdateTime > throttleMs) {
                updateBrightness(progress);
                lastUpdateTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release the final value is always sent, whatever the throttle.
        updateBrightness(seekBar.getProgress());
        brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + (seekBar.getProgress() + minBrightness) + "%");
    }

    public void setController(DeviceController controller) {
        this.controller = controller;
    }

    @Override
    public void initView(View view) {
        brightnessLabel = view.findViewById(R.id.tv_bright_txt);
        brightnessSeekBar = view.findViewById(R.id.sb_bright_1);
        // The listener is attached before the setProgress below, so that call runs
        // onProgressChanged with fromUser false. That only rewrites the label and sends nothing.
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        if (MyApplication.getInstance().isLowBrightnessSupported()) {
            minBrightness = 1;
        } else {
            minBrightness = 3;
        }
        // The max is 100 minus the floor, so progress plus floor never exceeds 100 and no cap is
        // needed.
        brightnessSeekBar.setMax(100 - minBrightness);
        // A stored brightness under the floor is shown as the floor at progress 0; for example, 2%
        // with floor 3 reads 3%.
        if (device.getBrightnessInt() < minBrightness) {
            brightnessSeekBar.setProgress(0);
            brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + minBrightness
                    + "%");
        } else {
            brightnessSeekBar.setProgress(device.getBrightnessInt() - minBrightness);
            brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + device.getBrightnessInt()
                    + "%");
        }
    }
}
