/*
 * Supplies a ViewPager with one page per DevicePanel in the list given to the constructor. Each
 * page is the panel's rootView: it is added to the container when the page is created and removed
 * when the page is destroyed. The view itself is returned as the page key.
 */
package cn.calvito.jmwifi.activity.home.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.calvito.base.base.DevicePanel;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<DevicePanel> items;

    public BannerPagerAdapter(List<DevicePanel> items) {
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks up the panel by position again, so the list must not shift between creating and
        // destroying a page.
        DevicePanel panel = items.get(position);
        container.removeView(panel.rootView);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DevicePanel panel = items.get(position);
        container.addView(panel.rootView);
        return panel.rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the root view itself as the
        // key.
        return view == object;
    }
}
