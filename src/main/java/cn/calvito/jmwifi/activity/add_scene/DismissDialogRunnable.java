/*
 * Runnable that dismisses the activity's loading dialog when run; loadingDialog must already be
 * set.
 */
package cn.calvito.jmwifi.activity.add_scene;

class DismissDialogRunnable implements Runnable {
    final AddSceneActivity activity;

    DismissDialogRunnable(AddSceneActivity addSceneActivity) {
        this.activity = addSceneActivity;
    }

    public void run() {
        this.activity.loadingDialog.dismiss();
    }
}
