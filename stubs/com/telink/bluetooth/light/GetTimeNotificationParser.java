// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

/** 0xE9 replies; parse gives the parameter bytes. */
public final class GetTimeNotificationParser extends NotificationParser<byte[]> {

    public static GetTimeNotificationParser create() {
        return new GetTimeNotificationParser();
    }

    @Override
    public byte opcode() {
        return (byte) 0xE9;
    }
}
