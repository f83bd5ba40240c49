/*
 * Ends the scene page's pull-to-refresh animation; ScenePtrHandler posts it 1500 ms after a
 * refresh begins.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

class RefreshRunnable implements Runnable {
    final ScenePtrHandler ptrHandler;
    RefreshRunnable(ScenePtrHandler ptrHandler){
        this.ptrHandler=ptrHandler;
    }
    @Override
    public void run() {
        ptrHandler.page.ptrLayout.refreshComplete();
    }
}
