/*
 * Syncs the pager's brightness text, and optionally its seek bar, with the device's brightness.
 * The seek bar measures brightness above brightnessOffset, so its position is the brightness minus
 * the offset.
 */
package cn.calvito.jmwifi.activity.device.pages;

import cn.calvito.base.MyApplication;
import cn.calvito.publicble.R;

class UpdateBrightnessTask implements Runnable {
    final LightPager pager;
    final int brightnessPercent;
    final boolean updateSeekBar;

    UpdateBrightnessTask(LightPager pager, boolean updateSeekBar, int brightnessPercent) {
        this.pager = pager;
        this.updateSeekBar = updateSeekBar;
        this.brightnessPercent = brightnessPercent;
    }

    @Override
    public void run() {
        // Brightness below the offset is raised to the offset, and the bar goes to 0. Otherwise,
        // with an offset of 10 and a brightness of 60, the bar is set to 50 and the text shows the
        // percent passed in.
        if (pager.device.getBrightnessInt() < pager.brightnessOffset) {
            if (updateSeekBar)
                pager.brightnessSeekBar.setProgress(0);
            pager.device.setBrightnessInt(pager.brightnessOffset);
            pager.brightnessText.setText(MyApplication.getInstance().getString(R.string.bright_txt) + ":" + pager.brightnessOffset + "%");
        } else {
            if (updateSeekBar)
                pager.brightnessSeekBar.setProgress(pager.device.getBrightnessInt() - pager.brightnessOffset);
            pager.brightnessText.setText(MyApplication.getInstance().getString(R.string.bright_txt) + ":" + brightnessPercent + "%");
        }
    }
}
