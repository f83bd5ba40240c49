package cn.calvito.jmwifi.activity.device.pages.music;

import com.yanzhenjie.permission.a_2;

import java.util.List;

/**
 * Handler that deliberately ignores the result when it is called.
 */
class PermissionNoOpHandlerL implements a_2<List<String>> {
    final MusicDetailPage page;

    PermissionNoOpHandlerL(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void a(List<String> data) {
    }
}
