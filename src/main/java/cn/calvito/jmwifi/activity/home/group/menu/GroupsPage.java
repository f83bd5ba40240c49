/*
 * Shows the saved groups in a pull-to-refresh list and handles the actions on them. A tap opens
 * GroupActivity. The row delete action and the long-press sheet's delete both ask for confirmation
 * before calling Groups.deleteGroup. Rename goes through an InputDialog whose onConfirm checks the
 * name and stores it. A long press or rename first records the group's save id in selectedGroupId,
 * and later dialog callbacks look the group up again by that id, so a group removed in between is
 * skipped. Pull-to-refresh is only allowed while setRefreshing(true) is in effect.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.base.utils.IconUtils;
import cn.calvito.base.utils.LegitimacyUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.add_groups.AddGroupsActivity;
import cn.calvito.jmwifi.activity.add_groups.EditGroupDialog;
import cn.calvito.jmwifi.activity.add_groups.GroupActivity;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.jmwifi.input.InputDialog;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class GroupsPage extends DevicePanel implements GroupAdapter.GroupActionListener, EditGroupDialog.OnEditActionListener, InputDialog.OnInputConfirmListener {
    /**
     * The base panel's activity, cast once so onAddClick can start AddGroupsActivity for a result
     * on it; the page must be created with a MainActivity.
     */
    final MainActivity mainActivity;
    /**
     * Save id (not group id) of the group picked by the last long press or rename; onRename,
     * onDelete and onConfirm use it as the key into DataManager's groups.
     */
    int selectedGroupId;
    RecyclerView groupList;
    GroupAdapter groupAdapter;

    @SuppressLint("HandlerLeak")
    Handler handler = new GroupRefreshHandler(this);
    /**
     * Replaced each time a rename dialog is built; onConfirm shows errors in and dismisses this
     * instance.
     */
    private InputDialog renameDialog;
    /**
     * Built once in initView and shown again on each long press; its actions call back into
     * onRename and onDelete.
     */
    private EditGroupDialog groupDialog;
    PtrClassicFrameLayout ptrLayout;
    /**
     * Gate for pull-to-refresh: checkCanDoRefresh refuses a pull while this is false.
     */
    boolean refreshing;
    /**
     * Positive-button handler that deletes the group captured when the dialog was built, not
     * whatever selectedGroupId holds at click time.
     */
    class DeleteListener implements DialogInterface.OnClickListener {
        private final Groups mGroup;

        DeleteListener(Groups group) {
            mGroup = group;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            deleteGroup(mGroup);
        }
    }

    public GroupsPage(Activity activity) {
        super(activity);
        mainActivity = (MainActivity) this.activity;
        //获取数据
        groupAdapter = new GroupAdapter(activity, DataManager.getInstance().getGroups().getDatas());
        groupList.setAdapter(groupAdapter);
        groupAdapter.setActionListener(this);
    }

    @Override
    public void onStart() {
        // Queues message 100 instead of refreshing inline, so the work runs on a later pass of the
        // handler's looper.
        handler.sendEmptyMessage(100);
    }
    /**
     * 删除组
     */
    final void deleteGroup(Groups group) {
        // A null group, which onDelete passes when the selected group no longer exists, is
        // ignored.
        if (group == null) {
            return;
        }
        group.deleteGroup();
    }

    @Override
    public void onGroupClick(Groups group) {
        Intent intent = new Intent(activity, GroupActivity.class);
        // The activity receives the group id, while the rename and delete paths key by save id.
        intent.putExtra("groupId", group.getGroupId());
        activity.startActivity(intent);
    }

    @Override
    public void onGroupDelete(Groups group) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.hint_title);
        builder.setMessage(R.string.config_delete_group);
        builder.setNegativeButton(activity.getString(R.string.canlce_txt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Deletion happens only on the positive button; cancel just dismisses.
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new DeleteListener(group));
        builder.show();
    }

    @Override
    public void onGroupRename(final Groups group) {
        // Stored so onConfirm can find the same group after the dialog is shown.
        selectedGroupId = group.getSaveId();
        showRenameDialog();
    }

    private void showRenameDialog() {
        //获取数据
        Groups groups = DataManager.getInstance().getGroups().get(selectedGroupId);
        if (groups != null) {
            InputDialog dialog = new InputDialog(activity);
            DialogUtils.initBaseDialog(dialog);
            renameDialog = dialog;
            // Prefills the input with the group's current name.
            renameDialog.setTitleHintContent(activity.getString(R.string.rename_txt), activity.getString(R.string.hint_input_name2), groups.getName());
            renameDialog.setConfirmListener(this);
            renameDialog.show();
        }
    }
    @Override
    public void onRename() {
        // The group may be gone since the long press; then no dialog is shown.
        if (DataManager.getInstance().getGroups().get(selectedGroupId) == null) {
            return;
        }
        InputDialog dialog = new InputDialog(activity);
        DialogUtils.initBaseDialog(dialog);
        renameDialog = dialog;
        renameDialog.setTitleHintContent(activity.getString(R.string.rename_txt), activity.getString(R.string.hint_input_name2), DataManager.getInstance().getGroups().get(selectedGroupId).getName());
        renameDialog.setConfirmListener(this);
        renameDialog.show();
    }

    @Override
    public void initView(View view) {
        ptrLayout = (PtrClassicFrameLayout) view.findViewById(R.id.fragment_groups_ptrllout);
        groupList = (RecyclerView) view.findViewById(R.id.relv_groups);
        groupList.setLayoutManager(new LinearLayoutManager(activity));
        groupList.setItemAnimator(new DefaultItemAnimator());
        // Bottom-gravity sheet, created once per view, with this page as its listener.
        EditGroupDialog editDialog = new EditGroupDialog(activity, R.style.CustomDialog);
        DialogUtils.initBaseDialog(editDialog, Gravity.BOTTOM);
        groupDialog = editDialog;
        groupDialog.setListener(this);

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Without setRefreshing(true) a pull never starts; with it, a pull is allowed only
                // when the list cannot scroll further toward its top.
                if (!refreshing)
                    return false;
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, groupList, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Stops DataManager's listeners, then ends the refresh animation 1500 ms later
                // through the page handler.
                DataManager.getInstance().stopListeners();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 1500);
            }
        });
        // Ties the header's last-update time to this page object.
        ptrLayout.setLastUpdateTimeRelateObject(this);
    }

    @Override
    public void onDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.hint_title);
        builder.setMessage(R.string.config_delete_group);
        builder.setNegativeButton(activity.getString(R.string.canlce_txt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resolved at click time, so a group removed while the dialog was open yields null
                // and deleteGroup does nothing.
                Groups group = DataManager.getInstance().getGroups().get(selectedGroupId);
                deleteGroup(group);
            }
        });
        builder.show();
    }

    @Override
    public void onGroupLongPress(Groups group) {
        //显示对话框
        selectedGroupId = group.getSaveId();
        groupDialog.show();
    }

    @Override
    public void onAddClick() {
        // Adding is refused with an error toast when LightListUtils.hasBleLight() is false.
        if (!LightListUtils.hasBleLight()) {
            ToastUtil.error(R.string.hint_no_device_to_add);
            return;
        }
        Intent intent = new Intent(mainActivity, AddGroupsActivity.class);
        // Request code 500; the result is delivered to MainActivity, not to this page.
        mainActivity.startActivityForResult(intent, 500);
    }

    @Override
    public void onConfirm(String newName) {
        // checkName returning true marks a bad format; the error shows inside the dialog, which
        // stays open.
        if (LegitimacyUtils.checkName(newName)) {
            renameDialog.showError(activity.getString(R.string.input_group_name_error_format));
            return;
        }
        // A name already used by a group is rejected with a toast, also leaving the dialog open.
        if (LegitimacyUtils.checkGroupNameIsRepeat(newName)) {
            ToastUtil.error(activity.getString(R.string.input_group_name_already_existing));
            return;
        }

        Groups groups = DataManager.getInstance().getGroups().get(selectedGroupId);
        // The group may be gone since the dialog opened; then the dialog only closes.
        if (groups == null) {
            renameDialog.dismiss();
            return;
        }
        // WiFi groups keep their name inside each member device's stored string, so every member's
        // entry is rewritten.
        if (groups.isWifi()){
            String oldName =groups.getName();
            groups.setName(newName);
            for(BaseDevice device:groups.getmLight()){
                String storedValue = (String) ShareUtils.getInstance().getValue(device.id, "String");
                // String.replace swaps every occurrence: with old name "Hall" and new name
                // "Porch", a stored "x Hall y" becomes "x Porch y".
                storedValue =storedValue.replace(oldName,newName);
                ShareUtils.getInstance().setValue(device.id,storedValue );
            }
            renameDialog.dismiss();
            // Re-queues the onStart refresh message instead of notifying the adapter directly.
            onStart();
        }else {
            // Non-WiFi groups store the name under "group:" plus the group id, and their icon is
            // derived from the new name.
            ShareUtils.getInstance().setValue("group:" + groups.getGroupId(), newName);
            groups.setName(newName);
            groups.setIconRedId(IconUtils.getGroupIcon(newName));
            groupAdapter.notifyDataSetChanged();
            renameDialog.dismiss();
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * True while the list is scrolled away from its top, so a downward drag scrolls it instead of
     * pulling to refresh.
     */
    public boolean canScrollUp() {
        return groupList.canScrollVertically(-1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_groups;
    }
}
