/*
 * Pager adapter that shows each DevicePanel's rootView as a page. It adds the view on instantiate
 * and removes it on destroy. The page key is the view itself, so isViewFromObject only needs an
 * identity check.
 */
package cn.calvito.base.dialog;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.calvito.base.base.DevicePanel;

import java.util.List;

class PageAdapter extends PagerAdapter {

    private List<DevicePanel> items;

    /**
     * Keeps the caller's list, so the page count follows that list's size.
     */
    public PageAdapter(List<DevicePanel> panels) {
        items = panels;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(items.get(position).rootView);

    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(items.get(position).rootView);
        // Returns the view as the page key, which isViewFromObject compares by identity.
        return items.get(position).rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
