/*
 * Sends the chosen device to the adapter's action listener for delete confirmation.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Starts a delete from the swipe menu, then closes the swipe menu at once.
 */
class DeleteClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;
    final BaseDevice device;
    final SwipeMenuLayout swipeLayout;

    DeleteClickListener(DeviceListAdapter adapter, BaseDevice device, SwipeMenuLayout swipeLayout) {
        this.adapter = adapter;
        this.device = device;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onClick(View v) {
        // With no listener attached, the tap does nothing and the swipe menu stays open.
        if (adapter.listener != null) {
            adapter.listener.confirmDelete(device);
            // quickClose snaps the menu shut without animating, unlike the rename button, which
            // slides it.
            swipeLayout.quickClose();
        }
    }
}
