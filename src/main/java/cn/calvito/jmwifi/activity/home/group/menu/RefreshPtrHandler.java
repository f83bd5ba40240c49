/*
 * Pull-to-refresh handler for the groups page. Pulling is allowed only while fragment.refreshing
 * is true and groupList is scrolled to its top. Starting a refresh restarts DataManager's
 * listeners and schedules RefreshRunnable 1500 ms later to end the animation.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.view.View;

import cn.calvito.base.data.DataManager;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshPtrHandler implements PtrHandler {
    final GroupsPage fragment;

    RefreshPtrHandler(GroupsPage groupsPage) {
        this.fragment = groupsPage;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        if (this.fragment.refreshing) {
            // Checks groupList rather than the content view that the layout passes in.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.fragment.groupList, header);
        }
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        DataManager.getInstance().startListeners();
        // The animation ends after the fixed delay whatever the listeners return.
        this.fragment.handler.postDelayed(new RefreshRunnable(this), 1500);
    }
}
