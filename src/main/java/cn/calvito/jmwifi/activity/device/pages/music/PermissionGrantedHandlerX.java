package cn.calvito.jmwifi.activity.device.pages.music;

import com.yanzhenjie.permission.a_2;

import java.util.List;

/**
 * On grant, moves the page to the previous track.
 */
class PermissionGrantedHandlerX implements a_2<List<String>> {
    final MusicDetailPage page;

    PermissionGrantedHandlerX(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void a(List<String> data) {
        page.playPrevious();
    }
}
