package cn.calvito.jmwifi.activity.device.pages.music;

import java.util.List;

/**
 * Resumes by starting recording once granted.
 */
class ResumeOnGrantListener implements com.yanzhenjie.permission.a_2<List<String>> {
    final MusicMicPage page;

    ResumeOnGrantListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void a(List<String> permissions) {
        this.page.startRecord();
    }
}
