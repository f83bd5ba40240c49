/*
 * Grid panel that lists the enabled modes among a device's first modeNum modes and tracks which
 * one is selected. The adapter highlights the device's current mode, and PagerModeListener copies
 * that mode into selectedMode when its cell is bound. A tap moves the highlight and forwards the
 * mode to the OnModeClickListener. refreshModes reloads the device from DataManager and rebuilds
 * the adapter the same way initView does.
 */
package cn.calvito.base.dialog2;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.calvito.base.R;
import cn.calvito.base.MyApplication;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯光模式面板
 */
public class ModePager extends DevicePanel implements AdapterView.OnItemClickListener {

    private LightModeAdapter adapter;
    private GridView gridView;
    /**
     * Written by onItemClick, selectModeById and PagerModeListener; it is null until one of them
     * runs.
     */
    public LightMode selectedMode;
    private OnModeClickListener modeClickListener;

    public ModePager(Activity activity, BaseDevice device) {
        super(activity, device);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_dialog_mode;
    }

    @Override
    public void initView(View view) {
        gridView = view.findViewById(R.id.gv_dialog_mode);

        // subList requires modeNum to be no larger than the mode list size. Disabled modes are
        // then dropped, so grid positions need not match mode ids.
        List<LightMode> modeList = device.getModeList().subList(0, device.modeNum);
        List<LightMode> enabledModes = new ArrayList<>();
        for (LightMode mode : modeList) {
            if (mode.isEnable()) enabledModes.add(mode);
        }
        adapter = new LightModeAdapter(activity, enabledModes);

        gridView.setAdapter(adapter);
        // When getMode() returns 255, nothing is preselected.
        if (device.getMode() != 255) adapter.selectModeById(device.getMode());
        adapter.setModeListener(new PagerModeListener(this));
        gridView.setOnItemClickListener(this);
    }

    public void selectModeById(int modeId) {
        adapter.setSelectedModeId(modeId);
        // If several items share the id, the last one wins; with no match, selectedMode keeps its
        // previous value.
        for (LightMode mode : adapter.getItems()) {
            if (mode.getModeId() == modeId) selectedMode = mode;
        }
    }

    public int getContentHeight() {
        if (adapter != null) {
            int n = adapter.getCount();
            // Rows of three, rounded up, at 90dp each: 7 modes give 3 rows, so 270dp converted to
            // pixels.
            int rows = n / 3;
            if (n % 3 != 0) rows++;
            return DensityUtils.dp2px(activity.getApplicationContext(), rows * 90);
        }
        return DensityUtils.dp2px(activity.getApplicationContext(), 90.0F);
    }

    public void refreshModes() {
        BaseDevice updated = DataManager.getInstance().getDevices().get(device.meshAddress);
        // If the device is no longer in DataManager, the current device and adapter stay as they
        // are.
        if (updated != null) {
            device = updated;
            List<LightMode> modeList = device.getModeList().subList(0, device.modeNum);
            List<LightMode> enabledModes = new ArrayList<>();
            for (LightMode mode : modeList) {
                if (mode.isEnable()) enabledModes.add(mode);
            }
            adapter = new LightModeAdapter(activity, enabledModes);
            if (device.getMode() != 255) adapter.selectModeById(device.getMode());
            adapter.setModeListener(new PagerModeListener(this));
            gridView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
        if (pos < device.getModeList().size()) {
            selectedMode = adapter.getItems().get(pos);
            adapter.selectModeById(selectedMode.getModeId());
            if (modeClickListener != null) {
                MyApplication.getInstance().soundPlayer.playBtnVoid();
                modeClickListener.onModeClick(selectedMode);
            }
        }
    }

    public void setOnModeClickListener(OnModeClickListener listener) {
        modeClickListener = listener;
    }

    public interface OnModeClickListener {
        void onModeClick(LightMode mode);
    }
}
