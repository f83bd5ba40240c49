package cn.calvito.jmwifi.activity.device.pages.music;

import com.yanzhenjie.permission.a_2;

import java.util.List;

/**
 * On grant, starts playback on the page.
 */
class PermissionGrantedHandlerZ implements a_2<List<String>> {
    final MusicDetailPage page;

    PermissionGrantedHandlerZ(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void a(List<String> data) {
        page.startPlayback();
    }
}
