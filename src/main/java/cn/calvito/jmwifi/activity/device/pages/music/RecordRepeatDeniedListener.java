/*
 * Holds a MusicMicPage for a permission request, but onAction reads neither the page nor the list
 * of denied permissions.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import java.util.List;

/**
 * Denial callback that does nothing.
 */
class RecordRepeatDeniedListener implements com.yanzhenjie.permission.Action<List<String>> {
    final MusicMicPage page;

    RecordRepeatDeniedListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void onAction(List<String> permissions) {
    }
}
