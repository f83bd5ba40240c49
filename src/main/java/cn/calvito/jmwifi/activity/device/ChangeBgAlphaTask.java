/*
 * Fades the background to match the light's power state, on the UI thread.
 */
package cn.calvito.jmwifi.activity.device;

import com.telink.bluetooth.TelinkLog;

class ChangeBgAlphaTask implements Runnable {
    final private boolean open;
    final private DeviceInfoActivity activity;

    ChangeBgAlphaTask(DeviceInfoActivity activity, boolean open) {
        this.activity = activity;
        this.open = open;
    }

    @Override
    public void run() {
        // Nothing happens when open already equals deviceOn, so repeated updates with the same
        // state do not restart the fade.
        if (this.open != this.activity.deviceOn) {
            TelinkLog.e("jdoe changeBgColorAlpha 没问题");
            activity.deviceOn = open;
            // Clearing any running fade and resetting alpha to 1 gives both animations a known
            // starting state before fadeOut (on) or fadeIn (off) plays.
            activity.bgImage.clearAnimation();
            activity.bgImage.setAlpha(1f);
            if (open) {//开灯
                activity.bgImage.startAnimation(activity.fadeOutAnim);
            } else {//关灯
                activity.bgImage.startAnimation(activity.fadeInAnim);
            }
        } else {
            TelinkLog.e("jdoe changeBgColorAlpha 有问题");
        }
    }
}
