package cn.calvito.jmwifi.activity.device.pages.music;

import android.support.design.widget.TabLayout;

/**
 * Tab callbacks: onTabUnselected passes the tab to setTabUnselected, onTabSelected passes it to
 * setTabSelected, and onTabReselected is ignored.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MusicDevicePage owner;

    TabSelectedListener(MusicDevicePage owner) {
        this.owner = owner;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        owner.setTabUnselected(tab);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        owner.setTabSelected(tab);
    }
}
