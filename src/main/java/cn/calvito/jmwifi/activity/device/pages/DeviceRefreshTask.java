/*
 * Runnable that ends the mode page's pull-to-refresh animation by calling refreshComplete on its
 * layout.
 */
package cn.calvito.jmwifi.activity.device.pages;

class DeviceRefreshTask implements Runnable {
    final PullRefreshListener listener;

    DeviceRefreshTask(PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.page.ptrLayout.refreshComplete();
    }
}
