/*
 * Runnable that redraws the scene device list when run, and does nothing if the activity has no
 * adapter yet.
 */
package cn.calvito.jmwifi.activity.add_scene;

class NotifyAdapterRunnable implements Runnable {
    final AddSceneActivity activity;

    NotifyAdapterRunnable(AddSceneActivity addSceneActivity) {
        this.activity = addSceneActivity;
    }

    public void run() {
        if (this.activity.sceneAdapter != null) {
            this.activity.sceneAdapter.notifyDataSetChanged();
        }
    }
}
