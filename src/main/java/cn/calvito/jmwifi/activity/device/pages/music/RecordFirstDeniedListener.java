/*
 * Permission-denied callback bound to a MusicMicPage; its onAction ignores the denied list and
 * takes no action.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import java.util.List;

class RecordFirstDeniedListener implements com.yanzhenjie.permission.Action<List<String>> {
    final MusicMicPage page;

    RecordFirstDeniedListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void onAction(List<String> permissions) {
    }
}
