package cn.calvito.jmwifi.activity.device.pages.music;

import android.support.design.widget.TabLayout;

/**
 * Tab callbacks: b passes the tab to onPlayModeClick, c passes it to onPlayModeTabChanged, and a
 * is ignored.
 */
class TabSelectedListener implements TabLayout.b {
    final MusicDevicePage owner;

    TabSelectedListener(MusicDevicePage owner) {
        this.owner = owner;
    }

    @Override
    public void a(TabLayout.e tab) {
    }

    @Override
    public void b(TabLayout.e tab) {
        owner.onPlayModeClick(tab);
    }

    @Override
    public void c(TabLayout.e tab) {
        owner.onPlayModeTabChanged(tab);
    }
}
