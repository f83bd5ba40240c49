package cn.calvito.jmwifi.activity.device.pages.music.config;

/**
 * Colours the music mode cycles through: the one in use and when it last changed. The colours are
 * the six preset swatches of the RGB page.
 */
public class MusicColorConfig {
    public int[] colors = new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF00FFFF, 0xFFFFFF00, 0xFFFF00FF};
    public int currentColor = colors[0];
    public long lastChangeTime;
}
