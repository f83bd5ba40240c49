/*
 * Lets the user build or edit a lighting mode of up to six colour slots for a mesh device and send
 * it to that device. Each slot is a MycolorBean kept in colorMap, keyed by slot index. The picker,
 * the CCT seek bar and slot clicks all write into currentColor, the slot being edited. When an
 * existing mode is edited on a non-type-1 device, initData shows a loading dialog, registers for
 * events and starts QueryModesThread; each DEVICE_UPDATE then rebuilds the slots through
 * RefreshModeTask and loadMode. Saving fills the header bytes of every entry, calls device.addMode
 * and closes after a delay through FinishWithResultTask. initData uses views and loadingDialog
 * created in initView, so initView has to run first.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.MycolorBean;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.dialog.BlankLoadingDialog;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValueCode;
import cn.calvito.base.utils.Arrays;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.base.view.ColorPickerView;
import cn.calvito.jmwifi.textlimit.ByteLimitWatcher;
import cn.calvito.publicble.R;

import com.telink.bluetooth.TelinkLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class AddModeActivity extends BaseDetailActivity
        implements ColorPickerView.OnColorListener, View.OnClickListener, Observer {

    private EditText nameEdit;
    private ColorPickerView colorPicker;
    private LinearLayout cctLayout;
    private SeekBar cctSeekBar;
    private RadioButton radioMode1;
    private RadioButton radioMode2;
    private RadioButton radioMode3;
    private Button saveButton;
    private CircleImageView colorView1;
    private List<CircleImageView> colorViews;
    private CircleImageView colorView6;
    private CircleImageView colorView5;
    private CircleImageView colorView4;
    private CircleImageView colorView3;
    private CircleImageView colorView2;
    /**
     * Index of the slot being edited. Removing slot 0 while it is selected drops this to -1, and
     * applyColor and applyBrightnessColor reset it to 0 before they use it.
     */
    private int selectedIndex = 0;
    /**
     * Working bean for the selected slot, starting as slot 0. colorMap stores this same object, so
     * later edits reach the stored entry until another slot is selected.
     */
    private MycolorBean currentColor = new MycolorBean(selectedIndex);
    /**
     * Either 1, 2 or 3. It goes into the high nibble of params[2] when saving.
     */
    private int colorMode = 1;
    /**
     * Low nibble of params[2] on save, but only when an existing mode is edited; it defaults to 7
     * when the intent has no value.
     */
    private int modeSpeed;
    /**
     * Keys are expected to run from 0 without gaps: loadMode and removeColor use size() as the
     * index of the next free slot, and save uses size() - 1 to find the last entry.
     */
    HashMap<Integer, MycolorBean> colorMap = new HashMap<>();

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Turns the seek bar position into a CCT-only colour for the selected slot.
     */
    class CctSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar.getId() == R.id.sb_add_mode_cct) {
                if (fromUser) {
                    // A user drag zeroes R, G and B, so showColorItem later draws this slot as a
                    // CCT slot.
                    currentColor.params[5] = 0;// R
                    currentColor.params[6] = 0;// G
                    currentColor.params[7] = 0;// B
                    currentColor.params[8] = (byte) seekBar.getProgress();
                    // Stores 255 minus progress: progress 0 gives 255 and progress 35 gives 220.
                    currentColor.params[9] = (byte) (35 - seekBar.getProgress() + 220);
                    applyBrightnessColor(seekBar.getProgress());
                    // Only a user drag stores currentColor under selectedIndex; programmatic
                    // setProgress calls, such as the reset in colorChanged, store nothing.
                    colorMap.put(selectedIndex, currentColor);
                    saveButton.setEnabled(colorMap.size() >= 2);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_add_mode;
    }

    /**
     * Device found by mesh address. update() swaps in the newer instance from DataManager, and
     * save calls addMode on it.
     */
    BaseDevice device;

    @Override
    protected void initData() {
        mHandler = new Handler();

        // A null editMode means a new mode is being created, and hasEditMode follows from it.
        editMode = (LightMode) getIntent().getSerializableExtra("editMode");

        // The default 7 matches the constant speed that save uses for new modes.
        modeSpeed = getIntent().getIntExtra("modeSpeed", 7);
        if (editMode == null) {
            hasEditMode = false;
        } else {
            hasEditMode = true;
        }
        modeId = getIntent().getIntExtra("addModeId", 0);
        // -1 means no device was passed, so the device lookup, the colour query, the name restore,
        // the CCT hiding and the byte-limit watcher are all skipped.
        int intentMeshAddress = getIntent().getIntExtra("meshAddress", -1);
        if (intentMeshAddress != -1) {
            meshAddress = intentMeshAddress;
            BaseDevice baseDevice =
                    DataManager.getInstance().getDevices().get(intentMeshAddress);
            // Only non-type-1 devices query the mode's colours. Type-1 mode ids are stored 10
            // higher, which loadMode and FinishWithResultTask adjust for.
            isType1Device = baseDevice.getType() == BaseDevice.TYPE_WIFI;
            device = baseDevice;
            if (!isType1Device && editMode != null) {
                // 进行查询颜色
                loadingDialog.show();
                // Gates update(). DismissDialogTask clears it once the query thread finishes.
                waitingForModes = true;
                // The observer is registered before the thread starts, so DEVICE_UPDATE events
                // from the first replies reach update().
                EventNotifier.getInstance().addObserver(this);
                new QueryModesThread(this).start();
                // Same key format that save writes with this.modeId. On non-type-1 devices that
                // value equals the edit mode's id, so a stored name is found again.
                String key = "DIYNAME:" + intentMeshAddress + ":" + editMode.getModeId();
                TelinkLog.e("=1=============" + key);
                String name = ShareUtils.getInstance().getString(key);
                // UNKONW is the value returned for a missing key. The cursor is placed after the
                // restored text.
                if (!name.equals(ShareUtils.UNKONW)) {
                    nameEdit.setText(name);
                    nameEdit.setSelection(name.length());
                }
            }
            // 不同时支持冷光和暖光则隐藏色温界面
            if (!device.isW || !device.isY) {
                cctLayout.setVisibility(View.GONE);
            }
            nameEdit.addTextChangedListener(new ByteLimitWatcher(nameEdit));
        }

        // Returns at once for a new mode. For an edit it fills the slots from whatever colour data
        // the mode already holds.
        loadMode(editMode);
    }

    boolean isType1Device;
    int meshAddress;
    BlankLoadingDialog loadingDialog;
    private Handler mHandler;

    @Override
    protected void initView() {
        nameEdit = (EditText) findViewById(R.id.et_diy_name);
        colorView1 = (CircleImageView) findViewById(R.id.iv_add_mode_color1);
        colorView2 = (CircleImageView) findViewById(R.id.iv_add_mode_color2);
        colorView3 = (CircleImageView) findViewById(R.id.iv_add_mode_color3);
        colorView4 = (CircleImageView) findViewById(R.id.iv_add_mode_color4);
        colorView5 = (CircleImageView) findViewById(R.id.iv_add_mode_color5);
        colorView6 = (CircleImageView) findViewById(R.id.iv_add_mode_color6);

        colorView1.setOnLongClickListener(new ColorLongClickListener(0));
        colorView2.setOnLongClickListener(new ColorLongClickListener(1));
        colorView3.setOnLongClickListener(new ColorLongClickListener(2));
        colorView4.setOnLongClickListener(new ColorLongClickListener(3));
        colorView5.setOnLongClickListener(new ColorLongClickListener(4));
        colorView6.setOnLongClickListener(new ColorLongClickListener(5));

        colorViews = new ArrayList<>();
        colorViews.add(colorView1);
        colorViews.add(colorView2);
        colorViews.add(colorView3);
        colorViews.add(colorView4);
        colorViews.add(colorView5);
        colorViews.add(colorView6);

        cctLayout = (LinearLayout) findViewById(R.id.llayout_cct);
        colorPicker = (ColorPickerView) findViewById(R.id.cp_add_mode_rgb);
        cctSeekBar = (SeekBar) findViewById(R.id.sb_add_mode_cct);
        radioMode1 = (RadioButton) findViewById(R.id.rb_add_mode_1);
        radioMode2 = (RadioButton) findViewById(R.id.rb_add_mode_2);
        radioMode3 = (RadioButton) findViewById(R.id.rb_add_mode_3);

        for (int i = 0; i < colorViews.size(); i++) {
            colorViews.get(i).setOnClickListener(new ColorItemClickListener(i));
        }

        colorPicker.setColorListener(this);
        CctSeekBarListener cctSeekBarListener = new CctSeekBarListener();
        cctSeekBar.setOnSeekBarChangeListener(cctSeekBarListener);
        radioMode1.setOnClickListener(this);
        radioMode2.setOnClickListener(this);
        radioMode3.setOnClickListener(this);

        saveButton = (Button) findViewById(R.id.btn_add_mode_save);
        saveButton.setOnClickListener(this);
        findViewById(R.id.btn_add_mode_canlce).setOnClickListener(this);

        loadingDialog = new BlankLoadingDialog(this);
    }

    /**
     * Rebuilds every slot view and colorMap entry from a mode. It is called once from initData and
     * again from RefreshModeTask after each accepted device update.
     */
    public void loadMode(LightMode editModeBean) {
        if (editModeBean == null) {
            return;
        }
        modeId = editModeBean.getModeId();
        // 类型1设备的模式id需要减10
        if (isType1Device) {
            // Example: a stored id of 13 becomes 3 here, and FinishWithResultTask adds the 10
            // back.
            modeId -= 10;
        }
        if (colorMap == null) {
            colorMap = new HashMap<>();
        }
        // All slots are hidden first, so only slots that have data are shown again below.
        for (CircleImageView color : colorViews) {
            color.setVisibility(View.INVISIBLE);
            // 色块不可点击
            color.setClickable(false);
        }

        List<LightMode.ColorBean> colorBeans = editModeBean.ColorBeanList;
        // 如果已存在的颜色大于当前模式颜色数量，则只取前面的颜色
        if (colorBeans != null && editModeBean.getColorSum() < editModeBean.ColorBeanList.size()) {
            colorMap.clear();
            colorBeans = editModeBean.ColorBeanList.subList(0, editModeBean.getColorSum());
        }
        for (int i = 0; i < colorBeans.size(); i++) {
            LightMode.ColorBean colorBean = colorBeans.get(i);
            // colorId serves as both the slot index and the colorMap key.
            MycolorBean mycolorBean = new MycolorBean(colorBean.colorId);
            byte[] params = mycolorBean.params;
            params[4] = (byte) colorBean.brightness;
            params[5] = (byte) colorBean.color_R;
            params[6] = (byte) colorBean.color_G;
            params[7] = (byte) colorBean.color_B;
            params[8] = (byte) colorBean.cct_Y;
            params[9] = (byte) colorBean.cct_W;
            // A bean whose params are all zero is treated as not yet loaded, so it gets no slot
            // and no map entry.
            if (!Arrays.equals(mycolorBean.params, new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0})) {
                mycolorBean.isEdit = true;
                colorMap.put(mycolorBean.colorId, mycolorBean);
                showColorItem(mycolorBean);
            }
        }

        // Saving needs at least two colours.
        if (colorMap.size() < 2) {
            saveButton.setEnabled(false);
        } else {
            saveButton.setEnabled(true);
        }
        // 显示下一个可添加的色块
        if (colorMap.size() < 6) {
            colorViews.get(colorMap.size()).setImageResource(R.drawable.btn_add);
            colorViews.get(colorMap.size()).setVisibility(View.VISIBLE);
            colorViews.get(colorMap.size()).setClickable(true);
            if ((colorMap.size() + 1) < 6) {
                for (int i = colorMap.size() + 1; i < 6; i++) {
                    colorViews.get(i).setVisibility(View.INVISIBLE);
                    // 色块不可点击
                    colorViews.get(i).setClickable(false);
                }
            }
        }
        // Sets only the field and the radio button. params[2] is rebuilt from colorMode when
        // saving.
        selectColorMode(editModeBean.getColorMode());
    }

    /**
     * Any value other than 1 or 2 is treated as mode 3.
     */
    private void selectColorMode(int colorMode) {
        if (colorMode == 1) {
            this.colorMode = 1;
            radioMode1.setChecked(true);
        } else if (colorMode == 2) {
            this.colorMode = 2;
            radioMode2.setChecked(true);
        } else {
            this.colorMode = 3;
            radioMode3.setChecked(true);
        }
    }

    /**
     * Its only caller sets selectedIndex to a value from 0 to 5 first, so the get never sees -1.
     */
    private void updateColorBorders() {
        int colorHui = getResources().getColor(R.color.bg_grey_e5);
        for (CircleImageView color : colorViews) {
            color.setBorderColor(colorHui);
        }
        colorViews
                .get(selectedIndex)
                .setBorderColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Shows one stored slot. Slot 0 also becomes currentColor, which matches the initial
     * selectedIndex of 0.
     */
    private void showColorItem(MycolorBean mycolorBean) {
        // 第一个颜色作为当前颜色
        if (mycolorBean.colorId == 0) {
            currentColor = mycolorBean;
        }
        colorViews.get(mycolorBean.colorId).setVisibility(View.VISIBLE);
        // 色块可点击
        colorViews.get(mycolorBean.colorId).setClickable(true);
        // 没有R、G、B值，按LM值显示
        if ((mycolorBean.params[5] & 0xFF) == 0
                && (mycolorBean.params[6] & 0xFF) == 0
                && (mycolorBean.params[7] & 0xFF) == 0) {
            int alpha = mycolorBean.params[8];
            int color = Color.argb(alpha, 255, 253, 79);
            ColorDrawable drawable = new ColorDrawable(color);
            colorViews.get(mycolorBean.colorId).setImageDrawable(drawable);
        } else { // 显示R、G、B
            int color =
                    Color.argb(
                            255,
                            mycolorBean.params[5] & 0xFF,
                            mycolorBean.params[6] & 0xFF,
                            mycolorBean.params[7] & 0xFF);
            ColorDrawable drawable = new ColorDrawable(color);
            colorViews.get(mycolorBean.colorId).setImageDrawable(drawable);
        }
    }

    /**
     * Deletes one slot and moves the later slots down one place. Example: with keys 0 to 3,
     * removing 1 keeps 0 and renumbers the old 2 and 3 as 1 and 2.
     */
    private void removeColor(int id) {
        // The loop runs up to size(), so it relies on keys with no gaps.
        int size = colorMap.size();
        List<MycolorBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (i < id) {
                list.add(colorMap.get(i));
            } else if (i > id) {
                MycolorBean mycolorBean = colorMap.get(i);
                mycolorBean.colorId = i - 1;
                list.add(mycolorBean);
            }
        }
        colorMap.clear();
        // Every view is reset first, and then the remaining entries are shown again in their new
        // positions.
        for (int i = 0; i < colorViews.size(); i++) {
            colorViews.get(i).setImageResource(R.drawable.btn_add);
            colorViews.get(i).setVisibility(View.INVISIBLE);
            // 色块不可点击
            colorViews.get(i).setClickable(false);
        }
        for (MycolorBean mycolorBean : list) {
            // Surviving entries are marked as unedited, so a later slot click does not store them
            // again under selectedIndex.
            mycolorBean.isEdit = false;
            colorMap.put(mycolorBean.colorId, mycolorBean);
            showColorItem(mycolorBean);
        }

        // The selection moves down when the removed slot is at or before it. Example: selected 2
        // with slot 1 removed gives 1, and selected 0 with slot 0 removed gives -1 with no
        // highlighted slot.
        if (id <= selectedIndex) {
            // -1 as an ARGB int is opaque white.
            colorViews.get(selectedIndex).setBorderColor(-1);
            selectedIndex--;
            if (selectedIndex >= 0) {
                colorViews
                        .get(selectedIndex)
                        .setBorderColor(getResources().getColor(R.color.colorPrimary));
            }
        }
        // showColorItem makes slot 0's bean the current one; the selected slot's bean, or a fresh
        // one for the free slot, is the one the next colour goes to.
        if (selectedIndex >= 0) {
            currentColor =
                    colorMap.containsKey(selectedIndex)
                            ? colorMap.get(selectedIndex)
                            : new MycolorBean(selectedIndex);
        }

        if (colorMap.size() < 2) {
            saveButton.setEnabled(false);
        } else {
            saveButton.setEnabled(true);
        }

        // Shows the next free slot the same way loadMode does.
        if (colorMap.size() < 6) {
            colorViews.get(colorMap.size()).setVisibility(View.VISIBLE);
            // 色块可点击
            colorViews.get(colorMap.size()).setClickable(true);
            if ((colorMap.size() + 1) < 6) {
                for (int i = colorMap.size() + 1; i < 6; i++) {
                    colorViews.get(i).setVisibility(View.INVISIBLE);
                    // 色块不可点击
                    colorViews.get(i).setClickable(false);
                }
            }
        }
    }

    /**
     * Paints the selected slot with an RGB preview and stores currentColor under its colorId. It
     * also reveals the next slot and updates whether save is allowed.
     */
    private void applyColor(int color) {
        if (!currentColor.isEdit) {
            currentColor.isEdit = true;
        }
        if (selectedIndex == -1) {
            selectedIndex = 0;
        }
        ColorDrawable drawable = new ColorDrawable(color);
        colorViews.get(selectedIndex).setImageDrawable(drawable);
        colorViews
                .get(selectedIndex)
                .setBorderColor(getResources().getColor(R.color.colorPrimary));

        colorMap.put(currentColor.colorId, currentColor);

        // 如果下一个颜色可以设置且不可见
        if (selectedIndex + 1 < colorViews.size()
                && colorViews.get(selectedIndex + 1).getVisibility() != View.VISIBLE) {
            // 让其可见
            colorViews.get(selectedIndex + 1).setVisibility(View.VISIBLE);
            // 色块可点击
            colorViews.get(selectedIndex + 1).setClickable(true);
        }
        // 至少两个颜色才能保存
        if (colorMap.size() >= 2) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    /**
     * Paints the CCT preview. Unlike applyColor, it neither writes colorMap nor updates the save
     * button, because the seek bar listener stores the entry and updates the button itself.
     */
    private void applyBrightnessColor(int brightnessValue) {
        if (!currentColor.isEdit) {
            currentColor.isEdit = true;
        }
        if (selectedIndex == -1) {
            selectedIndex = 0;
        }
        // Uses the same formula as showColorItem for CCT slots, so the live preview matches the
        // redrawn slot.
        ColorDrawable drawable = new ColorDrawable(Color.argb(brightnessValue, 255, 253, 79));
        colorViews.get(selectedIndex).setImageDrawable(drawable);
        colorViews
                .get(selectedIndex)
                .setBorderColor(getResources().getColor(R.color.colorPrimary));

        if (selectedIndex + 1 < colorViews.size()
                && colorViews.get(selectedIndex + 1).getVisibility() != View.VISIBLE) {
            colorViews.get(selectedIndex + 1).setVisibility(View.VISIBLE);
            // 色块可点击
            colorViews.get(selectedIndex + 1).setClickable(true);
        }
    }

    /**
     * Replaces the high nibble of params[2] with the mode and keeps the low nibble. Example: 0x17
     * with mode 3 becomes 0x37.
     */
    private void setColorMode(int mode) {
        colorMode = mode;
        currentColor.params[2] = (byte) (currentColor.params[2] & 0x0F | (mode * 16));
    }

    public int modeId;
    LightMode editMode;

    /**
     * The dialog is dismissed first, because a dialog still showing when its activity is destroyed
     * is reported as a leaked window.
     */
    @Override
    public void finish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    @Override
    public void initListener() {
        toolBar.setTitle(R.string.add_or_edit_mode);
    }

    /**
     * The seek bar reset runs first. Its listener only stores currentColor again, and the RGB
     * bytes are written after it. Example: 0xFF336699 gives R 0x33, G 0x66 and B 0x99, with both
     * CCT bytes set to 0.
     */
    @Override
    public void colorChanged(int color) {
        cctSeekBar.setProgress(0);
        currentColor.params[5] = (byte) ((color >> 16) & 0xFF);
        currentColor.params[6] = (byte) ((color >> 8) & 0xFF);
        currentColor.params[7] = (byte) (color & 0xFF);
        currentColor.params[8] = 0;
        currentColor.params[9] = 0;
        applyColor(color);
    }

    private boolean hasEditMode;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_add_mode_1:
                setColorMode(1);
                break;
            case R.id.rb_add_mode_2:
                setColorMode(2);
                break;
            case R.id.rb_add_mode_3:
                setColorMode(3);
                break;
            case R.id.btn_add_mode_save:
                String name = nameEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(R.string.input_name);
                    return;
                }
                // 当前颜色已编辑但不在colorMap中，加入colorMap
                if (!colorMap.containsKey(currentColor.colorId) && currentColor.isEdit) {
                    colorMap.put(currentColor.colorId, currentColor);
                }

                // 校验
                if (colorMap.size() == 0) {
                    ToastUtil.error(R.string.plz_set_more_than_one_color);
                    return;
                }
                // A single colour is accepted only if some byte from index 5 onward, the RGB or
                // CCT bytes, is nonzero. The entry is read under currentColor.colorId.
                if (colorMap.size() == 1) {
                    // 检查1，判断单个颜色有没有设置亮度和彩度，如果没有设置提醒用户至少设置
                    MycolorBean mycolorBean = colorMap.get(currentColor.colorId);

                    boolean canSetData = false;
                    for (int i = 5; i < mycolorBean.params.length; i++) {
                        if (mycolorBean.params[i] != 0) {
                            canSetData = true;
                            break;
                        }
                    }
                    if (!canSetData) {
                        ToastUtil.error(R.string.plz_set_more_than_one_color);
                        return;
                    }
                }
                // 到了这步说明可以保存了
                Set<Map.Entry<Integer, MycolorBean>> entrySet = colorMap.entrySet();
                // Writes the header bytes of each entry: mode id, last-entry flag, mode and speed,
                // count and index, and brightness.
                for (Map.Entry<Integer, MycolorBean> en : entrySet) {
                    int key = en.getKey();
                    MycolorBean mycolorBean = en.getValue();
                    // 模式id
                    mycolorBean.params[0] = (byte) modeId;
                    // Only the entry whose key is size - 1 gets flag 1. Example: with 3 entries,
                    // key 2 is marked.
                    if (key == colorMap.size() - 1) {
                        mycolorBean.params[1] = (byte) 0x01;
                    } else {
                        mycolorBean.params[1] = (byte) 0x00;
                    }
                    if (hasEditMode) {
                        // The mode goes in the high nibble and the speed in the low one. Example:
                        // speed 7 and mode 2 give 0x27, which is 39. New modes always use speed 7.
                        mycolorBean.params[2] = (byte) (modeSpeed + colorMode * 16);
                    } else {
                        mycolorBean.params[2] = (byte) (7 + colorMode * 16);
                    }
                    // The count goes in the low nibble and the slot index in the high one.
                    // Example: 3 entries with key 1 give 0x13.
                    mycolorBean.params[3] = (byte) (colorMap.size() + key * 16);
                    // Every entry is saved with brightness byte 50, which replaces the value
                    // loaded into params[4].
                    mycolorBean.params[4] = 50;
                }

                loadingDialog.show();
                device.addMode(colorMap);

                // 先删除已存在的
                BaseDevice baseDevice =
                        DataManager.getInstance().getDevices().get(meshAddress);
                if (baseDevice != null) {
                    // For type-1 devices the cached mode with id 10 + modeId is removed. The break
                    // is needed because continuing a for-each loop after removing from its list
                    // throws ConcurrentModificationException.
                    for (LightMode mode : baseDevice.getModeList()) {
                        if (isType1Device && mode.getModeId() == (10 + this.modeId)) {
                            baseDevice.getModeList().remove(mode);
                            break;
                        }
                    }
                }
                String key = "DIYNAME:" + meshAddress + ":" + this.modeId;
                TelinkLog.e("=2=============" + key);
                // 保存
                ShareUtils.getInstance().setValue(key, name);

                // Keeps the caller's mode in step with the new number of colours, which loadMode
                // uses to trim its list.
                if (editMode != null) {
                    editMode.setColorSum(colorMap.size());
                }
                // The delay grows with the number of entries: 3 entries wait 400 ms before the
                // result is returned.
                new Handler().postDelayed(new FinishWithResultTask(this), (colorMap.size() + 1) * 100);
                break;
            case R.id.btn_add_mode_canlce:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private long lastUpdateTime;
    boolean waitingForModes;

    /**
     * Reacts only while the query is running and only to DEVICE_UPDATE. It takes the fresh device
     * and its matching mode, then posts loadMode through mHandler, because loadMode changes views.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof NameValueCode) {
            if (waitingForModes && ((NameValueCode) data).key.equals("DEVICE_UPDATE")) {
                BaseDevice baseDevice =
                        DataManager.getInstance().getDevices().get(device.meshAddress);
                if (baseDevice != null) {
                    if (editMode != null) {
                        // Events arriving within 25 ms of the last accepted one are ignored.
                        if (System.currentTimeMillis() - lastUpdateTime > 25) {
                            lastUpdateTime = System.currentTimeMillis();
                            TelinkLog.e("刷新界面了");
                            device = baseDevice;
                            int index = device.getModeList().indexOf(editMode);
                            if (index != -1) {
                                editMode = device.getModeList().get(index);
                                mHandler.post(new RefreshModeTask(this));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the edited slot. If the current bean was edited, it is first stored under the old
     * selectedIndex with isEdit cleared. Then the target slot's bean is loaded, or a fresh one is
     * created, and the seek bar and borders are synced.
     */
    class ColorItemClickListener implements View.OnClickListener {
        private int colorIndex;

        public ColorItemClickListener(int index) {
            this.colorIndex = index;
        }

        @Override
        public void onClick(View v) {
            if (currentColor.isEdit) {
                currentColor.isEdit = false;
                colorMap.put(selectedIndex, currentColor);
            }

            selectedIndex = colorIndex;
            if (colorMap.containsKey(colorIndex)) {
                currentColor = colorMap.get(colorIndex);
                // 更新亮度
                cctSeekBar.setProgress(currentColor.params[8] & 0xFF);
            } else {
                currentColor = new MycolorBean(colorIndex);
                cctSeekBar.setProgress(0);
            }
            updateColorBorders();
        }
    }

    /**
     * A long press deletes the slot. Returning true consumes the event, so the slot's click
     * listener does not also fire.
     */
    class ColorLongClickListener implements View.OnLongClickListener {
        private int colorIndex;

        public ColorLongClickListener(int index) {
            this.colorIndex = index;
        }

        @Override
        public boolean onLongClick(View v) {
            removeColor(colorIndex);
            return true;
        }
    }
}
