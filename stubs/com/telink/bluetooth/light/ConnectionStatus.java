// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

public enum ConnectionStatus {
    OFF, ON, OFFLINE
}
