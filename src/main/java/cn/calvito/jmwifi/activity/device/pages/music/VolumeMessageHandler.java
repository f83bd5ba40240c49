/*
 * Handler callback that reads a sound-level string from each message's data, scales it to a whole
 * number and passes it to MusicMicPage.onSoundLevel.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.os.Handler;
import android.os.Message;

class VolumeMessageHandler implements Handler.Callback {
    final MusicMicPage page;

    VolumeMessageHandler(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public boolean handleMessage(Message message) {
        if(message.what != 4097) {
            // The "sound" string is parsed and scaled by 100, then truncated: "0.37" gives 37;
            // messages whose what is 4097 are skipped, and every message is reported as handled.
            double temp = Double.valueOf(message.getData().getString("sound")) * 100.0D;
            int volume = (int)temp;
            this.page.onSoundLevel(volume);
        }
        return true;
    }
}
