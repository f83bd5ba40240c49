/*
 * Builds the tab titles and page panels for a device screen and passes them to the view in one
 * showPages call. The two lists stay aligned by index, so title i names page i. The light page
 * always comes first. The mode, timer and music pages are added only when the device is online.
 * The mode and timer pages are also kept in fields so the screen can reach them later through the
 * getters.
 */
package cn.calvito.jmwifi.activity.device;

import android.app.Activity;
import android.content.Context;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.base.presenter.BasePresenter;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.jmwifi.activity.device.pages.DeviceModePager;
import cn.calvito.jmwifi.activity.device.pages.LightPager;
import cn.calvito.jmwifi.activity.device.pages.LightRgbPage;
import cn.calvito.jmwifi.activity.device.pages.TimePager;
import cn.calvito.jmwifi.activity.device.pages.music.MusicDevicePage;
import cn.calvito.jmwifi.activity.device.pages.music.MusicMicPage;
import cn.calvito.publicble.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoPresenter extends BasePresenter<DeviceInfoView> {


    private DeviceModePager modePage;
    private TimePager timePage;

    /**
     * Every page is built with context cast to Activity, so context must be an Activity. An online
     * device with modes and music gives four pages: light, mode, timer and music. An offline
     * device gives only the light page.
     */
    public void loadPages(BaseDevice device, Context context, boolean isOnline) {
        List<String> pageTags = new ArrayList<>();
        List<DevicePanel> pages = new ArrayList<>();

        //  灯光控制页面
        pageTags.add(context.getString(R.string.light_txt));
        if (device.isRGB) {
            pages.add(new LightRgbPage((Activity) context, device));
        } else {
            pages.add(new LightPager((Activity) context, device));
        }
        if (isOnline) {
            //模式页
            if (device.getModeList().size() != 0) {
                pageTags.add(context.getString(R.string.mode_txt_2));
                modePage = new DeviceModePager((Activity) context, device);
                pages.add(modePage);
            }
            //  定时
            pageTags.add(context.getString(R.string.time_txt));
            timePage = new TimePager((Activity) context, device);
            pages.add(timePage);
            //音乐和语音控制页面
            if (device.isMusic) {
                if (MyApplication.getInstance().isMicMode() || MyApplication.getInstance().isVoiceMode()) {
                    pageTags.add(context.getString(R.string.mic2_txt));
                    pages.add(new MusicMicPage((Activity) context, device));
                } else {
                    pageTags.add(context.getString(R.string.music_txt));
                    pages.add(new MusicDevicePage((Activity) context, device));
                }
            }
        }
        getView().showPages(pageTags, pages);
    }

    /**
     * Null until a loadPages call runs online with a non-empty mode list. An offline load leaves
     * any earlier value in place; the same holds for timePage.
     */
    public DeviceModePager getModePage() {
        return modePage;
    }

    public TimePager getTimePage() {
        return timePage;
    }
}
