/*
 * Full-width dialog holding a bluetooth button and a wifi button whose labels and click handlers
 * depend on dialogType. Type 1 sets up group creation, 2 scene creation, and 3 and 4 device
 * adding. For groups and scenes the counts are read from DataManager once, at construction. They
 * are shown as "(n/16)" for bluetooth and "(n/10)" for wifi and handed to the click handlers,
 * which enforce the same caps. The handlers call back into activityContext, hasDevices and
 * dismiss.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.publicble.R;

public class AddItemDialog extends BaseDialog {
    private Button bleButton;
    /**
     * Overwritten by the constructor before initButtons reads it.
     */
    private int dialogType = 1;
    private Button wifiButton;
    /**
     * Package-private so the click handlers can start activities from it; they cast it to Activity
     * or MainActivity, so it must be one.
     */
    Context activityContext;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_group;
    }

    /**
     * Types other than 1 to 4 wire no listeners, so both buttons keep their layout text and do
     * nothing.
     */
    public AddItemDialog(Context context, int dialogType) {
        super(context, R.style.CustomDialog);
        this.dialogType = dialogType;
        this.activityContext = context;
        // initButtons dereferences the buttons that only initView assigns, so initView must
        // already have run during the super constructor.
        initButtons();
    }

    private void initButtons() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full width and content height replace the dialog window's own size.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        if (this.dialogType == 1) {
            // The boolean selects wifi (true) or bluetooth (false).
            int wifiGroups = DataManager.getInstance().getGroupsByWifi(true).size();
            int bleGroups = DataManager.getInstance().getGroupsByWifi(false).size();
            // For example, three bluetooth groups give the label text followed by "(3/16)".
            this.bleButton.setText(this.activityContext.getString(R.string.add_ble_group) + "(" + bleGroups + "/16)");
            this.wifiButton.setText(this.activityContext.getString(R.string.add_wifi_group) + "(" + wifiGroups + "/10)");
            // The same count shown on the label is passed to the handler, so the label and the cap
            // check agree until the dialog is rebuilt.
            this.bleButton.setOnClickListener(new AddBleGroupClick(this, bleGroups));
            this.wifiButton.setOnClickListener(new AddWifiGroupClick(this, wifiGroups));
        } else if (this.dialogType == 2) {
            int wifiScenes = DataManager.getInstance().getScenesByWifi(true).size();
            int bleScenes = DataManager.getInstance().getScenesByWifi(false).size();
            this.bleButton.setText(this.activityContext.getString(R.string.add_ble_scene) + "(" + bleScenes + "/16)");
            this.wifiButton.setText(this.activityContext.getString(R.string.add_wifi_scene) + "(" + wifiScenes + "/10)");
            this.bleButton.setOnClickListener(new AddBleSceneClick(this, bleScenes));
            this.wifiButton.setOnClickListener(new AddWifiSceneClick(this, wifiScenes));
        } else if (this.dialogType == 3) {
            this.bleButton.setText(R.string.add_ble_device);
            this.wifiButton.setText(R.string.add_wifi_device);
            this.bleButton.setOnClickListener(new AddBleDeviceClick(this));
            this.wifiButton.setOnClickListener(new AddWifiDeviceClick(this));
        } else if (this.dialogType == 4) {
            // Type 4 is wired exactly like type 3.
            this.bleButton.setText(R.string.add_ble_device);
            this.wifiButton.setText(R.string.add_wifi_device);
            this.bleButton.setOnClickListener(new AddBleDeviceClick(this));
            this.wifiButton.setOnClickListener(new AddWifiDeviceClick(this));
        }
    }

    /**
     * True when at least one TYPE_BLE device is stored; only the bluetooth group and scene
     * handlers call it.
     */
    public boolean hasDevices() {
        return DataManager.getInstance().getDevicesByType(BaseDevice.TYPE_BLE).size() > 0;
    }

    @Override
    public void initView(View view) {
        // Assigns both buttons that initButtons later labels and wires.
        this.bleButton = (Button) view.findViewById(R.id.btn_add_bule_group);
        this.wifiButton = (Button) view.findViewById(R.id.btn_add_wifi_group);
    }
}
