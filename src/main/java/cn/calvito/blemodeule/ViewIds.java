package cn.calvito.blemodeule;

import cn.calvito.publicble.R;

/**
 * View ids of the OTA screens. Each field copies the R.id id of the same name.
 */
public final class ViewIds {
    public static final int btn_ota_get_version = R.id.btn_ota_get_version;
    public static final int btn_ota_start = R.id.btn_ota_start;
    public static final int btn_select_file = R.id.btn_select_file;
    public static final int cb_ota_is_select = R.id.cb_ota_is_select;
    public static final int crpv = R.id.crpv;
    public static final int lv_ota_size = R.id.lv_ota_size;
    public static final int pb_ota = R.id.pb_ota;
    public static final int tv_ota_file_desc = R.id.tv_ota_file_desc;
    public static final int tv_ota_file_name = R.id.tv_ota_file_name;
    public static final int tv_ota_info = R.id.tv_ota_info;
    public static final int tv_ota_version_info = R.id.tv_ota_version_info;
    public static final int tv_upgrade_percent = R.id.tv_upgrade_percent;
    public static final int tv_upgrade_status = R.id.tv_upgrade_status;
}
