/*
 * Posted to the UI thread by AddToGroupThread to close the loading dialog and return the new
 * group.
 */
package cn.calvito.jmwifi.activity.add_groups;

class DismissAndFinishTask implements Runnable {
    final AddToGroupThread thread;

    DismissAndFinishTask(AddToGroupThread thread) {
        this.thread = thread;
    }

    @Override
    public  void run() {
        thread.activity.finishWithResult();
    }
}
