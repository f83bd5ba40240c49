package cn.calvito.jmwifi.view;

import java.util.TimerTask;

/**
 * Frame tick of PlayingAnimationBar's timer: hands each tick to the view's handler, so the bars
 * advance and redraw on the main thread.
 */
class DefaultAdvanceStrategy extends TimerTask {
    final PlayingAnimationBar bar;

    DefaultAdvanceStrategy(PlayingAnimationBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        bar.handler.post(bar.refreshTask);
    }
}
