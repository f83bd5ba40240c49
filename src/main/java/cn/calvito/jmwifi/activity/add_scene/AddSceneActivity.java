/*
 * Screen for creating a scene or editing an existing one: it lists the online devices of one
 * transport, Wi-Fi or BLE, lets the user select and adjust them through control dialogs, and saves
 * the scene's name and lights. initData picks the mode from the "SceneInfoId" extra, where mode 1
 * creates and mode 2 edits the scene found under that id, and preselects that scene's lights.
 * Selection lives in each device's selected flag, read back by getSelectedDevices, while the
 * adapter's notifyDataSetChanged swaps list entries for the device table's objects and refreshes
 * the counter and scene switch. The activity observes EventNotifier from the end of initData until
 * finish, and onClick runs the name checks before starting SceneSaveTask.
 */
package cn.calvito.jmwifi.activity.add_scene;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.data.DataType;
import cn.calvito.base.dialog.LightControlDialog2;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValueCode;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.base.utils.LegitimacyUtils;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.textlimit.ByteLimitWatcher;
import cn.calvito.publicble.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AddSceneActivity extends BaseDetailActivity implements View.OnClickListener, Observer {
    private LinearLayout allDeviceLayout;
    private ImageView selectAllIcon;
    private EditText nameEdit;
    private ListView listView;
    SceneLightAdapter sceneAdapter;
    private BaseDialog controlDialog;
    /**
     * Lights of the scene being edited; stays null in create mode, so no row is preselected.
     */
    List<BaseDevice> selectedDevices;
    SceneInfo sceneInfo;
    /**
     * Its click listener is rebuilt on every refreshSceneIcon call so that it acts on the
     * selection at that moment.
     */
    private ImageView sceneIcon;//场景下灯开关，全选
    /**
     * Set by both isAllSelected and refreshSceneIcon; with three of seven rows selected it reads
     * 3/7.
     */
    private TextView selectCountText;//已选/总数
    /**
     * Chooses which device type is listed, which scene id pool is used and which icon set is
     * shown; in edit mode the scene's own type overrides the intent extra.
     */
    boolean isWifi;
    /**
     * 1 creates a new scene, 2 edits sceneInfo; it decides where the scene id comes from and
     * whether duplicate names are rejected.
     */
    int mode = 1;
    BaseDialog loadingDialog;

    /**
     * Posts DismissDialogRunnable to the UI thread, so callers running off the UI thread can use
     * it.
     */
    final void updateUi() {
        runOnUiThread(new DismissDialogRunnable(this));
    }

    /**
     * Has a side effect: it rewrites the selected/total counter before reporting whether every row
     * is selected. With an empty list, 0 equals 0 and it reports true.
     */
    final boolean isAllSelected() {
        int selected = getSelectedDevices().size();
        selectCountText.setText(selected + "/" + sceneAdapter.getCount());
        return selected == sceneAdapter.getCount();
    }

    /**
     * Shows the on icon when at least one selected device is open and the off icon otherwise, and
     * binds the icon to a listener built from the current selection and that flag, so the next tap
     * acts on this snapshot.
     */
    final void refreshSceneIcon() {
        ArrayList<BaseDevice> selected = getSelectedDevices();
        List<Integer> addrList = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            addrList.add(selected.get(i).meshAddress);
        }
        selectCountText.setText(selected.size() + "/" + sceneAdapter.getCount());
        boolean anyOn = false;
        for (BaseDevice d : selected) {
            if (d.isOpen()) {
                anyOn = true;
                break;
            }
        }
        sceneIcon.setImageResource(anyOn
                ? (isWifi ? R.drawable.btn_wifilight_a : R.drawable.btn_bluetooth_a)
                : (isWifi ? R.drawable.btn_wifilight_b : R.drawable.btn_bluetooth_b));
        sceneIcon.setOnClickListener(new SwitchSelectedClickListener(this, selected, anyOn));
    }

    /**
     * Builds a new list on every call; before the adapter exists it returns an empty one.
     */
    private ArrayList<BaseDevice> getSelectedDevices() {
        ArrayList<BaseDevice> selected = new ArrayList<>();
        if (sceneAdapter == null) return selected;
        for (BaseDevice device : sceneAdapter.getItems()) {
            if (device.isSelected()) {
                selected.add(device);
            }
        }
        return selected;
    }

    @Override
    public void finish() {
        // Pairs with addObserver at the end of initData, so the activity stops receiving device
        // events once it closes.
        EventNotifier.getInstance().deleteObserver(this);
        super.finish();
    }

    @Override
    public void initListener() {
        toolBar.setTitle(R.string.add_scene);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.llayout_all_device) {
            // A tap while a control dialog is open is ignored, and with nothing selected no dialog
            // opens.
            if (controlDialog == null || !controlDialog.isShowing()) {
                ArrayList<BaseDevice> selected = getSelectedDevices();
                if (selected.size() <= 0) return;
                boolean sameType = isSameLightType(selected);
                BaseDevice firstDevice = selected.get(0);
                // A selection of one light type uses the first device's own dialog; mixed types
                // use LightControlDialog2 built on the first device, and in both cases setDevices
                // makes the dialog drive the whole selection.
                if (sameType) {
                    controlDialog = firstDevice.showControlDialog(this, true, true);
                    controlDialog.setDevices(true, selected);
                    controlDialog.show();
                } else {
                    LightControlDialog2 dialog2 = new LightControlDialog2(this, firstDevice, true);
                    dialog2.setModeSelector(selected.get(0).getDialogControlAdapter());
                    controlDialog = dialog2;
                    controlDialog.setDevices(true, selected);
                    controlDialog.show();
                }
            }
        } else if (vid == R.id.tv_add_group) {
            // The name checks run in order: empty, rejected by checkName, longer than 15 bytes in
            // the default encoding, then already used; the first failure stops the save. Six CJK
            // characters are 18 bytes in UTF-8 and so fail the length check.
            String sceneName = nameEdit.getText().toString().trim();
            if (sceneName.equals("")) {
                ToastUtil.error(R.string.plz_input_scene_name);
            } else if (LegitimacyUtils.checkName(sceneName)) {
                nameEdit.setError(getResources().getString(R.string.input_group_name_error_format));
                nameEdit.requestFocus();
            } else if (sceneName.getBytes().length > 15) {
                nameEdit.setError(getResources().getString(R.string.input_scene_name_too_long));
                nameEdit.requestFocus();
            } else if (mode == 1 && LegitimacyUtils.checkSceneNameIsRepeat(sceneName)) {
                ToastUtil.error(getString(R.string.input_scene_name_already_existing));
                nameEdit.requestFocus();
            } else {
                boolean hasSelected = false;
                for (BaseDevice device : sceneAdapter.getItems()) {
                    if (device.isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }
                if (!hasSelected) {
                    ToastUtil.error(R.string.hint_plz_select_light);
                } else {
                    int sceneId;
                    // New scenes take a free id from the Wi-Fi custom pool or the BLE pool; an
                    // edit keeps the existing id and stores the renamed scene back under its save
                    // id before saving.
                    if (mode == 1) {
                        sceneId = isWifi
                                ? DataManager.getInstance().getFreeCustomSceneId()
                                : DataManager.getInstance().getFreeSceneId();
                    } else {
                        sceneId = sceneInfo.getSceneId();
                        sceneInfo.setName(sceneName);
                        DataManager.getInstance().getScenes().put(sceneInfo.getSaveId(), sceneInfo);
                    }
                    loadingDialog.show();
                    // -1 means no free id: the user is told there are too many scenes and the
                    // screen closes without saving.
                    if (sceneId != -1) {
                        if (isWifi) {
                            // Wi-Fi scene names are stored under the id plus 64, so Wi-Fi scene 2
                            // is saved under the key "scene:66" while BLE scene 2 uses "scene:2".
                            ShareUtils.getInstance().setValue("scene:" + (sceneId + 64), sceneName);
                        } else {
                            ShareUtils.getInstance().setValue("scene:" + sceneId, sceneName);
                        }
                        new SceneSaveTask(this, sceneId, sceneName).start();
                    } else {
                        ToastUtil.error(R.string.too_much_scene_to_add);
                        loadingDialog.dismiss();
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof NameValueCode) {
            NameValueCode nameValueCode = (NameValueCode) arg;
            if (nameValueCode.key.equals("DEVICE_UPDATE") && nameValueCode.value == DataType.DEVICES) {
                runOnUiThread(new NotifyAdapterRunnable(this));
            }
        }
    }

    @Override
    protected void initData() {
        // A missing extra, or an id not in the scene table, leaves sceneInfo null and the screen
        // in create mode.
        int sceneInfoId = getIntent().getIntExtra("SceneInfoId", -1);
        if (sceneInfoId != -1) {
            sceneInfo = DataManager.getInstance().getScenes().get(sceneInfoId);
        }
        isWifi = getIntent().getBooleanExtra("isWifi", false);
        if (sceneInfo != null) {
            isWifi = sceneInfo.isWifi();
            mode = 2;
            toolBar.setTitle(getString(R.string.edit_txt) + " " + sceneInfo.getName());
            LogUtils.e("情景编号：" + sceneInfo.getSceneId());
            nameEdit.setText(sceneInfo.getName());
            nameEdit.setSelection(sceneInfo.getName().length());
            selectedDevices = new ArrayList<>();
            selectedDevices.addAll(sceneInfo.getSceneLightList());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            DataManager.getInstance().stopListeners();
        } else {
            mode = 1;
        }
        // All selection flags are reset first; only the edited scene's lights get theirs set again
        // below.
        DataManager.getInstance().setAllSelected(false);
        List<BaseDevice> devices = DataManager.getInstance().getDevicesByType(isWifi ? BaseDevice.TYPE_WIFI : BaseDevice.TYPE_BLE);
        int n = 0;
        // Removes offline devices in place: after a removal n steps back so that the following n++
        // rechecks the same index, which now holds the next device. For on, off, off, on the loop
        // removes both offline entries and keeps two.
        while (n < devices.size()) {
            if (!devices.get(n).isOnline) {
                devices.remove(n);
                if (n >= 0) n--;
            }
            n++;
        }
        for (BaseDevice device : devices) {
            // contains relies on BaseDevice.equals, so the scene's stored light objects match the
            // table devices equal to them.
            if (selectedDevices != null && selectedDevices.contains(device)) {
                device.setSelected(true);
            }
        }
        sceneAdapter = new SceneLightAdapter(this, devices);
        listView.setAdapter(sceneAdapter);
        // refreshSceneIcon and isAllSelected read sceneAdapter, so they must run after it is set.
        refreshSceneIcon();
        boolean allSelected = isAllSelected();
        updateSelectAllIcon(allSelected);
        EventNotifier.getInstance().addObserver(this);
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.lv_add_group);
        allDeviceLayout = (LinearLayout) findViewById(R.id.llayout_all_device);
        nameEdit = (EditText) findViewById(R.id.et_add_group_name);
        selectAllIcon = (ImageView) findViewById(R.id.iv_all_devcies_select);
        // onClick still checks the 15-byte limit on save, whatever this watcher lets through while
        // typing.
        nameEdit.addTextChangedListener(new ByteLimitWatcher(nameEdit));
        sceneIcon = (ImageView) findViewById(R.id.item_icon);
        selectCountText = (TextView) findViewById(R.id.tv_scene_select);
        selectAllIcon.setOnClickListener(new SelectAllClickListener(this));
        findViewById(R.id.tv_add_group).setOnClickListener(this);
        allDeviceLayout.setOnClickListener(this);
        loadingDialog = DialogUtils.getLoadingWithNothingDialog(this);
    }

    void updateSelectAllIcon(boolean allSelected) {
        selectAllIcon.setImageResource(allSelected ? R.drawable.btn_finish : R.drawable.btn_choose_a);
    }

    /**
     * Compares each light type with the first one's; an empty list counts as not uniform.
     */
    private boolean isSameLightType(ArrayList<BaseDevice> lightItems) {
        if (lightItems.size() > 0) {
            int standard = lightItems.get(0).getLightType();
            for (BaseDevice d : lightItems) {
                if (standard != d.getLightType()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_groups;
    }

    class SceneLightAdapter extends BaseListAdapter<BaseDevice> {
        /**
         * Lets code that holds the adapter, such as the listeners created in bindView, reach the
         * outer activity.
         */
        final AddSceneActivity activity = AddSceneActivity.this;
        public SceneLightAdapter(Context context, List<BaseDevice> devices) {
            super(context, devices, R.layout.item_light_select);
        }

        /**
         * Re-syncs selection with the device table and replaces each list entry by its saved
         * device; items then get re-sorted by light type.
         */
        @Override
        public void notifyDataSetChanged() {
            // The nested scan costs the list size times the table size on every refresh.
            for (BaseDevice iterInfo : items) {
                for (int idx = 0; idx < DataManager.getInstance().getDevices().size(); idx++) {
                    BaseDevice iterSaved = DataManager.getInstance().getDevices().valueAt(idx);
                    if (iterInfo.equals(iterSaved)) {
                        iterSaved.setSelected(iterInfo.isSelected());
                        // set is not a structural change, so the enclosing for-each over items
                        // keeps going after the swap.
                        items.set(items.indexOf(iterInfo), iterSaved);
                    }
                }
            }
            // Sorting replaces the list; the counter and scene switch are then refreshed before
            // the base class redraws the rows.
            items = DataManager.sortByLightType(items);
            refreshSceneIcon();
            isAllSelected();
            super.notifyDataSetChanged();
        }

        @Override
        public void bindView(ViewHolder holder, BaseDevice device) {
            ImageView iconImage = holder.getImageView(R.id.item_icon);
            if (device.isOpen()) {
                // Index 0 of the icon list is used for an open device and index 1 for a closed
                // one.
                iconImage.setImageResource(device.getIconResIdList()[0]);
            } else {
                iconImage.setImageResource(device.getIconResIdList()[1]);
            }
            iconImage.setOnClickListener(new DeviceSwitchClickListener(this, device));
            holder.getTextView(R.id.txt_group_online_text).setText(device.isOnline ? R.string.online_txt : R.string.offline_txt);
            holder.getTextView(R.id.txt_group_online_text).setTextColor(device.isOnline
                    ? context.getResources().getColor(R.color.theme_item_online_text)
                    : context.getResources().getColor(R.color.txt999));
            holder.getTextView(R.id.txt_group_name).setText(device.getName());
            holder.getImageView(R.id.iv_item_light_select).setImageResource(
                    device.isSelected() ? R.drawable.btn_finish : R.drawable.btn_choose_a);
            // Taps on the row and taps on the name get separate listeners, so the name does not
            // trigger the row's action.
            holder.getView(R.id.llayout_item_device).setOnClickListener(new DeviceSelectClickListener(this, device));
            DeviceAddClickListener addListener = new DeviceAddClickListener(this, device);
            holder.getTextView(R.id.txt_group_name).setOnClickListener(addListener);
        }

        /**
         * Opens the single-device control dialog, replacing any open one, and marks the device
         * selected so that adjusting a light also adds it to the scene; the counter, select-all
         * icon and list are then refreshed.
         */
        final void showDeviceControl(BaseDevice device) {
            if (controlDialog != null && controlDialog.isShowing()) {
                controlDialog.dismiss();
            }
            controlDialog = device.showControlDialog(AddSceneActivity.this, true);
            controlDialog.show();
            device.setSelected(true);
            boolean allSelected = isAllSelected();
            updateSelectAllIcon(allSelected);
            notifyDataSetChanged();
        }
    }
}
