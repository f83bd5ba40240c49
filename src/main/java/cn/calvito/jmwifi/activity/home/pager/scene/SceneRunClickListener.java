/*
 * Runs a scene when its icon is tapped. It records the scene as the adapter's selection, clears
 * every scene's open flag, loads the tapped scene, plays the button sound and redraws.
 * onBindViewHolder then shows the selected icon on that row.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.SceneInfo;

class SceneRunClickListener implements View.OnClickListener {
    final SceneAdapter adapter;
    final SceneInfo sceneInfo;

    SceneRunClickListener(SceneAdapter adapter, SceneInfo sceneInfo) {
        this.adapter = adapter;
        this.sceneInfo = sceneInfo;
    }

    @Override
    public void onClick(View v) {
        // WiFi场景编号偏移64,与蓝牙场景区分
        if (sceneInfo.isWifi()) {
            // Example: WiFi scene 5 is stored as 69, while Bluetooth scene 5 stays 5, matching the
            // check in onBindViewHolder.
            adapter.selectedSceneId = sceneInfo.getSceneId() + 64;
        } else {
            adapter.selectedSceneId = sceneInfo.getSceneId();
        }
        adapter.closeAllScenes();
        sceneInfo.loadScene();
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        adapter.notifyDataSetChanged();
    }
}
