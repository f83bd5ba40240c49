// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.event;

import android.os.IBinder;

import com.telink.util.Event;

public class ServiceEvent extends Event<String> {

    private final IBinder args;

    public ServiceEvent(Object sender, String type, IBinder args) {
        super(sender, type);
        this.args = args;
    }

    public static ServiceEvent newInstance(Object sender, String type, IBinder args) {
        return new ServiceEvent(sender, type, args);
    }

    public IBinder getArgs() {
        return args;
    }
}
