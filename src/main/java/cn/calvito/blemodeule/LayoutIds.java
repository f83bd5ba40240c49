package cn.calvito.blemodeule;

import cn.calvito.publicble.R;

/**
 * Layouts of the OTA screens. Each field copies the R.layout id of the same name.
 */
public final class LayoutIds {
    public static final int activity_ota = R.layout.activity_ota;
    public static final int activity_ota2 = R.layout.activity_ota2;
    public static final int item_ota_item_select = R.layout.item_ota_item_select;
}
