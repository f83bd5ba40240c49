package cn.calvito.jmwifi.activity.device.pages.music;

import com.yanzhenjie.permission.a_2;

import java.util.List;

/**
 * On grant, moves the page to the next track.
 */
class PermissionGrantedHandlerY implements a_2<List<String>> {
    final MusicDetailPage page;

    PermissionGrantedHandlerY(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void a(List<String> data) {
        page.playNext();
    }
}
