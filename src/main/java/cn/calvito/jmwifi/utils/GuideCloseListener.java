/*
 * Click listener that removes the guide's image view from the guide's window manager, whichever
 * view was clicked.
 */
package cn.calvito.jmwifi.utils;

import android.view.View;

class GuideCloseListener implements View.OnClickListener {
    final GuideUtil guide;

    GuideCloseListener(GuideUtil util) {
        this.guide = util;
    }

    @Override
    public void onClick(View view) {
        this.guide.windowManager.removeView(this.guide.imgView);
    }
}
