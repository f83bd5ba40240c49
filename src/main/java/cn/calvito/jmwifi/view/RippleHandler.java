package cn.calvito.jmwifi.view;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws WaveBgView on the main thread for each step RippleThread posts.
 */
class RippleHandler extends Handler {
    final WaveBgView view;

    RippleHandler(WaveBgView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        view.invalidate();
    }
}
