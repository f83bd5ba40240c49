// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The phone's Bluetooth switch, simulated. Its start state comes from the mesh settings file
 * (keys bluetooth.supported and bluetooth.enabled, both default true); enable() turns it on and
 * sends the system's ACTION_STATE_CHANGED broadcast, as the platform does.
 */
public final class LeBluetooth {

    private static LeBluetooth instance;

    private final boolean supported;
    private volatile boolean enabled;

    private LeBluetooth() {
        Properties settings = loadSettings();
        supported = Boolean.parseBoolean(settings.getProperty("bluetooth.supported", "true").trim());
        enabled = Boolean.parseBoolean(settings.getProperty("bluetooth.enabled", "true").trim());
    }

    public static synchronized LeBluetooth getInstance() {
        if (instance == null) {
            instance = new LeBluetooth();
        }
        return instance;
    }

    public boolean isSupport(Context context) {
        return supported;
    }

    public boolean isEnabled() {
        return supported && enabled;
    }

    public boolean enable(Context context) {
        if (!supported) {
            return false;
        }
        if (!enabled) {
            enabled = true;
            Intent intent = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED);
            intent.putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF);
            intent.putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
            context.sendBroadcast(intent);
        }
        return true;
    }

    /** Stand-in helper, also read by LightAdapter. The mesh settings file: system property mesh.file, else stubs/mesh.properties under the working directory. */
    public static Properties loadSettings() {
        Properties settings = new Properties();
        String path = System.getProperty("mesh.file", "stubs/mesh.properties");
        try (InputStream in = new FileInputStream(path)) {
            settings.load(in);
        } catch (IOException e) {
            TelinkLog.e("mesh settings not read: " + path);
        }
        return settings;
    }
}
