// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

/** The light the phone is linked to directly. */
public class LightPeripheral {

    private final String macAddress;
    private final int meshAddress;

    LightPeripheral(String macAddress, int meshAddress) {
        this.macAddress = macAddress;
        this.meshAddress = meshAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getMeshAddress() {
        return meshAddress;
    }
}
