/*
 * Runs an over-the-air firmware upgrade of one mesh light. initData picks a bundled firmware image
 * by light type and subtype, then schedules beginUpgrade, which registers this activity for SDK
 * events and starts a timed handshake on the shared handler: query OTA state, request OTA mode,
 * push the firmware. Each step waits for a notification reply but moves on anyway when its timeout
 * task fires. Progress and completion then arrive as status-change events that drive the ring, the
 * texts and the result code. finish removes the listener registrations and cancels every pending
 * handler task.
 */
package cn.calvito.blemodeule.ota;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.calvito.base.DrawableIds;
import cn.calvito.base.R;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValue;
import cn.calvito.base.utils.ContentUriUtil;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.blemodeule.BleMeshSdk;
import cn.calvito.blemodeule.StringIds;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.blemodeule.bean.Mesh;
import cn.calvito.blemodeule.utils.CommandQueue;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telink.bluetooth.TelinkLog;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.LeScanEvent;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.DeviceInfo;
import com.telink.bluetooth.light.NotificationInfo;
import com.telink.bluetooth.light.OtaDeviceInfo;
import com.telink.util.Event;
import com.telink.util.EventListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Registered as an EventListener only from beginUpgrade until finish; performed dispatches
 * incoming events by their class.
 */
public class BleOtaActivity2 extends BaseDetailActivity implements View.OnClickListener, EventListener<String> {

    private com.timqi.sectorprogressview.ColorfulRingProgressView progressRing;
    private TextView statusText;
    private TextView percentText;
    private Button startButton;

    /**
     * Package-private so the back-button listener can read it; set by beginUpgrade and never
     * cleared here, it gates the cancel dialog, repeat starts and the cleanup branch in finish.
     */
    boolean upgrading;
    /**
     * Set by status 50 and cleared by each scheduleOtaStart; read at status 4 and in finish to
     * choose the result code.
     */
    private boolean upgradeSucceeded;
    /**
     * Set when a scan result matches the target MAC; only consulted for the log on scan timeout.
     */
    private boolean deviceFound;
    private String firmwarePath;
    private byte[] firmwareData;

    private BaseDevice device;
    /**
     * From the meshaddress extra; -1 means the extra was absent and the activity closes.
     */
    private int meshAddress;

    private DeviceInfo scannedDevice;
    private Mesh mesh;

    private Handler handler;

    /**
     * Runs queryOtaState; posted 1.5 s after each scheduleOtaStart.
     */
    private Runnable queryStateTask = new QueryOtaStateRunnable(this);

    /**
     * Fallback if no 0x05 state reply arrives within 1 s of the query: it proceeds to enterOtaMode
     * regardless.
     */
    private Runnable stateTimeoutTask = new OtaModeTimeoutRunnable(this);

    /**
     * Fallback if no 0x06 reply arrives within 500 ms of the OTA-mode request: it pushes the
     * firmware regardless.
     */
    private Runnable otaModeTimeoutTask = new PushFirmwareTimeoutRunnable(this);

    /**
     * True only after a raw resource was read without IOException; beginUpgrade refuses to start
     * without it.
     */
    private boolean firmwareLoaded;

    @Override
    public void initListener() {
        toolBar.setTitle(StringIds.upgrade);
    }

    @Override
    public int getLayoutResId() {
        return cn.calvito.publicble.R.layout.activity_ota2;
    }

    @Override
    protected void initData() {
        meshAddress = getIntent().getIntExtra("meshaddress", -1);
        if (meshAddress == -1) {
            TelinkLog.e("");
            finish();
        } else {
            // 获取当前设备 以及对应的固件
            device = DataManager.getInstance().getDevices().get(meshAddress);
            // With no device at this address no firmware is chosen and no upgrade is scheduled;
            // the activity stays open.
            if (device != null) {
                int subType = device.getDeviceSubType();
                TelinkLog.e(subType + "_" + device.getVersionInt() + "_" + device.getLightType());

                // Only light type 4 with subtype 2 or 3, and light type 5 with subtype 2, have a
                // bundled image; any other combination leaves firmwareLoaded false and ends in the
                // failure toast.
                switch (device.getLightType()) {
                    case 4:
                        if (subType == 2) {
                            loadFirmwareFromRaw(cn.calvito.publicble.R.raw.light_wrgb_2_8266_20190713_v6);
                        } else if (subType == 3) {
                            loadFirmwareFromRaw(cn.calvito.publicble.R.raw.ir_wrgb_3_8269_20190713_v6);
                        }
                        break;
                    case 5:
                        if (subType == 2) {
                            loadFirmwareFromRaw(cn.calvito.publicble.R.raw.light_wyrgb_2_8266_20190713_v6);
                        }
                        break;
                    default:
                        break;
                }
                if (firmwareLoaded) {
                    // handler is created in initView, so this line needs initView to have run
                    // first; otherwise handler is still null here.
                    handler.postDelayed(new BeginUpgradeRunnable(this), 2000);
                } else {
                    ToastUtil.showToast(StringIds.ble_update_fail_try_again);
                    finish();
                }
            }
            // mesh supplies the name and password that loginMesh sends after a connection.
            mesh = BleMeshSdk.getInstance().getMesh();
        }
    }

