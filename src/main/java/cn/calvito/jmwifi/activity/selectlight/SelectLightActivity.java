/*
 * Lets the user pick lights, either from one group or from all Wi-Fi or BLE capable devices, and
 * returns the choice to the caller. initData builds deviceList, sorts it and wraps it in
 * LightListAdapter; its rows route taps through DeviceItemClickListener into onDeviceSelected. In
 * multi-select mode taps toggle selection, and the finish button returns the selected mesh
 * addresses. In single-select mode a tap opens the device's control dialog; closing that dialog
 * starts QueryDeviceThread to fill phoneCallStr before one address is returned. Selection flags
 * and observers live on the shared DataManager devices, which is why finish clears them.
 */
package cn.calvito.jmwifi.activity.selectlight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.calvito.base.base.BaseListAdapter;
import cn.calvito.base.base.ViewHolder;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.dialog.BlankLoadingDialog;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectLightActivity extends BaseDetailActivity implements View.OnClickListener, DialogInterface.OnDismissListener {
    private LinearLayout allDeviceLayout;
    private ImageView allSelectIcon, itemIcon;
    private ListView listView;
    private SelectLightActivity.LightListAdapter adapter;
    protected List<BaseDevice> deviceList;
    private Button finishButton;
    private Dialog controlDialog;
    /**
     * Mesh address of the device just tapped in single-select mode, compared with selectedAddress
     * to tell a new choice from a repeat tap.
     */
    private int pendingAddress;
    /**
     * Address returned as singleSelectAddress; -1 means nothing has been chosen, and the finish
     * button rejects that.
     */
    private int selectedAddress = -1;
    /**
     * Set from the isSingleSelect extra. It drives onDeviceSelected and the finish button, and it
     * is separate from the adapter's field of the same name.
     */
    private boolean singleSelect = false;
    private boolean isWifi;
    BlankLoadingDialog loadingDialog;
    /**
     * Written by QueryDeviceThread on its background thread and read by the finish button in
     * single-select mode.
     */
    String phoneCallStr;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_light;
    }

    /**
     * Returns true unless some adapter item is unselected, so a missing adapter or an empty list
     * counts as all selected. For example, items [selected, unselected] give false.
     */
    private boolean isAllSelected() {
        BaseDevice device;
        if (adapter != null) {
            for (Iterator<BaseDevice> it = adapter.getItems().iterator();
                 it.hasNext(); ) {
                device = it.next();
                if (!device.isSelected())
                    return false;
            }

        }
        return true;
    }

    /**
     * Removes devices the caller asked to hide. In Wi-Fi mode the remode_wifi_tiem_id_list extra
     * holds strings matched against macAddress; otherwise removeLightIdStr holds mesh addresses as
     * consecutive two-digit hex pairs.
     */
    private void removeExcludedDevices() {
        int i = 0;
        if (isWifi) {
            ArrayList<String> arrayList = getIntent().getStringArrayListExtra("remode_wifi_tiem_id_list");
            if (arrayList != null) {
                Iterator<String> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    String address = iterator.next();
                    for (int j = 0; j < deviceList.size(); j++) {
                        if (deviceList.get(j).macAddress.equals(address)) {
                            deviceList.remove(j);
                            // After a removal at an index above 0, the loop comes back to the same
                            // index, where the next element now sits.
                            if (j != 0)
                                j--;
                        }
                    }
                }
            }
            return;
        }
        String removeIdHex = getIntent().getStringExtra("removeLightIdStr");
        if (removeIdHex != null) {
            // Each pair is one id: "0A1F" yields 10 and 31. A trailing odd character is ignored
            // because length / 2 rounds down, so a length of 5 gives two pairs.
            for (i = 0; i < removeIdHex.length() / 2; i++) {
                try {
                    int startIndex = i * 2;
                    int removeId = Integer.parseInt(removeIdHex.substring(startIndex, startIndex + 2), 16);
                    for (int j = 0; j < deviceList.size(); j++) {
                        BaseDevice device = deviceList.get(j);
                        if (device.meshAddress == removeId) {
                            deviceList.remove(device);
                            if (j > 0)
                                j--;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
    }

    /**
     * Walks every device DataManager holds, not only the listed ones. It clears each device's
     * selection and calls deleteObservers, the counterpart of the observers that onDeviceSelected
     * adds.
     */
    public void finish() {
        BaseDevice device;
        int i = 0;
        while (i < DataManager.getInstance().getDevices().size()) {
            device = DataManager.getInstance().getDevices().valueAt(i);
            device.setSelected(false);
            device.deleteObservers();
            i++;
        }
        controlDialog = null;
        super.finish();
    }

    @Override
    protected void initData() {
        // Clears any selection left on DataManager devices before the list is built.
        DataManager.getInstance().setAllSelected(false);
        deviceList = new ArrayList<>();
        // A groupId of -1 means no group: the list then covers all devices of the chosen
        // transport, minus the excluded ones.
        int groupId = getIntent().getIntExtra("groupId", -1);
        isWifi = getIntent().getBooleanExtra("isWifi", false);
        if (groupId != -1) {
            Groups groups = DataManager.getInstance().getGroups().get(groupId);
            if (groups != null) {
                if (isWifi) {
                    deviceList = LightListUtils.getWifiAbleLightList(groups.getDevicesAddress());
                } else {
                    deviceList = LightListUtils.getBleAbleLightList(groups.getDevicesAddress());
                }
                updateSelectIcon();
                deviceList = DataManager.sortByLightType(deviceList);
                adapter = new SelectLightActivity.LightListAdapter(this);
                listView.setAdapter(adapter);
            } else {
                // An unknown group id closes the screen, but the rest of initData still runs with
                // no adapter set.
                finish();
            }
        } else {
            if (isWifi) {
                deviceList = LightListUtils.getWifiAbleLightList(new ArrayList<>());
            } else {
                deviceList = LightListUtils.getBleAbleLightList(new ArrayList<>());
            }
            removeExcludedDevices();
            deviceList = DataManager.sortByLightType(deviceList);
            // This constructor sets the adapter's singleSelect flag. As a result, the all-devices
            // list skips the group check in DeviceItemClickListener and never grays out names.
            adapter = new SelectLightActivity.LightListAdapter(this, true);
            listView.setAdapter(adapter);
        }
        singleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
        if (singleSelect)
            allDeviceLayout.setVisibility(View.GONE);
        updateSelectIcon();
    }

    @Override
    protected void initView() {
        allDeviceLayout = (LinearLayout) findViewById(R.id.llayout_all_device);
        allSelectIcon = (ImageView) findViewById(R.id.iv_all_devcies_select);
        itemIcon = (ImageView) findViewById(R.id.item_icon);
        listView = (ListView) findViewById(R.id.lv_select_light);
        finishButton = (Button) findViewById(R.id.tv_select_light_finish);
        finishButton.setOnClickListener(this);
        allDeviceLayout.setOnClickListener(this);
        loadingDialog = (BlankLoadingDialog) DialogUtils.getLoadingWithNothingDialog(this);
    }

    @Override
    public void initListener() {
        toolBar.setTitle(R.string.hint_plz_select_light);
    }

    /**
     * Shows the Wi-Fi or Bluetooth variant of itemIcon. The first image is used when
     * checkDevicesOpenStatus returns true for deviceList, the second otherwise.
     */
    public void updateSelectIcon() {
        if (isWifi) {
            itemIcon.setImageResource(LightListUtils.checkDevicesOpenStatus(deviceList) ? R.drawable.btn_wifilight_a : R.drawable.btn_wifilight_b);
        } else {
            itemIcon.setImageResource(LightListUtils.checkDevicesOpenStatus(deviceList) ? R.drawable.btn_bluetooth_a : R.drawable.btn_bluetooth_b);
        }

    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.llayout_all_device: {
                // If every item is selected, all are cleared; otherwise each group-eligible device
                // is selected. Ineligible ones are always cleared. For example, with two eligible
                // devices and one ineligible, a tap selects the two, but isAllSelected stays
                // false.
                boolean allSelected = isAllSelected();
                for (BaseDevice next : this.adapter.getItems()) {
                    if (LightListUtils.isCanAddToGroup(next)) {
                        next.setSelected(!allSelected);
                    } else {
                        next.setSelected(false);
                    }
                }
                setAllSelectIcon(isAllSelected());
                this.adapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_select_light_finish: {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (singleSelect) {
                    bundle.putInt("singleSelectAddress", selectedAddress);
                    bundle.putString("phoneCallStr", phoneCallStr);
                    if (selectedAddress == -1) {
                        ToastUtil.error(R.string.hint_plz_select_light);
                        return;
                    }
                } else {
                    ArrayList<Integer> list = new ArrayList<>();

                    // Collects the mesh address of each selected row; an empty list keeps the
                    // screen open with an error toast.
                    for (BaseDevice baseDevice : adapter.getItems()) {

                        if (baseDevice.isSelected()) {
                            list.add(baseDevice.meshAddress);
                        }
                    }
                    if (list.size() == 0) {
                        ToastUtil.error(R.string.hint_plz_select_light);
                        return;
                    }
                    bundle.putIntegerArrayList("LightId", list);
                }
                finishWithResult(intent, bundle);
                break;
            }
            default: {
                break;
            }
        }
    }


    /**
     * Registered by onDeviceSelected on the control dialog. It shows the loading dialog, which
     * ignores outside touches, and starts QueryDeviceThread for the selected device; that thread
     * then fills phoneCallStr and closes the loading dialog.
     */
    public void onDismiss(DialogInterface dialog) {
        BaseDevice target = DataManager.getInstance().getDevices().get(selectedAddress);
        loadingDialog.show();
        loadingDialog.setCanceledOnTouchOutside(false);
        QueryDeviceThread queryThread = new QueryDeviceThread(this, target);
        queryThread.start();
    }

    /**
     * List adapter over deviceList that reads and writes the activity's fields directly. Its own
     * singleSelect flag is set only by the two-argument constructor and affects only name colors
     * and DeviceItemClickListener.
     */
    class LightListAdapter extends BaseListAdapter<BaseDevice> {
        final SelectLightActivity activity = SelectLightActivity.this;
        boolean singleSelect = false;

        @Override
        public void notifyDataSetChanged() {
            for (int i = 0; i < items.size(); i++) {
                BaseDevice device = items.get(i);
                BaseDevice current = DataManager.getInstance().getDevices().get(device.meshAddress);
                if (current != null)
                    items.set(i, current);
            }
            super.notifyDataSetChanged();
        }

        public LightListAdapter(Context context) {
            super(context, SelectLightActivity.this.deviceList, R.layout.item_light_select);
        }

        public LightListAdapter(Context context, boolean singleSelect) {
            super(context, SelectLightActivity.this.deviceList, R.layout.item_light_select);
            this.singleSelect = singleSelect;
        }

        @Override
        public void bindView(ViewHolder holder, BaseDevice device) {
            // Icon index 0 is used only for a device that is both on and online; index 1 is used
            // otherwise.
            if (device.isOpen() && device.isOnline) {
                holder.getImageView(R.id.item_icon).setImageResource(device.getIconResIdList()[0]);
            } else {
                holder.getImageView(R.id.item_icon).setImageResource(device.getIconResIdList()[1]);
            }
            holder.getTextView(R.id.txt_group_name).setText(device.getName());
            // Offline devices get OfflineToastListener on the icon instead of the toggle, so
            // tapping the icon cannot switch them.
            if (device.isOnline) {
                holder.getImageView(R.id.item_icon).setOnClickListener(new DeviceToggleListener(this,device));
                holder.getTextView(R.id.txt_group_online_text).setText(R.string.online_txt);
            } else {
                holder.getImageView(R.id.item_icon).setOnClickListener(new OfflineToastListener(this));
                holder.getTextView(R.id.txt_group_online_text).setText(R.string.offline_txt);
            }
            if (singleSelect) {
                holder.getTextView(R.id.txt_group_name).setTextColor(SelectLightActivity.this.getResources().getColor(R.color.theme_main_text));
            } else {
                if (LightListUtils.isCanAddToGroup(device)) {
                    holder.getTextView(R.id.txt_group_name).setTextColor(SelectLightActivity.this.getResources().getColor(R.color.theme_main_text));
                } else {
                    holder.getTextView(R.id.txt_group_name).setTextColor(SelectLightActivity.this.getResources().getColor(R.color.txt999));
                }
            }
            holder.getTextView(R.id.txt_group_online_text).setTextColor(this.context.getResources().getColor(R.color.theme_item_online_text));
            holder.getImageView(R.id.iv_item_light_select).setImageResource(device.isSelected() ? R.drawable.btn_finish : R.drawable.btn_choose_a);
            holder.getView(R.id.llayout_item_device).setOnClickListener(new DeviceItemClickListener(this, device));
        }

        /**
         * Handles a row tap that passed DeviceItemClickListener. In the activity's single-select
         * mode it makes this device the only selected one and opens its control dialog. Otherwise
         * it flips this device's selection and refreshes the select-all icon. In both modes it
         * then adds an observer and redraws.
         */
        final void onDeviceSelected(BaseDevice baseDevice) {
            BaseDevice item;
            if (SelectLightActivity.this.singleSelect) {
                if (SelectLightActivity.this.controlDialog != null && SelectLightActivity.this.controlDialog.isShowing()) {
                    // The old dialog's dismiss listener is removed first, so closing that dialog
                    // here does not call onDismiss and start a query.
                    SelectLightActivity.this.controlDialog.setOnDismissListener(null);
                    SelectLightActivity.this.controlDialog.dismiss();
                }
                SelectLightActivity.this.pendingAddress = baseDevice.meshAddress;
                // For example, with A selected and B tapped, every item is cleared, B is selected,
                // and selectedAddress becomes B's address. A repeat tap on A only reopens A's
                // dialog.
                if (SelectLightActivity.this.selectedAddress != SelectLightActivity.this.pendingAddress) {
                    synchronized (items) {
                        for (Iterator<BaseDevice> iterator = items.iterator(); iterator.hasNext(); ) {
                            item = iterator.next();
                            item.setSelected(false);
                        }
                    }
                    baseDevice.setSelected(true);
                    SelectLightActivity.this.selectedAddress = SelectLightActivity.this.pendingAddress;
                    SelectLightActivity.this.controlDialog = baseDevice.showControlDialog(SelectLightActivity.this, false, true);
                } else {
                    SelectLightActivity.this.controlDialog = baseDevice.showControlDialog(SelectLightActivity.this, false, true);
                }
                // Registering the activity as the dismiss listener means closing this dialog
                // starts QueryDeviceThread through onDismiss.
                SelectLightActivity.this.controlDialog.setOnDismissListener(SelectLightActivity.this);
                SelectLightActivity.this.controlDialog.show();
            } else {
                baseDevice.setSelected(!baseDevice.isSelected());
                SelectLightActivity.this.setAllSelectIcon(SelectLightActivity.this.isAllSelected());
            }
            // A new observer is added on every tap; finish removes them with deleteObservers.
            baseDevice.addObserver(new DeviceUpdateObserver(this));
            notifyDataSetChanged();
        }
    }

    private void finishWithResult(Intent intent, Bundle bundle) {
        // The Handler posts to this thread's looper, so SetResultRunnable sets the result and
        // finishes the activity 800 ms after the tap.
        new Handler().postDelayed(new SetResultRunnable(this, intent, bundle), 800L);
    }

    /**
     * Shows the finished image on the select-all row when everything is selected, and the choose
     * image otherwise.
     */
    private void setAllSelectIcon(boolean allSelected) {
        int iconRes;
        if (allSelected) {
            iconRes = R.drawable.btn_finish;
        } else {
            iconRes = R.drawable.btn_choose_a;
        }
        allSelectIcon.setImageResource(iconRes);
    }
}
