/*
 * Background thread that saves a scene to the devices ticked in the activity's list, then closes
 * the activity with a result. It first collects the ticked devices. In edit mode it then removes
 * the scene from earlier devices that are no longer ticked. Next it sends the add-or-edit command
 * to each ticked device, pausing between commands. The result intent carries the scene id, offset
 * by 64 when the activity's isWifi flag is set.
 */
package cn.calvito.jmwifi.activity.add_scene;

import android.app.Activity;
import android.content.Intent;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.bean.impl.LigthSceneImpl;
import cn.calvito.base.data.DataManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SceneSaveTask extends Thread {
    final AddSceneActivity activity;
    final int sceneId;
    final String sceneName;

    SceneSaveTask(AddSceneActivity addSceneActivity, int sceneId, String sceneName) {
        this.activity = addSceneActivity;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
    }

    public void run() {
        try {
            // Snapshot of the ticked rows, used both to find devices to drop and as the list the
            // scene is written to.
            List<BaseDevice> selectedDevices = new ArrayList<>();
            for (BaseDevice baseDevice : this.activity.sceneAdapter.getItems()) {
                if (baseDevice.isSelected()) {
                    selectedDevices.add(baseDevice);
                }
            }
            // When editing, drop the scene from devices that are no longer selected
            if (this.activity.mode == 2) {
                Iterator<BaseDevice> iterator = this.activity.selectedDevices.iterator();
                while (iterator.hasNext()) {
                    LigthSceneImpl device = iterator.next();
                    // contains relies on BaseDevice equality; a device that is still ticked keeps
                    // the scene and is rewritten in the loop below.
                    if (!selectedDevices.contains(device)) {
                        device.deleteScene(this.activity.sceneInfo.getSceneId());
                        // The stored scene under the save id is trimmed only when its scene id
                        // matches the one being edited.
                        SceneInfo sceneInfo = DataManager.getInstance().getScenes().get(this.activity.sceneInfo.getSaveId());
                        if (sceneInfo != null && sceneInfo.getSceneId().intValue() == this.activity.sceneInfo.getSceneId().intValue()) {
                            sceneInfo.getSceneLightList().remove(device);
                        }
                        this.activity.sceneInfo.getSceneLightList().remove(device);
                        // Spaces successive delete commands 150 ms apart.
                        Thread.sleep(150);
                    }
                }
            }
            for (BaseDevice device : selectedDevices) {
                device.addOrEditScene(this.sceneId, this.sceneName);
                // Each device's own CMD_TIME_INTERVAL sets the wait before the next device's
                // command.
                Thread.sleep((long) device.CMD_TIME_INTERVAL);
            }
            Intent intent = new Intent();
            if (this.activity.isWifi) {
                // Example: scene id 3 is reported as 67; the extra 1000 ms wait happens only on
                // this path.
                intent.putExtra("setSceneCurrenId", this.sceneId + 64);
                Thread.sleep(1000);
            } else {
                intent.putExtra("setSceneCurrenId", this.sceneId);
            }
            this.activity.updateUi();
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
            this.activity.updateUi();
            this.activity.finish();
        }
    }
}
