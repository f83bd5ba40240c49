// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

/** 0xE7 replies; parse gives the parameter bytes. */
public final class GetAlarmNotificationParser extends NotificationParser<byte[]> {

    public static GetAlarmNotificationParser create() {
        return new GetAlarmNotificationParser();
    }

    @Override
    public byte opcode() {
        return (byte) 0xE7;
    }
}
