/*
 * Ends the pull-to-refresh animation on the fragment behind the given handler.
 */
package cn.calvito.jmwifi.activity.home.devices;

class DelayedRefreshRunnable implements Runnable {
    final PtrRefreshHandler owner;

    DelayedRefreshRunnable(PtrRefreshHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.onRefreshComplete();
    }
}
