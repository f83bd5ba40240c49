/*
 * Plays the platform key-click sound for button presses, unless the click sound is switched off
 * (stored flag IS_CLOES_VOICE).
 */
package cn.calvito.base.utils;

import android.content.Context;
import android.media.AudioManager;

public class SoundPlayer {
    private final AudioManager audioManager;

    public SoundPlayer(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void playBtnVoid() {
        if (!(Boolean) ShareUtils.getInstance().getValue("IS_CLOES_VOICE", "Boolean")) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
