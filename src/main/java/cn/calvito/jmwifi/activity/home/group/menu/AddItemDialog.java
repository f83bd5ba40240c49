package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.data.DataManager;
import cn.calvito.publicble.R;

/**
 * Bottom dialog offering a bluetooth and a wifi add action; dialogType 1 is groups, 2 scenes, 3
 * and 4 devices.
 */
public class AddItemDialog extends BaseDialog {
    private Button bleButton;
    private int dialogType = 1;
    private Button wifiButton;
    Context activityContext;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_group;
    }

    public AddItemDialog(Context context, int i) {
        super(context, R.style.CustomDialog);
        this.dialogType = i;
        this.activityContext = context;
        // Buttons are assigned in initView, which must run inside the super constructor for the
        // setText calls below not to hit null.
        initButtons();
    }

    private void initButtons() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the dialog spans the screen
        // width.
        attributes.width = -1;
        attributes.height = -2;
        getWindow().setAttributes(attributes);
        int i = this.dialogType;
        if (i == 1) {
            // getGroupsByWifi(true) gives wifi groups and false gives bluetooth ones; the counts
            // feed both the labels and the caps.
            int size = DataManager.getInstance().getGroupsByWifi(true).size();
            int size2 = DataManager.getInstance().getGroupsByWifi(false).size();
            this.bleButton.setText(this.activityContext.getString(R.string.add_ble_group) + "(" + size2 + "/16)");
            this.wifiButton.setText(this.activityContext.getString(R.string.add_wifi_group) + "(" + size + "/10)");
            this.bleButton.setOnClickListener(new AddBleGroupClick(this, size2));
            this.wifiButton.setOnClickListener(new AddWifiGroupClick(this, size));
        } else if (i == 2) {
            int size3 = DataManager.getInstance().getScenesByWifi(true).size();
            int size4 = DataManager.getInstance().getScenesByWifi(false).size();
            this.bleButton.setText(this.activityContext.getString(R.string.add_ble_scene) + "(" + size4 + "/16)");
            this.wifiButton.setText(this.activityContext.getString(R.string.add_wifi_scene) + "(" + size3 + "/10)");
            this.bleButton.setOnClickListener(new AddBleSceneClick(this, size4));
            this.wifiButton.setOnClickListener(new AddWifiSceneClick(this, size3));
        } else if (i == 3) {
            this.bleButton.setText(R.string.add_ble_device);
            this.wifiButton.setText(R.string.add_wifi_device);
            this.bleButton.setOnClickListener(new AddBleDeviceClick(this));
            this.wifiButton.setOnClickListener(new AddWifiDeviceClick(this));
        } else if (i == 4) {
            this.bleButton.setText(R.string.add_ble_device);
            this.wifiButton.setText(R.string.add_wifi_device);
            this.bleButton.setOnClickListener(new AddBleDeviceClick(this));
            this.wifiButton.setOnClickListener(new AddWifiDeviceClick(this));
        }
    }

    /**
     * Counts devices of type 2; the bluetooth group and scene paths require at least one.
     */
    public boolean hasDevices() {
        return DataManager.getInstance().getDevicesByType(2).size() > 0;
    }

    @Override
    public void initView(View view) {
        this.bleButton = (Button) view.findViewById(R.id.btn_add_bule_group);
        this.wifiButton = (Button) view.findViewById(R.id.btn_add_wifi_group);
    }
}
