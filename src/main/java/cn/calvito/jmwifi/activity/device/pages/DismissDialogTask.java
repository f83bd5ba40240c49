/*
 * Runs on the UI thread when the query thread ends: it hides the loading dialog and clears
 * waitingForModes, so update() stops refreshing.
 */
package cn.calvito.jmwifi.activity.device.pages;

class DismissDialogTask implements Runnable {
    final QueryModesThread thread;

    DismissDialogTask(QueryModesThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.loadingDialog.dismiss();
        thread.activity.waitingForModes = false;
    }
}
