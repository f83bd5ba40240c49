/*
 * Reacts to the pager settling on a page. It plays a click sound, starts the chosen panel, lets
 * the first RGB page draw only while it is shown, and tells the mode page whether it is visible.
 * It also leaves music mode whenever a non-music page is picked. pages is the same list the
 * activity holds; it is stored raw and cast on use.
 */
package cn.calvito.jmwifi.activity.device;

import android.support.v4.view.ViewPager;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.jmwifi.activity.device.pages.DeviceModePager;
import cn.calvito.jmwifi.activity.device.pages.LightRgbPage;
import cn.calvito.jmwifi.activity.device.pages.music.MusicDevicePage;
import cn.calvito.jmwifi.activity.device.pages.music.MusicMicPage;

import java.util.List;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final private DeviceInfoActivity activity;
    final private List pages;

    PageChangeListener(DeviceInfoActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        LogUtils.e("=========" + position + "========" + this.pages.size());
        ((DevicePanel) this.pages.get(position)).onStart();
        // setRgbDraw gets true only while position 0 is the current page.
        if (this.pages.get(0) instanceof LightRgbPage) {
            ((LightRgbPage) this.pages.get(0)).setRgbDraw(position == 0);
        }
        if (this.pages.get(position) instanceof DeviceModePager) {
            if (activity.presenter.getModePage() != null) {
                activity.presenter.getModePage().onResume();
            }
        } else {
            // Leaving the mode page resets its running mode id to -1 before onPause.
            if (activity.presenter.getModePage() != null) {
                activity.presenter.getModePage().setRunningModeId(-1);
                activity.presenter.getModePage().onPause();
            }
        }

        // Any page other than the two music kinds ends music mode. The flag is cleared on the
        // activity's device and on every page's device, since DEVICE_UPDATE may have given the
        // pages a newer instance. Recording stops on both music page kinds.
        if (!(this.pages.get(position) instanceof MusicDevicePage) && !(this.pages.get(position) instanceof MusicMicPage)) {
            activity.device.isMusicMode = false;
            for (DevicePanel page : (List<DevicePanel>) pages) {
                page.device.isMusicMode = false;
            }
            for (DevicePanel page : (List<DevicePanel>) pages) {
                if (page instanceof MusicDevicePage) {
                    ((MusicDevicePage) page).getMicPage().stopRecord();
                }
                if (page instanceof MusicMicPage) {
                    ((MusicMicPage) page).stopRecord();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
