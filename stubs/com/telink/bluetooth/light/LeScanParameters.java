// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

/** For LightService.startScan, the scan the add-light screen runs. */
public class LeScanParameters extends Parameters {

    /** Only lights whose mesh name is this are reported. */
    public LeScanParameters setMeshName(String meshName) {
        set(PARAM_MESH_NAME, meshName);
        return this;
    }

    public LeScanParameters setTimeoutSeconds(int seconds) {
        set(PARAM_SCAN_TIMEOUT_SECONDS, seconds);
        return this;
    }
}
