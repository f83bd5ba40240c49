// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import com.telink.util.Arrays;

/**
 * The mesh service. Calls go to mAdapter, which runs the simulated mesh; its answers come back
 * through onNotify and the com.telink.bluetooth.light.ACTION_* local broadcasts.
 */
public abstract class LightService extends Service {

    /**
     * Forwards each mesh call to mAdapter; the void calls do nothing while it is null, isLogin
     * then gives false and getMode gives MODE_IDLE. Notifications reach the app as local
     * broadcasts of ACTION_NOTIFICATION carrying a NotificationInfo under EXTRA_NOTIFY.
     * sendCommandNoResponse refuses commands before login and logs each one as hex through the
     * optional LogListener. It then hands the command either straight to the adapter or to the
     * default AdvanceStrategy, with the adapter as its callback.
     */
    public static final String ACTION_LE_SCAN = "com.telink.bluetooth.light.ACTION_LE_SCAN";
    public static final String ACTION_LE_SCAN_TIMEOUT = "com.telink.bluetooth.light.ACTION_LE_SCAN_TIMEOUT";
    public static final String ACTION_NOTIFICATION = "com.telink.bluetooth.light.ACTION_NOTIFICATION";
    public static final String ACTION_STATUS_CHANGED = "com.telink.bluetooth.light.ACTION_STATUS_CHANGED";
    public static final String ACTION_UPDATE_MESH_COMPLETED = "com.telink.bluetooth.light.ACTION_UPDATE_MESH_COMPLETED";
    public static final String ACTION_OFFLINE = "com.telink.bluetooth.light.ACTION_OFFLINE";
    public static final String EXTRA_DEVICE = "com.telink.bluetooth.light.EXTRA_DEVICE";
    public static final String EXTRA_NOTIFY = "com.telink.bluetooth.light.EXTRA_NOTIFY";

    protected IBinder mBinder;
    protected LightAdapter mAdapter;
    protected LogListener logListener;

    public interface LogListener {
        void newlog(String msg);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.stop();
        }
    }

    /** Called on the main thread for every notification from the mesh. */
    public void onNotify(LightPeripheral peripheral, int mode, int opcode, int src, byte[] params) {
        broadcast(ACTION_NOTIFICATION, EXTRA_NOTIFY, new NotificationInfo(opcode, params));
    }

    public void setLogListener(LogListener listener) {
        this.logListener = listener;
    }

    public boolean isLogin() {
        return mAdapter != null && mAdapter.isLogin();
    }

    public int getMode() {
        return mAdapter == null ? LightAdapter.MODE_IDLE : mAdapter.getMode();
    }

    public void idleMode(boolean disconnect) {
        if (mAdapter != null) {
            mAdapter.idleMode(disconnect);
        }
    }

    public void autoConnect(LeAutoConnectParameters params) {
        if (mAdapter != null) {
            mAdapter.autoConnect(params);
        }
    }

    public void autoRefreshNotify(LeRefreshNotifyParameters params) {
        if (mAdapter != null) {
            mAdapter.autoRefreshNotify(params);
        }
    }

    public void connect(String macAddress, int timeoutSeconds) {
        if (mAdapter != null) {
            mAdapter.connect(macAddress, timeoutSeconds);
        }
    }

    public void login(byte[] meshName, byte[] password) {
        if (mAdapter != null) {
            mAdapter.login(meshName, password);
        }
    }

    public void startScan(LeScanParameters params) {
        if (mAdapter != null) {
            mAdapter.startScan(params);
        }
    }

    public void updateMesh(LeUpdateParameters params) {
        if (mAdapter != null) {
            mAdapter.updateMesh(params);
        }
    }

    public void startOta(byte[] firmware) {
        if (mAdapter != null) {
            mAdapter.startOta(firmware);
        }
    }

    public boolean sendCommandNoResponse(byte opcode, int address, byte[] params) {
        return sendCommandNoResponse(opcode, address, params, false);
    }

    /** False when not logged in. Otherwise the command goes through the default AdvanceStrategy, if one is set. */
    public boolean sendCommandNoResponse(byte opcode, int address, byte[] params, boolean immediate) {
        if (mAdapter == null || !mAdapter.isLogin()) {
            return false;
        }
        LogListener listener = logListener;
        if (listener != null) {
            listener.newlog("send " + Arrays.bytesToHexString(new byte[]{opcode}, "") + " to "
                    + Integer.toHexString(address) + ": " + Arrays.bytesToHexString(params, ","));
        }
        AdvanceStrategy strategy = AdvanceStrategy.getDefault();
        if (strategy == null) {
            return mAdapter.onCommandSampled(opcode, address, params, null, 0);
        }
        strategy.setCallback(mAdapter);
        return strategy.postCommand(opcode, address, params, 0, null, true, immediate);
    }

    void broadcast(String action, String extra, Parcelable value) {
        Intent intent = new Intent(action);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
