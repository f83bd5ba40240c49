/*
 * Click listener that swallows taps on a panel background so they do nothing.
 */
package cn.calvito.base.dialog2;

import android.view.View;

/**
 * 背景点击监听
 */
class BackgroundClickListener implements View.OnClickListener {

    final RgbDialogPager owner;

    BackgroundClickListener(RgbDialogPager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 仅拦截点击，不做处理
    }
}
