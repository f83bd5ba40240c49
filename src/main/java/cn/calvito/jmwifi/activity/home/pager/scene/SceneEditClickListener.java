/*
 * Opens a scene for editing: a tap on the row body passes the bound scene to the adapter's
 * listener, which ScenePage turns into an AddSceneActivity launch.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.view.View;

import cn.calvito.base.bean.SceneInfo;

class SceneEditClickListener implements View.OnClickListener {
    final SceneAdapter adapter;
    final SceneInfo sceneInfo;

    SceneEditClickListener(SceneAdapter adapter, SceneInfo sceneInfo) {
        this.adapter = adapter;
        this.sceneInfo = sceneInfo;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(sceneInfo);
        }
    }
}
