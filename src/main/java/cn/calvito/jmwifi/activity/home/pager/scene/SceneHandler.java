/*
 * Handles message 1, sent by ScenePage.onStart and after a deletion, by redrawing the scene list
 * and updating MainActivity's title. page.activity must be a MainActivity; other codes are
 * ignored.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.os.Handler;
import android.os.Message;

import cn.calvito.jmwifi.activity.home.MainActivity;

class SceneHandler extends Handler {
    final ScenePage page;

    SceneHandler(ScenePage page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                page.sceneAdapter.notifyDataSetChanged();
                ((MainActivity) page.activity).updateTitle();
                break;
        }
    }
}
