/*
 * Pull-to-refresh handler for the mode page that allows a pull only when modeRecycler can be
 * pulled down. It then asks the device for all modes, calling getVersion first when the version
 * reads 0, and closes the indicator 1500 ms later through DeviceRefreshTask whether or not any
 * replies have arrived.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshListener implements PtrHandler {
    final DeviceModePager page;

    PullRefreshListener(DeviceModePager deviceModePager) {
        page = deviceModePager;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptr, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptr, page.modeRecycler, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (page.device != null) {
            if (page.device.getVersionInt() == 0) {
                page.device.getVersion();
            }
            page.device.querAllMode();
        }
        // 延时结束刷新
        page.handler.postDelayed(new DeviceRefreshTask(this), 1500);
    }
}
