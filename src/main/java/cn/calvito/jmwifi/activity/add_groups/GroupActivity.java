/*
 * Shows one existing group, given by the groupId extra, as a list of its member lights plus a
 * trailing add-devices row, with a header switch whose icon reflects whether any member is on.
 * GroupDeviceAdapter pulls member devices from DataManager and rebuilds itself from the stored
 * group on every refresh; removing a row detaches that light from the group and stores the group
 * again. DEVICE_UPDATE events from EventNotifier and dialog dismissals both post message 1 to
 * mHandler, which refreshes the list and the switch icon. Lights picked in another screen come
 * back through onActivityResult and are added by AddLightsToGroupThread.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.base.ToolbarNavigationBuilder;
import cn.calvito.base.base.WeakHandler;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.DeviceObservable;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.bean.impl.LightGroupImpl;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValueCode;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.jmwifi.dialog.HintDialog;
import cn.calvito.jmwifi.input.InputDialog;
import cn.calvito.publicble.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.telink.bluetooth.TelinkLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class GroupActivity extends BaseDetailActivity implements HintDialog.ConfirmListener, Observer,
        DialogInterface.OnDismissListener {
    private ListView deviceList;
    /**
     * Replaced, not just refreshed, whenever reloadGroup runs.
     */
    GroupDeviceAdapter adapter;
    private LinearLayout groupLayout;
    /**
     * Reassigned to the copy held by DataManager in reloadGroup and in the adapter's refresh.
     */
    Groups group;
    ImageView allLightIcon;
    private LinearLayout addDeviceLayout;
    /**
     * Row index that onConfirm removes when the hint dialog is confirmed.
     */
    int pendingIndex;
    InputDialog nameInputDialog;
    HintDialog lastLightDialog;
    BaseDialog controlDialog;
    /**
     * onActivityResult compares against the literal 1, which matches this value.
     */
    private final int requestCode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return with a non-empty LightId list starts the add thread; a cancel
        // or an empty list changes nothing.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            ArrayList<Integer> devices = data.getIntegerArrayListExtra("LightId");
            if ((devices != null) && (devices.size() > 0)) {
                new AddLightsToGroupThread(this, devices).start();
            }
        }
    }

    private boolean isAnyLightOn() {
        for (BaseDevice device : this.group.getmLight()) {
            if (device.isOpen()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes the group's open flag from its members before choosing the icon, and the icon
     * changes only when getIconRedId is non-null. The add-device click listener is rebound on
     * every call.
     */
    final void refreshSwitchIcon() {
        this.group.setOpen(this.isAnyLightOn());
        if (this.group.getIconRedId() != null) {
            if (this.group.isOpen()) {
                this.allLightIcon.setImageResource(R.drawable.btn_bluetooth_a);
            } else {
                this.allLightIcon.setImageResource(R.drawable.btn_bluetooth_b);
            }
        }
        addDeviceLayout.setOnClickListener(new GroupLightClickListener(this));
    }

    /**
     * Called on restart to pick up changes made while the screen was hidden. It re-reads the group
     * by save id, refreshes the title and rebuilds the adapter from scratch. If the group is gone,
     * the old object is kept and the title changes instead.
     */
    private void reloadGroup() {
        Groups newGroup = DataManager.getInstance().getGroups().get(this.group.getSaveId());
        if (newGroup != null) {
            this.group = newGroup;
            initListener();
        } else {
            toolBar.setTitle(R.string.set_scene_state);
        }

        adapter = new GroupDeviceAdapter(this);
        deviceList.setAdapter(adapter);
        refreshSwitchIcon();
    }

    /**
     * Reports whether all members share one light type and one key from buildDeviceKey. One member
     * or none gives both flags true, and the first type mismatch returns both false at once. A key
     * mismatch only clears sameMeshPrefix while the loop keeps checking types; for example, types
     * 3 and 3 with keys "030112" and "030113" give sameType true and sameMeshPrefix false.
     */
    final GroupCheckResult checkUniform() {
        GroupCheckResult result = new GroupCheckResult();
        if (this.group.getmLight().size() == 1) {
            result.sameType = true;
            result.sameMeshPrefix = true;
            return result;
        } else if (this.group.getmLight().size() > 0) {
            BaseDevice device = this.group.getmLight().get(0);
            int standardType = device.getLightType();

            String standardMeshPrefix = buildDeviceKey(device.meshAddress.intValue());
            String currentMeshPrefix;
            for (BaseDevice member : this.group.getmLight()) {
                if (standardType != member.getLightType()) {
                    result.sameType = false;
                    result.sameMeshPrefix = false;
                    return result;
                }

                if (result.sameMeshPrefix) {
                    currentMeshPrefix = buildDeviceKey(member.meshAddress.intValue());
                    if (!standardMeshPrefix.equals(currentMeshPrefix)) {
                        result.sameMeshPrefix = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Pushes the group's open flag to every member, then refreshes the list, creating the adapter
     * if none exists yet.
     */
    final void syncDevicesState() {
        for (Iterator<BaseDevice> it = this.group.getmLight().iterator(); it.hasNext(); ) {
            BaseDevice device = it.next();
            device.setOpen(this.group.isOpen());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new GroupDeviceAdapter(this);
            deviceList.setAdapter(adapter);
        }
    }

    /**
     * Dismisses any dialog still showing so it is not left attached to the finishing window.
     */
    @Override
    public void finish() {
        if (controlDialog != null && controlDialog.isShowing()) {
            controlDialog.dismiss();
        }
        if (lastLightDialog != null && lastLightDialog.isShowing()) {
            lastLightDialog.dismiss();
        }
        super.finish();
    }

    /**
     * Kept empty because initView builds and binds the toolbar itself.
     */
    @Override
    public void initToolBar(View view) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removes all observers, not only this activity, from the DataManager copy of each member. It
     * also discards queued handler messages so none run after destruction.
     */
    @Override
    protected void onDestroy() {
        if (group != null) {
            for (BaseDevice device : group.getmLight()) {
                DeviceObservable storedDevice = DataManager.getInstance().getDevices().get(device.meshAddress);
                if (storedDevice != null) {
                    storedDevice.deleteObservers();
                }
            }
        }
        mHandler.removeCallbacksAndMessages(null);
        EventNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Any dismissed dialog triggers a full list and icon refresh through the handler.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        mHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reloadGroup();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only DEVICE_UPDATE events count. The refresh is posted to mHandler rather than done
        // here, so the view work runs in dispatchMessage.
        if ((data instanceof NameValueCode) && "DEVICE_UPDATE".equals(((NameValueCode) data).key)) {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Builds a key from light type, sub type and version, each padded to two digits; type 3, sub
     * type 1 and version 12 give "030112". A value of 100 or more widens its field. If the mesh
     * address is not in the device map, no digits are added.
     */
    private String buildDeviceKey(final int meshAddr) {
        StringBuilder key = new StringBuilder();
        BaseDevice device = DataManager.getInstance().getDevices().get(meshAddr);
        if (device != null) {
            key.append(String.format("%02d", device.getLightType()));
            key.append(String.format("%02d", device.getDeviceSubType()));
            key.append(String.format("%02d", device.getVersionInt()));
        }
        TelinkLog.e("dev 类型：" + meshAddr + "_" + key);
        return key.toString();
    }

    /**
     * Confirm callback of the last-light hint: it removes the pending row, deletes the group
     * record by save id and closes the screen.
     */
    @Override
    public void onConfirm() {
        adapter.removeDevice(this.pendingIndex);
        DataManager.getInstance().getGroups().del(this.group.getSaveId());
        finish();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        int id = intent.getIntExtra("groupId", -1);
        group = DataManager.getInstance().getGroups().get(id);

        // Stops before any observer or listener is registered when the extra is missing or the
        // group no longer exists.
        if (id == -1 || group == null) {
            finish();
            return;
        }
        reloadGroup();
        EventNotifier.getInstance().addObserver(this);
        allLightIcon.setOnClickListener(new GroupSwitchClickListener(this));
        // group addresses are offset by 0x8000
        TelinkLightService.getInstance().queryDeviceVersion(group.getGroupId() + 0x8000);
    }

    @Override
    protected void initView() {
        addDeviceLayout = (LinearLayout) findViewById(R.id.llayout_all_device);
        groupLayout = (LinearLayout) findViewById(R.id.llayout_group);
        deviceList = (ListView) findViewById(R.id.lv_group_light);
        allLightIcon = (ImageView) findViewById(R.id.iv_all_light);
        // The toolbar is built here and bound to groupLayout, rather than in initToolBar.
        toolBar = new ToolbarNavigationBuilder(this);
        toolBar.createAndBind(groupLayout);
        toolBar.setImageViewStyle(R.id.iv_left, R.drawable.ic_back_white,
                new BackClickListener(this));
        // Both dialogs are created once per activity and reused; this activity is the hint
        // dialog's confirm listener.
        this.nameInputDialog = new InputDialog(GroupActivity.this);
        this.nameInputDialog.setTitleHintContentRes(R.string.input_name, R.string.hint_input_name_and_hint, R.string.empty);
        this.lastLightDialog = new HintDialog(this);
        this.lastLightDialog.setTitle(R.string.hint_title);
        this.lastLightDialog.setContent(R.string.hint_last_light);
        this.lastLightDialog.setConfirmListener(this);
    }

    /**
     * Also re-run by reloadGroup so a renamed group shows its new title.
     */
    @Override
    public void initListener() {
        if (group != null)
            toolBar.setTitle(group.getName());
        else
            toolBar.setTitle(R.string.group_detail);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_groups;
    }

    /**
     * List adapter for group members. Position devices.size() is the extra add-devices row, so
     * getCount is one more than the member count.
     */
    public class GroupDeviceAdapter extends BaseAdapter {
        final GroupActivity activity = GroupActivity.this;
        List<BaseDevice> devices = new ArrayList<>();
        Context context;

        public GroupDeviceAdapter(Context context) {
            this.context = context;
            // Locks the group's member list while copying it. Only members whose mesh address is
            // in DataManager's device map are kept, and the DataManager instance is used rather
            // than the group's object.
            synchronized (group.getmLight()) {
                for (BaseDevice device : group.getmLight()) {
                    if (DataManager.getInstance().getDevices().containsKey(device.meshAddress)) {
                        BaseDevice storedDevice = DataManager.getInstance().getDevices().get(device.meshAddress);
                        if (storedDevice != null) {
                            this.devices.add(storedDevice);
                        }
                    }
                }
            }
            devices = DataManager.sortByLightType(devices);
        }

        @Override
        public int getCount() {
            return devices.size() + 1;
        }

        @Override
        public BaseDevice getItem(int index) {
            return devices.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            // Standard view recycling: a new row inflates the layout and caches its children in a
            // ViewHolder tag, and a recycled row reuses that holder. Each branch below must
            // therefore reset every field it touches.
            if (view == null) {
                view = View.inflate(context, R.layout.item_group_nor, null);
                holder = new ViewHolder();

                holder.iconView = (ImageView) view.findViewById(R.id.iv_item_icon);
                holder.swipeLayout = (SwipeMenuLayout) view.findViewById(R.id.smllayout_item);
                holder.nameText = (TextView) view.findViewById(R.id.tv_group_name);
                holder.onlineText = (TextView) view.findViewById(R.id.tv_online_txt);
                holder.deviceLayout = (LinearLayout) view.findViewById(R.id.llayout_item_device);
                holder.deleteButton = (Button) view.findViewById(R.id.btnDelete);
                holder.renameButton = (Button) view.findViewById(R.id.btnReName);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Member rows can be swiped to reveal rename and delete; the add row turns swiping off
            // and hides the online text.
            if (index < this.devices.size()) {
                holder.swipeLayout.setSwipeEnable(true);
                BaseDevice device = this.devices.get(index);
                holder.nameText.setText(device.getName());
                boolean isOn = device.isOpen();
                // Index 1 of the icon list is the off image, index 0 the on image.
                holder.iconView.setImageResource(device.getIconResIdList()[!isOn ? 1 : 0]);
                holder.deviceLayout.setOnClickListener(new DeviceItemClickListener(this, device));

                holder.onlineText.setVisibility(View.VISIBLE);
                holder.onlineText.setText(getString(device.isOnline ? R.string.online_txt : R.string.offline_txt));
                int color = device.isOnline ? context.getResources().getColor(R.color.theme_item_online_text) : context.getResources().getColor(R.color.theme_item_offline_text);
                holder.onlineText.setTextColor(color);

                holder.iconView.setOnClickListener(new DeviceToggleClickListener(this, device));
                holder.renameButton.setOnClickListener(new DeviceRenameClickListener(this, holder, device));
                holder.deleteButton.setOnClickListener(new DeviceDeleteClickListener(this, index, holder));

            } else {
                holder.swipeLayout.setSwipeEnable(false);
                holder.onlineText.setVisibility(View.GONE);
                holder.iconView.setImageResource(R.drawable.btn_add);
                holder.nameText.setText(R.string.add_devices);
                AddLightClickListener listener = new AddLightClickListener(this);
                holder.iconView.setOnClickListener(listener);
                holder.deviceLayout.setOnClickListener(listener);
            }

            return view;
        }

        /**
         * Re-reads the group from DataManager, calls updateData, refills the list from the group's
         * own member objects and re-derives the group's open flag. If the group is missing, the
         * current list is kept.
         */
        @Override
        public void notifyDataSetChanged() {
            if (group != null) {
                Groups storedGroup = DataManager.getInstance().getGroups().get(group.getSaveId());
                if (storedGroup != null) {
                    group = storedGroup;
                    group.updateData();
                    devices.clear();
                    devices.addAll(group.getmLight());
                    devices = DataManager.sortByLightType(devices);
                    group.setOpen(isAnyLightOn());
                }
            }

            super.notifyDataSetChanged();
        }

        /**
         * Detaches the light from the group id and removes it from both this list and the group.
         * It then writes the group back under its save id and refreshes, which reloads the group
         * from DataManager.
         */
        public void removeDevice(int index) {
            LightGroupImpl light = devices.get(index);
            light.deleteGroup(group.getGroupId());
            devices.remove(index);
            group.getmLight().remove(light);
            DataManager.getInstance().getGroups().put(group.getSaveId(), group);
            notifyDataSetChanged();
        }

        class ViewHolder {
            ImageView iconView;
            TextView nameText;
            TextView onlineText;
            SwipeMenuLayout swipeLayout;
            LinearLayout deviceLayout;
            Button deleteButton;
            Button renameButton;
        }
    }

    /**
     * Message 1 is the only one handled: it refreshes the adapter when one exists and always
     * refreshes the switch icon.
     */
    static class GroupHandler extends WeakHandler<GroupActivity> {
        public GroupHandler(GroupActivity ref) {
            super(ref);
        }

        @Override
        public void dispatchMessage(GroupActivity ref, Message msg) {
            switch (msg.what) {
                case 1:
                    if (ref.adapter != null) {
                        ref.adapter.notifyDataSetChanged();
                    }
                    ref.refreshSwitchIcon();
                    break;
            }
        }
    }

    /**
     * Both flags start true, so an empty group counts as uniform.
     */
    class GroupCheckResult {
        public boolean sameType = true;
        public boolean sameMeshPrefix = true;
    }

    GroupHandler mHandler = new GroupHandler(this);


}
