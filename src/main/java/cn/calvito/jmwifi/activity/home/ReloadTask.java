/*
 * Posted 200 ms after an add-light result, it reloads data through MainActivity.reloadData.
 */
package cn.calvito.jmwifi.activity.home;

class ReloadTask implements Runnable {
    final MainActivity activity;

    ReloadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reloadData();
    }
}
