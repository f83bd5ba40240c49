// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

public class LeUpdateParameters extends Parameters {

    public LeUpdateParameters setOldMeshName(String meshName) {
        set(PARAM_MESH_NAME, meshName);
        return this;
    }

    public LeUpdateParameters setOldPassword(String password) {
        set(PARAM_MESH_PASSWORD, password);
        return this;
    }

    public LeUpdateParameters setNewMeshName(String meshName) {
        set(PARAM_NEW_MESH_NAME, meshName);
        return this;
    }

    public LeUpdateParameters setNewPassword(String password) {
        set(PARAM_NEW_PASSWORD, password);
        return this;
    }

    /** The lights to move, by macAddress; each takes its meshAddress as the new address. */
    public LeUpdateParameters setUpdateDeviceList(DeviceInfo... devices) {
        set(PARAM_DEVICE_LIST, devices);
        return this;
    }
}
