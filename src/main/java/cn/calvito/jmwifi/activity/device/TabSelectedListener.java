/*
 * The tab listener keeps the tab bar's highlight in step with the pager.
 */
package cn.calvito.jmwifi.activity.device;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvito.publicble.R;

import java.util.List;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final private DeviceInfoActivity activity;
    final private List titles;

    TabSelectedListener(DeviceInfoActivity activity, List titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        for (int i = 0, length = activity.tabLayout.getTabCount(); i < length; i++) {
            View customView = activity.tabLayout.getTabAt(i).getCustomView();
            TextView tv = (TextView) customView.findViewById(R.id.tv_tab_item);
            tv.setTextColor(activity.getResources().getColor(R.color.txt999));
            ImageView img = (ImageView) customView.findViewById(R.id.iv_tab_icon);
            img.setImageResource(activity.tabIconsNormal[i]);
        }
        View customView = tab.getCustomView();
        TextView tv = (TextView) customView.findViewById(R.id.tv_tab_item);
        tv.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        ImageView img = (ImageView) customView.findViewById(R.id.iv_tab_icon);
        String titleText = tv.getText().toString();
        // The index is found by matching the tab's text against titles. With duplicate titles the
        // first match wins, and an unknown title leaves both the icon and the pager unchanged.
        int index = titles.indexOf(titleText);
        if (index != -1) {
            img.setImageResource(activity.tabIconsSelected[index]);
            activity.viewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
