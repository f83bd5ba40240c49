/*
 * Posted by QueryDeviceThread to close the activity's loading dialog on the UI thread once the
 * device query is done.
 */
package cn.calvito.jmwifi.activity.selectlight;

class DismissDialogRunnable implements Runnable {
    final QueryDeviceThread queryThread;

    DismissDialogRunnable(QueryDeviceThread queryThread) {
        this.queryThread = queryThread;
    }

    public void run() {
        queryThread.activity.loadingDialog.dismiss();
    }
}
