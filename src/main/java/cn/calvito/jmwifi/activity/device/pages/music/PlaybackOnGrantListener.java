/*
 * Permission grant callback that starts playback on the page by calling startPlayback when the
 * requested access is granted.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import com.yanzhenjie.permission.Action;

import java.util.List;

class PlaybackOnGrantListener implements Action<List<String>> {
    final MusicDetailPage page;

    PlaybackOnGrantListener(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void onAction(List<String> data) {
        page.startPlayback();
    }
}
