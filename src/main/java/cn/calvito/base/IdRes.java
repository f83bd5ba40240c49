package cn.calvito.base;

/**
 * View ids of the base dialogs, dialog pages and views. Each field copies the R.id id of the same name.
 */
public final class IdRes {
    public static final int btn_canlce = R.id.btn_canlce;
    public static final int btn_delete = R.id.btn_delete;
    public static final int btn_dialog_mode_ok = R.id.btn_dialog_mode_ok;
    public static final int btn_edit = R.id.btn_edit;
    public static final int color_picker_dialog = R.id.color_picker_dialog;
    public static final int dialog_week_fri_cb = R.id.dialog_week_fri_cb;
    public static final int dialog_week_mon_cb = R.id.dialog_week_mon_cb;
    public static final int dialog_week_ok_btn = R.id.dialog_week_ok_btn;
    public static final int dialog_week_sta_cb = R.id.dialog_week_sta_cb;
    public static final int dialog_week_sun_cb = R.id.dialog_week_sun_cb;
    public static final int dialog_week_thu_cb = R.id.dialog_week_thu_cb;
    public static final int dialog_week_tue_cb = R.id.dialog_week_tue_cb;
    public static final int dialog_week_wed_cb = R.id.dialog_week_wed_cb;
    public static final int et_pwd = R.id.et_pwd;
    public static final int gv_dialog_mode = R.id.gv_dialog_mode;
    public static final int iv_device_rgb_color1 = R.id.iv_device_rgb_color1;
    public static final int iv_device_rgb_color2 = R.id.iv_device_rgb_color2;
    public static final int iv_device_rgb_color3 = R.id.iv_device_rgb_color3;
    public static final int iv_device_rgb_color4 = R.id.iv_device_rgb_color4;
    public static final int iv_device_rgb_color5 = R.id.iv_device_rgb_color5;
    public static final int iv_device_rgb_color6 = R.id.iv_device_rgb_color6;
    public static final int iv_item_gv_icon = R.id.iv_item_gv_icon;
    public static final int iv_item_gv_red_dot = R.id.iv_item_gv_red_dot;
    public static final int iv_left = R.id.iv_left;
    public static final int iv_password_show = R.id.iv_password_show;
    public static final int ll_rgb_dialog_bg = R.id.ll_rgb_dialog_bg;
    public static final int llayout_bright = R.id.llayout_bright;
    public static final int llayout_cct = R.id.llayout_cct;
    public static final int llayout_control_all = R.id.llayout_control_all;
    public static final int llayout_dialog_bottom_control = R.id.llayout_dialog_bottom_control;
    public static final int llayout_mode_page_speed = R.id.llayout_mode_page_speed;
    public static final int rb_time_mode = R.id.rb_time_mode;
    public static final int rb_time_off = R.id.rb_time_off;
    public static final int rb_time_on = R.id.rb_time_on;
    public static final int rlayout_all = R.id.rlayout_all;
    public static final int sb_bright_1 = R.id.sb_bright_1;
    public static final int sb_cct = R.id.sb_cct;
    public static final int sb_dialog_bright = R.id.sb_dialog_bright;
    public static final int sb_dialog_mode_speed = R.id.sb_dialog_mode_speed;
    public static final int tv_bright_txt = R.id.tv_bright_txt;
    public static final int tv_cct_txt = R.id.tv_cct_txt;
    public static final int tv_dialog_cct_text1 = R.id.tv_dialog_cct_text1;
    public static final int tv_dialog_cct_text2 = R.id.tv_dialog_cct_text2;
    public static final int tv_dialog_cct_text3 = R.id.tv_dialog_cct_text3;
    public static final int tv_dialog_cct_text4 = R.id.tv_dialog_cct_text4;
    public static final int tv_dialog_cct_text5 = R.id.tv_dialog_cct_text5;
    public static final int tv_dialog_cct_text6 = R.id.tv_dialog_cct_text6;
    public static final int tv_dialog_light = R.id.tv_dialog_light;
    public static final int tv_dialog_loading = R.id.tv_dialog_loading;
    public static final int tv_dialog_mode = R.id.tv_dialog_mode;
    public static final int tv_item_gv_mode = R.id.tv_item_gv_mode;
    public static final int tv_mode_bright_txt = R.id.tv_mode_bright_txt;
    public static final int tv_mode_speed_txt = R.id.tv_mode_speed_txt;
    public static final int v_dir = R.id.v_dir;
    public static final int viewstub_rgb = R.id.viewstub_rgb;
    public static final int vp_dialog_control = R.id.vp_dialog_control;
}
