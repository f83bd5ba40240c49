/*
 * Acts as the single entry point between the app and the Bluetooth mesh light service: it binds
 * the service, turns the service's local broadcasts into typed events on its own event bus, and
 * reacts to some of those events itself. initSdk must run first, because it stores the Application
 * and registers the receiver and parsers, and it ends by binding the service. Once the service
 * connects, startLogin either auto-connects with the stored mesh credentials or queues broadcast
 * queries. Online-status notifications then fill DataManager with lights, and the first batch also
 * triggers a one-time full query of properties, groups and scenes.
 */
package cn.calvito.blemodeule;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValueCode;
import cn.calvito.base.model.NameValueHolder;
import cn.calvito.base.utils.FileSystem;
import cn.calvito.base.utils.NameUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.blemodeule.bean.BLELight;
import cn.calvito.blemodeule.bean.Mesh;
import cn.calvito.blemodeule.meshconfig.MeshDefaults;
import cn.calvito.blemodeule.utils.AccountUtils;
import cn.calvito.blemodeule.utils.CommandQueue;
import cn.calvito.blemodeule.utils.LightFactory;
import cn.calvito.blemodeule.utils.MeshAddressManager;
import cn.calvito.blemodeule.utils.TimeUtils;
import cn.calvito.publicble.R;

