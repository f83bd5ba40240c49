/*
 * Worker thread that raises LightControlDialog.animHeight from 0 to maxHeight in 5 dp steps every
 * 15 ms. It posts message 0 per step so SlideHandler pads the bottom layout down, then posts
 * message 2 to hide it.
 */
package cn.calvito.base.dialog;

class ExpandThread extends Thread {
    ExpandThread(LightControlDialog dialog) {
        this.dialog = dialog;
    }

    final LightControlDialog dialog;

    @Override
    public void run() {
        try {
            // Always starts from 0, whatever height an earlier run left.
            dialog.animHeight = 0;
            dialog.handler.removeMessages(0);
            while (dialog.animHeight <= dialog.maxHeight) {
                dialog.handler.sendEmptyMessage(0);
                sleep(15);
                dialog.animHeight += 5;
            }
            dialog.handler.sendEmptyMessage(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
