// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.event;

import com.telink.util.Event;

public class MeshEvent extends Event<String> {

    private final int args;

    public MeshEvent(Object sender, String type, int args) {
        super(sender, type);
        this.args = args;
    }

    public static MeshEvent newInstance(Object sender, String type, int args) {
        return new MeshEvent(sender, type, args);
    }

    public int getArgs() {
        return args;
    }
}
