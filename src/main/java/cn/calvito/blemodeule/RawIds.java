package cn.calvito.blemodeule;

import cn.calvito.publicble.R;

/**
 * Firmware files shipped in res/raw. Each field copies the R.raw id of the same name.
 */
public final class RawIds {
    public static final int ir_wrgb_3_8269_20190713_v6 = R.raw.ir_wrgb_3_8269_20190713_v6;
    public static final int light_wrgb_2_8266_20190713_v6 = R.raw.light_wrgb_2_8266_20190713_v6;
    public static final int light_wyrgb_2_8266_20190713_v6 = R.raw.light_wyrgb_2_8266_20190713_v6;
}
