/*
 * Applies the seek bar's value through the pager, then records the time in lastTouchTime.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.widget.SeekBar;

class UpdateSeekBarTask implements Runnable {
    final LightPager pager;
    final SeekBar seekBar;

    UpdateSeekBarTask(LightPager pager, SeekBar seekBar) {
        this.pager = pager;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        LightPager.applySeekBar(pager, seekBar);
        pager.lastTouchTime = System.currentTimeMillis();
    }
}
