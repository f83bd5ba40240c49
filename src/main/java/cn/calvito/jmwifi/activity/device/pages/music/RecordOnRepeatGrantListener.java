/*
 * Grant callback for MusicMicPage. It ignores the granted list and, like
 * RecordOnFirstGrantListener, calls startRecord.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import java.util.List;

/**
 * Resumes by starting recording once granted.
 */
class RecordOnRepeatGrantListener implements com.yanzhenjie.permission.Action<List<String>> {
    final MusicMicPage page;

    RecordOnRepeatGrantListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void onAction(List<String> permissions) {
        this.page.startRecord();
    }
}
