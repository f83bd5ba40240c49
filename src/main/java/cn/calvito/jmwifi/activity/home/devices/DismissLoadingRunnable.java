/*
 * Hides the fragment's loading dialog when run from the Handler.
 */
package cn.calvito.jmwifi.activity.home.devices;

class DismissLoadingRunnable implements Runnable {
    final DevicesFragment owner;

    DismissLoadingRunnable(DevicesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dismissLoading();
    }
}
