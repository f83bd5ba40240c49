/*
 * Adds factory-mesh lights to the app's mesh as BleMeshSdk events arrive. initData reads the app
 * mesh's name and password, puts the light service in idle mode and starts the first scan.
 * performed passes each scan hit to onLeScan. onLeScan claims a free address, records the MAC and
 * posts a MeshAddressUpdater. The updating flag, foundMacs and addedCount are the state these
 * steps share: updating gates both new scan hits and the end-of-scan dialog. finish undoes the
 * setup: it removes the listener, drops pending posts and reconnects.
 */
package cn.calvito.blemodeule.addble;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.calvito.base.R;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.blemodeule.BleMeshSdk;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.blemodeule.bean.Mesh;
import cn.calvito.blemodeule.meshconfig.MeshDefaults;
import cn.calvito.blemodeule.utils.MeshAddressManager;

import com.telink.bluetooth.TelinkLog;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.LeScanEvent;
import com.telink.bluetooth.light.LeScanParameters;
import com.telink.bluetooth.light.Parameters;
import com.telink.util.Event;
import com.telink.util.EventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加蓝牙灯: scans for lights still on the factory mesh and moves them, one at a time, into the
 * app's mesh with a free address (MeshAddressUpdater). After each update it scans again; a scan
 * that ends with nothing new ends the search.
 */
public class AddBleLightActivity extends BaseDetailActivity implements EventListener<String> {

    /**
     * Copied from the SDK mesh in initData; onLeScan compares them with the factory credentials.
     */
    String meshName;
    String meshPassword;

    private Handler handler;
    private ProgressBar progressBar;
    private TextView statusText;

    /**
     * MACs already handed to an updater on this screen, so a light seen in a later scan is not
     * addressed twice.
     */
    private List<String> foundMacs = new ArrayList<>();
    /**
     * Counts status-10 events; the final dialog reports it.
     */
    private int addedCount;
    /**
     * True from claiming an address until EVENT_UPDATE_COMPLETED; while true, scan hits and scan
     * ends are ignored.
     */
    private boolean updating;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_ble_light;
    }

    @Override
    protected void initView() {
        progressBar = findViewById(R.id.pb_add_ble_light);
        statusText = findViewById(R.id.tv_add_ble_light_status);
        // Created on the UI thread in initView, so the updater posted from onLeScan runs there
        // too.
        handler = new Handler();
    }

    @Override
    public void initListener() {
        toolBar.setTitle(R.string.add_blue_device);
        // Each of these registrations is undone in finish through removeEventListener.
        BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN", this);
        BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT", this);
        BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN_COMPLETED", this);
        BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this);
        BleMeshSdk.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_UPDATE_COMPLETED", this);
    }

    @Override
    protected void initData() {
        Mesh mesh = BleMeshSdk.getInstance().getMesh();
        meshName = mesh.name;
        meshPassword = mesh.password;
        // Set before scanning starts, so the result is already OK when the screen closes.
        setResult(RESULT_OK);
        // 扫描前断开当前连接，finish 时重新自动连接
        TelinkLightService.getInstance().idleMode(true);
        startScan();
    }

    private void startScan() {
        statusText.setText(R.string.scanning_plz_wait);
        LeScanParameters params = Parameters.createScanParameters();
        // Only lights still advertising the factory mesh name are reported.
        params.setMeshName(MeshDefaults.oldMeshName);
        // Each scan ends after at most 10 seconds with a timeout event.
        params.setTimeoutSeconds(10);
        TelinkLightService.getInstance().startScan(params);
    }

    @Override
    public void performed(Event<String> event) {
        switch (event.getType()) {
            case "com.telink.bluetooth.light.EVENT_LE_SCAN":
                onLeScan((LeScanEvent) event);
                break;
            case "com.telink.bluetooth.light.EVENT_STATUS_CHANGED":
                // 10: 灯已更新到新的 mesh
                if (((DeviceEvent) event).getArgs().status == 10) {
                    addedCount++;
                }
                break;
            case "com.telink.bluetooth.light.EVENT_UPDATE_COMPLETED":
                updating = false;
                // Each finished update triggers a new scan, so the loop goes on until a scan ends
                // with no update running.
                startScan();
                break;
            case "com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT":
            case "com.telink.bluetooth.light.EVENT_LE_SCAN_COMPLETED":
                // A scan that ends during an update is ignored, since EVENT_UPDATE_COMPLETED will
                // start the next scan.
                if (!updating) {
                    onScanFinished();
                }
                break;
        }
    }

    /**
     * A light on the factory mesh is new unless the app's mesh is the factory mesh itself.
     */
    private void onLeScan(LeScanEvent event) {
        String mac = event.getArgs().macAddress;
        if (updating || foundMacs.contains(mac)
                || (meshName.equals(MeshDefaults.oldMeshName) && meshPassword.equals(MeshDefaults.oldPassword))) {
            return;
        }
        int meshAddress = MeshAddressManager.getInstance().getAvailableMeshAddress();
        // With no address left the light is skipped; its MAC is not recorded, so a later hit can
        // try again.
        if (meshAddress == -1) {
            return;
        }
        TelinkLog.e("AddBleLightActivity: " + mac + " -> " + meshAddress);
        updating = true;
        foundMacs.add(mac);
        // The address is recorded with the MAC and current time before the update is posted.
        MeshAddressManager.getInstance().addMeshAddress(meshAddress, mac, System.currentTimeMillis());
        statusText.setText(R.string.ble_add_Light);
        // The update runs after onLeScan returns, on the handler's thread.
        handler.post(new MeshAddressUpdater(this, event, meshAddress));
    }

    private void onScanFinished() {
        progressBar.setVisibility(View.GONE);
        // For example, an addedCount of 3 is formatted into ble_add_Light_s; 0 picks the no-device
        // text instead.
        String message = addedCount == 0 ? getString(R.string.scan_none_devcie) : getString(R.string.ble_add_Light_s, addedCount);
        statusText.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        // Not cancelable, so only the finish button closes the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.finish_txt, new AddBleFinishListener(this));
        builder.show();
    }

    @Override
    public void finish() {
        // Stops event delivery, drops a pending updater, then reconnects, undoing the idleMode
        // call from initData.
        BleMeshSdk.getInstance().removeEventListener(this);
        handler.removeCallbacksAndMessages(null);
        BleMeshSdk.getInstance().autoConnect();
        super.finish();
    }
}
