/*
 * Runnable that switches the device screen to the first MusicMicPage, selecting both its tab and
 * the pager item without animation.
 */
package cn.calvito.jmwifi.activity.device;

import android.support.design.widget.TabLayout;

import cn.calvito.jmwifi.activity.device.pages.music.MusicMicPage;

class SelectMusicTabTask implements Runnable {
    final DeviceInfoActivity activity;

    SelectMusicTabTask(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.pages.size(); i++) {
            if (activity.pages.get(i) instanceof MusicMicPage) {
                TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
                if (tab != null) {
                    activity.gotoMic = false;
                    tab.select();
                    activity.viewPager.setCurrentItem(i, false);
                }
                return;
            }
        }
    }
}
