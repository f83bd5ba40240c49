/*
 * Handles the delete button on a swiped scene row: it closes the row's swipe menu and hands the
 * scene to the adapter's listener, where ScenePage shows the delete confirmation. Nothing happens
 * while no listener is set.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.view.View;

import cn.calvito.base.bean.SceneInfo;

class SceneSwipeDeleteListener implements View.OnClickListener {
    final SceneAdapter adapter;
    final SceneAdapter.SceneViewHolder holder;
    final SceneInfo sceneInfo;

    SceneSwipeDeleteListener(SceneAdapter adapter, SceneAdapter.SceneViewHolder holder, SceneInfo sceneInfo) {
        this.adapter = adapter;
        this.holder = holder;
        this.sceneInfo = sceneInfo;
    }

    @Override
    public void onClick(View v) {
        //开启删除对话框
        if (adapter.listener != null) {
            holder.swipeLayout.smoothClose();
            adapter.listener.onDeleteClick(sceneInfo);
        }
    }
}
