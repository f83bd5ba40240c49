/*
 * Listens to MainActivity's pager: the page that comes into view is started, so it shows fresh
 * data (the device list reloads, the group and scene pages reload and update the title).
 */
package cn.calvito.jmwifi.activity.home;

import android.support.v4.view.ViewPager;

class PageSelectedListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pages.get(position).onStart();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
