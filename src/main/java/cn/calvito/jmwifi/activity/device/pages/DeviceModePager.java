/*
 * Mode page of a device panel: shows the device's light modes in a three-column grid with speed
 * and brightness seek bars, and sends the chosen mode to the device. A tap (onModeClick) and a
 * finished slider drag (onStopTrackingTouch) both leave music mode and end in device.loadMode.
 * They record runningModeId, lastSpeed and lastBright, so a drag that changes nothing sends
 * nothing. Slider positions are saved per mesh address in ShareUtils and restored in initView. A
 * long press opens the edit dialog, whose callbacks delete the mode or open AddModeActivity; pause
 * and release clear the handler, including any pending delayed mode load.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.dialog.ModeEditDialog;
import cn.calvito.base.utils.DensityUtils;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.activity.device.adapter.ModeAdapter;
import cn.calvito.publicble.R;

import com.telink.bluetooth.TelinkLog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DeviceModePager extends DevicePanel implements ModeAdapter.ModeListener, SeekBar.OnSeekBarChangeListener,
        ModeEditDialog.ModeEditListener {

    /**
     * Mode last tapped whose speed and brightness can change; slider drags reapply it. It stays
     * null until such a tap, so onStopTrackingTouch falls back to the adapter's selection.
     */
    private  LightMode activeMode =null;
    private LinearLayout brightLayout;
    private LinearLayout speedLayout;
    PtrClassicFrameLayout ptrLayout;
    RecyclerView modeRecycler;
    ModeAdapter modeAdapter;
    private TextView speedText;
    private TextView brightText;
    private LinearLayout bottomLayout;
    private SeekBar brightBar;
    private SeekBar speedBar;
    private LightMode selectedMode;
   private ModeEditDialog editDialog;
    private ObjectAnimator showAnim;
    private PaddingHolder paddingHolder;
    private ObjectAnimator hideAnim;
    private  int colorRed;
    private  int colorGreen;
    private  int colorBlue;
    private LinearLayout.LayoutParams fullLayoutParams;

    /**
     * Lowest brightness percent the bright bar can send, set in initView: 10 when the package name
     * contains "jmwifi", otherwise 3.
     */
    private  int brightMin;
    @SuppressLint("HandlerLeak")
    Handler handler = new ModeQueryHandler(this);

    public DeviceModePager(Activity activity, BaseDevice device) {
        super(activity, device);
    }

    /**
     * Runs before each mode command so the device stops following music; it clears the device flag
     * first, then lets the activity exit music mode.
     */
    private void leaveMusicMode(){
        // Only a DeviceInfoActivity host has a music mode to leave; any other host is left alone.
        if(activity==null){
            return;
        }
        if(activity instanceof DeviceInfoActivity){
            device.isMusicMode = false;
            ((DeviceInfoActivity)activity).exitMusicMode();
        }
    }

    @Override
    public void onStart() {
        if(handler!=null) {
            handler.sendEmptyMessageDelayed(100, 1000);
        }

    }

    @Override
    public void release() {
        if(handler!=null) {
            // Clears both messages and posted runnables, including a LoadModeTask still waiting
            // from onModeClick.
            handler.removeCallbacksAndMessages(null);
        }
        super.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        TelinkLog.e("pager onResume");
        handler.sendEmptyMessageDelayed(100, 1000);
    }

    @Override
    public void onPause() {
        TelinkLog.e("pager OnStop");
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    public void refreshModes() {
        // Posts ModeRefreshTask to the UI thread, so this may be called from any thread.
        activity.runOnUiThread(new ModeRefreshTask(this));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sb_bright_1:
                // The bar runs from 0 to 100 - brightMin, so adding brightMin gives the percent:
                // with brightMin 10, progress 40 shows 50%.
                int brightness = progress + brightMin;
                brightText.setText(activity.getString(R.string.bright_txt) + " " + (brightness < brightMin ? brightMin : brightness) + "%");
                break;
            case R.id.sb_mode_speed:
                // The label shows progress + 1, so progress 0 reads as speed 1.
                speedText.setText(activity.getString(R.string.mode_speed) + " " + (progress + 1));
                break;
        }
    }
    /**
     * Mode id, speed and brightness last sent to the device, used to skip resending identical
     * settings; -1 means nothing has been sent.
     */
    private int runningModeId = -1;
    private  long lastTouchTime;
    private int lastSpeed;
    private  int lastBright;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        lastTouchTime = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // If no mode has been tapped yet, the adapter's selected mode is adopted; if the grid has
        // none, nothing happens.
        if (activeMode == null) {
            LightMode mode = modeAdapter.getSelectedMode();
            if (mode == null) return;
            activeMode = mode;
        }
        // The speed sent is inverted: the bar at max sends 0 and the bar at 0 sends max. With a
        // max of 15 and progress 7, speed 8 is sent.
        final int speed = speedBar.getMax() - speedBar.getProgress();
        int bright = brightBar.getProgress() + brightMin;
        // Nothing is sent when the mode, speed and brightness all match what was last sent.
        if(runningModeId == activeMode.getModeId() &&lastSpeed ==speed && bright ==lastBright) return;
        leaveMusicMode();
        if (bright < brightMin) bright = brightMin;
        modeAdapter.selectMode(activeMode.getModeId());
        device.loadMode(activeMode.getModeId().byteValue(), speed, bright);
        runningModeId = activeMode.getModeId();
        lastSpeed =speed;
        lastBright =bright;
        //存下该灯珠的速度和亮度
        LogUtils.e("保存了:"+"mode_temp"+device.meshAddress+"___"+speedBar.getProgress());
        LogUtils.e("保存了:"+"bright_temp"+device.meshAddress+"___"+(brightBar.getProgress() + brightMin));
        // Saves the raw speed progress (not the inverted speed) and the absolute brightness
        // percent under keys built from the mesh address; initView reads both back.
        ShareUtils.getInstance().setValue("mode_temp"+device.meshAddress,speedBar.getProgress());
         ShareUtils.getInstance().setValue("bright_temp"+device.meshAddress,brightBar.getProgress() + brightMin);
    }
    /**
     * Lets the host report the mode the device is actually running, so the repeat check in
     * onStopTrackingTouch compares against it.
     */
    public void setRunningModeId(int runningModeId) {
        this.runningModeId=runningModeId;
    }

    @Override
    public void onDelete() {
        // selectedMode is set by onModeLongClick before the edit dialog opens; without a long
        // press nothing is deleted.
        if (selectedMode != null) {
            device.deleteMode(selectedMode.getModeId());
            if (modeAdapter != null) {
                refreshModes();
            }
        }
    }

    @Override
    public void onEdit() {
        if (selectedMode != null) {
            Intent edit = new Intent(activity, AddModeActivity.class);
            edit.putExtra("editMode", selectedMode);
            // Passes the inverted speed, the same value loadMode receives; the result comes back
            // under request code 100.
            edit.putExtra("modeSpeed", speedBar.getMax() - speedBar.getProgress());
            edit.putExtra("meshAddress", device.meshAddress);
            activity.startActivityForResult(edit, 100);
        }
    }

    @Override
    public void initView(View rootView) {
        ptrLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptl_mode_pager);
        modeRecycler = (RecyclerView) rootView.findViewById(R.id.relv_device_mode);
        speedText = (TextView) rootView.findViewById(R.id.tv_mode_speed_txt);
        brightText = (TextView) rootView.findViewById(R.id.tv_mode_bright_txt);
        brightLayout = (LinearLayout) rootView.findViewById(R.id.llayout_bright);
        brightBar = (SeekBar) rootView.findViewById(R.id.sb_bright_1);
        speedLayout = (LinearLayout) rootView.findViewById(R.id.llayout_mode_page_speed);
        speedBar = (SeekBar) rootView.findViewById(R.id.sb_mode_speed);
        // Default speed position, kept unless a saved position is restored below.
        speedBar.setProgress(7);
        modeRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        modeAdapter = new ModeAdapter(activity, device);
        modeRecycler.setAdapter(modeAdapter);
        modeRecycler.setItemAnimator(new DefaultItemAnimator());
        modeAdapter.setListener(this);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.llayout_bottom_control);
        editDialog = (ModeEditDialog) DialogUtils.getEditModeDialog(activity);
        editDialog.setListener(this);
        paddingHolder = new PaddingHolder();
        showAnim = ObjectAnimator.ofInt(paddingHolder, "padding", 0, 150);
        showAnim.setInterpolator(new FastOutSlowInInterpolator());
        showAnim.setDuration(400);
        hideAnim = ObjectAnimator.ofInt(paddingHolder, "padding", 150, 0);
        hideAnim.setInterpolator(new FastOutSlowInInterpolator());
        hideAnim.setDuration(400);
        int color =activity.getResources().getColor(R.color.txt666);
        // Splits the packed ARGB colour into its channels: 0xFF336699 gives red 51, green 102 and
        // blue 153.
        colorRed = (color >> 16) &0xFF;
        colorGreen = (color >>8) &0xFF;
        colorBlue= (color) &0xFF;
        fullLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        if(activity.getPackageName().contains("jmwifi")) {
            brightMin=10;
        }else {
            brightMin=3;
        }
        // A max of 100 - brightMin keeps progress + brightMin at 100% or below.
        brightBar.setMax(100 - brightMin);
        // Non-RGB devices get no bottom speed and brightness controls.
        if (!device.isRGB) {
            bottomLayout.setVisibility(View.GONE);
            speedText.setText(" ");
            bottomLayout.setPadding(0,DensityUtils.dp2px(MyApplication.getInstance(),64),0,0);
        }
        // A mode of 0xff or -1 means no current mode, and all controls are hidden; otherwise the
        // matching mode's flags decide which controls show.
        if (device.getMode() != 0xff && device.getMode() != -1) {
            for (int i = 0; i < device.getModeList().size(); i++) {
                if (device.getModeList().get(i).getModeId().equals(device.getMode())) {
                    if (device.getModeList().get(i).isCanChangeSpeedAndBright()) {
                        updateControlVisibility(false, device.getModeList().get(i));
                    }else {
                        updateControlVisibility(true, device.getModeList().get(i));
                    }
                }
            }
        } else {
            updateControlVisibility(false, null);
        }
        //获取速度
        int mode_speed=  (int) ShareUtils.getInstance().getValue("mode_temp"+device.meshAddress , "Integer");
        LogUtils.e("读取了:"+"mode_temp"+device.meshAddress+"___"+mode_speed);

        // Only a missing key means nothing saved; a saved progress of 0 is restored too.
        if(ShareUtils.getInstance().contain("mode_temp"+device.meshAddress)){
            // The speed bar gets back its raw saved progress, not the inverted speed.
            speedBar.setProgress(mode_speed);
            speedText.setText(activity.getString(R.string.mode_speed) + " " + (mode_speed + 1));
        }else {
            speedText.setText(activity.getString(R.string.mode_speed) + " " + (speedBar.getProgress() + 1));
        }

        //获取亮度
        int curBright =(int)  ShareUtils.getInstance().getValue("bright_temp"+device.meshAddress , "Integer");
        LogUtils.e("读取了:"+"bright_temp"+device.meshAddress+"___"+curBright);
        // Only a nonzero saved brightness is restored, and onStopTrackingTouch always writes at
        // least brightMin. Subtracting brightMin turns the percent back into progress: 50% with
        // brightMin 10 gives progress 40.
        if(curBright!=0){
            brightBar.setProgress(curBright - brightMin);
            brightText.setText(activity.getString(R.string.bright_txt) + ": " + (curBright < brightMin ? brightMin : curBright) + "%");
        }else {
            brightText.setText(activity.getString(R.string.bright_txt) + ": " + (brightBar.getProgress() + brightMin) + "%");
        }

        int mode;
        // A WiFi device reporting running mode 3 is looked up as mode + 10, so mode 2 selects id
        // 12.
        if (device.getType() == BaseDevice.TYPE_WIFI && device.getRunningMode() == 3) {
            mode = device.getMode() + 10;
        } else {
            mode = device.getMode();
        }
        // Highlights the current mode without sending a command, and only if that id is in the
        // mode list.
        if (mode != 0xff) {
            for (LightMode lightMode : device.getModeList()) {
                if (lightMode.getModeId() == mode) {
                    selectMode(mode, false);
                    break;
                }
            }
        }

        // Listeners are attached last, so restoring the bars above does not trigger
        // onProgressChanged.
        speedBar.setOnSeekBarChangeListener(this);
        brightBar.setOnSeekBarChangeListener(this);
        ptrLayout.setPtrHandler(new PullRefreshListener(this));
        ptrLayout.setLastUpdateTimeRelateObject(this);
    }

    @Override
    public void onModeClick(int position, LightMode mode) {
        // Taps on disabled modes are ignored.
        if (!mode.isEnable()) return;
        leaveMusicMode();
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        if (mode.isCanChangeSpeedAndBright()) {
            speedText.setVisibility(mode.isCanchangeSpeed() ? View.VISIBLE : View.GONE);
            speedLayout.setVisibility(mode.isCanchangeSpeed() ? View.VISIBLE : View.GONE);
            brightText.setVisibility(mode.isCanChangeBright() ? View.VISIBLE : View.GONE);
            brightLayout.setVisibility(mode.isCanChangeBright() ? View.VISIBLE : View.GONE);
            updateControlVisibility(false, mode);
        } else if (!mode.isCanChangeSpeedAndBright()) {
            speedText.setVisibility(View.GONE);
            speedLayout.setVisibility(View.GONE);
            brightText.setVisibility(View.GONE);
            brightLayout.setVisibility(View.GONE);
            updateControlVisibility(true, mode);
        }
        // Modes with fixed speed and brightness are sent with speed 7 and brightness 50 instead of
        // the bar values, and lastSpeed and lastBright keep their old values.
        if (!mode.isCanChangeSpeedAndBright()) {
            device.loadMode(mode.getModeId().byteValue(), 7, 50);
            modeAdapter.selectMode(mode.getModeId());
            runningModeId = mode.getModeId();
        } else {
            // A fresh LightMode that carries only the id, so later slider drags reapply this mode.
            activeMode = new LightMode();
            activeMode.setModeId(mode.getModeId().byteValue());
            int speed = speedBar.getMax() - speedBar.getProgress();
            int bright =brightBar.getProgress() + brightMin;
            if( bright < brightMin)  bright= brightMin;
            if (device.getType() == BaseDevice.TYPE_BLE) {
                // BLE modes with ids below 10 are first sent with 7/50, then LoadModeTask is
                // posted 40 ms later with the bar values; other ids and WiFi devices get the bar
                // values at once.
                if (mode.getModeId().intValue() < 10) {
                    device.loadMode(mode.getModeId().byteValue(), 7, 50);
                    handler.postDelayed(new LoadModeTask(this, mode, speed, bright), 40);
                } else {
                    device.loadMode(mode.getModeId().byteValue(), speed, bright);
                }
            } else {
                device.loadMode(mode.getModeId().byteValue(), speed, bright);
            }
            modeAdapter.selectMode(mode.getModeId());
            runningModeId = mode.getModeId();
            lastSpeed =speed;
            lastBright =bright;
        }

    }

    @Override
    public void onModeLongClick(LightMode mode) {
        // Kept for the dialog's onEdit and onDelete callbacks.
        selectedMode = mode;
        editDialog.show();
    }

    @Override
    public void onAddClick() {
        Intent add = new Intent(activity, AddModeActivity.class);
        // The device supplies a free id for the new mode.
        add.putExtra("addModeId", device.getAvailableModeId());
        add.putExtra("meshAddress", device.meshAddress);
        add.putExtra("modeSpeed", speedBar.getMax() - speedBar.getProgress());
        activity.startActivityForResult(add, 100);
    }

    /**
     * Updates the highlighted and running mode without sending anything to the device, and
     * retargets activeMode so the next drag uses this id.
     */
    public void selectMode(int modeId, boolean byCamera) {
        if (activeMode != null) {
            activeMode.setModeId((byte) modeId);
        }
        runningModeId = modeId;
        modeAdapter.setSelectedModeId(modeId);
    }

    /**
     * Shows speed and brightness controls only as the mode's flags allow; a null mode, or one
     * without adjustable speed and brightness, hides all four views.
     */
    private void updateControlVisibility(boolean visible, LightMode mode) {
        if (mode == null) {
            speedText.setVisibility(View.GONE);
            speedLayout.setVisibility(View.GONE);
            brightText.setVisibility(View.GONE);
            brightLayout.setVisibility(View.GONE);
        } else if (mode.isCanChangeSpeedAndBright()) {
            speedText.setVisibility(mode.isCanchangeSpeed() ? View.VISIBLE : View.GONE);
            speedLayout.setVisibility(mode.isCanchangeSpeed() ? View.VISIBLE : View.GONE);
            brightText.setVisibility(mode.isCanChangeBright() ? View.VISIBLE : View.GONE);
            brightLayout.setVisibility(mode.isCanChangeBright() ? View.VISIBLE : View.GONE);
        } else if (!mode.isCanChangeSpeedAndBright()) {
            speedText.setVisibility(View.GONE);
            speedLayout.setVisibility(View.GONE);
            brightText.setVisibility(View.GONE);
            brightLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_device_mode;
    }

    class PaddingHolder {
    }
}
