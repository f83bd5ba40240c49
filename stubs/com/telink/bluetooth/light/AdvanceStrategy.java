// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

/**
 * Commands pass through the default strategy, which hands each on to mCallback (set by the
 * service) to go out to the mesh.
 */
public abstract class AdvanceStrategy {

    private static AdvanceStrategy defaultStrategy;

    protected Callback mCallback;

    public static synchronized void setDefault(AdvanceStrategy strategy) {
        defaultStrategy = strategy;
    }

    static synchronized AdvanceStrategy getDefault() {
        return defaultStrategy;
    }

    void setCallback(Callback callback) {
        mCallback = callback;
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean postCommand(byte opcode, int address, byte[] params, int delay, Object tag, boolean noResponse, boolean immediate);

    public interface Callback {
        boolean onCommandSampled(byte opcode, int address, byte[] params, Object tag, int delay);
    }
}
