/*
 * Passes the row's device and position to the adapter's action listener to rename it.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Opens the rename dialog from the swipe menu, then slides the swipe menu closed.
 */
class RenameClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;
    final int position;
    final BaseDevice device;
    final SwipeMenuLayout swipeLayout;

    RenameClickListener(DeviceListAdapter adapter, int position, BaseDevice device, SwipeMenuLayout swipeLayout) {
        this.adapter = adapter;
        this.position = position;
        this.device = device;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onClick(View v) {
        // With no listener attached, the tap does nothing and the menu stays open.
        if (adapter.listener != null) {
            adapter.listener.showRenameDialog(position, device);
            // smoothClose slides the menu shut with animation while the rename dialog opens.
            swipeLayout.smoothClose();
        }
    }
}
