/*
 * Worker thread that lowers LightControlDialog.animHeight from maxHeight to 0 in 5 dp steps every
 * 15 ms. For each step it posts message 0, and SlideHandler applies that height as the bottom
 * layout's top padding. With maxHeight 150 that is 31 frames, from 150 down to 0.
 */
package cn.calvito.base.dialog;

class CollapseThread extends Thread {

    CollapseThread(LightControlDialog dialog) {
        this.dialog = dialog;
    }

    final LightControlDialog dialog;

    @Override
    public void run() {
        try {
            dialog.animHeight = dialog.maxHeight;
            // Clears frames still queued from an earlier run so they can't land after this run's
            // first frame.
            dialog.handler.removeMessages(0);
            while (dialog.animHeight >= 0) {
                dialog.handler.sendEmptyMessage(0);
                sleep(15);
                dialog.animHeight -= 5;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
