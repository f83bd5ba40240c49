/*
 * Pushes the given bar's value through LightRgbPage.applyBrightness, then replaces any pending
 * message 1 with a new one after respondDelay, so canRespond is set only that long after the
 * latest sync.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.widget.SeekBar;

class SeekSyncTask implements Runnable {
    final LightRgbPage controller;
    final SeekBar seekBar;

    SeekSyncTask(LightRgbPage controller, SeekBar seekBar) {
        this.controller = controller;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        controller.applyBrightness(seekBar);
        controller.mHandler.removeMessages(1);
        controller.mHandler.sendEmptyMessageDelayed(1, controller.respondDelay);
    }
}
