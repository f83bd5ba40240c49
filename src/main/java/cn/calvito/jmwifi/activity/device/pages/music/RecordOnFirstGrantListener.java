/*
 * Permission-grant callback that, once the requested permissions are granted, starts recording on
 * the MusicMicPage it was built with.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import java.util.List;

class RecordOnFirstGrantListener implements com.yanzhenjie.permission.Action<List<String>> {
    final MusicMicPage page;

    RecordOnFirstGrantListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void onAction(List<String> permissions) {
        this.page.startRecord();
    }
}
