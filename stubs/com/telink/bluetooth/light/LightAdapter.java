// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.telink.bluetooth.LeBluetooth;
import com.telink.bluetooth.TelinkLog;
import com.telink.util.Strings;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The radio side of the service: a simulated mesh of lights read from the mesh settings file
 * (see LeBluetooth.loadSettings and stubs/mesh.properties). Every command and answer is handled
 * on the main looper; answers are computed from the lights' state.
 */
public class LightAdapter implements AdvanceStrategy.Callback {

    static final int MODE_IDLE = 1;
    static final int MODE_SCAN_MESH = 2;
    static final int MODE_UPDATE_MESH = 4;
    static final int MODE_AUTO_CONNECT_MESH = 8;
    static final int MODE_OTA = 16;

    static final int STATUS_CONNECTING = 0;
    static final int STATUS_CONNECTED = 1;
    static final int STATUS_LOGIN = 3;
    static final int STATUS_LOGOUT = 4;
    static final int STATUS_UPDATE_MESH_COMPLETED = 10;
    static final int STATUS_UPDATE_MESH_FAILURE = 12;
    static final int STATUS_OTA_COMPLETED = 50;
    static final int STATUS_OTA_FAILURE = 51;
    static final int STATUS_OTA_PROGRESS = 52;

    /** Air time of one hop: the gap between a command and its answers, and between answers. */
    private static final long HOP_MS = 40;
    private static final long CONNECT_MS = 300;
    private static final long LOGIN_MS = 400;
    private static final long REBOOT_MS = 2000;

    private LightService service;
    private Context context;
    private Handler handler;
    private BroadcastReceiver bluetoothReceiver;

    private final List<Light> lights = new ArrayList<>();
    private String factoryName = "";
    private String factoryPassword = "";
    private boolean otaSucceeds = true;
    private String otaVersion;

    private volatile int mode = MODE_IDLE;
    private volatile boolean loggedIn;
    private Light link;
    private String loginName;
    private String loginPassword;
    /** Bumped whenever the link changes, so answers meant for an old link are dropped. */
    private int linkId;
    /** Bumped by idleMode and autoConnect, so steps of an earlier auto-connect are dropped. */
    private int autoId;
    private boolean connecting;
    private LeAutoConnectParameters autoParams;
    private int refreshCount;
    private int refreshInterval;
    /** When the next answer may go out, so answers keep their order. */
    private long nextAnswerAt;

    public LightAdapter() {
    }