    @Override
    protected void initView() {
        progressRing = findViewById(cn.calvito.publicble.R.id.crpv);
        statusText = findViewById(cn.calvito.publicble.R.id.tv_upgrade_status);
        percentText = findViewById(cn.calvito.publicble.R.id.tv_upgrade_percent);
        startButton = findViewById(cn.calvito.publicble.R.id.btn_ota_start);
        startButton.setOnClickListener(this);

        // Shared by every timed step, so removeCallbacksAndMessages(null) on it cancels the whole
        // pending handshake at once.
        handler = new Handler();
        progressRing.setPercent(0);
        statusText.setText(getString(StringIds.ble_load_firware));

        toolBar.setImageViewStyle(R.id.iv_left, DrawableIds.ic_back_white, new BackButtonClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one chooseFirmwareFile passes to startActivityForResult.
        if (requestCode == 1) {
            if (resultCode != RESULT_OK) {
                return;
            }
            Uri uri = data.getData();
            firmwarePath = uri.getPath();
            // On KitKat and later the path comes from ContentUriUtil.getPath instead of the raw
            // URI path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                firmwarePath = ContentUriUtil.getPath(this, uri);
            } else
                firmwarePath = uri.getPath();

            TelinkLog.e(firmwarePath);
            loadFirmwareFromFile(firmwarePath);
        }
    }

    @Override
    public void onClick(View v) {
        // The start button only acts during an upgrade, offering cancellation; the upgrade itself
        // starts on its own from initData.
        if (v.getId() == cn.calvito.publicble.R.id.btn_ota_start) {
            if (upgrading) {
                showCancelDialog();
            }
        } else if (v.getId() == cn.calvito.publicble.R.id.btn_select_file) {
            chooseFirmwareFile();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during an upgrade is consumed and turned into the confirmation dialog; otherwise
        // normal back handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && upgrading) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void showCancelDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(StringIds.ble_cancel_update);
        builder.content(StringIds.ble_cancel_update_hint);
        // Only the positive button has a callback: it puts the light service into idle mode and
        // finishes; the negative button just dismisses.
        builder.onPositive(new CancelDialogCallback(this));
        builder.positiveText(StringIds.dialog_ok);
        builder.negativeText(StringIds.canlce_txt);
        builder.show();
    }

    final void queryOtaState() {
        // Opcode 0xC7 with an empty payload asks the device for its OTA state; the reply arrives
        // as a notification whose first byte is 0x05.
        CommandQueue.getInstance().addCmd((byte) 0xC7, 0, new byte[]{});
        TelinkLog.e("get device ota state");
        // If no reply cancels stateTimeoutTask within 1 s, the handshake continues to enterOtaMode
        // anyway.
        handler.postDelayed(stateTimeoutTask, 1 * 1000);
    }

    @Override
    public void performed(Event<String> event) {
        // Dispatches by event class; events of any other class are ignored.
        if (event instanceof LeScanEvent) {
            handleLeScanEvent((LeScanEvent) event);
        } else if (event instanceof DeviceEvent) {
            handleDeviceEvent((DeviceEvent) event);
        } else if (event instanceof NotificationEvent) {
            handleNotificationEvent((NotificationEvent) event);
        }
    }

    private void loginMesh() {
        // Name and password are each turned into a 16-byte array by Strings.stringToBytes before
        // login.
        TelinkLightService.getInstance().login(com.telink.util.Strings.stringToBytes(mesh.name, 16), com.telink.util.Strings.stringToBytes(mesh.password, 16));
    }

    final void beginUpgrade() {
        // Three guards: firmware must be loaded, non-empty, and no upgrade already running; a
        // second call while upgrading only shows a wait hint.
        if (firmwareLoaded) {
            if (firmwareData.length == 0) {
                ToastUtil.error(StringIds.firmawre_data_error);
                return;
            }
            if (!upgrading) {
                upgrading = true;
                // These four registrations are undone only in finish, under the same upgrading
                // flag.
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN_COMPLETED", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.GET_DEVICE_STATE", this);
                // Idle mode is switched off for the upgrade; the cancel and success paths switch
                // it back on.
                TelinkLightService.getInstance().idleMode(false);
                scheduleOtaStart();
            } else {
                ToastUtil.showToast(StringIds.hint_upgrading_and_wait);
            }
        } else {
            ToastUtil.error(StringIds.hint_error_and_try);
        }
    }