import com.telink.bluetooth.LeBluetooth;
import com.telink.bluetooth.TelinkLog;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.LeScanEvent;
import com.telink.bluetooth.event.MeshEvent;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.event.ServiceEvent;
import com.telink.bluetooth.light.AdvanceStrategy;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.bluetooth.light.DeviceInfo;
import com.telink.bluetooth.light.GetAlarmNotificationParser;
import com.telink.bluetooth.light.GetGroupNotificationParser;
import com.telink.bluetooth.light.GetSceneNotificationParser;
import com.telink.bluetooth.light.GetTimeNotificationParser;
import com.telink.bluetooth.light.LeAutoConnectParameters;
import com.telink.bluetooth.light.LeRefreshNotifyParameters;
import com.telink.bluetooth.light.LightService;
import com.telink.bluetooth.light.NotificationInfo;
import com.telink.bluetooth.light.NotificationParser;
import com.telink.bluetooth.light.OnlineStatusNotificationParser;
import com.telink.bluetooth.light.Parameters;
import com.telink.util.Event;
import com.telink.util.EventBus;
import com.telink.util.EventListener;
import com.telink.util.Strings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BleMeshSdk implements EventListener<String> {
    /**
     * Bus that every on* handler dispatches into; listeners, including this class itself, are
     * registered per event-type string.
     */
    protected final EventBus<String> mEventBus = new EventBus<>();
    public boolean isOpenBlueTooth;
    /**
     * Set on the first autoConnect call that finds Bluetooth disabled, so only that first call
     * returns early.
     */
    private boolean isHasHint;
    private static BleMeshSdk instance;
    /**
     * serviceStarted marks a bind request; serviceConnected marks the binding actually
     * established. startLightService and stopLightService both check the pair.
     */
    protected boolean serviceStarted;
    protected boolean serviceConnected;
    /**
     * Receives bind callbacks with this instance passed in; the same object must be reused for
     * unbindService.
     */
    protected final ServiceConnection mServiceConnection = new MeshSdkServiceConnection(this);

    private Application application;
    private String meshFileName;
    private Mesh mesh;
    /**
     * Device reported with status 3 (login success) by the last status-changed broadcast; stays
     * null until that happens.
     */
    protected DeviceInfo mCurrentConnect;
    private BroadcastReceiver mLightReceiver;

    /**
     * The field initializer for ota2Version runs before this body even though it is written later,
     * so the map already exists when these entries are added.
     */
    private BleMeshSdk() {
        ota2Version.put("0205", 6);
        ota2Version.put("0204", 6);
        ota2Version.put("0304", 6);
    }

    private HashMap<String, Integer> ota2Version = new HashMap<>();

    /**
     * 单例
     */
    public static BleMeshSdk getInstance() {
        // Lazily created on first call; every later call returns that same instance.
        if (instance == null)
            instance = new BleMeshSdk();
        return instance;
    }

    /**
     * 事件，增加一个
     */
    public void addEventListener(String eventType, EventListener<String> listener) {
        mEventBus.addEventListener(eventType, listener);
    }

    public void removeEventListener(EventListener<String> listener) {
        mEventBus.removeEventListener(listener);
    }

    public void removeEventListeners() {
        mEventBus.removeEventListeners();
    }

    public void dispatchEvent(Event<String> event) {
        mEventBus.dispatchEvent(event);
    }

    protected void registerNotificationParser(NotificationParser parser) {
        NotificationParser.register(parser);
    }

    /**
     * Builds a key from the two formatted strings, looks it up in ota2Version, and returns 1000
     * when no entry matches.
     */
    public int getOta2Version(int fwType, int hwType) {
        String lastVersionStr = "";
        lastVersionStr = String.format(lastVersionStr, fwType);
        String contentStr = "";
        contentStr = String.format(contentStr, hwType);
        Integer result = ota2Version.get(lastVersionStr + contentStr);
        if (result == null) {
            return 1000;
        } else {
            return result;
        }
    }

    /**
     * 初始化SDK
     *
     * @param application
     */
    public void initSdk(Application application) {
        // Stored first because getMeshName, the receiver registration and startLightService all
        // use it.
        this.application = application;

        DataManager.getInstance().registerListener(new BleDeviceControl());
        TelinkLog.ENABLE = false;

        // 设置默认的广播间隔策略
        AdvanceStrategy.setDefault(new CommandSamplingStrategy());
        // Registered with the local broadcast manager, so only broadcasts sent inside this process
        // through LocalBroadcastManager reach the handlers; the filter lists the eight actions
        // handled.
        LocalBroadcastManager.getInstance(application).registerReceiver(this.makeLightReceiver(), this.makeLightFilter());
        // Parsers are registered before the service is bound at the end of this method, so they
        // are in place when the first notifications arrive.
        this.registerNotificationParser(OnlineStatusNotificationParser.create());
        this.registerNotificationParser(GetGroupNotificationParser.create());
        this.registerNotificationParser(GetAlarmNotificationParser.create());
        this.registerNotificationParser(GetSceneNotificationParser.create());
        this.registerNotificationParser(GetTimeNotificationParser.create());
        getMeshName(application);
        // Restores the stored address list before any online-status notification can add to it.
        MeshAddressManager.getInstance().loadFromShare();

        TelinkLog.e("********** " + MeshAddressManager.getInstance().getMeshAddressList().size() + " **********");
        for (MeshAddressManager.MeshAddressItem item : MeshAddressManager.getInstance().getMeshAddressList()) {
            TelinkLog.e("********** " + item.getMeshAddress() + " **********");
        }

        // The saved mesh is restored only when its file exists; otherwise mesh stays null and
        // autoConnect later creates a default one.
        if (FileSystem.exists(meshFileName)) {
            this.mesh = (Mesh) FileSystem.readAsObject(meshFileName);
            if (mesh != null) {
                TelinkLog.e("" + mesh.name);
            } else {
                TelinkLog.e("********** mesh null **********");
            }
        } else {
            TelinkLog.e("");
        }
        // Binding is the last step; the SERVICE_CONNECTED event it leads to drives login through
        // startLogin.
        startLightService(TelinkLightService.class);
    }

    /**
     * 获取Mesh文件的路径
     *
     * @param application
     */
    private void getMeshName(Application application) {
        // Picks the mesh file name by testing the package name, first match wins, with
        // "LeMesh.meshs" as the fallback.
        if (application.getPackageName().contains("")) {
            meshFileName = "BrandOne.meshs";
        } else if (application.getPackageName().contains("publicble")) {
            meshFileName = "BrandTwo.meshs";
        } else {
            meshFileName = "LeMesh.meshs";
        }
    }

    public String getMeshFileName() {
        // Recomputes the name when it is missing; before initSdk has stored an application this
        // still returns null.
        if (meshFileName == null || "".equals(meshFileName)) {
            if (application != null) {
                getMeshName(application);
            }
        }
        return meshFileName;
    }

    public Mesh getMesh() {
        return mesh;
    }

    public void setMesh(Mesh mesh) {
        this.mesh = mesh;
    }

    /**
     * 连接设备
     */
    public void autoConnect() {
        //有服务器帐号
        if (!(MyApplication.getInstance().getLoginEmail() == null || MyApplication.getInstance().getLoginEmail().equals(""))) {
            // With a logged-in email, the mesh credentials are derived from the stored
            // "USER_ACCOUNT" value; any exception is only printed, and connection goes ahead.
            try {

                AccountUtils.email2Mesh(ShareUtils.getInstance().getString("USER_ACCOUNT"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a login, default credentials are saved, choosing the new or old pair by
            // MeshDefaults.updateFlag.
            if (MeshDefaults.updateFlag) {
                AccountUtils.saveMeshInfo(MeshDefaults.newMeshName, MeshDefaults.newPassword);
            } else {
                AccountUtils.saveMeshInfo(MeshDefaults.oldMeshName, MeshDefaults.oldPassword);
            }
        }
        if (!LeBluetooth.getInstance().isSupport(application)) {
            ToastUtil.showToast(R.string.device_not_support_bule);
            return;
        }
        // Only the first call that sees Bluetooth disabled clears bleReady and returns; later
        // calls reach the else branch and mark Bluetooth ready even if it is still off.
        if (!(LeBluetooth.getInstance().isEnabled()) && !isHasHint) {
            isHasHint = true;
            MyApplication.bleReady = false;
            return;
        } else {
            MyApplication.bleReady = true;
            BleMeshSdk.getInstance().isOpenBlueTooth = true;
        }
        TelinkLog.e("");
        if (TelinkLightService.getInstance() != null) {
            // An existing login means there is nothing to do.
            if (TelinkLightService.getInstance().isLogin()) {
                return;
            }
            if (TelinkLightService.getInstance().getMode() == 8) {
                TelinkLog.e("BleMeshSdk--当前服务模式错误--");
            } else {
                // Registers this instance for the six event types that performed handles during
                // connection.
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_SERVICE_CONNECTED", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_OFFLINE", this);
                BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.ERROR_REPORT", this);
                Mesh mesh;
                // With no mesh loaded, a default mesh with the old name and password is created,
                // saved and kept, so connectParams always gets credentials.
                if (!BleMeshSdk.getInstance().isEmptyMesh()) {
                    mesh = BleMeshSdk.getInstance().getMesh();
                } else {
                    TelinkLog.e("BleMeshSdk:当前Mesh为空,新建保存");
                    mesh = new Mesh();
                    mesh.name = MeshDefaults.oldMeshName;
                    mesh.password = MeshDefaults.oldPassword;
                    mesh.saveOrUpdate();
                    BleMeshSdk.getInstance().setMesh(mesh);
                }
                LeAutoConnectParameters connectParams = Parameters.createAutoConnectParameters();
                connectParams.setMeshName(mesh.name);
                connectParams.setPassword(mesh.password);
                connectParams.autoEnableNotification(true);
                // During an OTA, connection is pinned to the MAC address of the device being
                // updated instead of any mesh node.
                if (mesh.isOtaProcessing()) {
                    connectParams.setConnectMac(mesh.otaDevice.mac);
                }
                // The service reports the mesh offline after 40 seconds without a reachable node,
                // which reaches performed as EVENT_OFFLINE.
                connectParams.set("com.telink.bluetooth.light.PARAM_OFFLINE_TIMEOUT_SECONDS", 40);

                TelinkLightService.getInstance().autoConnect(connectParams);
                // 自动刷新 notification 列表
                LeRefreshNotifyParameters refreshNotifyParams = Parameters.createRefreshNotifyParameters();
                // Notification refresh repeats twice at 2000 ms intervals, so two refreshes are
                // requested about 2 seconds apart.
                refreshNotifyParams.setRefreshRepeatCount(2);
                refreshNotifyParams.setRefreshInterval(2000);
                TelinkLightService.getInstance().autoRefreshNotify(refreshNotifyParams);
            }
        } else {
            TelinkLog.e("");
        }
    }


    public DeviceInfo getConnectDevice() {
        return mCurrentConnect;
    }


    /**
     * Each of these handlers turns one broadcast action into one event on mEventBus; those with no
     * device payload pass -1 or null as the argument.
     */
    protected void onUpdateMeshCompleted(Intent intent) {
        this.dispatchEvent(MeshEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_UPDATE_COMPLETED", -1));
    }

    protected void onServiceDisconnected(ComponentName name) {
        TelinkLog.d("service disconnected --> " + name.getShortClassName());
        this.serviceConnected = false;
        dispatchEvent(ServiceEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_SERVICE_DISCONNECTED", null));
    }

    protected void onLeScanTimeout(Intent intent) {
        dispatchEvent(LeScanEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT", null));
    }

    protected void onMeshOffline(Intent intent) {
        this.dispatchEvent(MeshEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_OFFLINE", -1));
    }

    protected void onError(Intent intent) {
        // Passes the broadcast's error code on, or -1 when the extra is absent.
        this.dispatchEvent(MeshEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_ERROR", intent.getIntExtra("com.telink.bluetooth.light.EXTRA_ERROR_CODE", -1)));
    }

    /**
     * Marks the binding live before dispatching, so a listener that calls startLightService sees
     * serviceConnected set and does not bind again.
     */
    protected void onServiceConnected(ComponentName name, IBinder service) {
        TelinkLog.d("service connected --> " + name.getShortClassName());
        this.serviceConnected = true;
        dispatchEvent(ServiceEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_SERVICE_CONNECTED", service));
    }

    protected void onLeScanCompleted(Intent intent) {
        this.dispatchEvent(LeScanEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_LE_SCAN_COMPLETED", null));
    }

    protected void onStatusChanged(Intent intent) {
        DeviceInfo deviceInfo = (DeviceInfo) intent.getParcelableExtra("com.telink.bluetooth.light.EXTRA_DEVICE");
        // Status 3 is the login-success state in onDeviceStatusChanged; the device is stored
        // before STATUS_CHANGED is dispatched, so that handler can read getConnectDevice.
        if (deviceInfo.status == 3) {
            this.mCurrentConnect = deviceInfo;
            final Event<String> event = DeviceEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_CURRENT_CONNECT_CHANGED", deviceInfo);
            dispatchEvent(event);
        }
        this.dispatchEvent(DeviceEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_STATUS_CHANGED", deviceInfo));
    }


    protected void onLeScan(Intent intent) {
        DeviceInfo deviceInfo = (DeviceInfo) intent.getParcelableExtra("com.telink.bluetooth.light.EXTRA_DEVICE");
        this.dispatchEvent(LeScanEvent.newInstance(this, "com.telink.bluetooth.light.EVENT_LE_SCAN", deviceInfo));
    }


    public boolean isEmptyMesh() {
        return this.mesh == null;
    }

    protected void onNotify(Intent intent) {
        NotificationInfo info = (NotificationInfo) intent.getParcelableExtra("com.telink.bluetooth.light.EXTRA_NOTIFY");
        this.onNotify(info);
    }

    protected void onNotify(NotificationInfo info) {
        // The notification opcode is cut to a byte to find its event type; an opcode with no
        // mapped type is dropped.
        String type = NotificationEvent.getEventType((byte) info.opcode);
        if (Strings.isEmpty(type)) {
            return;
        }

        // Unlike the other events, this one uses the application as its source and is delivered on
        // a background thread.
        Event<String> event = NotificationEvent.newInstance(this.application, type, info);
        event.setThreadMode(Event.ThreadMode.Background);
        this.dispatchEvent(event);
    }

    public void startLightService(Class<? extends LightService> serviceClass) {
        // Binds only when neither a bind is pending nor a connection exists, so repeated calls do
        // not bind twice.
        if (!this.serviceStarted && !this.serviceConnected) {
            this.serviceStarted = true;
            Intent intent = new Intent(this.application, serviceClass);
            this.application.bindService(intent, this.mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void stopLightService() {
        // Does nothing unless a bind was requested; unbindService is called only once the
        // connection was established.
        if (!this.serviceStarted) {
            return;
        }

        this.serviceStarted = false;
        if (this.serviceConnected) {
            this.application.unbindService(this.mServiceConnection);
            this.serviceConnected = false;
        }
    }

    protected IntentFilter makeLightFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.telink.bluetooth.light.ACTION_LE_SCAN");
        filter.addAction("com.telink.bluetooth.light.ACTION_SCAN_COMPLETED");
        filter.addAction("com.telink.bluetooth.light.ACTION_LE_SCAN_TIMEOUT");
        filter.addAction("com.telink.bluetooth.light.ACTION_NOTIFICATION");
        filter.addAction("com.telink.bluetooth.light.ACTION_STATUS_CHANGED");
        filter.addAction("com.telink.bluetooth.light.ACTION_UPDATE_MESH_COMPLETED");
        filter.addAction("com.telink.bluetooth.light.ACTION_OFFLINE");
        filter.addAction("com.telink.bluetooth.light.ACTION_ERROR");
        return filter;
    }

    protected BroadcastReceiver makeLightReceiver() {
        // Created once and reused, so every call returns the same receiver object.
        if (this.mLightReceiver == null) {
            this.mLightReceiver = new MeshActionReceiver(this);
        }

        return this.mLightReceiver;
    }

    public void removeEventListener(String eventType, EventListener<String> listener) {
        mEventBus.removeEventListener(eventType, listener);
    }

    /**
     * 设备离线，从设备、分组和情景中移除，移空的分组和情景也一并删除
     */
    public void notifyDeviceOffine(BaseDevice device) {
        // The device is removed from the device list first, then from every group and scene.
        DataManager.getInstance().getDevices().del(device.meshAddress);
        for (int groupIndex = 0; groupIndex < DataManager.getInstance().getGroups().size(); groupIndex++) {
            Groups groups = DataManager.getInstance().getGroups().valueAt(groupIndex);
            // Empty groups are deleted even when they never held this device.
            if (groups.getmLight().contains(device)) {
                groups.getmLight().remove(device);
            }
            if (groups.getmLight().size() == 0) {
                DataManager.getInstance().getGroups().del(groups.getGroupId());
                // Steps the index back so the same position is checked again after the deletion,
                // keeping the entry that moves into it from being skipped.
                groupIndex--;
            }
        }
        for (int sceneIndex = 0; sceneIndex < DataManager.getInstance().getScenes().size(); sceneIndex++) {
            SceneInfo info = DataManager.getInstance().getScenes().valueAt(sceneIndex);
            if (info.getSceneLightList().contains(device)) {
                info.getSceneLightList().remove(device);
            }
            if (info.getSceneLightList().size() == 0) {
                DataManager.getInstance().getScenes().del(info.getSceneId());
                // Same step back as for groups, after an empty scene is deleted.
                sceneIndex--;
            }
        }
    }

    @Override
    public void performed(Event<String> event) {
        switch (event.getType()) {
            case "com.telink.bluetooth.light.EVENT_LE_SCAN":
                if (event instanceof LeScanEvent) {
                    DeviceInfo deviceInfo = ((LeScanEvent) event).getArgs();
                    TelinkLog.e("BleMeshSDK--LE_SCAN--" + deviceInfo.macAddress);
                }
                break;
            case "com.telink.bluetooth.light.EVENT_SERVICE_DISCONNECTED":
                TelinkLog.e("BleMeshSDK--状态断开-- SERVICE_DISCONNECTED");
                DataManager.getInstance().removeBleDevices();
                break;

            case "com.telink.bluetooth.light.EVENT_SERVICE_CONNECTED":
                TelinkLog.e("BleMeshSDK--状态连接-- SERVICE_CONNECTED");
                this.onServiceConnected((ServiceEvent) event);
                break;
            // A mesh-wide offline clears all BLE devices and starts a fresh auto-connect with the
            // stored credentials.
            case "com.telink.bluetooth.light.EVENT_OFFLINE":// 这个触发说明当前Mesh 全部离线
                TelinkLog.e("");
                DataManager.getInstance().removeBleDevices();
                autoConnect();
                break;
            case "com.telink.bluetooth.light.EVENT_STATUS_CHANGED":
                DeviceEvent deviceEvent = (DeviceEvent) event;
                TelinkLog.e("BleMeshSDK--状态改变-- STATUS_CHANGED "+deviceEvent.getType());
                this.onDeviceStatusChanged(deviceEvent);
                break;
            case "com.telink.bluetooth.light.EVENT_ONLINE_STATUS":
                NotificationEvent notificationEvent = (NotificationEvent) event;
                TelinkLog.e("BleMeshSDK--状态在线-- ONLINE_STATUS ONLINE_STATUS "+notificationEvent.getType());
                this.onOnlineStatusNotify(notificationEvent);
                break;
            case "com.telink.bluetooth.light.EVENT_ERROR":
                TelinkLog.e("");
                break;
        }
    }

    private void onServiceConnected(ServiceEvent event) {
        startLogin();
    }

    private void onOnlineStatusNotify(NotificationEvent event) {
        // The parser yields one entry per node; a null or empty result stops here, before the
        // one-time query below.
        List<OnlineStatusNotificationParser.DeviceNotificationInfo> notificationInfoList = (List<OnlineStatusNotificationParser.DeviceNotificationInfo>) event.parse();
        if (notificationInfoList == null || notificationInfoList.size() <= 0) {
            return;
        }
        for (OnlineStatusNotificationParser.DeviceNotificationInfo notificationInfo : notificationInfoList) {
            int meshAddress = notificationInfo.meshAddress;
            int status = notificationInfo.reserve;

            // The high nibble of the reserve byte is the light type: reserve 0x21 gives type 2,
            // and its low nibble 1 means not open.
            int type = (status & 0xf0) >> 4;
            addBleByNotifyData(meshAddress, status, type, notificationInfo.connectionStatus == ConnectionStatus.OFFLINE ? false : true);
        }
        // Only the first non-empty batch starts the full broadcast query to 0xffff; isCanSend is
        // cleared only after the loop, so lights in that first batch skip the per-device query in
        // addBleByNotifyData.
        if(isCanSend) {
            isCanSend=false;
            QueryAllThread thread=new QueryAllThread(0xffff, true);
            thread.start();
        }
    }


    /**
     * Builds a light from one notification entry and either adds it to DataManager or updates the
     * online flag of the one already stored.
     */
    private void addBleByNotifyData(int meshAddress, int status, int type, boolean isOnline) {
        BLELight device = LightFactory.create(type);
        device.meshAddress = meshAddress;
        device.isOnline =isOnline;
        // An offline report for an address not yet known is ignored, so no offline entries are
        // created.
        if(!isOnline && DataManager.getInstance().getDevices().get(meshAddress) == null){
            return;
        }
        // A saved name, keyed by "light:" plus the mesh address, wins; a missing or unknown name
        // falls back to a default based on the light type.
        String name = (String) ShareUtils.getInstance().getValue("light:" + meshAddress, "String");
        // A low nibble of 0 means open: status 0x20 gives open, 0x21 gives closed.
        device.setOpen((status & 0xF) == 0 ? true : false);
        int lightType = (status >> 4) & 0xF;
        // An address already in selectedDevices is marked isNew.
        if (DataManager.getInstance().selectedDevices.get(meshAddress) != null) {//如果这个设备已经存在了。那么就为最新发现的，这为了区别
            device.isNew = true;
        }
        device.setLightType(lightType);

        TelinkLog.e( "MainActivity:===="+lightType);
        if (name == null || name.equals(ShareUtils.UNKONW)) {
            name = NameUtils.getNumeByType(application, lightType);
        }
        device.setName(name);
        // For a new address, the light is recorded in MeshAddressManager with the current time and
        // put into DataManager before any query.
        BaseDevice savedDevice = DataManager.getInstance().getDevices().get(device.meshAddress);
        if (savedDevice == null) {
            TelinkLog.e( "MainActivity:获取灯信息：灯不存在，添加该灯 地址：" + device.meshAddress);
            MeshAddressManager.getInstance().addMeshAddress(device.meshAddress, "?", System.currentTimeMillis());
            DataManager.getInstance().getDevices().put(device.meshAddress, device);
            if(!device.isOnline){
                return;
            }
            // Once the startup query has run, each newly seen online light gets its own detail
            // query thread.
            if (!isCanSend) {
                TelinkLog.e( "MainActivity:-----------------------------------------------已经过了(不是开app的时间)，可以查询这设备具体信息了");
                queryDeviceDetailInfo(device);
            }
        } else {
            TelinkLog.e("MainActivity:"+savedDevice.meshAddress+""+device.isOnline);
            // For a known light only isOnline is copied; the freshly parsed name, type and open
            // state are discarded.
            savedDevice.isOnline=device.isOnline;
            DataManager.getInstance().getDevices().put(savedDevice.meshAddress,savedDevice);
        }
    }

    class QueryAllThread extends Thread {
        int meshAddress;
        boolean refreshAll = false;

        public QueryAllThread(int meshAddress, boolean refreshAll) {
            this.meshAddress = meshAddress;
            this.refreshAll = refreshAll;
        }

        @Override
        public void run() {
            // Does nothing until the service instance exists; commands go through CommandQueue,
            // not straight to the service.
            if (TelinkLightService.getInstance() != null) {
                byte opcode = (byte) 0xEA;
                int address = meshAddress;
                byte[] params = new byte[]{};
                TelinkLog.e( "1. 查询所有灯属性");
                // Queued in order: 0xEA, 0xDD and 0xC0 to the thread's address, which the logs
                // label as property, group and scene queries, then a time sync and one more 0xEA
                // to 0xFFFF.
                CommandQueue.getInstance().addCmd(opcode, address, params);
                opcode = (byte) 0xDD;
                TelinkLog.e( "2. 查询所有灯分组");
                CommandQueue.getInstance().addCmd(opcode, address, params);
                opcode = (byte) 0xC0;
                TelinkLog.e( "3. 查询所有灯情景");
                CommandQueue.getInstance().addCmd(opcode, address, params);
                TimeUtils.syncTime(0xffff);
                CommandQueue.getInstance().addCmd((byte) 0xEA, 0xFFFF, new byte[]{});
            }
        }

    }

    /**
     * True only until the first non-empty online-status batch has started QueryAllThread.
     */
    private boolean isCanSend = true;

    private void queryDeviceDetailInfo(BLELight device) {
        // Logs the address in hex, so address 255 prints as "ff".
        TelinkLog.e("" + Integer.toHexString(device.meshAddress) + " type =" + device.getLightType());
        DeviceInfoQueryThread detailQuery = new DeviceInfoQueryThread(this, device);
        detailQuery.start();
    }

    private void onDeviceStatusChanged(DeviceEvent event) {
        DeviceInfo deviceInfo = event.getArgs();
        // Only statuses 4, 0 and 3 are handled; any other status is ignored here.
        switch (deviceInfo.status) {
            case 4:// 已登出
                TelinkLog.e("");
                // After logout, -1 marks that no mesh address is connected, and all data is
                // refreshed.
                MyApplication.connectedMeshAddress=-1;
                DataManager.getInstance().refreshAll();
                break;
            case 0:// 登录中
                TelinkLog.e("");
                EventNotifier.getInstance().notifyChanged(new NameValueHolder("logining", null));
                break;
            case 3:// 登录成功
                TelinkLog.e("状态:登录成功");
                MyApplication.bleReady=true;
                // Relies on onStatusChanged having stored the device with status 3 before this
                // event was dispatched; the connected node's address also seeds the service's
                // sendCounter.
                MyApplication.connectedMeshAddress=instance.getConnectDevice().meshAddress;
                TelinkLightService.sendCounter =(instance.getConnectDevice().meshAddress);
                EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_UPDATE", null, -1));
                EventNotifier.getInstance().notifyChanged(new NameValueHolder("logining_success", null));


                break;
        }
    }

    public void startLogin() {
        // With no service yet, this instance listens for SERVICE_CONNECTED and binds, and
        // performed calls back into startLogin once connected.
        if (TelinkLightService.getInstance() != null) {
            // With no type-2 devices stored, the service goes idle and a fresh auto-connect
            // starts; otherwise two broadcast 0xEA queries are queued to 0xffff.
            if (DataManager.getInstance().getDevicesByType(2).size() == 0) {
                TelinkLightService.getInstance().idleMode(true);
                autoConnect();
            } else {
                TelinkLog.e("获取所有灯：");
                CommandQueue.getInstance().addCmd((byte) 0xEA, 0xffff, new byte[]{});
                CommandQueue.getInstance().addCmd((byte) 0xEA, 0xffff, new byte[]{});
            }
        } else {
            addEventListener("com.telink.bluetooth.light.EVENT_SERVICE_CONNECTED", this);
            this.startLightService(TelinkLightService.class);
        }
    }
}
