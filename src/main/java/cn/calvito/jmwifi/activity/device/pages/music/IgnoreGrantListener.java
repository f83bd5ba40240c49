package cn.calvito.jmwifi.activity.device.pages.music;

import java.util.List;

/**
 * Grant callback that does nothing.
 */
class IgnoreGrantListener implements com.yanzhenjie.permission.Action<List<String>> {
    final MusicMicPage page;

    IgnoreGrantListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void onAction(List<String> permissions) {
    }
}
