/*
 * Posted 2000 ms after the group tab starts listeners; setting groupTabReady reopens the throttle.
 */
package cn.calvito.jmwifi.activity.home;

class ResetGroupTabTask implements Runnable {
    final MainActivity activity;

    ResetGroupTabTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.groupTabReady = true;
    }
}
