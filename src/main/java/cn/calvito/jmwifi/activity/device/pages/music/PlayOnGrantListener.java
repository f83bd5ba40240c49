package cn.calvito.jmwifi.activity.device.pages.music;

import java.util.List;

/**
 * When the permission is granted, recording starts.
 */
class PlayOnGrantListener implements com.yanzhenjie.permission.a_2<List<String>> {
    final MusicMicPage page;

    PlayOnGrantListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void a(List<String> permissions) {
        this.page.startRecord();
    }
}
