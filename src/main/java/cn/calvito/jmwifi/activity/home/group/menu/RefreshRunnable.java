/*
 * Stops the pull-to-refresh animation on the page's ptrLayout. RefreshPtrHandler posts it 1500 ms
 * after a refresh begins.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

class RefreshRunnable implements Runnable {
    final RefreshPtrHandler ptrHandler;

    RefreshRunnable(RefreshPtrHandler refreshPtrHandler) {
        this.ptrHandler = refreshPtrHandler;
    }

    @Override
    public void run() {
        this.ptrHandler.fragment.ptrLayout.refreshComplete();
    }
}
