/*
 * Decides when the device list may be pulled to refresh. When a pull starts, it asks MainActivity
 * to reload data and ends the refresh animation 3 seconds later.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.view.View;

import cn.calvito.jmwifi.activity.home.MainActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PtrRefreshHandler implements PtrHandler {
    final DevicesFragment owner;

    PtrRefreshHandler(DevicesFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is refused while refresh is disabled or the list is not scrolled to its first
        // row; otherwise the library's standard pull-down check decides.
        if (!owner.refreshEnabled) return false;
        if (owner.listView.getFirstVisiblePosition() != 0) return false;
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, owner.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ((MainActivity) owner.activity).reloadData();
        // The animation ends after a fixed 3000 ms, whether or not reloadData has finished.
        owner.handler.postDelayed(new DelayedRefreshRunnable(this), 3000);
    }
}
