/*
 * Connects the Bluetooth mesh lights to the shared DataHandler lifecycle by turning each app event
 * into commands on CommandQueue. Start and stop send fixed commands, but only while Bluetooth is
 * on and the TelinkLightService instance exists. Device updates and sets map the mesh addresses
 * and hand them to a background thread that queues one command per address. Connecting succeeds at
 * once, or shows a dialog asking the user to turn Bluetooth on.
 */
package cn.calvito.blemodeule;

import android.content.Context;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataHandler;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValueCode;
import cn.calvito.blemodeule.utils.CommandQueue;
import cn.calvito.blemodeule.utils.LightUtils;
import cn.calvito.blemodeule.utils.TimeUtils;

import com.telink.bluetooth.LeBluetooth;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceControl extends DataHandler {

    public BleDeviceControl() {
        // Handler type 2. onWifiChanged picks its devices with this same value, so the two must
        // change together.
        this.type = 2;
    }

    @Override
    public void onStart() {
        if (LeBluetooth.getInstance().isEnabled()) {
            // TelinkLightService.getInstance returns null until the service's onCreate has run.
            if (TelinkLightService.getInstance() != null) {
                TelinkLightService.getInstance().broadcastStatusQuery();
                TelinkLightService.getInstance().queryAllDevicesVersion();
            }
        }
    }

    @Override
    public void onStop() {
        if (LeBluetooth.getInstance().isEnabled()) {
            if (TelinkLightService.getInstance() != null) {
                TelinkLightService.getInstance().broadcastCommandC0();
            }
        }
    }

    @Override
    public void onDevicesUpdated(List<BaseDevice> mDevices) {
        List<Integer> setAddr = new ArrayList<>();
        for (BaseDevice baseDevice : mDevices) {
            setAddr.add(baseDevice.meshAddress);
        }
        // Commands go to the addresses LightUtils derives from the list, not straight to each
        // meshAddress.
        List<Integer> targetAddrs = LightUtils.getTargetAddresses(setAddr);
        byte[] params = new byte[]{};
        // The thread pauses 100 ms between addresses, so this method returns before all commands
        // are queued.
        Thread sendThread = new EmptyParamSendThread(this, targetAddrs, params);
        sendThread.start();
    }

    @Override
    public void onDevicesSet(List<BaseDevice> mDevices) {
        List<Integer> setAddr = new ArrayList<>();
        for (BaseDevice baseDevice : mDevices) {
            setAddr.add(baseDevice.meshAddress);
        }
        List<Integer> targetAddrs = LightUtils.getTargetAddresses(setAddr);
        // Differs from onDevicesUpdated only in this three-zero payload; both send opcode 0xf0.
        byte[] params = new byte[]{0x00, 0x00, 0x00};
        Thread sendThread = new ZeroParamSendThread(this, targetAddrs, params);
        sendThread.start();
    }

    @Override
    public boolean onConnect(Context context) {
        // Returns false whenever Bluetooth is off, even if the user then taps open, so the caller
        // must try again.
        if (LeBluetooth.getInstance().isEnabled()) {
            return true;
        } else {
            //打开蓝牙
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
            builder.setMessage(StringIds.hint_no_open_blue_and_connect);
            builder.setPositiveButton(StringIds.open_txt, new EnableBluetoothListener(this));
            builder.setNegativeButton(StringIds.canlce_txt, null);
            builder.show();
            return false;
        }
    }

    @Override
    public void onData(BaseDevice baseDevice, byte[] params) {
        TimeUtils.verifyTime(baseDevice.meshAddress, params);
    }

    @Override
    public void onWifiChanged(boolean enable) {

        // Queues opcode 0xf0 with no payload to 0xFFFF, then sets the open flag of every type-2
        // device to the value passed in.
        CommandQueue.getInstance().addCmd((byte) 0xf0, 0xFFFF, new byte[]{});
        for (BaseDevice baseDevice : DataManager.getInstance().getDevicesByType(2)) {
            baseDevice.setOpen(enable);
        }

        EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_UPDATE", null, -1));
    }
}
