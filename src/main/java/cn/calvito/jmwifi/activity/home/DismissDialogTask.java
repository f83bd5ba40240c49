/*
 * Closes the login loading dialog 5000 ms after it was shown, unless logining_success has already
 * closed it.
 */
package cn.calvito.jmwifi.activity.home;

class DismissDialogTask implements Runnable {
    final MainActivity activity;

    DismissDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
