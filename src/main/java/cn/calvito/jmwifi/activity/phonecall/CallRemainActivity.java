/*
 * Shows the phone-call reminder list, with one PhoneCaller for each known device that yields one,
 * and handles the adapter's item, add and delete callbacks. Adding goes through a single-select
 * device picker started with request code 1, and its JSON result becomes a new saved caller.
 * Tapping a row opens the matched device's control dialog, and dismissing that dialog starts a
 * CallerQueryThread that rebuilds the row from fresh device info. initData relies on initView
 * having found the RecyclerView. The callers list is shared by reference with the adapter, so a
 * change made through either is seen by both.
 */
package cn.calvito.jmwifi.activity.phonecall;

import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.PhoneCaller;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.home.group.menu.AddItemDialog;
import cn.calvito.jmwifi.activity.selectlight.SelectLightActivity;
import cn.calvito.jmwifi.dialog.HintDialog;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CallRemainActivity extends BaseDetailActivity implements CallerAdapter.CallerListener {
    List<PhoneCaller> callers;

    BaseDevice selectedDevice;

    CallerAdapter adapter;

    private RecyclerView recyclerView;
    private HintDialog hintDialog;
    private BaseDialog controlDialog;
    private AddItemDialog addDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_call_remain;
    }

    @Override
    protected void initData() {
        callers = new ArrayList<>();
        PhoneCaller caller;
        for (int i = 0; i < DataManager.getInstance().getDevices().size(); i++) {
            // Devices for which getCallerByDevice returns null are left out of the list.
            caller = PhoneCaller.getCallerByDevice(DataManager.getInstance().getDevices().valueAt(i));
            if (caller != null) {
                callers.add(caller);
            }
        }

        adapter = new CallerAdapter(this, callers);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Until this runs, the item, add and delete clicks are dropped by the listeners' null
        // checks.
        adapter.setListener(this);
    }
    private void showHintDialog(@StringRes int resId) {
        hintDialog = new HintDialog(this);
        hintDialog.setContent(resId);
        hintDialog.setTitle(R.string.hint_title);
        hintDialog.hideCancelButton();
        hintDialog.show();
    }
    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rlv_phone_call);
        addDialog = new AddItemDialog(this, 3);
    }

    @Override
    public void initListener() {
        toolBar.setTitle(R.string.call_reminder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed result from the picker started in onAddClick is handled; a cancelled
        // pick leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int deviceAddress = data.getIntExtra("singleSelectAddress", -1);
            String callerJson = data.getStringExtra("phoneCallStr");
            // -1 is the default when no address came back, and the caller JSON is parsed only when
            // an address did come back.
            if (deviceAddress != -1) {
                Gson gson = new Gson();
                PhoneCaller caller = gson.fromJson(callerJson, PhoneCaller.class);
                adapter.addCaller(caller);
                // The caller is added to the shared list and shown above the add row, and only
                // then saved.
                caller.save();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Cleared first so that a device from an earlier tap is not reused; a position at or
        // beyond the caller count leaves it null.
        selectedDevice = null;
        if (position < callers.size()) {
            for (int i = 0; i < DataManager.getInstance().getDevices().size(); i++) {
                BaseDevice device = DataManager.getInstance().getDevices().valueAt(i);
                // A device matches when its mesh address equals the caller's, and the first match
                // wins.
                if (device.meshAddress == callers.get(position).getMeshAddress()) {
                    selectedDevice = device;
                    break;
                }
            }
        }

        if (selectedDevice != null) {
            controlDialog = selectedDevice.showControlDialog(this, false, true);
            // A mode id other than -1 is passed to the dialog with the toggle on; -1 skips this
            // step.
            if(callers.get(position).getModeId() != -1){
                controlDialog.onToggle(true,callers.get(position).getModeId());
            }
            // On dismiss, the row at this position is refreshed using selectedDevice, which still
            // holds the device found above unless a later tap has changed it.
            controlDialog.setOnDismissListener(new CallRemainDismissListener(this, position));
            controlDialog.show();
        } else {
            ToastUtil.error(R.string.device_offline);
        }

    }

    @Override
    public void onAddClick() {
        // Opens the picker only if LightListUtils returns a non-empty list for the current BLE
        // callers' mesh addresses; otherwise it shows a hint dialog that has no cancel button.
        if (LightListUtils.getBleAbleLightList(adapter.getBleMeshAddresses()).size() > 0) {
            Intent intent = new Intent(this, SelectLightActivity.class);
            intent.putExtra("isWifi", false);
            intent.putExtra("isSingleSelect", true);
            // Passes every caller's mesh address as concatenated hex, or null when there are no
            // callers, under the removeLightIdStr key.
            intent.putExtra("removeLightIdStr", adapter.getMeshAddressHex());
            startActivityForResult(intent, 1);
        } else {
            showHintDialog(R.string.hint_no_device_to_add) ;
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // The caller is deleted only on the positive button; the negative button just dismisses
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.hint_title);
        builder.setMessage(R.string.config_delete_caller);
        builder.setNegativeButton(getString(R.string.canlce_txt), new DismissClickListener(this));
        builder.setPositiveButton(getString(R.string.dialog_ok), new DeleteClickListener(this, position));
        builder.show();
    }

    final void refreshCaller(int position, BaseDevice refreshDevice) {
        // Each refresh runs on its own thread, and the thread reads the caller at this position at
        // once, so the position must still be valid here.
        new CallerQueryThread(this,refreshDevice,position).start();
    }
}
