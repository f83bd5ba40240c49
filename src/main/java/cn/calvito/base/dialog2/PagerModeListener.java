/*
 * Adapter callback that stores the mode bound as selected into ModePager.selectedMode, keeping
 * that field in step with the highlight.
 */
package cn.calvito.base.dialog2;

import cn.calvito.base.bean.LightMode;

/**
 * 面板模式选择监听
 */
class PagerModeListener implements LightModeAdapter.OnModeSelectedListener {

    final ModePager pager;

    PagerModeListener(ModePager pager) {
        this.pager = pager;
    }

    @Override
    public void onModeSelected(LightMode mode) {
        pager.selectedMode = mode;
    }
}
