// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

/** 0xD4 replies; parse gives the parameter bytes. */
public final class GetGroupNotificationParser extends NotificationParser<byte[]> {

    public static GetGroupNotificationParser create() {
        return new GetGroupNotificationParser();
    }

    @Override
    public byte opcode() {
        return (byte) 0xD4;
    }
}
