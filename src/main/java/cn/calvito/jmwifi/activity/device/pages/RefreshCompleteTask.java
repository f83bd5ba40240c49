/*
 * Closes the time page's pull-to-refresh header; TimePtrHandler posts it after a refresh starts.
 */
package cn.calvito.jmwifi.activity.device.pages;

class RefreshCompleteTask implements Runnable {
    final TimePtrHandler owner;

    RefreshCompleteTask(TimePtrHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pager.ptrLayout.refreshComplete();
    }
}
