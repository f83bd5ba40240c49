/*
 * Colour and white-light panel for one device or a set of devices: a brightness bar, a colour
 * picker, six preset swatches and, in CCT-only mode, a colour-temperature bar. Each user change
 * goes to the DeviceController, if one is set, and into the DataManager record of each address in
 * deviceAddresses. Picker and bar drags are throttled by throttleMs; stop() flushes the last held
 * picker colour, and bar values are sent again on release. Brightness bar progress is shifted by
 * brightnessOffset, so the lowest selectable brightness is 1% or 3%.
 */
package cn.calvito.base.dialog2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.calvito.base.R;
import cn.calvito.base.MyApplication;
import cn.calvito.base.StringResourceIds;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.control.DeviceController;
import cn.calvito.base.utils.CommonUtils;
import cn.calvito.base.view.ColorPickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RgbDialogPager extends DevicePanel implements SeekBar.OnSeekBarChangeListener, ColorPickerView.OnColorListener {


    private TextView brightnessLabel;
    private SeekBar brightnessSeekBar;
    private TextView cctLabel;
    private LinearLayout cctLayout;
    private SeekBar cctSeekBar;

    /**
     * Brightness percentages (10 to 100) given to the six swatches when they act as brightness
     * presets.
     */
    private int[] presetBrightnesses;
    private int[] skinColorModelResId;

    /**
     * The six swatch views from the inflated stub. It stays null in CCT-only mode, which is why
     * clearColorSelection checks for null.
     */
    private List<CircleImageView> whitemodelViews;
    private int[] colorViewIds;
    private ColorPickerView colorPicker;

    private int defaultBrightness = 70;

    /**
     * Minimum gap in ms between commands sent during a drag; the constructor raises it to 450 for
     * Wi-Fi devices.
     */
    private int throttleMs = 200;
    private long lastUpdateTime;

    /**
     * Tags stored in controlMode; setupColorViews also passes one of them to each swatch to pick
     * its action.
     */
    private final int modeRgb = 0;
    private final int modeWhite = 1;

    /**
     * Set when the throttle skips a picker event. pendingColor holds that colour until the next
     * accepted event or stop().
     */
    private boolean pendingUpdate = false;
    private int pendingColor;

    private int controlMode = modeWhite;
    /**
     * Either 1 or 3, chosen in initView. Brightness is progress plus offset, so progress 0 means
     * offset% and the bar's max is 100 minus offset.
     */
    private int brightnessOffset;
    /**
     * Colour temperatures in kelvin given to the swatches when device.isY is set.
     */
    private int[] premodelCCTs;
    private TextView modeTxt1;
    private TextView modeTxt2;
    private TextView modeTxt3;
    private TextView modeTxt4;
    private TextView modeTxt5;
    private TextView modeTxt6;

    /**
     * Index into whitemodelViews of the highlighted swatch, or -1 for none.
     */
    private int selectedColorIndex = -1;

    /**
     * Restores the default border on the previous swatch before highlighting the new one; index
     * must be a valid position in whitemodelViews.
     */
    private void selectColorIndex(int index) {
        if (selectedColorIndex != -1) {
            whitemodelViews.get(selectedColorIndex).setBorderColor(activity.getResources().getColor(R.color.circleImageView_shape_color));
        }
        selectedColorIndex = index;
        whitemodelViews.get(selectedColorIndex).setBorderColor(activity.getResources()
                .getColor(R.color.colorPrimary));
    }

    private void setBrightnessSilently(int progress) {
        // The listener is removed so this programmatic setProgress does not run onProgressChanged.
        brightnessSeekBar.setOnSeekBarChangeListener(null);
        brightnessSeekBar.setProgress(progress);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
    }

    private void applyToDevices() {
        // Only BLE devices have the group state copied to member records here; it is called only
        // from colorChanged.
        if (isBleDevice()) {
            syncGroupDevices(device);
        }
    }

    /**
     * Swatch action for isY devices: it highlights the swatch and applies its preset temperature
     * at the current bar brightness.
     */
    class CctClickListener implements View.OnClickListener {

        private int cct;
        private int index;

        public CctClickListener(int index, int cct) {
            this.index = index;
            this.cct = cct;
        }

        @Override
        public void onClick(View v) {
            MyApplication.getInstance().soundPlayer.playBtnVoid();
            selectColorIndex(index);
            applyCct(brightnessSeekBar.getProgress() + brightnessOffset, cct);
            controlMode = modeWhite;
        }
    }

    /**
     * Swatch action for a preset brightness. It moves the bar without triggering its listener,
     * then applies either 6500K white (for mode modeRgb) or opaque white colour (otherwise).
     */
    class BrightnessClickListener implements View.OnClickListener {

        private int brightness;
        private int mode;
        private int index;

        public BrightnessClickListener(int index, int brightness, int mode) {
            this.index = index;
            this.brightness = brightness;
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            MyApplication.getInstance().soundPlayer.playBtnVoid();
            // Progress is brightness minus the offset; for example, preset 10 with offset 3 puts
            // the bar at 7.
            setBrightnessSilently(brightness - brightnessOffset);
            selectColorIndex(index);
            if (mode == modeRgb) {
                applyCct(brightness, 6500);
            } else {
                applyColorValue(brightness, 0xffffffff);
            }
            brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + brightness + "%");
        }
    }

    /**
     * initColorViews runs after initView, which DevicePanel's constructor calls.
     */
    public RgbDialogPager(Activity activity, BaseDevice device) {
        super(activity, device);
        // Runs in the constructor body, after this class's field initializers. This means the
        // controlMode value it may set is not reset by the controlMode = modeWhite initializer.
        initColorViews();
        // This field has no initializer, so it is first created here; by default the panel targets
        // only its own device's mesh address.
        deviceAddresses = new ArrayList<Integer>();
        deviceAddresses.add(device.meshAddress);
        if (device.getType() == BaseDevice.TYPE_WIFI) {
            throttleMs = 450;
        }
    }

    /**
     * Unhighlights the current swatch. It does nothing when no swatch is selected or when the
     * swatches were never inflated.
     */
    private void clearColorSelection() {
        if (selectedColorIndex != -1 && whitemodelViews != null) {
            whitemodelViews.get(selectedColorIndex).setBorderColor(activity.getResources().getColor(R.color.circleImageView_shape_color));
            selectedColorIndex = -1;
        }
    }

    @Override
    public void colorChanged(int color) {
        // Drag events closer than throttleMs are held back until the next event or stop(), but
        // the swatch selection is still cleared on every event.
        if (System.currentTimeMillis() - lastUpdateTime > throttleMs) {
            lastUpdateTime = System.currentTimeMillis();
            applyColorValue(brightnessSeekBar.getProgress() + brightnessOffset, color);
            applyToDevices();
            controlMode = modeRgb;
            pendingUpdate = false;
        } else {
            pendingUpdate = true;
            pendingColor = color;
        }
        clearColorSelection();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_dialog_rgb;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Sends the colour held back by the throttle, so the picker's final colour arrives.
        if (pendingUpdate) {
            // Zeroing the timestamp guarantees that the throttle check in colorChanged passes.
            lastUpdateTime = 0;
            colorChanged(pendingColor);
        }
    }

    public ColorPickerView getColorPicker() {
        return colorPicker;
    }

    public boolean isBleDevice() {
        return device != null && device.getType() == BaseDevice.TYPE_BLE;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && device != null) {
            // During a drag, an event is applied only if more than throttleMs has passed since the
            // last one sent; onStopTrackingTouch sends the value on release.
            if (System.currentTimeMillis() - lastUpdateTime > throttleMs) {
                lastUpdateTime = System.currentTimeMillis();
                onSeekBarChanged(seekBar);
            }
        }

        // The brightness label follows every change, including programmatic ones, capped at 100.
        if (seekBar.getId() == R.id.sb_bright_1) {
            int brightness = brightnessSeekBar.getProgress() + brightnessOffset;
            brightness = brightness > 100 ? 100 : brightness;
            brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + brightness + "%");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sends the final bar value unconditionally, so a release inside the throttle window is
        // not lost.
        onSeekBarChanged(seekBar);
    }

    public void syncColorPicker() {
        // The colour comes from the device's stored R, G and B values, with full alpha.
        colorPicker.setSelectColorByColor(Color.argb(255, device.getR(), device.getG(), device.getB()));
    }

    private void setupColorViews(int mode) {
        // In CCT-only mode the swatches were never inflated, so there is nothing to set up.
        if (MyApplication.getInstance().isCctOnlyMode()) {
            return;
        }
        Resources resources = activity.getResources();

        // Swatch i gets a fixed colour and applies presetBrightnesses[i] in the given mode; the
        // labels show the same six percentages.
        for (int i = 0; i < whitemodelViews.size(); i++) {
            whitemodelViews.get(i).setImageDrawable(new ColorDrawable(resources.getColor(skinColorModelResId[i])));
            whitemodelViews.get(i).setOnClickListener(new BrightnessClickListener(i, presetBrightnesses[i], mode));
        }
        modeTxt1.setText("10%");
        modeTxt2.setText("20%");
        modeTxt3.setText("40%");
        modeTxt4.setText("60%");
        modeTxt5.setText("80%");
        modeTxt6.setText("100%");
    }

    private void initColorViews() {
        if (MyApplication.getInstance().isCctOnlyMode()) {
            return;
        }
        // There are three cases. isY devices use the swatches as temperature presets, and the
        // swatch colours and labels are left as the layout has them. isW devices without isY use
        // brightness presets that apply 6500K white. All others use brightness presets that apply
        // opaque white colour, with controlMode set to modeRgb.
        if (device.isY) {
            for (int i = 0; i < whitemodelViews.size(); i++) {
                whitemodelViews.get(i).setOnClickListener(new CctClickListener(i, premodelCCTs[i]));
            }
        } else {
            if (device.isW && !device.isY) {
                setupColorViews(modeRgb);
            } else {
                setupColorViews(modeWhite);
                controlMode = modeRgb;
            }
        }
    }

    /**
     * Writes brightness and temperature to the panel's own device only, not to deviceAddresses or
     * the controller.
     */
    private void setupWhiteControl(int brightness, int cct) {
        device.setBrightnessInt(brightness);
        device.changeLightWY(cct);
        cctLabel.setText(activity.getString(StringResourceIds.cct_txt) + ": " + cct + "K");
    }

    /**
     * Mesh addresses whose DataManager records are updated by each change; set by the constructor
     * or by setDevices.
     */
    protected List<Integer> deviceAddresses;
    private DeviceController controller;

    public void setController(DeviceController controller) {
        this.controller = controller;
    }

    /**
     * Replaces the target addresses with those of devices, and hands the same list to the
     * controller when one is set.
     */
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

    /**
     * Sends to the controller first, then updates the stored record of every target address;
     * addresses missing from DataManager are skipped.
     */
    private void setBrightness(int brightness) {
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

    @Override
    public void initView(View view) {

        // With low-brightness support the bar can reach 1%; otherwise 3% is the floor.
        if (MyApplication.getInstance().isLowBrightnessSupported()) {
            brightnessOffset = 1;
        } else {
            brightnessOffset = 3;
        }
        view.findViewById(R.id.ll_rgb_dialog_bg).setOnClickListener(new BackgroundClickListener(this));
        brightnessLabel = view.findViewById(R.id.tv_bright_txt);
        brightnessSeekBar = view.findViewById(R.id.sb_bright_1);
        // With offset 3 the bar runs from 0 to 97, which maps to 3% through 100%.
        brightnessSeekBar.setMax(100 - brightnessOffset);
        cctLabel = view.findViewById(R.id.tv_cct_txt);
        cctLayout = view.findViewById(R.id.llayout_cct);
        cctSeekBar = view.findViewById(R.id.sb_cct);

        if (!MyApplication.getInstance().isCctOnlyMode()) {
            ViewStub stub = view.findViewById(R.id.viewstub_rgb);
            // The swatch views live in this stub, so whitemodelViews and the swatch arrays exist
            // only outside CCT-only mode.
            stub.inflate();
            whitemodelViews = new ArrayList<>();
            colorViewIds = new int[]{R.id.iv_device_rgb_color1, R.id.iv_device_rgb_color2, R.id.iv_device_rgb_color3, R.id.iv_device_rgb_color4, R.id.iv_device_rgb_color5, R.id.iv_device_rgb_color6};
            skinColorModelResId = new int[]{R.color.device_color_bright_1, R.color.device_color_bright_2, R.color.device_color_bright_3, R.color.device_color_bright_4, R.color.device_color_bright_5, R.color.device_color_bright_6};
            presetBrightnesses = new int[]{10, 20, 40, 60, 80, 100};
            premodelCCTs = new int[]{2700, 4000, 5000, 5500, 6000, 6500};
            for (int i = 0; i < colorViewIds.length; i++) {
                whitemodelViews.add(view.findViewById(colorViewIds[i]));
            }

            modeTxt1 = view.findViewById(R.id.tv_dialog_cct_text1);
            modeTxt2 = view.findViewById(R.id.tv_dialog_cct_text2);
            modeTxt3 = view.findViewById(R.id.tv_dialog_cct_text3);
            modeTxt4 = view.findViewById(R.id.tv_dialog_cct_text4);
            modeTxt5 = view.findViewById(R.id.tv_dialog_cct_text5);
            modeTxt6 = view.findViewById(R.id.tv_dialog_cct_text6);
        } else {
            cctLabel.setVisibility(View.VISIBLE);
            cctLayout.setVisibility(View.VISIBLE);
            // Bar progress is derived from the device's W and Y levels, and the label converts it
            // back to kelvin; for example, progress 50 gives 6500 - 0.5 * 3800 = 4600K.
            int cct = CommonUtils.getProcessByWY(device.getCCT_W(), device.getCCT_Y());
            cctSeekBar.setProgress(cct);
            cctLabel.setText(activity.getString(StringResourceIds.cct_txt) + ": " + (int) (6500 - (cct / 100F) * (6500 - 2700)) + "K");
            // This listener is attached only after the initial setProgress, so that call sends
            // nothing.
            cctSeekBar.setOnSeekBarChangeListener(this);
        }

        // A stored brightness below the floor is shown as the floor; for example, 1% with offset 3
        // puts the bar at 0 and the label at 3%.
        if (device.getBrightnessInt() < brightnessOffset) {
            brightnessSeekBar.setProgress(0);
            brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + brightnessOffset
                    + "%");
        } else {
            brightnessSeekBar.setProgress(device.getBrightnessInt() - brightnessOffset);
            brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + device.getBrightnessInt()
                    + "%");
        }
        // Attached only at this point, so the initial setProgress above does not reach
        // onProgressChanged.
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        colorPicker = view.findViewById(R.id.color_picker_dialog);
        colorPicker.setColorListener(this);
    }

    public void syncGroupDevices(BaseDevice device) {
        // 组地址从 32768 开始，把组的状态同步到组内各设备
        if (device.meshAddress >= 32768) {
            // The group index is the address minus 32768; for example, 32770 refers to group 2.
            int groupId = device.meshAddress - 32768;
            Groups group = DataManager.getInstance().getGroups().get(groupId);
            if (group != null) {
                List<BaseDevice> devices = group.getmLight();
                for (BaseDevice baseDevice : devices) {
                    for (int i = 0; i < DataManager.getInstance().getDevices().size(); i++) {
                        BaseDevice storedDevice = DataManager.getInstance().getDevices().valueAt(i);
                        // Members are matched to stored records with equals, and each match
                        // receives the group's brightness, RGB and W/Y values.
                        if (storedDevice.equals(baseDevice)) {
                            storedDevice.setBrightnessInt(device.getBrightnessInt());
                            storedDevice.setR(device.getR());
                            storedDevice.setG(device.getG());
                            storedDevice.setB(device.getB());
                            storedDevice.setCCT_W(device.getCCT_W());
                            storedDevice.setCCT_Y(device.getCCT_Y());
                        }
                    }
                }
            }
        }
    }

    /**
     * Colour writes clear the W and Y channels on every target record, so a record holds either a
     * colour or a white setting, never both.
     */
    private void applyColorValue(int brightness, int color) {
        if (this.controller != null) {
            this.controller.setBrightnessColor(brightness, color);
        }
        // 按透明度缩放 RGB 分量
        int a = color >> 24 & 0xff;
        int b = color & 0xff;
        int g = color >> 8 & 0xff;
        int r = color >> 16 & 0xff;
        // Alpha scales each channel: 0x80FF0000 gives a = 128 and r = 255 * 128 / 255 = 128, while
        // an opaque colour keeps its values.
        r = r * a / 255;
        g = g * a / 255;
        b = b * a / 255;
        for (int i = 0; i < deviceAddresses.size(); i++) {
            BaseDevice device = DataManager.getInstance().getDevices().get(deviceAddresses.get(i));
            if (device != null) {
                device.setBrightnessInt(brightness);
                device.setCCT_Y(0);
                device.setCCT_W(0);
                device.setR(r);
                device.setG(g);
                device.setB(b);
            }
        }
    }

    private void onSeekBarChanged(SeekBar seekBar) {
        // Brightness is read from the brightness bar even when the temperature bar moved, and is
        // capped at 100.
        int brightness = brightnessSeekBar.getProgress() + brightnessOffset;
        brightness = brightness > 100 ? 100 : brightness;
        int id = seekBar.getId();
        if (id == R.id.sb_bright_1) {
            brightnessLabel.setText(activity.getString(StringResourceIds.bright_txt) + ":" + brightness + "%");
            setBrightness(brightness);
        } else if (id == R.id.sb_cct) {
            clearColorSelection();
            // Progress 0 maps to 6500K, 100 to 2700K and 50 to 4600K.
            int cct = (int) (6500 - (seekBar.getProgress() / 100F) * (6500 - 2700));
            setupWhiteControl(brightness, cct);
            cctLabel.setText(activity.getString(StringResourceIds.cct_txt) + ": " + cct + "K");
        }
    }

    private void applyCct(int brightness, int cct) {
        // Keeps the bar in step with the applied brightness without re-entering onProgressChanged.
        setBrightnessSilently(brightness - brightnessOffset);

        if (this.controller != null) {
            this.controller.setBrightnessCct(brightness, cct);
        }

        // 2700K~6500K 映射为暖光(Y)/冷光(W)两路通道值，4600K 时两路全开
        int wMax = 255;
        int yMax = 255;
        // Below 4600K, W rises from 0 at 2700K; for example, 3650K gives W = 255 * 950 / 1900 =
        // 127. Above 4600K, Y falls to 0 at 6500K; for example, 5550K gives Y = 127.
        if (cct == 4600) {
            yMax = wMax = 255;
        } else if (cct <= 4600) {
            wMax = (int) (255F * (cct - 2700) / 1900);
            yMax = 255;
        } else {
            yMax = (int) (255F * (6500 - cct) / 1900);
            wMax = 255;
        }
        // Temperature writes set R, G and B to zero on every target record, the mirror of
        // applyColorValue.
        for (int i = 0; i < deviceAddresses.size(); i++) {
            BaseDevice device = DataManager.getInstance().getDevices().get(deviceAddresses.get(i));
            if (device != null) {
                device.setBrightnessInt(brightness);
                device.setCCT_Y(yMax);
                device.setCCT_W(wMax);
                device.setR(0);
                device.setG(0);
                device.setB(0);
            }
        }
    }
}
