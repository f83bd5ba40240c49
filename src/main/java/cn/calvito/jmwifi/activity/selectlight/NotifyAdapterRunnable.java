/*
 * Redraws the select-light list on the UI thread on behalf of DeviceUpdateObserver, reaching the
 * adapter through the observer's field.
 */
package cn.calvito.jmwifi.activity.selectlight;

class NotifyAdapterRunnable implements Runnable {
    final DeviceUpdateObserver observer;

    NotifyAdapterRunnable(DeviceUpdateObserver observer) {
        this.observer = observer;
    }

    public void run() {
        observer.adapter.notifyDataSetChanged();
    }
}
