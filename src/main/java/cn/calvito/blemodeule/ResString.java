package cn.calvito.blemodeule;

import cn.calvito.publicble.R;

/**
 * String resource ids used by the Bluetooth module. Each field copies the R.string id of the same name.
 */
public final class ResString {
    public static final int RgbLight = R.string.RgbLight;
    public static final int RgbWLight = R.string.RgbWLight;
    public static final int RgbWyLight = R.string.RgbWyLight;
    public static final int canlce_txt = R.string.canlce_txt;
    public static final int custom_txt = R.string.custom_txt;
    public static final int device_not_support_bule = R.string.device_not_support_bule;
    public static final int foot_scene = R.string.foot_scene;
    public static final int hint_no_open_blue_and_connect = R.string.hint_no_open_blue_and_connect;
    public static final int open_txt = R.string.open_txt;
    public static final int singleLight = R.string.singleLight;
    public static final int wyLight = R.string.wyLight;
}
