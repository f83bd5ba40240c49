/*
 * Posted 2000 ms after the scene tab stops listeners; setting sceneTabReady reopens the throttle.
 */
package cn.calvito.jmwifi.activity.home;

class ResetSceneTabTask implements Runnable {
    final MainActivity activity;

    ResetSceneTabTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sceneTabReady = true;
    }
}
