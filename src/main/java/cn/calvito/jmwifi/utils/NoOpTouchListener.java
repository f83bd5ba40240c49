/*
 * Touch listener that returns false, leaving every touch event to the view's normal handling.
 */
package cn.calvito.jmwifi.utils;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
