/*
 * Lets the user build a new light group from the online devices of one kind, chosen by the boolean
 * IS_WIFI extra: device type 1 when true, 2 otherwise. onClick checks the typed name and the
 * selection, claims the first unused group id in that kind's range, stores the name in ShareUtils
 * under "group:" plus the id, and starts AddToGroupThread. That thread assigns each selected
 * device to the group off the UI thread and then posts finishWithResult, which returns ISWIFI and
 * GROUPID to the caller. The adapter, the listeners and the thread all use each device's selected
 * flag as the selection state.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.base.BaseListAdapter;
import cn.calvito.base.base.ViewHolder;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.base.utils.LegitimacyUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.textlimit.ByteLimitWatcher;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

import java.util.List;

public class AddGroupsActivity extends BaseDetailActivity implements View.OnClickListener {
    /**
     * Package-visible so AddToGroupThread can read the id chosen in onClick; stays -1 when no id
     * is free.
     */
    int groupId;
    private boolean isWifi;
    private LinearLayout allDeviceLayout;
    private ListView deviceList;
    private ImageView selectAllIcon;
    private ImageView switchIcon;
    DeviceSelectAdapter adapter;
    private EditText groupNameEdit;
    private BaseDialog loadingDialog;

    /**
     * Runs on the UI thread through DismissAndFinishTask. The result keys ISWIFI and GROUPID
     * differ from the IS_WIFI key read in initData.
     */
    final void finishWithResult() {
        loadingDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("ISWIFI", this.isWifi);
        intent.putExtra("GROUPID", this.groupId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true for a null adapter and for an empty list, so an empty device list shows the
     * select-all icon as checked.
     */
    final boolean isAllSelected() {
        if (adapter != null) {
            for (BaseDevice device : adapter.getItems()) {
                if (!device.isSelected()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Drives the switch icon: lit when at least one listed device is on, unlit when none is or no
     * adapter exists yet.
     */
    private boolean hasOpenDevice() {
        if (adapter != null) {
            for (BaseDevice device : adapter.getItems()) {
                if (device.isOpen()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateSwitchIcon() {
        if (isWifi) {
            switchIcon.setImageResource(hasOpenDevice() ? R.drawable.btn_wifilight_a : R.drawable.btn_wifilight_b);
        } else {
            switchIcon.setImageResource(hasOpenDevice() ? R.drawable.btn_bluetooth_a : R.drawable.btn_bluetooth_b);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_groups;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        isWifi = intent.getBooleanExtra("IS_WIFI", false);
        // Clears every device's selected flag first, so a selection left from an earlier screen
        // does not carry into this one.
        DataManager.getInstance().setAllSelected(false);
        List<BaseDevice> data = DataManager.getInstance().getDevicesByType(isWifi ? BaseDevice.TYPE_WIFI : BaseDevice.TYPE_BLE);
        // Drops offline devices in place. Stepping i back after a removal makes the loop re-check
        // the element that shifted into slot i; for example, after removing index 2, the old index
        // 3 is checked next.
        for (int i = 0; i < data.size(); ++i) {
            if (!data.get(i).isOnline) {
                data.remove(i);
                --i;
            }
        }
        // Needs deviceList from initView, so initView must run before this.
        adapter = new DeviceSelectAdapter(this, data);
        deviceList.setAdapter(adapter);
        updateSwitchIcon();
    }

    @Override
    protected void initView() {
        deviceList = (ListView) findViewById(R.id.lv_add_group);
        allDeviceLayout = (LinearLayout) findViewById(R.id.llayout_all_device);
        selectAllIcon = (ImageView) findViewById(R.id.iv_all_devcies_select);
        groupNameEdit = (EditText) findViewById(R.id.et_add_group_name);
        groupNameEdit.addTextChangedListener(new ByteLimitWatcher(groupNameEdit));
        switchIcon = (ImageView) findViewById(R.id.item_icon);
        allDeviceLayout.setOnClickListener(new SelectAllListener(this));
        ((TextView) findViewById(R.id.txt_group_name)).setText(R.string.all_light);
        findViewById(R.id.tv_scene_select).setVisibility(View.GONE);
        findViewById(R.id.tv_add_group).setOnClickListener(this);
        loadingDialog = DialogUtils.getLoadingWithNothingDialog(this);
    }

    @Override
    public void initListener() {
        toolBar.setTitle(R.string.add_group);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add_group) {
            String groupName = groupNameEdit.getText().toString().trim();
            // Checks run in order and stop at the first failure: empty name, format, length,
            // duplicate, then empty selection.
            if (groupName.equals("")) {
                ToastUtil.error(R.string.plz_input_group_name);
                return;
            }

            // A true result from checkName means the name is rejected.
            if (LegitimacyUtils.checkName(groupName)) {
                groupNameEdit.setError(getResources().getString(R.string.input_group_name_error_format));
                groupNameEdit.requestFocus();
                return;
            }

            // The limit counts encoded bytes, not characters, in the platform default charset.
            // With UTF-8, five CJK characters are 15 bytes and pass; six are 18 bytes and fail.
            if (groupName.getBytes().length > 15) {
                groupNameEdit.setError(getResources().getString(R.string.input_group_name_too_long));
                groupNameEdit.requestFocus();
                return;
            }

            if (LegitimacyUtils.checkGroupNameIsRepeat(groupName)) {
                ToastUtil.error(getString(R.string.input_group_name_already_existing));
                return;
            }

            boolean hasSelected = false;
            for (BaseDevice device : adapter.getItems()) {
                if (device.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }

            if (!hasSelected) {
                ToastUtil.error(R.string.hint_plz_select_light);
                return;
            }

            // The first id with no entry in the groups map wins; if the whole range is taken,
            // groupId stays -1 and the error toast is shown.
            groupId = -1;

            // Wi-Fi groups take ids 256..265, Bluetooth groups 0..254
            if (isWifi) {
                for (int id = 256; id < 266; id++) {
                    if (DataManager.getInstance().getGroups().get(id) == null) {
                        groupId = id;
                        break;
                    }
                }
            } else {
                for (int id = 0; id < 255; id++) {
                    if (DataManager.getInstance().getGroups().get(id) == null) {
                        groupId = id;
                        break;
                    }
                }
            }

            if (groupId != -1) {
                loadingDialog.show();
                // The name is saved before any device is assigned, so it is stored even while the
                // thread is still adding devices.
                ShareUtils.getInstance().setValue("group:" + groupId, groupName);
                new AddToGroupThread(this).start();
            } else {
                ToastUtil.error(R.string.too_much_group_to_add);
            }
        }
    }

    /**
     * Binds one selectable row per device; its items are the same BaseDevice objects that the
     * listeners and AddToGroupThread read.
     */
    class DeviceSelectAdapter extends BaseListAdapter<BaseDevice> {
        public DeviceSelectAdapter(Context context, List<BaseDevice> items) {
            super(context, items, R.layout.item_light_select);
        }

        /**
         * Every refresh re-sorts by light type and recomputes both header icons, so a listener
         * that changes a device only needs to call this.
         */
        @Override
        public void notifyDataSetChanged() {
            this.items = DataManager.sortByLightType(this.items);
            updateSelectAllIcon(isAllSelected());
            updateSwitchIcon();
            super.notifyDataSetChanged();
        }

        @Override
        public void bindView(ViewHolder viewHolder, BaseDevice device) {
            // Index 0 of the icon list is the on image, index 1 the off image.
            if (device.isOpen()) {
                viewHolder.getImageView(R.id.item_icon).setImageResource(device.getIconResIdList()[0]);
            } else {
                viewHolder.getImageView(R.id.item_icon).setImageResource(device.getIconResIdList()[1]);
            }

            viewHolder.getImageView(R.id.item_icon).setOnClickListener(new DeviceToggleListener(this, device));

            viewHolder.getTextView(R.id.txt_group_online_text).setText(device.isOnline ? R.string.online_txt : R.string.offline_txt);
            viewHolder.getTextView(R.id.txt_group_online_text).setTextColor(device.isOnline ? context.getResources().getColor(R.color.theme_item_online_text) : context.getResources().getColor(R.color.txt999));
            viewHolder.getTextView(R.id.txt_group_name).setText(device.getName());

            // Type 2 names that LightListUtils rejects for grouping are greyed; all other names
            // use the main text colour.
            if (device.getType() == BaseDevice.TYPE_BLE) {
                if (!LightListUtils.isCanAddToGroup(device)) {
                    viewHolder.getTextView(R.id.txt_group_name).setTextColor(getResources().getColor(R.color.txt999));
                } else {
                    viewHolder.getTextView(R.id.txt_group_name).setTextColor(getResources().getColor(R.color.theme_main_text));
                }
            } else {
                viewHolder.getTextView(R.id.txt_group_name).setTextColor(getResources().getColor(R.color.theme_main_text));
            }

            viewHolder.getImageView(R.id.iv_item_light_select).setImageResource(device.isSelected() ? R.drawable.btn_finish : R.drawable.btn_choose_a);
            viewHolder.getView(R.id.llayout_item_device).setOnClickListener(new DeviceSelectListener(this, device));
        }
    }

    /**
     * Shows the checked image when true and the empty choose image when false.
     */
    void updateSelectAllIcon(boolean selected) {
        selectAllIcon.setImageResource(selected ? R.drawable.btn_finish : R.drawable.btn_choose_a);
    }
}
