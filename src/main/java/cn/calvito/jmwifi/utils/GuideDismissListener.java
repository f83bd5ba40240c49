/*
 * On any click, takes the guide's image view off the guide's window manager; the clicked view is
 * ignored.
 */
package cn.calvito.jmwifi.utils;

import android.view.View;

class GuideDismissListener implements View.OnClickListener {
    final GuideUtil guide;

    GuideDismissListener(GuideUtil util) {
        this.guide = util;
    }

    @Override
    public void onClick(View view) {
        this.guide.windowManager.removeView(this.guide.imgView);
    }
}
