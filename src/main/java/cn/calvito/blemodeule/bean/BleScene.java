/*
 * Scene whose delete and load commands are queued to address 0xFFFF; loading marks the scene open
 * and sends its id.
 */
package cn.calvito.blemodeule.bean;

import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.blemodeule.utils.CommandQueue;

public class BleScene extends SceneInfo {

    public BleScene() {
        isWifi=false;
    }

    @Override
    public void deleteScene() {
        // Queues removal with first byte 0 before dropping the local entry.
        CommandQueue.getInstance().addCmd((byte) -18, 0xFFFF, new byte[]{0, (byte) getSceneId().intValue()});
        DataManager.getInstance().getScenes().del(getSceneId());
    }

    @Override
    public int getSaveId() {
        return getSceneId();
    }

    @Override
    public void loadScene() {
        isOpen = true;
        CommandQueue.getInstance().addCmd((byte) -17, 0xFFFF, new byte[]{sceneId.byteValue()});
    }

}
