/*
 * Confirms a scene deletion by removing its stored name entry and telling the scene to delete
 * itself. It then drops the scene from DataManager's store and from the adapter, and queues
 * message 1 so SceneHandler redraws the list and title.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.content.DialogInterface;

import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;

class DeleteSceneListener implements DialogInterface.OnClickListener {
    final ScenePage page;
    final SceneInfo sceneInfo;
    DeleteSceneListener(ScenePage page, SceneInfo sceneInfo) {
        this.page =page;
        this.sceneInfo = sceneInfo;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "scene:" plus the id is the key ScenePage.onConfirm writes on rename.
        ShareUtils.getInstance().removeData("scene:" + sceneInfo.getSceneId());
        sceneInfo.deleteScene();
        DataManager.getInstance().getScenes().del(sceneInfo.getSceneId());
        page.sceneAdapter.removeScene(sceneInfo);
        // 列表页面更新数据
        page.handler.sendEmptyMessage(1);
    }
}
