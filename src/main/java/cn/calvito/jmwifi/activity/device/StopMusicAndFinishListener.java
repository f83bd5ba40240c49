/*
 * Click listener that stops any music or recording on the music page, then closes the device
 * screen.
 */
package cn.calvito.jmwifi.activity.device;

import android.view.View;

import cn.calvito.jmwifi.activity.device.pages.music.MusicDevicePage;
import cn.calvito.jmwifi.activity.device.pages.music.MusicMicPage;

class StopMusicAndFinishListener implements View.OnClickListener {
    final DeviceInfoActivity activity;

    StopMusicAndFinishListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a four-page screen is checked. In the order loadPages builds, four pages are light,
        // mode, timer and music, so index 3 is the music page.
        if (activity.pages.size() == 4) {
            cn.calvito.base.base.DevicePanel devicePage = activity.pages.get(3);
            if (devicePage instanceof MusicDevicePage) {
                ((MusicDevicePage) devicePage).stopMicPage();
            } else if (devicePage instanceof MusicMicPage) {
                ((MusicMicPage) devicePage).stopRecord();
            }
        }
        activity.finish();
    }
}
