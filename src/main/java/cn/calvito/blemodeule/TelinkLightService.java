/*
 * Extends the mesh LightService to turn incoming notifications into changes to the shared
 * DataManager devices and groups, and to queue outgoing query commands. onNotify records the
 * sending peripheral, then dispatches on the low byte of the opcode: status lists, version and
 * info replies, and per-device replies for modes, scenes, alarms, group membership and raw data. A
 * status entry whose second byte is zero puts its device address in pendingAddresses and sends
 * opcode 0xe0; a later 0xe1 reply is checked by removeStaleLight, which may drop that device.
 * Changes reach the rest of the app through EventNotifier events and disconnect broadcasts.
 */
package cn.calvito.blemodeule;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.data.DataType;
import cn.calvito.base.model.CodeValue;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValueCode;
import cn.calvito.base.utils.IconUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.blemodeule.bean.BLELight;
import cn.calvito.blemodeule.bean.BleGroups;
import cn.calvito.blemodeule.utils.CommandQueue;
import cn.calvito.blemodeule.utils.DeviceStateParser;
import cn.calvito.blemodeule.utils.LightUtils;
import cn.calvito.blemodeule.utils.MeshAddressManager;

import com.telink.bluetooth.TelinkLog;
import com.telink.bluetooth.light.LightAdapter;
import com.telink.bluetooth.light.LightPeripheral;
import com.telink.bluetooth.light.LightService;
import com.telink.util.Arrays;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class TelinkLightService extends LightService {

    public static int sendCounter = 0;
    /**
     * Set only in onCreate; null before the service is created, which callers check.
     */
    private static TelinkLightService instance;
    private DeviceDataListener dataListener;
    private ModeListener modeListener;

    public static TelinkLightService getInstance() {
        return instance;
    }

    /**
     * Receives the raw params of an 0xeb reply whose last byte is 0x02, together with the
     * connected peripheral's mesh address rather than src.
     */
    public static interface DeviceDataListener {
        void onDeviceData(int meshAddress, byte[] data);
    }

    /**
     * When set, each 0xe1 reply goes to this listener as its first byte instead of to the
     * stale-device check.
     */
    public static interface ModeListener {
        void onModeChanged(int mode);
    }
    /**
     * 待检查是否需要删除的设备地址(偏移0和偏移4)
     */
    private int[] pendingAddresses = new int[]{0, 0};

    public TelinkLightService() {
    }

    public void queryAllDevicesVersion() {
        TelinkLog.e("lixp queryAllDevicesVersion 1");
        // Opcode 0xea to address 0xFFFF; queryDeviceVersion sends the same opcode to a single
        // address.
        CommandQueue.getInstance().addCmd((byte) 0xea, 0xFFFF, new byte[]{});
    }

    @Override
    public IBinder onBind(Intent intent) {
        // mBinder comes from LightService; a LocalBinder is created only once, before the base
        // onBind runs.
        if (mBinder == null) {
            mBinder = new LocalBinder();
        }
        return super.onBind(intent);
    }

    public class LocalBinder extends Binder {// 新建一个内部类，公有LocalBinder
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From here on getInstance returns this service.
        instance = this;
        // An existing adapter is reused, but start(this) runs on every create.
        if (mAdapter == null) {
            mAdapter = new LightAdapter();
        }
        mAdapter.start(this);
    }

    @Override
    public void onNotify(LightPeripheral peripheral, int meshAddress, int cmd, int src, byte[] params) {
        super.onNotify(peripheral, meshAddress, cmd, src, params);

        if (this.logListener != null) {
            StringBuilder log = new StringBuilder();
            //地址
            log.append(String.format("", Integer.valueOf(src)).toUpperCase());
            //命令
            log.append(String.format("", Integer.valueOf(cmd)).toUpperCase());
            //内容
            log.append(Arrays.bytesToHexString(params, ","));
            logListener.newlog("" + log.toString());
        }
        TelinkLog.e("TelinkLightServic \u6536\u5230:mode:" + Integer.toHexString(meshAddress) + " light.meshAddress:" + Integer.toHexString(peripheral.getMeshAddress()) + " opcode:" + Integer.toHexString(cmd) + " src:0x" + Integer.toHexString(src) + " params:" + Arrays.bytesToHexString(params, ",") + " macAddress:" + peripheral.getMacAddress());
        // Every notification refreshes the peripheral's mesh and MAC address pair with the current
        // time, whatever the opcode.
        MeshAddressManager.getInstance().addMeshAddress(peripheral.getMeshAddress(), peripheral.getMacAddress(), System.currentTimeMillis());
        // Only the first notification with src 0 sets the connected address, while
        // connectedMeshAddress is still -1; later ones leave it as it is.
        if (src == 0 && MyApplication.connectedMeshAddress == -1) {
            MyApplication.connectedMeshAddress = peripheral.getMeshAddress();
            EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_UPDATE", null, -1));
        }

        // Opcodes are matched on their low byte only.
        int cmdint = cmd & 0xff;
        switch (cmdint) {
            case 0xdc:
                TelinkLog.e("" + Arrays.bytesToHexString(params, ","));

                // A status payload holds up to two 4-byte entries; the second counts only when at
                // least 8 bytes arrive and bytes 4 to 7 are not all zero, e.g.
                // {5,1,80,0x31,0,0,0,0} yields one entry.
                boolean hasSecondLight = false;
                if (params.length < 8 || (params[4] == 0x00 && params[5] == 0x00 && params[6] == 0x00 && params[7] == 0x00)) {
                } else {
                    hasSecondLight = true;
                }

                // Every device index is tried against each entry; updateDeviceFromNotify skips a
                // device whose address low byte differs from the entry's first byte.
                for (int i = 0; i < DataManager.getInstance().getDevices().size(); i++) {
                    updateDeviceFromNotify(params, i, 0);
                    if (hasSecondLight) {
                        updateDeviceFromNotify(params, i, 4);
                    }
                }

                break;
            case 0xe1:

                // With a mode listener set, only params[0] is passed on and pendingAddresses stay
                // as they were.
                if (modeListener != null) {
                    if (params.length > 0) {
                        modeListener.onModeChanged(params[0]);
                    }
                } else {
                    TelinkLog.e("" + Arrays.bytesToHexString(params, ","));
                    List<Integer> allMeshAddrInPara = new ArrayList<Integer>();
                    // onlyOne ends up true only when no byte in params is zero.
                    boolean onlyOne = true;

                    for (byte b : params) {
                        int bi = b & 0xff;
                        allMeshAddrInPara.add(bi);
                        if (bi == 0) {
                            onlyOne = false;
                        }

                    }

                    // Both pending slots are checked against the same address list, and each slot
                    // is cleared after its check.
                    this.removeStaleLight(0, onlyOne, allMeshAddrInPara);
                    this.removeStaleLight(1, onlyOne, allMeshAddrInPara);


                }
                break;
            case 0xeb:
                TelinkLog.e("" + Arrays.bytesToHexString(params, ","));
                try {
                    // The last byte selects the reply layout, so an empty payload is skipped.
                    if (params.length == 0) {
                        break;
                    }
                    // Layout 0x01: up to eight leading non-zero bytes ending at the first zero
                    // hold version text, e.g. '1','.','2',0,… gives i = 3, text "1.2" and
                    // versionInt 12.
                    if (params[params.length - 1] == 0X01 && params.length >= 9) {
                        int i = 0;
                        for (int k = 0; k < 9; k++) {
                            if (params[k] != 0x00) {
                                i++;
                            } else {
                                break;
                            }
                        }
                        // 前9个字节都不为0时视为无版本号
                        if (i == 9) {
                            i = 0;
                        }
                        if (i > 0) {
                            //说明版本号存在,以0x00结束
                            byte[] bt = new byte[i];
                            System.arraycopy(params, 0, bt, 0, i);
                            String version = new String(bt, "utf-8");
                            TelinkLog.e("" + version);
                            // Only the first device whose address low byte equals the low byte of
                            // src is updated, and its MAC is taken from the peripheral that
                            // delivered the reply.
                            for (int k = 0; k < DataManager.getInstance().getDevices().size(); k++) {
                                BaseDevice d = DataManager.getInstance().getDevices().valueAt(k);
                                if (d != null) {
                                    if ((d.meshAddress & 0xff) == (src & 0xff)) {
                                        d.macAddress = peripheral.getMacAddress();
                                        d.setVersionStr(version);
                                        d.setVersionInt(Integer.valueOf(version.replaceAll("\\.", "")));
                                        DataManager.getInstance().getDevices().put(d.meshAddress, d);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Layout 0x02: params[0] is the sub-type, and bytes 4 down to 1 are joined as
                    // hex text with no separator, then parsed as a decimal integer for versionInt.
                    if (params[params.length - 1] == 0x02 && params.length >= 5) {
                        TelinkLog.e("项目类型和软件版本数据：" + Arrays.bytesToHexString(params, ","));
                        for (int i = 0; i < DataManager.getInstance().getDevices().size(); i++) {
                            BaseDevice dm = DataManager.getInstance().getDevices().valueAt(i);
                            if (dm != null) {
                                if ((dm.meshAddress & 0xff) == (src & 0xff)) {
                                    dm.macAddress = peripheral.getMacAddress();
                                    dm.setDeviceSubType(params[0] & 0xff);
                                    dm.setVersionInt(Integer.valueOf(Arrays.bytesToHexString(new byte[]{params[4], params[3], params[2], params[1]}, "")));
                                    DataManager.getInstance().getDevices().put(dm.meshAddress, dm);
                                    break;
                                }
                            }
                        }
                        //项目类型，软件版本数据
                        if (dataListener != null) {
                            // The device lookup above goes by src, but the listener gets the
                            // connected peripheral's mesh address.
                            dataListener.onDeviceData(peripheral.getMeshAddress(), params);
                        }
                        return;
                    }
                    // Layout 0x00: the matching device parses the whole payload itself.
                    if (params[params.length - 1] == 0x00) {
                        for (int i = 0; i < DataManager.getInstance().getDevices().size(); i++) {
                            BaseDevice dm = DataManager.getInstance().getDevices().valueAt(i);
                            if (dm != null) {
                                if ((dm.meshAddress & 0xff) == (src & 0xff)) {
                                    TelinkLog.e("" + Integer.toHexString(dm.meshAddress));
                                    dm.macAddress = peripheral.getMacAddress();
                                    dm.parse(params);
                                    DataManager.getInstance().getDevices().put(dm.meshAddress, dm);
                                    break;
                                }
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // A temporary BLELight that carries only the source address; it is used for the
                // lookup and again in the group pruning pass below.
                BaseDevice tmpDevice = new BLELight();
                tmpDevice.meshAddress = src & 0xff;
                // Replies from addresses not already in DataManager are only logged.
                BaseDevice device = DataManager.getInstance().getDevices().get(tmpDevice.meshAddress);
                if (device != null) {
                    if (cmdint == 0xc1 && params.length >= 2) {
                        // A first byte of 0xff marks a scene list; the exact payload 0xff followed
                        // by nine zeros is skipped.
                        if ((params[0] & 0xff) == 0xff) {
                            TelinkLog.e("" + Integer.toHexString(src) + "-" + Arrays.bytesToHexString(params, ","));
                            if (!Arrays.equals(params, new byte[]{(byte) 0xff, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00})) {
                                TelinkLog.e("");
                                //场景列表
                                DeviceStateParser.parseScene(params, device);
                            }
                        } else {
                            TelinkLog.e("" + Integer.toHexString(src) + "-" + Arrays.bytesToHexString(params, ","));
                            //参数
                            //清空DIY模式
                            if (((params[1] & 0xf0) == 0xf0) || Arrays
                                    .equals(params, new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00})) {
                                TelinkLog.e("");
                                int diyUseBtMode = (params[0] & 0xff);
                                device.getDiyDeletedMap().put(diyUseBtMode, true);
                            } else {
                                // Only modes 0 to 3 are parsed; a parsed mode sets isGetModeData
                                // and posts DEVICE_MODE_UPDATE.
                                if ((params[0] & 0xff) > 3) {
                                    //无效的模式
                                    TelinkLog.e("");
                                } else {
                                    //切换模式
                                    DeviceStateParser.parseMode(params, device);
                                    device.isGetModeData = true;
                                    EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_MODE_UPDATE", null, -1));
                                }
                            }
                        }
                        // Written back after every 0xc1 reply, whichever branch ran.
                        DataManager.getInstance().getDevices().put(device.meshAddress, device);
                    } else if (cmdint == 0xe7 && params.length >= 10) {
                        //闹钟
                        TelinkLog.e("" + Arrays.bytesToHexString(params, ","));
                        // Ten zero bytes mean no alarm; a payload whose first byte is 0xa5 carries
                        // the alarm count in params[9] and is parsed, stored and announced as
                        // TIME_CHANGE for this address.
                        if (Arrays.equals(params, new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00})) {
                            TelinkLog.e("");
                        } else {
                            //闹钟
                            TelinkLog.e("");
                            if ((params[0] & 0xff) == 0xa5) {
                                device.setAlarmSum(params[9] & 0xff);
                                DeviceStateParser.parseAlarm(params, device);
                                DataManager.getInstance().getDevices().put(device.meshAddress, device);
                                EventNotifier.getInstance().notifyChanged(new NameValueCode("TIME_CHANGE", DataType.DEVICES, device.meshAddress));
                            } else {
                                TelinkLog.e("闹钟数据无效");
                            }
                        }
                    } else if (cmdint == 0xd4) {
                        //设备所在的群组
                        TelinkLog.e("" + Arrays.bytesToHexString(params, ","));
                        // Each byte other than 0xFF is a group id the device belongs to; the ids
                        // are collected for the pruning pass below.
                        List<Integer> inGroupList = new ArrayList<>();
                        int k = 0;
                        while (k < params.length) {
                            int gid = params[k] & 0xff;
                            if (gid != 0xFF) {
                                inGroupList.add(gid);
                                BleGroups tmpg = new BleGroups();
                                tmpg.setGroupId(gid);
                                //如果组存在，将设备放进去
                                Groups dataGroup = DataManager.getInstance().getGroups().get(tmpg.getSaveId());
                                // An existing BleGroups gains the device if it lacks it, and is
                                // turned on when the device is on; it is never turned off here.
                                if (dataGroup != null && dataGroup instanceof BleGroups) {
                                    if (!dataGroup.getmLight().contains(device)) {
                                        dataGroup.addDevice(device);
                                        TelinkLog.e("" + dataGroup.toString());
                                        TelinkLog.e("\u7fa4\u7ec4\u4fe1\u606f:\u5b58\u5728" + gid + "" + Integer.toHexString(device.meshAddress));
                                    } else {
                                        //本组已处理
                                        TelinkLog.e("\u7fa4\u7ec4\u4fe1\u606f:\u5df2\u5904\u7406");
                                    }
                                    if (device.isOpen()) {
                                        dataGroup.setOpen(true);
                                    }
                                } else {
                                    //组名称获取到，还是等于unKown,就手动设置一个名字
                                    String groupValue = (String) ShareUtils.getInstance().getValue("group:" + tmpg.getSaveId(), "String");
                                    if (ShareUtils.UNKONW.equals(groupValue)) {
                                        tmpg.setName(getString(StringIds.foot_group) + " " + (tmpg.getSaveId() + 1));
                                    } else {
                                        tmpg.setName(groupValue);
                                    }

                                    tmpg.getmLight().add(device);
                                    tmpg.setIconRedId(IconUtils.getGroupIcon(tmpg.getName()));
                                    tmpg.setOpen(device.isOpen());
                                    TelinkLog.e("" + tmpg.toString());
                                    TelinkLog.e("\u7fa4\u7ec4\u4fe1\u606f:\u4e0d\u5b58\u5728" + gid + "" + Integer.toHexString(device.meshAddress));
                                    DataManager.getInstance().getGroups().put(tmpg.getSaveId(), tmpg);
                                }
                            }
                            k++;
                        }
                        /***计算组**/
                        for (int g = 0; g < DataManager.getInstance().getGroups().size(); g++) {
                            Groups groups = DataManager.getInstance().getGroups().valueAt(g);
                            if (groups != null) {
                                if (groups.getmLight().contains(tmpDevice)) {
                                    if (!inGroupList.contains(groups.getGroupId())) {
                                        groups.getmLight().remove(tmpDevice);
                                        DataManager.getInstance().getGroups().put(groups.getSaveId(), groups);
                                    }
                                }
                            }
                        }
                        EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_UPDATE", DataType.GROUPS, -1));
                        TelinkLog.e("");
                    } else if (cmdint == 0xe9) {
                        // Raw replies are forwarded unchanged together with their source address.
                        CodeValue codeValue = new CodeValue(src, params);
                        EventNotifier.getInstance().notifyChanged(codeValue);
                    }
                } else {
                    TelinkLog.e("");
                }
                break;
        }
    }

    public void setDataListener(DeviceDataListener listener) {
        this.dataListener = listener;
    }

    public void setModeListener(ModeListener listener) {
        this.modeListener = listener;
    }


    /**
     * 根据通知数据更新设备状态
     *
     * @param params 通知数据
     * @param index  设备的索引值
     * @param offset 数据的偏移:0为地址,+2为亮度,+3为类型和状态
     */
    private BaseDevice updateDeviceFromNotify(byte[] params, int index, int offset) {
        // Looks up the device by its position in the map, so the caller's index loop covers every
        // stored device; the entry needs 4 bytes at offset, and its first byte must equal the
        // device address low byte.
        BaseDevice device = DataManager.getInstance().getDevices().valueAt(index);
        if (device != null && params.length >= offset + 4 && (device.meshAddress & 0xff) == (params[offset] & 0xff)) {
            //如果灯的类型和本地保存的类型不同
            if (((params[offset + 3] & 0xf0) >> 4) != device.getLightType()) {
                TelinkLog.e("TelinkLightServic:发生类型变化" + device.meshAddress);
                device = LightUtils.createLight((params[offset + 3] & 0xf0) >> 4, device.meshAddress);
                device.isOnline = true;
                //状态变了，通知更新列表
                Intent intent = new Intent();
                intent.setAction("com.telink.bluetooth.light.EVENT_SERVICE_DISCONNECTED");
                intent.putExtra("DisconnectContent", device.meshAddress);
                this.sendBroadcast(intent);
            }
            int brightness = params[offset + 2] & 0xff;
            // With low-brightness filtering on, values 0 to 4 are ignored and the previous
            // brightness stays, e.g. 3 is dropped but 5 is stored.
            if (MyApplication.getInstance().isFilterLowBrightness()) {
                if (brightness > 4) {
                    device.setBrightnessInt(brightness);
                }
            } else {
                device.setBrightnessInt(brightness);
            }

            //设备打开状态
            device.parseTypeAndState(params[offset + 3]);
            // Stored back because the object may have been replaced above.
            DataManager.getInstance().getDevices().put(device.meshAddress, device);
            // A zero second byte puts the address in slot 1 for offset 4, otherwise in slot 0, and
            // sends opcode 0xe0 with 0xff,0xff to 0xFFFF; the 0xe1 branch of onNotify then runs
            // removeStaleLight.
            if ((params[offset + 1] & 0xff) == 0) {
                if (offset == 4) {
                    pendingAddresses[1] = device.meshAddress;
                } else {
                    pendingAddresses[0] = device.meshAddress;
                }
                //记录地址后广播发送0xe0命令
                sendCommandNoResponse((byte) 0xe0, 0xFFFF, new byte[]{(byte) 0xff, (byte) 0xff});
            }
        }
        return device;
    }

    private void removeStaleLight(int pendingIndex, boolean onlyOne, List<Integer> allMeshAddrInPara) {
        // Acts only on a slot holding 1 to 254. If the payload had a zero byte, the device is
        // removed only when its address is missing from the payload; with no zero byte it is
        // removed outright. E.g. slot 5 with {3,5,0} is kept, and with {3,7} is removed.
        if (pendingAddresses[pendingIndex] != 0 && pendingAddresses[pendingIndex] < 255) {
            if (!onlyOne) {
                if (!allMeshAddrInPara.contains(pendingAddresses[pendingIndex])) {
                    TelinkLog.e("所有灯地址:不包括，需要删除该灯1：" + pendingAddresses[pendingIndex]);
                    removeDevice(pendingAddresses[pendingIndex]);
                }
            } else {
                //如果手机上应当删除的灯没有删除,就删除掉
                TelinkLog.e("所有灯地址:不包括，需要删除该灯2：" + pendingAddresses[pendingIndex]);
                removeDevice(pendingAddresses[pendingIndex]);
            }
            pendingAddresses[pendingIndex] = 0;
        }

    }

    public void removeDevice(int meshAddress) {
        BaseDevice tmpDevice = new BLELight();
        tmpDevice.meshAddress = meshAddress;
        // Unknown addresses are only logged. Known ones are reported offline to BleMeshSdk and
        // announced by an EVENT_SERVICE_DISCONNECTED broadcast; this method itself removes no map
        // entry.
        if (DataManager.getInstance().getDevices().get(tmpDevice.meshAddress) == null) {
            TelinkLog.e("不存在该灯，无法删除");
            return;
        }
        BleMeshSdk.getInstance().notifyDeviceOffine(tmpDevice);
        Intent intent = new Intent();
        intent.setAction("com.telink.bluetooth.light.EVENT_SERVICE_DISCONNECTED");
        intent.putExtra("DisconnectContent", meshAddress);
        this.sendBroadcast(intent);
    }

    public void queryDeviceVersion(int meshAddress) {
        TelinkLog.e("lixp queryAllDevicesVersion 2");
        CommandQueue.getInstance().addCmd((byte) 0xea, meshAddress, new byte[]{});
    }

    public void broadcastStatusQuery() {
        CommandQueue.getInstance().addCmd((byte) 0xdd, 0xFFFF, new byte[]{});
    }

    public void broadcastCommandC0() {
        // (byte) -64 is opcode 0xc0, sent to 0xFFFF.
        CommandQueue.getInstance().addCmd((byte) -64, 0xFFFF, new byte[]{});
    }

}
