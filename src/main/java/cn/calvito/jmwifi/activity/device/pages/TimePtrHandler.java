/*
 * Pull-to-refresh handler for the time page: a pull is allowed only when the alarm list is
 * scrolled to its top. Starting a refresh queries the device's alarms, and RefreshCompleteTask
 * closes the header 1.5 s later whether or not a reply has arrived.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class TimePtrHandler implements PtrHandler {
    final TimePager pager;

    TimePtrHandler(TimePager pager) {
        this.pager = pager;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, pager.alarmRecycler, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (pager.device != null) {
            pager.device.queryAlarm();
        }
        pager.handler.postDelayed(new RefreshCompleteTask(this), 1500);
    }
}
