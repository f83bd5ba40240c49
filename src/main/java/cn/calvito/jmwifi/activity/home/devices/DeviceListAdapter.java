/*
 * Backs the device ListView and adds one extra row for adding a device. The item list is passed
 * through DataManager.getOnlineDevicesSorted on construction and on every notifyDataSetChanged, so
 * setDevices and removeDevice both re-sort. bindView draws either a device row or, for a null
 * item, the add row. Each row gets small listener objects that call back into the
 * DeviceActionListener, which the fragment registers. The toggle, rename and delete buttons, plus
 * the row click, all use these listeners.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.BaseListAdapter;
import cn.calvito.base.base.ViewHolder;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.blemodeule.meshconfig.MeshDefaults;
import cn.calvito.publicble.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class DeviceListAdapter extends BaseListAdapter<BaseDevice> {
    /**
     * Resolved once in the constructor and reused for every row's name text.
     */
    private int themeTextColor;
    /**
     * Package-private so the click listeners can read it; each of them checks it for null first.
     */
    DeviceActionListener listener;

    public DeviceListAdapter(Context context, List<BaseDevice> devices) {
        super(context, devices, R.layout.item_group_nor);
        themeTextColor = context.getResources().getColor(R.color.theme_item_txt);
        // Replaces the list passed in with the result of getOnlineDevicesSorted.
        items = DataManager.getOnlineDevicesSorted(items);
    }

    @Override
    public int getCount() {
        // One more than the devices, for the trailing add-device row; for example, 3 devices give
        // 4 rows.
        return super.getCount() + 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // Runs before every redraw, so toggles, renames and removals are always shown in the same
        // sorted order.
        items = DataManager.getOnlineDevicesSorted(items);
        super.notifyDataSetChanged();
    }

    public void setActionListener(DeviceActionListener listener) {
        this.listener = listener;
        // Calls back straight away so the listener knows it is attached.
        if (listener != null) {
            listener.onAdapterAttached();
        }
    }

    public void setDevices(List<BaseDevice> devices) {
        // Goes through notifyDataSetChanged, so the new list is re-sorted before display.
        this.items = devices;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(ViewHolder holder, BaseDevice item) {
        LinearLayout llayout = holder.getView(R.id.llayout_item_device);
        TextView tvName = holder.getView(R.id.tv_group_name);
        ImageView ivIcon = holder.getView(R.id.iv_item_icon);
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.smllayout_item);
        TextView tvOnlineTxt = holder.getView(R.id.tv_online_txt);
        Button btnReName = holder.getView(R.id.btnReName);
        Button btnDelete = holder.getView(R.id.btnDelete);
        if (item != null) {
            // The position captured for the listeners is the item's index in the current sorted
            // list.
            int pos = items.indexOf(item);
            // Rows are recycled, and the add row turns swiping off, so a device row must turn it
            // back on.
            swipeMenuLayout.setVisibility(View.VISIBLE);
            swipeMenuLayout.setSwipeEnable(true);
            tvName.setText(item.getName());
            tvName.setTextColor(themeTextColor);
            //当设备在线时才放开打开设备能力
            if (item.isOnline) {
                llayout.setOnClickListener(new DeviceClickListener(this, pos, item));
            } else {
                // Offline rows only show an error toast instead of opening details.
                llayout.setOnClickListener(new OfflineClickListener(this));
            }
            int[] resIds = item.getIconResIdList();
            // Index 0 is the "on" icon and is used only when the device is both open and online;
            // an open but offline device shows index 1.
            if (item.isOpen() && item.isOnline) {
                ivIcon.setImageResource(resIds[0]);
            } else {
                ivIcon.setImageResource(resIds[1]);
            }
            // Attached whether or not the device is online.
            ivIcon.setOnClickListener(new DeviceToggleListener(this, pos, item));
            tvOnlineTxt.setVisibility(View.VISIBLE);
            // The "connected" label applies only in local mode to the device whose mesh address
            // equals connectedMeshAddress; every other row shows online or offline with a matching
            // color.
            if (!MyApplication.getInstance().isRemoteMode() &&
                    MyApplication.connectedMeshAddress != -1 && item.meshAddress == MyApplication.connectedMeshAddress) {
                tvOnlineTxt.setText(R.string.app_connect_txt);
                tvOnlineTxt.setTextColor(context.getResources().getColor(R.color.theme_item_txt));
            } else {
                tvOnlineTxt.setText(item.isOnline ? context.getString(R.string.online_txt) : context.getString(R.string.offline_txt));
                tvOnlineTxt.setTextColor(item.isOnline ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.txt999));
            }
            //重命名
            btnReName.setOnClickListener(new RenameClickListener(this, pos, item, swipeMenuLayout));
            // The delete button appears only while MeshDefaults.updateFlag is set; otherwise it is
            // hidden with GONE.
            if (MeshDefaults.updateFlag) {
                //删除
                btnDelete.setVisibility(View.VISIBLE);
                btnDelete.setOnClickListener(new DeleteClickListener(this, item, swipeMenuLayout));
            } else {
                btnDelete.setVisibility(View.GONE);
            }
        } else {
            // A null item is the add-device row at the end of the list.
            tvName.setTextColor(themeTextColor);
            //添加设备
            swipeMenuLayout.setSwipeEnable(false);
            ivIcon.setImageResource(R.drawable.btn_add);
            tvName.setText(R.string.add_devices);
            AddDeviceClickListener addListener = new AddDeviceClickListener(this);
            ivIcon.setOnClickListener(addListener);
            llayout.setOnClickListener(addListener);
            // INVISIBLE keeps the status text's space, so the add row lines up with device rows.
            tvOnlineTxt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes the item from the adapter's own list only, then re-sorts and redraws.
     */
    public void removeDevice(BaseDevice item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Implemented by DevicesFragment and called from the row listeners.
     */
    public interface DeviceActionListener {
        void openDeviceInfo(int pos, BaseDevice item);

        void confirmDelete(BaseDevice item);

        void showRenameDialog(int pos, BaseDevice item);

        void onAdapterAttached();

    }
}
