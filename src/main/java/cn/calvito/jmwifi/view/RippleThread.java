package cn.calvito.jmwifi.view;

/**
 * Started by WaveBgView.startRipple: grows the ripple radius by rippleSpeed about every 16 ms and
 * asks the view's handler to redraw, until onDraw clears rippling.
 */
class RippleThread extends Thread {
    final WaveBgView view;

    RippleThread(WaveBgView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (view.rippling) {
            view.rippleRadius += view.rippleSpeed;
            view.rippleHandler.sendEmptyMessage(0);
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
