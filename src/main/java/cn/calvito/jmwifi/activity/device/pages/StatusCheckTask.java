/*
 * While idleTouch is true, refreshes LightRgbPage's switch state, and also its brightness text
 * when the activity's package name lacks jmwifi; otherwise it does nothing.
 */
package cn.calvito.jmwifi.activity.device.pages;

class StatusCheckTask implements Runnable {
    final LightRgbPage controller;

    StatusCheckTask(LightRgbPage controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.idleTouch) {
            controller.refreshSwitchState();
            if (controller.activity != null && !controller.activity.getPackageName().contains("jmwifi")) {
                controller.refreshBrightnessText();
            }
        }
    }
}
