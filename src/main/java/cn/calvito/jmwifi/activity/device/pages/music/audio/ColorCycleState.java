package cn.calvito.jmwifi.activity.device.pages.music.audio;

import cn.calvito.jmwifi.activity.device.pages.music.config.MusicColorConfig;

/**
 * The microphone page's colour cycle; it has the same colours and state as the music player's.
 */
public class ColorCycleState extends MusicColorConfig {
}
