/*
 * Drives a growing-circle animation on an ImageShadeView. Message 0 only redraws. Message 100,
 * while the view's finished flag is set, grows radius on each tick and reposts itself every 10 ms.
 * Once radius passes two thirds of viewHeight, it clamps radius there, resets the counters and the
 * flag, hides the view and calls finishListener.
 */
package cn.calvito.jmwifi.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ImageShadeHandler extends Handler {
    ImageShadeHandler(ImageShadeView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                view.invalidate();
                break;
            case 100:
                if (view.finished) {
                    view.offsetY = view.offsetY + 1;
                    // Growth speeds up: offsetX gains 15 on every fifth tick, so the first five
                    // ticks add 20 each and the next five add 35 each.
                    view.radius = view.radius + (20 + view.offsetX);
                    if (view.offsetY % 5 == 0)
                        view.offsetX = view.offsetX + 15;
                    view.invalidate();
                    if (view.radius > view.viewHeight * 2 / 3) {
                        view.radius = view.viewHeight * 2 / 3;
                        view.offsetY = 0;
                        view.offsetX = 0;
                        view.finished = false;
                        view.setVisibility(View.GONE);
                        // Clears any 100 message still queued, so the loop stops here even if one
                        // was posted twice.
                        removeMessages(100);
                        if (view.finishListener != null) {
                            view.finishListener.onFinish();

                        }
                    } else {
                        sendEmptyMessageDelayed(100, 10);
                    }
                }
                break;
            default:
                break;
        }
    }

    final ImageShadeView view;
}
