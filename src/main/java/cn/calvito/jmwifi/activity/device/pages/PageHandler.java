/*
 * Delayed messages on this handler flip LightRgbPage flags: what 1 sets canRespond, what 2 sets
 * idleTouch, and any other code is ignored. Neither flag is reset here.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.os.Handler;
import android.os.Message;

/**
 * Opens the two gates on LightRgbPage when the matching delayed message arrives.
 */
class PageHandler extends Handler {
    final LightRgbPage controller;

    PageHandler(LightRgbPage controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                controller.canRespond = true;
                return;
            case 2:
                controller.idleTouch = true;
                return;
            default:
                return;
        }
    }
}
