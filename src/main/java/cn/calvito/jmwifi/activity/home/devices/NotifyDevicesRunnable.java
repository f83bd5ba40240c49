/*
 * Reloads the fragment's device list when run from the Handler.
 */
package cn.calvito.jmwifi.activity.home.devices;

class NotifyDevicesRunnable implements Runnable {
    final DevicesFragment owner;

    NotifyDevicesRunnable(DevicesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshDeviceList();
    }
}