    /** context is the LightService this adapter answers to. */
    public void start(Context context) {
        this.context = context;
        service = (LightService) context;
        handler = new Handler(Looper.getMainLooper());
        // The lights are read once from the mesh settings file and stay that list while the
        // adapter lives. The SDK finds lights by scanning over Bluetooth LE, which this stub never
        // does.
        load(LeBluetooth.loadSettings());
        AdvanceStrategy strategy = AdvanceStrategy.getDefault();
        if (strategy != null) {
            strategy.setCallback(this);
            strategy.onStart();
        }
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
                    meshChanged();
                }
            }
        };
        // Only a change to STATE_ON is acted on here, so in this stub no Bluetooth state change
        // ever drops the link or the login.
        context.registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    void stop() {
        handler.removeCallbacksAndMessages(null);
        linkId++;
        autoId++;
        loggedIn = false;
        link = null;
        mode = MODE_IDLE;
        AdvanceStrategy strategy = AdvanceStrategy.getDefault();
        if (strategy != null) {
            strategy.onStop();
        }
        if (bluetoothReceiver != null) {
            context.unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
    }

    boolean isLogin() {
        return loggedIn;
    }

    int getMode() {
        return mode;
    }

    // ---------------------------------------------------------------- settings

    private void load(Properties settings) {
        String meshName = settings.getProperty("mesh.name", "").trim();
        String meshPassword = settings.getProperty("mesh.password", "").trim();
        factoryName = settings.getProperty("factory.name", "").trim();
        factoryPassword = settings.getProperty("factory.password", "").trim();
        otaSucceeds = !"fail".equalsIgnoreCase(settings.getProperty("ota.result", "success").trim());
        otaVersion = settings.getProperty("ota.version", "").trim();
        TreeSet<Integer> ids = new TreeSet<>();
        Pattern key = Pattern.compile("light\\.(\\d+)\\.mac");
        for (String name : settings.stringPropertyNames()) {
            Matcher m = key.matcher(name);
            if (m.matches()) {
                ids.add(Integer.valueOf(m.group(1)));
            }
        }
        for (int id : ids) {
            String p = "light." + id + ".";
            Light l = new Light();
            l.mac = settings.getProperty(p + "mac").trim();
            l.address = number(settings.getProperty(p + "address", "0").trim());
            l.type = number(settings.getProperty(p + "type", "1").trim());
            l.subType = number(settings.getProperty(p + "subType", "0").trim());
            l.productUUID = number(settings.getProperty(p + "productUUID", "0").trim());
            l.version = settings.getProperty(p + "version", "1.0").trim();
            l.online = Boolean.parseBoolean(settings.getProperty(p + "online", "true").trim());
            l.on = Boolean.parseBoolean(settings.getProperty(p + "on", "true").trim());
            l.bri = number(settings.getProperty(p + "brightness", "100").trim());
            String[] color = settings.getProperty(p + "color", "0,0,0,0,255").split(",");
            for (int i = 0; i < 5 && i < color.length; i++) {
                l.color[i] = number(color[i].trim());
            }
            boolean provisioned = Boolean.parseBoolean(settings.getProperty(p + "provisioned", "true").trim());
            l.meshName = provisioned ? meshName : factoryName;
            l.password = provisioned ? meshPassword : factoryPassword;
            lights.add(l);
        }
        TelinkLog.d("simulated mesh: " + lights.size() + " lights");
    }

    /** Decimal, or hexadecimal after 0x. */
    private static int number(String text) {
        return text.startsWith("0x") || text.startsWith("0X") ? Integer.parseInt(text.substring(2), 16) : Integer.parseInt(text);
    }

    // ---------------------------------------------------------------- connection

    void autoConnect(LeAutoConnectParameters params) {
        autoId++;
        mode = MODE_AUTO_CONNECT_MESH;
        autoParams = params;
        connecting = false;
        tryAutoConnect();
    }

    void autoRefreshNotify(LeRefreshNotifyParameters params) {
        refreshCount = params.getInt(Parameters.PARAM_AUTO_REFRESH_NOTIFICATION_REPEAT, 0);
        refreshInterval = params.getInt(Parameters.PARAM_AUTO_REFRESH_NOTIFICATION_DELAY, 0);
        if (loggedIn && mode == MODE_AUTO_CONNECT_MESH) {
            scheduleRefresh();
        }
    }

    /** In auto-connect mode without a link: link and log in to a light of the mesh, else report the mesh offline after the timeout. */
    private void tryAutoConnect() {
        if (mode != MODE_AUTO_CONNECT_MESH || loggedIn || connecting || autoParams == null) {
            return;
        }
        final String name = (String) autoParams.get(Parameters.PARAM_MESH_NAME);
        final String password = (String) autoParams.get(Parameters.PARAM_MESH_PASSWORD);
        final String mac = (String) autoParams.get(Parameters.PARAM_AUTO_CONNECT_MAC);
        Light target = null;
        if (LeBluetooth.getInstance().isEnabled()) {
            for (Light l : lights) {
                if (l.online && l.in(name, password) && (target == null || l.mac.equalsIgnoreCase(mac))) {
                    target = l;
                }
            }
        }
        final int id = autoId;
        if (target == null) {
            int timeout = autoParams.getInt(Parameters.PARAM_OFFLINE_TIMEOUT_SECONDS, 10);
            handler.postDelayed(() -> {
                if (id == autoId && !loggedIn && !connecting) {
                    service.broadcast(LightService.ACTION_OFFLINE, null, null);
                }
            }, timeout * 1000L);
            return;
        }
        connecting = true;
        final Light light = target;
        handler.postDelayed(() -> {
            if (id == autoId) {
                status(light, STATUS_CONNECTING);
            }
        }, CONNECT_MS);
        handler.postDelayed(() -> {
            if (id != autoId) {
                return;
            }
            connecting = false;
            if (!light.online || !light.in(name, password)) {
                tryAutoConnect();
                return;
            }
            setLink(light);
            loginName = name;
            loginPassword = password;
            loggedIn = true;
            status(light, STATUS_LOGIN);
            if (Boolean.TRUE.equals(autoParams.get(Parameters.PARAM_AUTO_ENABLE_NOTIFICATION))) {
                onlineStatus(network());
                scheduleRefresh();
            }
        }, CONNECT_MS + LOGIN_MS);
    }

    private void scheduleRefresh() {
        final int id = autoId;
        for (int i = 1; i <= refreshCount; i++) {
            handler.postDelayed(() -> {
                if (id == autoId && loggedIn) {
                    onlineStatus(network());
                }
            }, (long) i * refreshInterval);
        }
    }

    void idleMode(boolean disconnect) {
        autoId++;
        autoParams = null;
        connecting = false;
        mode = MODE_IDLE;
        if (disconnect && link != null) {
            dropLink();
        }
    }

    void connect(final String macAddress, int timeoutSeconds) {
        Light found = null;
        if (LeBluetooth.getInstance().isEnabled()) {
            for (Light l : lights) {
                if (l.online && l.mac.equalsIgnoreCase(macAddress)) {
                    found = l;
                }
            }
        }
        if (link != null) {
            dropLink();
        }
        if (found == null) {
            final Light missing = new Light();
            missing.mac = macAddress;
            // This stub makes no connection attempt for a MAC that is unknown or offline. After
            // the whole timeout it broadcasts a logout status for it, in a DeviceInfo that is
            // blank apart from the MAC.
            handler.postDelayed(() -> status(missing, STATUS_LOGOUT), timeoutSeconds * 1000L);
            return;
        }
        setLink(found);
        final Light light = found;
        final int id = linkId;
        handler.postDelayed(() -> {
            if (id == linkId) {
                status(light, STATUS_CONNECTED);
            }
        }, CONNECT_MS);
    }

    /**
     * In this stub, login is a plain comparison of the zero-terminated name and password with the
     * light's strings. The SDK runs a login exchange with the light over the air instead.
     */
    void login(byte[] meshName, byte[] password) {
        final Light light = link;
        if (light == null) {
            return;
        }
        final String name = text(meshName);
        final String pwd = text(password);
        final int id = linkId;
        handler.postDelayed(() -> {
            if (id != linkId) {
                return;
            }
            if (light.in(name, pwd)) {
                loginName = name;
                loginPassword = pwd;
                loggedIn = true;
                status(light, STATUS_LOGIN);
            } else {
                dropLink();
            }
        }, LOGIN_MS);
    }

    private void setLink(Light light) {
        linkId++;
        link = light;
        loggedIn = false;
        nextAnswerAt = 0;
    }

    /** The link is gone: status 4 for the light it was to. */
    private void dropLink() {
        Light old = link;
        linkId++;
        link = null;
        loggedIn = false;
        status(old, STATUS_LOGOUT);
    }

    /** A light came online or Bluetooth came on: an auto-connect without a link tries again. */
    private void meshChanged() {
        if (mode == MODE_AUTO_CONNECT_MESH && !loggedIn && !connecting) {
            tryAutoConnect();
        }
    }

    // ---------------------------------------------------------------- scan, mesh update, OTA

    void startScan(LeScanParameters params) {
        String name = (String) params.get(Parameters.PARAM_MESH_NAME);
        if (name == null) {
            name = factoryName;
        }
        int timeout = params.getInt(Parameters.PARAM_SCAN_TIMEOUT_SECONDS, 10);
        mode = MODE_SCAN_MESH;
        final int id = ++autoId;
        autoParams = null;
        long at = CONNECT_MS;
        if (LeBluetooth.getInstance().isEnabled()) {
            for (final Light l : lights) {
                if (l.online && name.equals(l.meshName)) {
                    handler.postDelayed(() -> {
                        if (id == autoId && l.online) {
                            service.broadcast(LightService.ACTION_LE_SCAN, LightService.EXTRA_DEVICE, l.info(0));
                        }
                    }, at);
                    at += CONNECT_MS;
                }
            }
        }
        handler.postDelayed(() -> {
            if (id == autoId) {
                mode = MODE_IDLE;
                service.broadcast(LightService.ACTION_LE_SCAN_TIMEOUT, null, null);
            }
        }, timeout * 1000L);
    }

    /** Each listed light (by MAC) on the old name/password takes the new ones and its listed meshAddress. */
    void updateMesh(LeUpdateParameters params) {
        final String oldName = (String) params.get(Parameters.PARAM_MESH_NAME);
        final String oldPassword = (String) params.get(Parameters.PARAM_MESH_PASSWORD);
        final String newName = (String) params.get(Parameters.PARAM_NEW_MESH_NAME);
        final String newPassword = (String) params.get(Parameters.PARAM_NEW_PASSWORD);
        DeviceInfo[] devices = (DeviceInfo[]) params.get(Parameters.PARAM_DEVICE_LIST);
        final int previousMode = mode;
        mode = MODE_UPDATE_MESH;
        long at = 0;
        if (devices != null) {
            for (final DeviceInfo device : devices) {
                at += CONNECT_MS + LOGIN_MS;
                handler.postDelayed(() -> updateOne(device, oldName, oldPassword, newName, newPassword), at);
            }
        }
        handler.postDelayed(() -> {
            if (mode == MODE_UPDATE_MESH) {
                mode = previousMode == MODE_SCAN_MESH ? MODE_IDLE : previousMode;
            }
            service.broadcast(LightService.ACTION_UPDATE_MESH_COMPLETED, null, null);
            meshChanged();
        }, at + HOP_MS);
    }

    private void updateOne(DeviceInfo device, String oldName, String oldPassword, String newName, String newPassword) {
        Light light = null;
        for (Light l : lights) {
            if (l.mac.equalsIgnoreCase(device.macAddress)) {
                light = l;
            }
        }
        if (light == null || !light.online || !light.in(oldName, oldPassword) || !LeBluetooth.getInstance().isEnabled()) {
            Light failed = light != null ? light : new Light();
            failed.mac = device.macAddress;
            status(failed, STATUS_UPDATE_MESH_FAILURE);
            return;
        }
        boolean wasInNetwork = loggedIn && light.in(loginName, loginPassword);
        int oldAddress = light.address;
        light.meshName = newName;
        light.password = newPassword;
        light.address = device.meshAddress;
        status(light, STATUS_UPDATE_MESH_COMPLETED);
        if (wasInNetwork && oldAddress != light.address) {
            offline(oldAddress);
        }
        if (loggedIn && light.in(loginName, loginPassword)) {
            List<Light> one = new ArrayList<>();
            one.add(light);
            onlineStatus(one);
        }
    }

    /** Pushes the firmware to the linked light: progress, then completion or failure, then the light restarts. */
    void startOta(byte[] firmware) {
        // In this stub no firmware byte reaches any light. The length only sets the progress
        // timing, and the ota.result and ota.version settings decide the outcome and the version
        // the light reports afterwards.
        final Light light = link;
        if (light == null || !loggedIn) {
            return;
        }
        mode = MODE_OTA;
        final int id = linkId;
        if (firmware == null || firmware.length == 0) {
            handler.postDelayed(() -> status(light, STATUS_OTA_FAILURE), HOP_MS);
            return;
        }
        // One 16-byte packet per 2 ms, reported every 5 %.
        long duration = Math.max(1000, firmware.length / 16 * 2L);
        for (int percent = 0; percent <= 100; percent += 5) {
            final int progress = percent;
            handler.postDelayed(() -> {
                if (id == linkId) {
                    OtaDeviceInfo info = new OtaDeviceInfo();
                    light.fill(info, STATUS_OTA_PROGRESS);
                    info.progress = progress;
                    service.broadcast(LightService.ACTION_STATUS_CHANGED, LightService.EXTRA_DEVICE, info);
                }
            }, duration * percent / 100);
        }
        handler.postDelayed(() -> {
            if (id != linkId) {
                return;
            }
            mode = MODE_IDLE;
            light.otaStep = 0;
            if (otaSucceeds) {
                if (!otaVersion.isEmpty()) {
                    light.version = otaVersion;
                }
                status(light, STATUS_OTA_COMPLETED);
            } else {
                status(light, STATUS_OTA_FAILURE);
            }
            reboot(light);
        }, duration + HOP_MS);
    }

    /** The light drops off the mesh (and the link, if it was linked) and comes back after REBOOT_MS. */
    private void reboot(final Light light) {
        light.online = false;
        if (link == light) {
            dropLink();
            meshChanged();
        } else if (loggedIn) {
            offline(light.address);
        }
        handler.postDelayed(() -> {
            light.online = true;
            if (loggedIn && light.in(loginName, loginPassword)) {
                List<Light> one = new ArrayList<>();
                one.add(light);
                onlineStatus(one);
            }
            meshChanged();
        }, REBOOT_MS);
    }

    // ---------------------------------------------------------------- commands

    @Override
    public boolean onCommandSampled(byte opcode, int address, byte[] params, Object tag, int delay) {
        if (!loggedIn) {
            return false;
        }
        final byte[] p = params == null ? new byte[0] : params.clone();
        final int op = opcode & 0xFF;
        final int addr = address & 0xFFFF;
        // Unlike the SDK, which writes the command to the linked light, this stub applies it to
        // its simulated lights on the main looper. Tag and delay are ignored, so nothing waits
        // before the command runs.
        handler.post(() -> execute(op, addr, p));
        return true;
    }

    /** Lights of the logged-in mesh that are online. */
    private List<Light> network() {
        List<Light> list = new ArrayList<>();
        if (loggedIn) {
            for (Light l : lights) {
                if (l.online && l.in(loginName, loginPassword)) {
                    list.add(l);
                }
            }
        }
        return list;
    }

    /** 0 = the linked light; below 0x8000 one light; 0xFFFF all; otherwise the group 0x8000 + id. */
    private List<Light> targets(int addr) {
        List<Light> list = new ArrayList<>();
        for (Light l : network()) {
            boolean hit;
            if (addr == 0) {
                hit = l == link;
            } else if (addr == 0xFFFF) {
                hit = true;
            } else if (addr < 0x8000) {
                hit = l.address == addr;
            } else {
                hit = (addr & 0xFF00) == 0x8000 && l.groups.contains(addr & 0xFF);
            }
            if (hit) {
                list.add(l);
            }
        }
        return list;
    }

    private void execute(int op, int addr, byte[] p) {
        if (!loggedIn) {
            return;
        }
        if (op == 0xE0) {
            // Only the linked light answers, with every address it can reach.
            byte[] list = new byte[10];
            int i = 0;
            for (Light l : network()) {
                if (i < list.length) {
                    list[i++] = (byte) l.address;
                }
            }
            answer(link, 0xE1, list);
            return;
        }
        List<Light> changed = new ArrayList<>();
        for (Light l : targets(addr)) {
            if (apply(l, op, p)) {
                changed.add(l);
            }
        }
        onlineStatus(changed);
    }

    /** Applies one command to one light and queues its answers; true when its on/off, brightness or type changed. */
    private boolean apply(Light l, int op, byte[] p) {
        int before = l.statusKey();
        switch (op) {
            case 0xF0:
                l.on = p.length == 0 ? !l.on : p[0] != 0;
                break;
            case 0xF1:
                if (p.length > 0) {
                    l.on = true;
                    l.mode = 0xFF;
                    l.bri = p[0] & 0xFF;
                    if (!(p.length > 7 && p[7] == 1)) {
                        for (int i = 0; i < 5 && i + 1 < p.length; i++) {
                            l.color[i] = p[i + 1] & 0xFF;
                        }
                    }
                }
                break;
            case 0xF2:
                if (p.length > 0) {
                    l.on = true;
                    l.mode = p[0] & 0xFF;
                    if (p.length > 1) {
                        l.speed = p[1] & 0xFF;
                    }
                    if (p.length > 2 && p[2] != 0) {
                        l.bri = p[2] & 0xFF;
                    }
                }
                break;
            case 0xF3:
                customMode(l, p);
                break;
            case 0xC0:
                modeQuery(l, p);
                break;
            case 0xD7:
                if (p.length > 1) {
                    int gid = p[1] & 0xFF;
                    if (p[0] == 0) {
                        l.groups.remove(gid);
                    } else if (l.groups.size() < 8) {
                        l.groups.add(gid);
                    }
                }
                // A group edit is answered, like a group query, with the light's new group list (D4).
            case 0xDD: {
                byte[] ids = new byte[8];
                java.util.Arrays.fill(ids, (byte) 0xFF);
                int i = 0;
                for (int gid : l.groups) {
                    ids[i++] = (byte) gid;
                }
                answer(l, 0xD4, ids);
                break;
            }
            case 0xEE:
                if (p.length > 1) {
                    int sceneId = p[1] & 0xFF;
                    if (p[0] == 0) {
                        l.scenes.remove(sceneId);
                    } else {
                        l.scenes.put(sceneId, l.snapshot());
                    }
                }
                break;
            case 0xEF:
                if (p.length > 0 && l.scenes.containsKey(p[0] & 0xFF)) {
                    l.restore(l.scenes.get(p[0] & 0xFF));
                }
                break;
            case 0xEA:
                answer(l, 0xEB, l.stateBytes());
                answer(l, 0xEB, l.versionBytes());
                answer(l, 0xEB, l.firmwareBytes());
                break;
            case 0xE5:
                alarm(l, p);
                break;
            case 0xE6:
                if (l.alarms.isEmpty()) {
                    answer(l, 0xE7, new byte[10]);
                }
                for (byte[] alarm : l.alarms.values()) {
                    byte[] reply = alarm.clone();
                    reply[0] = (byte) 0xA5;
                    reply[9] = (byte) l.alarms.size();
                    answer(l, 0xE7, reply);
                }
                break;
            case 0xE4:
                if (p.length >= 7) {
                    Calendar set = Calendar.getInstance();
                    // The time that is set is kept per light as an offset from the phone's clock,
                    // so a later 0xE8 query returns the phone's time shifted by that offset.
                    set.set((p[0] & 0xFF) | (p[1] & 0xFF) << 8, (p[2] & 0xFF) - 1, p[3] & 0xFF, p[4] & 0xFF, p[5] & 0xFF, p[6] & 0xFF);
                    l.clockOffset = set.getTimeInMillis() - System.currentTimeMillis();
                }
                break;
            case 0xE8: {
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis() + l.clockOffset);
                int year = now.get(Calendar.YEAR);
                answer(l, 0xE9, new byte[]{(byte) year, (byte) (year >> 8), (byte) (now.get(Calendar.MONTH) + 1),
                        (byte) now.get(Calendar.DAY_OF_MONTH), (byte) now.get(Calendar.HOUR_OF_DAY),
                        (byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND)});
                break;
            }
            case 0xE3:
                kickOut(l);
                return false;
            case 0xC7:
                otaState(l, p);
                break;
            default:
                break;
        }
        return before != l.statusKey();
    }

    /** 0xF3: {id, last, cmode<<4|speed, slot<<4|count, bri, R, G, B, Y, W} stores a slot; {id, FF} deletes mode id. */
    private void customMode(Light l, byte[] p) {
        if (p.length < 2) {
            return;
        }
        int id = p[0] & 0xFF;
        if ((p[1] & 0xFF) == 0xFF) {
            l.modes.remove(id);
            return;
        }
        if (p.length < 10) {
            return;
        }
        TreeMap<Integer, byte[]> slots = l.modes.get(id);
        if (slots == null) {
            slots = new TreeMap<>();
            l.modes.put(id, slots);
        }
        int count = p[3] & 0x0F;
        slots.put((p[3] & 0xF0) >> 4, p.clone());
        slots.tailMap(Math.max(count, 1)).clear();
    }

    /**
     * 0xC0: {} lists the scenes (C1 [FF, scenes 1-8, scenes 9-16, 0...]); {0 or 4, 0, id, _} answers
     * every slot of mode id; {10, 0, id, slot} one slot; {8, 0, id, 0} runs mode id.
     */
    private void modeQuery(Light l, byte[] p) {
        if (p.length == 0) {
            byte[] reply = new byte[10];
            reply[0] = (byte) 0xFF;
            for (int sceneId : l.scenes.keySet()) {
                if (sceneId >= 1 && sceneId <= 16) {
                    reply[1 + (sceneId - 1) / 8] |= (byte) (1 << ((sceneId - 1) % 8));
                }
            }
            answer(l, 0xC1, reply);
            return;
        }
        if (p.length < 3) {
            return;
        }
        int kind = p[0] & 0xFF;
        int id = p[2] & 0xFF;
        TreeMap<Integer, byte[]> slots = l.modes.get(id);
        if (kind == 8) {
            if (p.length > 3 && p[3] == 0 && slots != null) {
                l.on = true;
                l.mode = id;
            }
            return;
        }
        if (kind != 0 && kind != 4 && kind != 10) {
            return;
        }
        if (slots == null || slots.isEmpty()) {
            byte[] reply = new byte[10];
            reply[0] = (byte) id;
            reply[1] = (byte) 0xF0;
            answer(l, 0xC1, reply);
            return;
        }
        for (Map.Entry<Integer, byte[]> slot : slots.entrySet()) {
            if (kind == 10 && p.length > 3 && slot.getKey() != (p[3] & 0xFF)) {
                continue;
            }
            byte[] s = slot.getValue();
            byte[] reply = new byte[10];
            reply[0] = (byte) id;
            reply[1] = s[2];
            reply[2] = s[3];
            System.arraycopy(s, 4, reply, 3, 6);
            answer(l, 0xC1, reply);
        }
    }

    /** 0xE5: {1, id} deletes, {3, id} enables, {4, id} disables; any other op stores {op, id, ev, month, week, h, m, s, mode, speed} enabled. */
    private void alarm(Light l, byte[] p) {
        if (p.length < 2) {
            return;
        }
        int id = p[1] & 0xFF;
        byte[] alarm = l.alarms.get(id);
        switch (p[0]) {
            case 1:
                l.alarms.remove(id);
                break;
            case 3:
                if (alarm != null) {
                    alarm[2] |= (byte) 0x80;
                }
                break;
            case 4:
                if (alarm != null) {
                    alarm[2] &= 0x7F;
                }
                break;
            default:
                if (p.length >= 10) {
                    byte[] stored = java.util.Arrays.copyOf(p, 10);
                    stored[2] |= (byte) 0x80;
                    l.alarms.put(id, stored);
                }
                break;
        }
    }

    /** 0xC7: the first query answers C8 [05, 0] (ready), the next C8 [06, 0] (in OTA mode). */
    private void otaState(Light l, byte[] p) {
        int step = p.length > 1 ? p[1] & 0xFF : (l.otaStep == 0 ? 5 : 6);
        if (step == 5 || step == 6) {
            l.otaStep = step;
            answer(l, 0xC8, new byte[]{(byte) step, 0});
        }
    }

    /** 0xE3: the light goes back to the factory name and password, forgets its settings and restarts. */
    private void kickOut(Light l) {
        l.meshName = factoryName;
        l.password = factoryPassword;
        l.groups.clear();
        l.scenes.clear();
        l.alarms.clear();
        l.modes.clear();
        reboot(l);
    }

    // ---------------------------------------------------------------- answers

    /** 0xDC from the linked light (src 0): two entries [address, sn, brightness, type<<4 | off] per packet. */
    private void onlineStatus(List<Light> list) {
        for (int i = 0; i < list.size(); i += 2) {
            byte[] params = new byte[10];
            for (int j = 0; j < 2 && i + j < list.size(); j++) {
                Light l = list.get(i + j);
                l.sn = l.sn % 255 + 1;
                params[j * 4] = (byte) l.address;
                params[j * 4 + 1] = (byte) l.sn;
                params[j * 4 + 2] = (byte) l.bri;
                params[j * 4 + 3] = (byte) (l.type << 4 | (l.on ? 0 : 1));
            }
            notify(0, 0xDC, params);
        }
    }

    /** 0xDC with sn 0: the light at this address left the mesh. */
    private void offline(int address) {
        byte[] params = new byte[10];
        params[0] = (byte) address;
        notify(0, 0xDC, params);
    }

    private void answer(Light from, int opcode, byte[] params) {
        notify(from.address, opcode, params);
    }

    /** Delivers one notification on the main looper, HOP_MS after the one before, while the link lasts. */
    private void notify(final int src, final int opcode, final byte[] params) {
        // In this stub every answer is computed and timed here rather than coming from a light.
        // Answers leave in queue order, at least HOP_MS apart, and any still queued when the link
        // or the login changes are dropped.
        long now = android.os.SystemClock.uptimeMillis();
        nextAnswerAt = Math.max(nextAnswerAt, now) + HOP_MS;
        final int id = linkId;
        handler.postAtTime(() -> {
            if (id == linkId && loggedIn) {
                service.onNotify(new LightPeripheral(link.mac, link.address), mode, opcode, src, params);
            }
        }, nextAnswerAt);
    }

    private void status(Light light, int status) {
        service.broadcast(LightService.ACTION_STATUS_CHANGED, LightService.EXTRA_DEVICE, light.info(status));
    }

    private static String text(byte[] bytes) {
        int n = 0;
        while (n < bytes.length && bytes[n] != 0) {
            n++;
        }
        return new String(bytes, 0, n, Charset.forName("UTF-8"));
    }

    // ---------------------------------------------------------------- one light

    static final class Light {
        String mac;
        int address;
        int type;
        int subType;
        int productUUID;
        String version;
        String meshName;
        String password;
        boolean online;
        boolean on;
        int bri;
        /** R, G, B, Y, W. */
        final int[] color = new int[5];
        int mode = 0xFF;
        int speed;
        int sn;
        int otaStep;
        long clockOffset;
        final TreeSet<Integer> groups = new TreeSet<>();
        /** Scene id -> {on, bri, R, G, B, Y, W, mode, speed}. */
        final Map<Integer, int[]> scenes = new HashMap<>();
        /** Alarm id -> the stored 10 bytes. */
        final TreeMap<Integer, byte[]> alarms = new TreeMap<>();
        /** Custom mode id -> slot -> the F3 bytes. */
        final Map<Integer, TreeMap<Integer, byte[]>> modes = new HashMap<>();

        boolean in(String name, String pwd) {
            return name != null && name.equals(meshName) && pwd != null && pwd.equals(password);
        }

        int statusKey() {
            return (on ? 1 : 0) | bri << 1 | type << 9;
        }

        int[] snapshot() {
            return new int[]{on ? 1 : 0, bri, color[0], color[1], color[2], color[3], color[4], mode, speed};
        }

        void restore(int[] s) {
            on = s[0] == 1;
            bri = s[1];
            System.arraycopy(s, 2, color, 0, 5);
            mode = s[7];
            speed = s[8];
        }

        /** EB state: [type<<4 | off, bri, R, G, B, Y, W, mode, speed, 00]. */
        byte[] stateBytes() {
            return new byte[]{(byte) (type << 4 | (on ? 0 : 1)), (byte) bri, (byte) color[0], (byte) color[1],
                    (byte) color[2], (byte) color[3], (byte) color[4], (byte) mode, (byte) speed, 0x00};
        }

        /** EB version: the version text, 0-terminated within the first 9 bytes, last byte 01. */
        byte[] versionBytes() {
            byte[] reply = new byte[10];
            byte[] text = Strings.stringToBytes(version, 8);
            System.arraycopy(text, 0, reply, 0, 8);
            reply[9] = 0x01;
            return reply;
        }

        /** EB firmware: [subType, v1..v4, 0, 0, 0, 0, 02], v1..v4 the version digits in BCD, lowest first. */
        byte[] firmwareBytes() {
            byte[] reply = new byte[10];
            reply[0] = (byte) subType;
            String digits = version.replaceAll("[^0-9]", "");
            long number = digits.isEmpty() ? 0 : Long.parseLong(digits);
            for (int i = 1; i <= 4; i++) {
                reply[i] = (byte) (number % 10 | (number / 10 % 10) << 4);
                number /= 100;
            }
            reply[9] = 0x02;
            return reply;
        }

        DeviceInfo info(int status) {
            return fill(new DeviceInfo(), status);
        }

        DeviceInfo fill(DeviceInfo info, int status) {
            info.macAddress = mac;
            info.meshAddress = address;
            info.status = status;
            info.firmwareRevision = version;
            info.productUUID = productUUID;
            return info;
        }
    }
}
