package cn.calvito.jmwifi.activity.device.pages.music;

import java.util.List;

/**
 * Resumes by starting recording once granted.
 */
class ResumeOnGrantListener implements com.yanzhenjie.permission.Action<List<String>> {
    final MusicMicPage page;

    ResumeOnGrantListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void onAction(List<String> permissions) {
        this.page.startRecord();
    }
}
