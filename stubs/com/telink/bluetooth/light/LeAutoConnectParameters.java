// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

public class LeAutoConnectParameters extends Parameters {

    public LeAutoConnectParameters setMeshName(String meshName) {
        set(PARAM_MESH_NAME, meshName);
        return this;
    }

    public LeAutoConnectParameters setPassword(String password) {
        set(PARAM_MESH_PASSWORD, password);
        return this;
    }

    public LeAutoConnectParameters autoEnableNotification(boolean enable) {
        set(PARAM_AUTO_ENABLE_NOTIFICATION, enable);
        return this;
    }

    public LeAutoConnectParameters setConnectMac(String mac) {
        set(PARAM_AUTO_CONNECT_MAC, mac);
        return this;
    }
}
