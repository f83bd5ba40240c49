/*
 * Handles guide messages on the looper given at construction, reading and updating fields of the
 * shared guide. Message 1 adds the image view to the window manager with the guide's layout
 * params. Message 100 adds the shade view and starts its animation, at most once, guarded by the
 * guide's isAddOk flag.
 */
package cn.calvito.jmwifi.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GuideHandler extends Handler {
    final GuideUtil guide;

    GuideHandler(GuideUtil util, Looper looper) {
        super(looper);
        this.guide = util;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.guide.windowManager.addView(this.guide.imgView, this.guide.params);
                break;
            case 100:
                // After a successful add, the flag turns later 100 messages into no-ops, and
                // removeMessages drops any retries still queued.
                if (!this.guide.isAddOk) {
                    try {
                        this.guide.windowManager.addView(this.guide.imageShadeView, this.guide.params);
                        this.guide.imageShadeView.startAnimation();
                        this.guide.isAddOk = true;
                        this.removeMessages(100);
                    } catch (Exception e) {
                        // retry shortly if the view could not be added yet
                        this.guide.handler.sendEmptyMessageDelayed(100, 5L);
                    }
                }
        }

    }
}
