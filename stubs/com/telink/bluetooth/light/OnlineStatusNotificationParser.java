// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

import java.util.ArrayList;
import java.util.List;

/**
 * 0xDC: entries of 4 bytes [meshAddress, sn, brightness, reserve]; address 0 ends the list.
 * sn 0 means offline; otherwise the low nibble of reserve is 0 for on.
 */
public final class OnlineStatusNotificationParser extends NotificationParser<List<OnlineStatusNotificationParser.DeviceNotificationInfo>> {

    public static OnlineStatusNotificationParser create() {
        return new OnlineStatusNotificationParser();
    }

    @Override
    public byte opcode() {
        return (byte) 0xDC;
    }

    @Override
    public List<DeviceNotificationInfo> parse(NotificationInfo info) {
        List<DeviceNotificationInfo> list = new ArrayList<>();
        byte[] params = info.params;
        for (int i = 0; i + 4 <= params.length; i += 4) {
            int meshAddress = params[i] & 0xFF;
            if (meshAddress == 0) {
                break;
            }
            DeviceNotificationInfo entry = new DeviceNotificationInfo();
            entry.meshAddress = meshAddress;
            entry.reserve = params[i + 3] & 0xFF;
            if (params[i + 1] == 0) {
                entry.connectionStatus = ConnectionStatus.OFFLINE;
            } else {
                entry.connectionStatus = (entry.reserve & 0x0F) == 0 ? ConnectionStatus.ON : ConnectionStatus.OFF;
            }
            list.add(entry);
        }
        return list;
    }

    public static class DeviceNotificationInfo {
        public int meshAddress;
        public int reserve;
        public ConnectionStatus connectionStatus;
    }
}
