package cn.calvito.jmwifi.activity.device.pages.music;

import java.util.List;

/**
 * Refusal is ignored; the page does not react.
 */
class IgnoreDeniedListener implements com.yanzhenjie.permission.a_2<List<String>> {
    final MusicMicPage page;

    IgnoreDeniedListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void a(List<String> permissions) {
    }
}
