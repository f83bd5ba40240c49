/*
 * Reloads the activity's current edit mode into the colour slots after a device update.
 */
package cn.calvito.jmwifi.activity.device.pages;

class RefreshModeTask implements Runnable {
    final AddModeActivity ctx;

    RefreshModeTask(AddModeActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void run() {
        ctx.loadMode(ctx.editMode);
    }
}
