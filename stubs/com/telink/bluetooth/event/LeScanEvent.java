// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.event;

import com.telink.bluetooth.light.DeviceInfo;
import com.telink.util.Event;

public class LeScanEvent extends Event<String> {

    private final DeviceInfo args;

    public LeScanEvent(Object sender, String type, DeviceInfo args) {
        super(sender, type);
        this.args = args;
    }

    public static LeScanEvent newInstance(Object sender, String type, DeviceInfo args) {
        return new LeScanEvent(sender, type, args);
    }

    public DeviceInfo getArgs() {
        return args;
    }
}
