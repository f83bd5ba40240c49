/*
 * Screen that upgrades the firmware of one mesh device over the air. The device is chosen by the
 * "meshaddress" intent extra. The image is read from a file the user picks, and the screen also
 * lists the .bin files found in the app's assets. Pressing start registers this activity for scan,
 * status and device-state events and schedules the first step. The command chain then runs in
 * order: queryOtaState sends 0xC7 with {0x20, 0x05}; a notification whose first byte is 0x05 and
 * whose state is 0 leads to setOtaMode; a notification starting with 0x06 leads to pushFirmware.
 * Each command posts a timeout runnable on the shared handler, and the matching reply removes it.
 * Status events then report progress (52), data finished (50) and completion (4), and finish
 * undoes the registrations and resumes auto-connect.
 */
package cn.calvito.blemodeule.ota;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.calvito.base.base.BaseListAdapter;
import cn.calvito.base.base.ViewHolder;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValue;
import cn.calvito.base.utils.ContentUriUtil;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.blemodeule.BleMeshSdk;
import cn.calvito.publicble.R;
import cn.calvito.blemodeule.StringIds;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.blemodeule.bean.Mesh;
import cn.calvito.blemodeule.utils.CommandQueue;

import com.telink.bluetooth.TelinkLog;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.LeScanEvent;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.DeviceInfo;
import com.telink.bluetooth.light.NotificationInfo;
import com.telink.bluetooth.light.OtaDeviceInfo;
import com.telink.util.Arrays;
import com.telink.util.Event;
import com.telink.util.EventListener;
import com.telink.util.Strings;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BleOtaActivity extends BaseDetailActivity implements View.OnClickListener, EventListener<String> {

    /**
     * Request code passed with the chooser intent; onActivityResult only acts on results that
     * carry it.
     */
    private static final int FILE_SELECT_CODE = 0x01;
    /**
     * Entry from DataManager for the mesh address, or null when there is none; its macAddress is
     * compared with every scan result.
     */
    BaseDevice device;
    /**
     * -1 means the intent had no "meshaddress" extra, and initData then closes the screen.
     */
    private int meshAddress;

    private Mesh mesh;

    private Handler handler;

    /**
     * Set when a scan result matches the device's MAC; only the scan-timeout branch reads it.
     */
    private boolean deviceFound;
    /**
     * Set only after a successful file or asset read; until then onClick refuses to start.
     */
    private boolean firmwareLoaded;
    /**
     * True from the first successful start press until the screen closes; it blocks a second start
     * and decides how much cleanup finish does.
     */
    boolean upgrading;

    private String filePath;

    /**
     * Whole firmware image, sized from available() at read time and handed unchanged to startOta.
     */
    byte[] firmwareData;

    private DeviceInfo scanInfo;

    /**
     * Never set to true in this class, so the select-file button stays visible.
     */
    private boolean hideFileSelect = false;

    private Button selectFileButton;
    private Button startButton;

    /**
     * 获取版本
     */
    private Button getVersionButton;

    /**
     * 显示版本
     */
    TextView versionText;

    /**
     * 环形进度
     */
    private ColorfulRingProgressView ringProgress;

    /**
     * 固件文件列表
     */
    private ListView fileList;

    /**
     * 升级进度
     */
    private ProgressBar progressBar;

    /**
     * 百分比
     */
    private TextView percentText;

    /**
     * 完成
     */
    private boolean otaCompleted;

    /**
     * All three runnables are posted on the handler: queryStateTask by startUpgrade after 1500 ms,
     * checkStateTask by queryOtaState after 1000 ms, and setOtaModeTask by setOtaMode after 500
     * ms; the last two are removed when their reply arrives.
     */
    private Runnable queryStateTask = new OtaStateQueryRunnable(BleOtaActivity.this);
    private Runnable checkStateTask = new OtaStateTimeoutRunnable(BleOtaActivity.this);
    private Runnable setOtaModeTask = new SetOtaModeTimeoutRunnable(BleOtaActivity.this);

    /**
     * 获取 ota 状态的
     */
    final void queryOtaState() {
        // handleNotificationEvent recognises the reply to this command because its first parameter
        // byte is 0x05.
        CommandQueue.getInstance().addCmd((byte) 0xC7, 0, new byte[]{0x20, 0x05});
        TelinkLog.e("get device ota state");
        // Runs checkStateTask if no 0x05 reply arrives within 1000 ms; the reply handler removes
        // it before moving on.
        handler.postDelayed(checkStateTask, 1000);
    }

    /**
     * 重新登录
     *
     * @see TelinkLightService#login(byte[], byte[])
     */
    private void loginMesh() {
        // Login uses the name and password of the mesh taken from the SDK in initData, each
        // converted with a length of 16; it is triggered when a status-1 (connected) event
        // arrives.
        byte[] name = Strings.stringToBytes(mesh.name, 16);
        byte[] pwd = Strings.stringToBytes(mesh.password, 16);
        TelinkLightService.getInstance().login(name, pwd);
    }

    /**
     * 推送固件数据
     *
     * @see TelinkLightService#startOta(byte[])
     */
    final void pushFirmware() {
        TelinkLog.e("start push firmware");
        // Sends the entire image in one call; progress then comes back as status-52 events and the
        // end of the data as status 50.
        TelinkLightService.getInstance().startOta(firmwareData);
    }


    /**
     * 发送进入 OTA 模式指令
     */
    final void setOtaMode() {
        // The product UUID comes from the device the SDK is connected to, and its low 16 bits are
        // appended little-endian; for example, 0x1234 gives the bytes 0x10, 0x06, 0x00, 0x34,
        // 0x12.
        int uuid = BleMeshSdk.getInstance().getConnectDevice().productUUID;
        byte[] otaEnterCmd = new byte[5];
        otaEnterCmd[0] = 0x10;
        otaEnterCmd[1] = 0x06;
        otaEnterCmd[2] = 0;
        otaEnterCmd[3] = (byte) (uuid & 0xFF);
        otaEnterCmd[4] = (byte) ((uuid >> 8) & 0xFF);
        TelinkLog.e("set device OTA mode");
        CommandQueue.getInstance().addCmd((byte) 0xC7, 0, otaEnterCmd);
        // Timeout that handleNotificationEvent cancels when a reply starting with 0x06 arrives.
        handler.postDelayed(setOtaModeTask, 500);
    }

    private void openFilePicker() {
        // Accepts any MIME type that can be opened, and the result comes back through
        // onActivityResult with FILE_SELECT_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, getString(StringIds.hint_select_file)), FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, StringIds.hint_install_explor, Toast.LENGTH_SHORT).show();
        }
    }


    private void startUpgrade() {
        TelinkLog.e("开始升级");
        // Cleared so that a completion flag left over from an earlier round cannot turn the next
        // status 4 into a success report.
        otaCompleted = false;
        // Drops every pending runnable (timeouts and a pending finish) before the chain is
        // scheduled again; status 60 also comes through here and restarts the sequence.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(queryStateTask, 1500);
    }

    @Override
    public void finish() {
        // Listener cleanup and the scan reset only happen if an upgrade was started from this
        // screen; the reconnect always does, as initView paused it.
        if (upgrading) {
            // The caller receives RESULT_OK only when an upgrade was started from this screen.
            setResult(RESULT_OK);
            BleMeshSdk.getInstance().removeEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN", this);
            BleMeshSdk.getInstance().removeEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN_COMPLETED", this);
            BleMeshSdk.getInstance().removeEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this);
            BleMeshSdk.getInstance().removeEventListener("com.telink.bluetooth.light.GET_DEVICE_STATE", this);
            handler.removeCallbacksAndMessages(null);
            if (TelinkLightService.getInstance() != null) {
                BleMeshSdk.getInstance().autoConnect();
            }
            // Broadcasts a "reset_scan" notice with a null value to any listeners of
            // EventNotifier.
            EventNotifier.getInstance().notifyChanged(new NameValue("reset_scan",null));
        } else if (TelinkLightService.getInstance() != null) {
            BleMeshSdk.getInstance().autoConnect();
        }
        super.finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ota;
    }

    @Override
    protected void initData() {
        // A missing extra yields -1, and the method returns before mesh is assigned.
        this.meshAddress = getIntent().getIntExtra("meshaddress", -1);
        if (this.meshAddress == -1) {
            TelinkLog.e("!! 地址为空");
            this.finish();
            return;
        }
        // The device may be absent. In that case `device` stays null, and the scan handler then
        // ignores scan results.
        BaseDevice baseDevice = DataManager.getInstance().getDevices().get(this.meshAddress);
        if (baseDevice != null) {
            this.device = baseDevice;
            baseDevice.getVersion();
        }
        // Source of the name and password that loginMesh sends.
        this.mesh = BleMeshSdk.getInstance().getMesh();
    }

    @Override
    protected void initView() {
        versionText = (TextView) findViewById(R.id.tv_ota_version_info);
        getVersionButton = (Button) findViewById(R.id.btn_ota_get_version);
        ringProgress = (ColorfulRingProgressView) findViewById(R.id.crpv);
        progressBar = (ProgressBar) findViewById(R.id.pb_ota);
        percentText = (TextView) findViewById(R.id.tv_upgrade_percent);
        selectFileButton = (Button) findViewById(R.id.btn_select_file);
        startButton = (Button) findViewById(R.id.btn_ota_start);
        startButton.setOnClickListener(this);
        selectFileButton.setOnClickListener(this);
        fileList = (ListView) findViewById(R.id.lv_ota_size);
        TextView otaInfo = (TextView) findViewById(R.id.tv_ota_info);
        // Created here, so no command or runnable may be posted before initView has run.
        handler = new Handler();
        if (this.hideFileSelect) {
            this.selectFileButton.setVisibility(View.GONE);
        }
        // -1 lists every well-formed .bin asset, whatever its version.
        this.populateFileList(-1);


        // Replaces the service's data listener with one bound to this activity while the screen is
        // open.
        TelinkLightService.getInstance().setDataListener(new MeshStatusListener(this));
        this.getVersionButton.setOnClickListener(new SendCmdClickListener(this));
        this.getVersionButton.setOnLongClickListener(new FirmwareDumpLongClickListener(this));


        // Turns idle mode off and drops commands queued before this screen, so the OTA commands go
        // through an empty queue.
        TelinkLightService.getInstance().idleMode(false);
        CommandQueue.getInstance().clearCmds();
    }


    @Override
    public void initListener() {
        toolBar.setTitle(StringIds.upgrade);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case FILE_SELECT_CODE:
                // A cancelled picker leaves the loaded firmware and firmwareLoaded as they were.
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Get the Uri of the selected file
                Uri uri = data.getData();
                // Get the path
                if (Build.VERSION.SDK_INT < 19) {
                    this.filePath = uri.getPath();

                } else {
                    this.filePath = ContentUriUtil.getPath(this, uri);
                }
                TelinkLog.e(this.filePath);
                // Sets firmwareLoaded only when the read succeeds; a failure shows an error and
                // keeps any image loaded earlier.
                loadFirmwareFile(this.filePath);

                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ota_start) {
            // Checks run in order: an image must be loaded, then it must be non-empty.
            if (!this.firmwareLoaded) {
                ToastUtil.error(StringIds.hint_error_and_try);
                return;
            }
            if (this.firmwareData.length == 0) {
                ToastUtil.error(StringIds.firmawre_data_error);
                return;
            }
            // Listeners are added only on the first press; a later press only shows the
            // "upgrading" hint, so no listener is registered twice.
            if (!upgrading) {
                upgrading = true;
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN_COMPLETED", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.GET_DEVICE_STATE", this);
                TelinkLightService.getInstance().idleMode(false);
                startUpgrade();
            } else {
                ToastUtil.showToast(StringIds.hint_upgrading_and_wait);
            }
            // Logs the full image as hex on every press of start, even while an upgrade is already
            // running.
            TelinkLog.e(Arrays.bytesToHexString(this.firmwareData, ""));
        } else if (v.getId() == R.id.btn_select_file) {
            this.openFilePicker();
        }
    }

    @Override
    public void performed(Event<String> event) {
        // Dispatches on the event class; any other event goes to the string switch, which only
        // logs a disconnect.
        if (event instanceof LeScanEvent) {
            handleLeScanEvent((LeScanEvent) event);
        } else if (event instanceof DeviceEvent) {
            handleDeviceEvent((DeviceEvent) event);
        } else if (event instanceof NotificationEvent) {
            this.handleNotificationEvent((NotificationEvent) event);
        } else {
            String type = event.getType();
            switch (type) {
                case "com.telink.bluetooth.light.EVENT_OFFLINE":
                    break;
                case "com.telink.bluetooth.light.EVENT_SERVICE_DISCONNECTED":
                    TelinkLog.e("Ota 失败：断开了");
                    break;
            }
        }
    }

    /**
     * 加载 bin文件数据
     *
     * @param filePath
     */
    private void loadFirmwareFile(String filePath) {
        TelinkLog.e("OTA:读取文件:" + filePath);
        try {
            FileInputStream fis = new FileInputStream(filePath);
            // Reads as many bytes as available() reports, in a single read call, and closes the
            // stream before setting the flag; an IOException shows the path in an error toast and
            // leaves the flag unchanged.
            firmwareData = new byte[fis.available()];
            fis.read(firmwareData);
            fis.close();
            this.firmwareLoaded = true;
        } catch (IOException e) {

            ToastUtil.error(getString( StringIds.load_file_error) + filePath);
            e.printStackTrace();

        }
    }

    /* pick file list*/
    final void populateFileList(final int currentVersion) {

        // Asset names from the root folder that end in ".bin".
        List<String> all = listFirmwareFiles(BleOtaActivity.this);

        List<OtaFileItem> filtered = new ArrayList<>();
        for (String fileName : all) {
            // A name must split on "_" into exactly four parts (type, version, label, rest); for
            // example, "LIGHT_3_CT_v1.bin" gives type LIGHT, version 3 and the description
            // "[CT][3]v1". Any other count is skipped.
            String[] arr = fileName.split("_");
            if (arr.length != 4) continue;
            OtaFileItem item = new OtaFileItem(arr[0]);
            item.setFileName(fileName);
            int version = Integer.parseInt(arr[1]);
            item.setVersion(version);
            String description = "[" + arr[2] + "]" + "[" + item.getVersion() + "]" + arr[3].replaceAll("\\.bin", "");
            item.setDescription(description);
            // Keeps an item when its version equals currentVersion, or keeps every item when
            // currentVersion is -1.
            if (version == currentVersion) {
                filtered.add(item);
            } else if (currentVersion == -1) {
                filtered.add(item);
            }
        }

        // A new adapter is built on each call, so earlier selections are lost.
        OtaFileAdapter adapter = new OtaFileAdapter(this, filtered);
        this.fileList.setAdapter(adapter);
    }

    /**
     * 处理设备事件
     *
     * @param event
     */
    private void handleDeviceEvent(DeviceEvent event) {
        String type = event.getType();
        TelinkLog.e("事件处理:" + type);
        switch (type) {
            case "com.telink.bluetooth.light.EVENT_STATUS_CHANGED":
                // The status code picks the branch; for status 52 the same argument is cast to
                // OtaDeviceInfo to read the progress.
                DeviceInfo info = event.getArgs();
                int status = info.status;
                if (status == 1) {
                    // 连接上
                    TelinkLog.e("connected");
                    this.loginMesh();
                } else if (status == 52) {
                    TelinkLog.e("升级中....");
                    OtaDeviceInfo otaDeviceInfo = (OtaDeviceInfo) event.getArgs();
                    // One integer drives all three views; for example, a progress of 37 shows 37
                    // on the ring, 37 on the bar and "37 %".
                    float progress = otaDeviceInfo.progress * 1.0f;
                    this.ringProgress.setPercent(progress);
                    this.progressBar.setProgress(otaDeviceInfo.progress);
                    this.percentText.setText(otaDeviceInfo.progress + " %");
                } else if (status == 4) {
                    // ota 升级完成
                    if (otaCompleted) {
                        TelinkLog.e("ota success");
                        ToastUtil.success(StringIds.hint_ota_success_and_restart);
                        handler.postDelayed(new FinishOtaRunnable(this), 800);
                    }
                } else if (status == 50) {
                    // 升级数据完成
                    this.otaCompleted = true;
                    TelinkLog.e("otaCompleted");
                } else if (status == 51) {
                    TelinkLog.e("ota fail 1 ");
                } else if (status == 60) {
                    TelinkLog.e("firmware :" + info.firmwareRevision);

                    TelinkLog.e("startRecord ota");
                    // Status 60 restarts the whole chain: startUpgrade clears the handler and
                    // posts the state query again.
                    this.startUpgrade();
                } else if (status == 61) {
                    // 获取版本error
                    TelinkLog.e("get firmware fail");
                    ToastUtil.showToast(StringIds. uparde_faild);
                    TelinkLog.e("ota fail 2");
                } else {
                    TelinkLog.e("?????" + status);
                }
                break;
        }
    }


    /**
     * Static, so it needs no activity state. The pattern requires at least one character before
     * ".bin", and an IOException is logged and the names collected so far (possibly none) are
     * returned.
     */
    public static List<String> listFirmwareFiles(Context context) {
        AssetManager assetManager = context.getAssets();
        List<String> result = new ArrayList<>();
        try {
            String[] files = assetManager.list("");
            TelinkLog.e("file = " + files.length);
            for (String file : files) {
                TelinkLog.e("file = " + file);
                if (file.matches(".+\\.bin")) {
                    TelinkLog.e("The bin name is : " + file);
                    result.add(file);
                }
            }

        } catch (IOException e) {
            TelinkLog.e(e.getMessage());
        }
        return result;
    }


    /**
     * 从 assets 加载固件
     *
     * @param fileName
     */
    final void loadFirmwareFromAssets(Context context, String fileName) {
        try {
            TelinkLog.e("readFirmwareFromAssets:" + fileName);
            InputStream is = getAssets().open(fileName);
            firmwareData = new byte[is.available()];
            is.read(firmwareData);
            is.close();
            this.firmwareLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理通知消息
     *
     * @param event
     */
    private void handleNotificationEvent(NotificationEvent event) {
        // The first parameter byte picks the reply type: 0x05 answers the state query and 0x06
        // answers the set-mode command; any other value is ignored.
        NotificationInfo info = event.getArgs();
        byte[] params = info.params;
        if (params[0] == 0x05) {
            // The timeout is removed before acting, so it cannot run after the reply has been
            // handled.
            this.handler.removeCallbacks(this.checkStateTask);
            byte state = params[1];
            TelinkLog.e("OTA State response--" + state);
            // Only state 0 moves on to entering OTA mode; any other value is logged and the chain
            // stops here.
            if (state == 0x0) {
                this.setOtaMode();
            } else {
                TelinkLog.e("OTA State error: " + state);
            }
        } else if (params[0] == 0x06) {
            // Firmware is pushed whatever value params[1] holds; that value is only logged.
            this.handler.removeCallbacks(setOtaModeTask);
            TelinkLog.e("set OTA mode notify:" + params[1]);
            this.pushFirmware();
        }
    }


    private void handleLeScanEvent(LeScanEvent event) {
        switch (event.getType()) {
            case "com.telink.bluetooth.light.EVENT_LE_SCAN":
                // scanning
                if (this.device == null) {
                    break;
                }
                this.scanInfo = event.getArgs();
                TelinkLog.e("扫描到设备" + this.scanInfo.macAddress + " : " + device.macAddress);
                String macAddress = scanInfo.macAddress;
                // On a MAC match, idle mode is turned on and a connection is started with 20 as
                // the second argument; the resulting status 1 then triggers loginMesh.
                if (macAddress.equals(this.device.macAddress)) {
                    this.deviceFound = true;
                    TelinkLog.e("connecting");
                    TelinkLightService.getInstance().idleMode(true);
                    TelinkLightService.getInstance().connect(scanInfo.macAddress, 20);
                }
                break;
            case "com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT":
                // scan timeout
                if (!this.deviceFound) {
                    TelinkLog.e("not found");
                }
                break;
        }
    }


    /**
     * 固件文件列表适配器
     */
    class OtaFileAdapter extends BaseListAdapter<OtaFileItem> {

        final BleOtaActivity activity = BleOtaActivity.this;

        int selectedPosition = -1;

        public OtaFileAdapter(Context context, List<OtaFileItem> items) {
            super(context, items, R.layout.item_ota_item_select);
        }

        /**
         * Clears the flag on every item but does not refresh the list view.
         */
        final void clearSelection() {
            for (OtaFileItem item : items) {
                item.setSelected(false);
            }
        }

        @Override
        public void bindView(ViewHolder holder, OtaFileItem model) {
            holder.getTextView(R.id.tv_ota_file_name).setText(model.getType());
            holder.getTextView(R.id.tv_ota_file_desc).setText(model.getDescription());
        }

        @Override
        public void bindViewWithPosition(ViewHolder holder, OtaFileItem model, int position) {
            CheckBox cb = (CheckBox) holder.getView(R.id.cb_ota_is_select);
            cb.setChecked(model.isSelected());
            // Each bind attaches a new OtaItemClickListener holding this adapter, the item and its
            // position.
            cb.setOnClickListener(new OtaItemClickListener(this, model, position));
        }
    }


    /**
     * OtaFileItem
     */
    class OtaFileItem {

        String type;

        /**
         * The default of 1 is overwritten by populateFileList with the parsed second name part.
         */
        int version = 1;

        String fileName;

        public void setVersion(int version) {
            this.version = version;
        }

        String description;

        boolean selected;

        public OtaFileItem(String type) {
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public String getType() {
            return type;
        }

        public int getVersion() {
            return version;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getDescription() {
            return description;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }
}
