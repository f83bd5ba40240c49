/*
 * Decides whether the scene list may be pulled to refresh and runs the refresh: a pull is allowed
 * only while the page's refreshing flag is true and the list is at its top.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.view.View;

import cn.calvito.base.data.DataManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ScenePtrHandler implements PtrHandler {
    final ScenePage page;
    ScenePtrHandler(ScenePage page){
        this.page =page;
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        if (page.refreshing) return PtrDefaultHandler.checkContentCanBePulledDown(frame, page.sceneList, header);
        return false;
    }
    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // Stops DataManager's listeners and schedules RefreshRunnable on the page handler to end
        // the animation after 1500 ms.
        DataManager.getInstance().stopListeners();
        page.handler.postDelayed(new RefreshRunnable(this), 1500);
    }
}
