/*
 * Sets the pager's power button to the on or off switch image from the device's open state, and
 * does nothing when no device is set.
 */
package cn.calvito.jmwifi.activity.device.pages;

import cn.calvito.publicble.R;

class UpdateSwitchIconTask implements Runnable {
    final LightPager pager;

    UpdateSwitchIconTask(LightPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (null != pager.device) {
            if (pager.device.isOpen()) {
                pager.powerButton.setImageResource(R.drawable.btn_switch_b);
            } else {
                pager.powerButton.setImageResource(R.drawable.btn_switch_a);
            }
        }
    }
}