    final void pushFirmware() {
        TelinkLog.e("start push firmware");
        // startOta receives the whole image; progress and completion come back as status events 52
        // and 50.
        TelinkLightService.getInstance().startOta(firmwareData);
    }

    final void enterOtaMode() {
        // The connected device's productUUID is appended low byte first after the 0x10, 0x06, 0
        // prefix: 0x1234 becomes 0x34 then 0x12.
        int productUUID = BleMeshSdk.getInstance().getConnectDevice().productUUID;
        byte[] otaData = new byte[]{0x10, 0x06, 0, (byte) (productUUID & 0xFF), (byte) ((productUUID >> 8) & 0xFF)};
        TelinkLog.e("set device OTA mode");
        CommandQueue.getInstance().addCmd((byte) 0xC7, 0, otaData);
        // A 0x06 notification cancels this 500 ms timeout and pushes the firmware; without one,
        // the timeout pushes it anyway.
        handler.postDelayed(otaModeTimeoutTask, 500);
    }

    private void chooseFirmwareFile() {
        // Any openable file type is accepted; the chosen URI comes back in onActivityResult with
        // request code 1.
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("*/*");
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            this.startActivityForResult(Intent.createChooser(getContentIntent, this.getString(StringIds.hint_select_file)), 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, StringIds.hint_install_explor, Toast.LENGTH_SHORT).show();
        }
    }

    private void scheduleOtaStart() {
        TelinkLog.e("");
        // Resetting the flag means a restart triggered by status 60 must see a fresh status 50
        // before status 4 counts as success.
        upgradeSucceeded = false;
        // Clears every pending task, including old timeouts and a pending BeginUpgradeRunnable, so
        // a restarted handshake does not overlap the previous one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(queryStateTask, 1500);
    }

    @Override
    public void finish() {
        // Only a started upgrade has listeners and a connection to unwind; the result is OK only
        // if status 50 was seen.
        if (upgrading) {
            setResult(upgradeSucceeded ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            BleMeshSdk.getInstance().removeEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN", this);
            BleMeshSdk.getInstance().removeEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN_COMPLETED", this);
            BleMeshSdk.getInstance().removeEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this);
            BleMeshSdk.getInstance().removeEventListener("com.telink.bluetooth.light.GET_DEVICE_STATE", this);
            handler.removeCallbacksAndMessages(null);
            if (TelinkLightService.getInstance() != null) {
                BleMeshSdk.getInstance().autoConnect();
            }
            // Broadcasts reset_scan to EventNotifier observers after each upgrade attempt.
            EventNotifier.getInstance().notifyChanged(new NameValue("reset_scan", null));
        } else {
            // Even without an upgrade, the pending BeginUpgradeRunnable must be cancelled so it
            // cannot run after the activity finishes.
            handler.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    private void handleDeviceEvent(DeviceEvent event) {
        String eventType = event.getType();
        TelinkLog.e("" + eventType);
        switch (eventType) {
            case "com.telink.bluetooth.light.EVENT_STATUS_CHANGED":
                // Handled codes: 1 connected, 60 rearms the handshake, 51 failure text, 50
                // completed, 61 failure toast, 52 progress, 4 decides the outcome; others are only
                // logged.
                int status = event.getArgs().status;
                if (status == 1) {
                    TelinkLog.e("connected");
                    // A fresh connection logs in with the mesh credentials before any OTA command.
                    loginMesh();
                } else if (status == 60) {
                    TelinkLog.e("firmware :" + event.getArgs().firmwareRevision);
                    TelinkLog.e("startRecord ota");
                    // Rather than pushing at once, this rearms the whole timed handshake starting
                    // from the state query.
                    scheduleOtaStart();
                } else if (status == 51) {
                    TelinkLog.e("");
                    statusText.setText(StringIds.ble_update_fail_try_again);
                } else if (status == 50) {
                    TelinkLog.e("otaCompleted");
                    // Success is only recorded here; the user is told when status 4 arrives.
                    upgradeSucceeded = true;
                } else if (status == 61) {
                    TelinkLog.e("get firmware fail");
                    ToastUtil.showToast(StringIds.ble_update_fail_try_again);
                    TelinkLog.e("");
                } else if (status == 52) {
                    statusText.setText(getString(StringIds.ble_updating));
                    TelinkLog.e("");
                    // For status 52 the args are an OtaDeviceInfo carrying progress: 37 sets the
                    // ring to 37.0 and the text to 37 %.
                    OtaDeviceInfo otaDeviceInfo = (OtaDeviceInfo) event.getArgs();
                    progressRing.setPercent(otaDeviceInfo.progress * 1.0F);
                    percentText.setText(otaDeviceInfo.progress + " %");
                } else if (status == 4) {
                    // Status 4 after status 50 closes with RESULT_OK after an 800 ms delay via
                    // OtaSuccessRunnable; status 4 without it closes with RESULT_CANCELED, since
                    // upgrading is set.
                    if (upgradeSucceeded) {
                        TelinkLog.e("ota success");
                        ToastUtil.success(StringIds.hint_ota_success_and_restart);
                        handler.postDelayed(new OtaSuccessRunnable(this), 800);
                    } else {
                        ToastUtil.showToast(StringIds.ble_update_fail_try_again);
                        finish();
                    }
                } else {
                    TelinkLog.e("?????" + status);
                }
                break;
        }
    }

    private void loadFirmwareFromFile(String path) {
        TelinkLog.e(path + "");
        try {
            FileInputStream inputStream = new FileInputStream(path);
            firmwareData = new byte[inputStream.available()];
            inputStream.read(firmwareData);
            inputStream.close();
        } catch (IOException e) {
            // The failing path is appended to the error toast.
            ToastUtil.error(getString(StringIds.load_file_error) + path);
            e.printStackTrace();
        }
    }

    private void loadFirmwareFromRaw(int resId) {
        try {
            InputStream inputStream = getResources().openRawResource(resId);
            firmwareData = new byte[inputStream.available()];
            inputStream.read(firmwareData);
            inputStream.close();
            // Set only after the read succeeds; an IOException leaves firmwareLoaded false, so
            // initData reports failure.
            firmwareLoaded = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void handleNotificationEvent(NotificationEvent event) {
        NotificationInfo info = event.getArgs();
        byte[] notifyData = info.params;
        // The first byte selects the reply: 0x05 answers the state query, 0x06 the OTA-mode
        // request; other notifications are ignored.
        if (notifyData[0] == 0x05) {
            // Cancels the 1 s fallback so enterOtaMode is not sent twice.
            handler.removeCallbacks(stateTimeoutTask);
            byte result = notifyData[1];
            TelinkLog.e("OTA State response--" + result);
            // Only result 0 continues; for any other result the timeout is already cancelled, so
            // nothing further is scheduled.
            if (result == 0) {
                enterOtaMode();
            } else {
                TelinkLog.e("OTA State error: " + result);
            }
        } else if (notifyData[0] == 0x06) {
            // Cancels the 500 ms fallback so the firmware is pushed only once.
            handler.removeCallbacks(otaModeTimeoutTask);
            TelinkLog.e("set OTA mode notify:" + notifyData[1]);
            pushFirmware();
        }
    }

    private void handleLeScanEvent(LeScanEvent event) {
        String eventType = event.getType();
        switch (eventType) {
            case "com.telink.bluetooth.light.EVENT_LE_SCAN":
                scannedDevice = event.getArgs();
                TelinkLog.e(scannedDevice.macAddress + " : " + device.macAddress);
                // Only the target light, matched by MAC, is connected to; other scan results are
                // just logged.
                if (scannedDevice.macAddress.equals(device.macAddress)) {
                    deviceFound = true;
                    TelinkLog.e("connecting");
                    TelinkLightService.getInstance().idleMode(true);
                    TelinkLightService.getInstance().connect(scannedDevice.macAddress, 20);
                }
                break;
            case "com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT":
                // deviceFound only affects the log here; no retry follows.
                if (!deviceFound) {
                    TelinkLog.e("not found");
                }
                break;
        }
    }


}
