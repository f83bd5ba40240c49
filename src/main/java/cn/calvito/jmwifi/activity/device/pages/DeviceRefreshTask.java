package cn.calvito.jmwifi.activity.device.pages;

class DeviceRefreshTask implements Runnable {
    final PullRefreshListener page;

    DeviceRefreshTask(PullRefreshListener pullRefreshListener) {
        page = pullRefreshListener;
    }

    @Override
    public void run() {
        // Runs 1500 ms after the pull-to-refresh began.
        page.page.ptrLayout.refreshComplete();
    }
}
