/*
 * Permission grant callback that returns the page to the previous track by calling playPrevious
 * once access is granted.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import com.yanzhenjie.permission.Action;

import java.util.List;

class PreviousOnGrantListener implements Action<List<String>> {
    final MusicDetailPage page;

    PreviousOnGrantListener(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void onAction(List<String> data) {
        page.playPrevious();
    }
}
