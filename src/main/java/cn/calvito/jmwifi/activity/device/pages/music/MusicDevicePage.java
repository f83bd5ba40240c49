/*
 * Builds a two-tab device panel whose first page plays music and whose second drives the
 * microphone recorder, keeping the tab strip, the pager and recording in step. getLayoutId fills
 * the titles and icon arrays that initView and createTabView later read, so it must run first.
 * initView creates both child panels, wraps them in MusicPagerAdapter and gives each tab a custom
 * icon-and-title view. Page changes then start or stop recording, and release frees both child
 * panels before the base panel.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.view.MyViewPager;
import cn.calvito.publicble.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MusicDevicePage
 * @Description: 音乐设备的几个页面：
 * @Deatils: 1.音频播放页 2.麦克风录音页
 */
public class MusicDevicePage extends DevicePanel implements ViewPager.OnPageChangeListener {
    /**
     * 绑定界面
     */
    private TabLayout tabLayout;
    /**
     * Pager holding the detail page at index 0 and the mic page at index 1; onStart and
     * onPageSelected rely on these indices.
     */
    private MyViewPager viewPager;
    private MusicMicPage micPage;
    private MusicDetailPage detailPage;
    private List<String> tabTitles;
    /**
     * 图标不同状态
     */
    private int[] unselectedIcons;
    private int[] selectedIcons;

    public MusicDevicePage(Activity activity, BaseDevice device) {
        super(activity, device);
    }

    @Override
    protected int getLayoutId() {
        // Each array is indexed by tab position, so entry 0 is the music icon and entry 1 the
        // microphone icon.
        unselectedIcons = new int[]{R.drawable.icon_music_b, R.drawable.icon_microphone_b};
        selectedIcons = new int[]{R.drawable.icon_music_a, R.drawable.icon_microphone_a};
        // The order of these titles must match the order of pages added in initView, because the
        // adapter and the tab-matching code both index them by position.
        tabTitles = new ArrayList<>();
        tabTitles.add(activity.getString(R.string.music_txt));
        tabTitles.add(activity.getString(R.string.mic_txt));
        return R.layout.pager_device_music;
    }

    /**
     * Recording is resumed only when the mic tab is showing, so returning to the panel on the
     * music tab leaves the microphone off.
     */
    @Override
    public void onStart() {
        // 继续录音
        if (viewPager.getCurrentItem() == 1){
            micPage.startRecord();
        }
    }

    @Override
    public void release() {
        // Children are released before the base panel, and micPage must already exist here because
        // there is no null check.
        micPage.release();
        detailPage.release();
        super.release();
    }

    public MusicMicPage getMicPage() {
        return micPage;
    }

    public MusicDetailPage getDetailPage() {
        return detailPage;
    }

    /**
     * 返回一个Tab的View
     */
    public View createTabView(final int position) {
        // Position 0 starts in the selected colours and icon because initView selects tab 0 right
        // after installing these views.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tab, null);
        TextView title = (TextView) view.findViewById(R.id.tv_tab_item);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_tab_icon);
        title.setText(tabTitles.get(position));
        if (position == 0) {
            icon.setImageResource(selectedIcons[position]);
            title.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            icon.setImageResource(unselectedIcons[position]);
            title.setTextColor(activity.getResources().getColor(R.color.txt999));
        }
        return view;
    }

    /**
     * 设置Tab的未选中状态
     */
    void setTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        ImageView icon = (ImageView) tabView.findViewById(R.id.iv_tab_icon);
        TextView tabText = (TextView) tabView.findViewById(R.id.tv_tab_item);
        tabText.setTextColor(activity.getResources().getColor(R.color.txt999));
        // Tabs are identified by comparing their visible text with tabTitles, so two equal titles
        // would always resolve to the music branch.
        if (tabText.getText().toString().equals(tabTitles.get(0))) {
            icon.setImageResource(R.drawable.icon_music_b);
            viewPager.setCurrentItem(0);
        } else if (tabText.getText().toString().equals(tabTitles.get(1))) {
            icon.setImageResource(R.drawable.icon_microphone_b);
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * 设置Tab的选中状态
     */
    void setTabSelected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        ImageView icon = (ImageView) tabView.findViewById(R.id.iv_tab_icon);
        TextView tabText = (TextView) tabView.findViewById(R.id.tv_tab_item);
        tabText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        if (tabText.getText().toString().equals(tabTitles.get(0))) {
            icon.setImageResource(R.drawable.icon_music_a);
            // Passing false jumps straight to the page with no scroll animation, unlike the
            // one-argument call used when a tab is unselected.
            viewPager.setCurrentItem(0, false);
        } else if (tabText.getText().toString().equals(tabTitles.get(1))) {
            icon.setImageResource(R.drawable.icon_microphone_a);
            viewPager.setCurrentItem(1, false);
        }
    }


    @Override
    public void initView(View rootView) {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_device_music);
        viewPager = (MyViewPager) rootView.findViewById(R.id.vp_device_music);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        List<DevicePanel> pages = new ArrayList<>();
        detailPage = new MusicDetailPage(activity, device);
        micPage = new MusicMicPage(activity, device);
        pages.add(detailPage);
        pages.add(micPage);

        // Both lists are shared with the adapter, so page and title index i always describe the
        // same tab.
        MusicPagerAdapter adapter = new MusicPagerAdapter(pages, tabTitles);

        viewPager.setAdapter(adapter);
        // Tabs are generated from the adapter's titles here, and only then can getTabAt(0) and
        // getTabAt(1) receive custom views.
        tabLayout.setTabsFromPagerAdapter(adapter);

        tabLayout.getTabAt(0).setCustomView(createTabView(0));
        tabLayout.getTabAt(1).setCustomView(createTabView(1));
        tabLayout.getTabAt(0).select();

        // The listener is attached after tab 0 is selected, so that first selection never reaches
        // it.
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Leaving the mic page stops the recorder; entering it starts recording and pauses music
        // so playback and capture do not run together.
        if (position == 0){
            micPage.stopRecord();
        }else if(position == 1){
            micPage.startRecord();
            detailPage.pausePlayback();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 停止麦克风录音页
     */
    public void stopMicPage() {
        // micPage is null until initView has run, so this can be called safely earlier.
        if (micPage!=null){
            micPage.stopRecord();
        }
    }

    /**
     * Each page object handed to the pager is the panel's rootView itself; the panel instances
     * outlive the views, so a destroyed page is later re-added using the same view.
     */
    public class MusicPagerAdapter extends PagerAdapter {
        private List<DevicePanel> pages;
        private List<String> titles;

        public MusicPagerAdapter(List<DevicePanel> pages, List<String> titles) {
            this.pages = pages;
            this.titles = titles;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position).rootView);
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DevicePanel page = pages.get(position);
            container.addView(page.rootView);
            return page.rootView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works only because instantiateItem returns the view itself as the key object.
            return view == object;
        }
    }
}
