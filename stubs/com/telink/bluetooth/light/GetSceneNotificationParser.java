// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

/** 0xC1 replies; parse gives the parameter bytes. */
public final class GetSceneNotificationParser extends NotificationParser<byte[]> {

    public static GetSceneNotificationParser create() {
        return new GetSceneNotificationParser();
    }

    @Override
    public byte opcode() {
        return (byte) 0xC1;
    }
}
