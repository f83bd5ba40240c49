/*
 * Denial callback for the first playback permission request; it does nothing, so a denial leaves
 * the page unchanged.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import com.yanzhenjie.permission.Action;

import java.util.List;

class PlaybackFirstDeniedListener implements Action<List<String>> {
    final MusicDetailPage page;

    PlaybackFirstDeniedListener(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void onAction(List<String> data) {
    }
}
