/*
 * Holds a fixed table of int identifiers for drawable images, one public static final field per
 * drawable name, with no methods, instance state or lookup logic. Callers read a field by name
 * rather than writing the number themselves. Every field is a compile-time constant, so javac
 * copies its value into each class that reads it, and a changed number reaches a caller only after
 * that caller is recompiled.
 */
package cn.calvito.base;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

  /**
   * Fields are declared in ASCII order of their names, and the values rise strictly with that
   * order, from 2131230726 here to 2131231104 in the last field, so no two fields share a value; a
   * new entry kept in its sorted place, with a value between its neighbours, keeps that property
   * easy to check by eye.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

  /**
   * Being constant expressions, these fields can serve as case labels in a switch over an int id,
   * which a plain static field set at run time could not.
   */
  public static final int abc_action_bar_item_background_material = 2131230727;

  public static final int abc_btn_borderless_material = 2131230728;

  public static final int abc_btn_check_material = 2131230729;

  /**
   * The 000 and 015 variants sit on adjacent numbers (2131230730 and 2131230731), and the same
   * holds for the radio pair below.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

  public static final int abc_btn_colored_material = 2131230732;

  public static final int abc_btn_default_mtrl_shape = 2131230733;

  public static final int abc_btn_radio_material = 2131230734;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

  /**
   * The three cab_background fields run consecutively from 2131230739 to 2131230741 even though
   * their name suffixes differ in form.
   */
  public static final int abc_cab_background_internal_bg = 2131230739;

  public static final int abc_cab_background_top_material = 2131230740;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

  public static final int abc_control_background_material = 2131230742;

  public static final int abc_dialog_material_background = 2131230743;

  public static final int abc_edit_text_material = 2131230744;

  public static final int abc_ic_ab_back_material = 2131230745;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

  public static final int abc_ic_clear_material = 2131230747;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

  public static final int abc_ic_go_search_api_material = 2131230749;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

  public static final int abc_ic_menu_overflow_material = 2131230752;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

  public static final int abc_ic_search_api_material = 2131230756;

  public static final int abc_ic_star_black_16dp = 2131230757;

  public static final int abc_ic_star_black_36dp = 2131230758;

  public static final int abc_ic_star_black_48dp = 2131230759;

  /**
   * Each half-star field follows the three full-star sizes, so 16dp moves from 2131230757 to
   * 2131230760 across the size switch rather than standing next to it.
   */
  public static final int abc_ic_star_half_black_16dp = 2131230760;

  public static final int abc_ic_star_half_black_36dp = 2131230761;

  public static final int abc_ic_star_half_black_48dp = 2131230762;

  public static final int abc_ic_voice_search_api_material = 2131230763;

  public static final int abc_item_background_holo_dark = 2131230764;

  public static final int abc_item_background_holo_light = 2131230765;

  public static final int abc_list_divider_material = 2131230766;

  public static final int abc_list_divider_mtrl_alpha = 2131230767;

  public static final int abc_list_focused_holo = 2131230768;

  public static final int abc_list_longpressed_holo = 2131230769;

  public static final int abc_list_pressed_holo_dark = 2131230770;

  public static final int abc_list_pressed_holo_light = 2131230771;

  /**
   * The dark and light variants of each list drawable sit on adjacent values, dark first because
   * it sorts first by name.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

  public static final int abc_list_selector_background_transition_holo_light = 2131230773;

  public static final int abc_list_selector_disabled_holo_dark = 2131230774;

  public static final int abc_list_selector_disabled_holo_light = 2131230775;

  public static final int abc_list_selector_holo_dark = 2131230776;

  public static final int abc_list_selector_holo_light = 2131230777;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

  public static final int abc_popup_background_mtrl_mult = 2131230779;

  public static final int abc_ratingbar_indicator_material = 2131230780;

  public static final int abc_ratingbar_material = 2131230781;

  public static final int abc_ratingbar_small_material = 2131230782;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

  public static final int abc_seekbar_thumb_material = 2131230788;

  public static final int abc_seekbar_tick_mark_material = 2131230789;

  public static final int abc_seekbar_track_material = 2131230790;

  public static final int abc_spinner_mtrl_am_alpha = 2131230791;

  public static final int abc_spinner_textfield_background_material = 2131230792;

  public static final int abc_switch_thumb_material = 2131230793;

  public static final int abc_switch_track_mtrl_alpha = 2131230794;

  public static final int abc_tab_indicator_material = 2131230795;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

  public static final int abc_text_cursor_material = 2131230797;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

  public static final int abc_textfield_search_material = 2131230808;

  public static final int abc_vector_test = 2131230809;

  /**
   * The value jumps from 2131230810 to 2131230813 at the next field, so the listed numbers are not
   * a dense range, and no id should be computed by adding an offset to another one.
   */
  public static final int app_icon = 2131230810;

  public static final int avd_hide_password = 2131230813;

  public static final int avd_show_password = 2131230814;

  public static final int ble_mesh_progressbar = 2131230815;

  /**
   * The bare name btn_bc has its own id, 2131230818, separate from the _a and _b fields that
   * follow it.
   */
  public static final int btn_bc = 2131230818;

  public static final int btn_bc_a = 2131230819;

  public static final int btn_bc_b = 2131230820;

  public static final int btn_bedroom_a = 2131230821;

  public static final int btn_bedroom_b = 2131230822;

  public static final int btn_birthday_a = 2131230823;

  public static final int btn_birthday_b = 2131230824;

  /**
   * The value jumps from 2131230824 to 2131230830 here, another gap in the sequence.
   */
  public static final int btn_br = 2131230830;

  public static final int btn_br_a = 2131230831;

  public static final int btn_br_b = 2131230832;

  public static final int btn_cd_a = 2131230833;

  public static final int btn_cd_b = 2131230834;

  public static final int btn_custom_a = 2131230838;

  public static final int btn_custom_b = 2131230839;

  /**
   * Where both exist, an _a field and its _b partner differ by exactly one, as in btn_dr_a
   * 2131230841 and btn_dr_b 2131230842.
   */
  public static final int btn_dr = 2131230840;

  public static final int btn_dr_a = 2131230841;

  public static final int btn_dr_b = 2131230842;

  public static final int btn_gm_a = 2131230844;

  public static final int btn_gm_b = 2131230845;

  public static final int btn_gr = 2131230846;

  public static final int btn_gr_a = 2131230847;

  public static final int btn_gr_b = 2131230848;

  public static final int btn_home_a = 2131230850;

  public static final int btn_home_b = 2131230851;

  public static final int btn_journey_a = 2131230852;

  public static final int btn_journey_b = 2131230853;

  /**
   * btn_kc and btn_kc_a have no _b partner, and the same is true of btn_mb and btn_sb, so code
   * that builds an _a/_b pair from a bare name cannot assume the second member exists.
   */
  public static final int btn_kc = 2131230854;

  public static final int btn_kc_a = 2131230855;

  public static final int btn_leave_a = 2131230857;

  public static final int btn_leave_b = 2131230858;

  public static final int btn_lr = 2131230866;

  public static final int btn_lr_a = 2131230867;

  public static final int btn_lr_b = 2131230868;

  public static final int btn_mb = 2131230870;

  public static final int btn_mb_a = 2131230871;

  /**
   * btn_movie_a starts at 2131230875, four above btn_mb_a at 2131230871.
   */
  public static final int btn_movie_a = 2131230875;

  public static final int btn_movie_b = 2131230876;

  public static final int btn_party_a = 2131230879;

  public static final int btn_party_b = 2131230880;

  public static final int btn_read_a = 2131230881;

  public static final int btn_read_b = 2131230882;

  public static final int btn_receive_a = 2131230883;

  public static final int btn_receive_b = 2131230884;

  public static final int btn_romantic_a = 2131230887;

  public static final int btn_romantic_b = 2131230888;

  public static final int btn_safe_a = 2131230889;

  public static final int btn_safe_b = 2131230890;

  public static final int btn_sb = 2131230891;

  public static final int btn_sb_a = 2131230892;

  public static final int btn_sleep_a = 2131230894;

  public static final int btn_sleep_b = 2131230895;

  public static final int btn_small_a = 2131230896;

  public static final int btn_small_b = 2131230897;

  public static final int btn_suckle_a = 2131230898;

  public static final int btn_suckle_b = 2131230899;

  /**
   * This field jumps from 2131230899 to 2131230913, a gap of thirteen numbers, and the six design
   * fields then run consecutively up to 2131230918.
   */
  public static final int design_bottom_navigation_item_background = 2131230913;

  public static final int design_fab_background = 2131230914;

  public static final int design_ic_visibility = 2131230915;

  public static final int design_ic_visibility_off = 2131230916;

  public static final int design_password_eye = 2131230917;

  public static final int design_snackbar_background = 2131230918;

  public static final int ic_6_wy_jump_256px = 2131230919;

  public static final int ic_6_wy_smooth_256px = 2131230920;

  /**
   * The _a and _b area and scene defaults follow the same adjacent numbering as the btn pairs.
   */
  public static final int ic_area_default_a = 2131230923;

  public static final int ic_area_default_b = 2131230924;

  public static final int ic_back_white = 2131230925;

  public static final int ic_check_white_48dp = 2131230930;

  public static final int ic_clear_white_48dp = 2131230931;

  public static final int ic_cold_256px = 2131230932;

  public static final int ic_dim_flash = 2131230935;

  public static final int ic_dim_jump = 2131230936;

  public static final int ic_dim_smooth = 2131230937;

  public static final int ic_diy_mode_1_256px = 2131230938;

  public static final int ic_diy_mode_2_256px = 2131230939;

  public static final int ic_diy_mode_3_256px = 2131230940;

  public static final int ic_diy_mode_4_256px = 2131230941;

  public static final int ic_echo_help = 2131230942;

  public static final int ic_error_outline_white_48dp = 2131230943;

  public static final int ic_info_outline_white_48dp = 2131230956;

  public static final int ic_login_user = 2131230957;

  public static final int ic_mode_speed_fast = 2131230960;

  public static final int ic_mode_speed_slow = 2131230961;

  public static final int ic_morning_256 = 2131230962;

  public static final int ic_night_256px = 2131230967;

  public static final int ic_noon_256px = 2131230968;

  public static final int ic_password_close = 2131230971;

  /**
   * ic_pwd_cloes (2131230976) and ic_password_close (2131230971) are two separate fields with
   * different values, so code must not treat one as the other.
   */
  public static final int ic_pwd_cloes = 2131230976;

  public static final int ic_pwd_open = 2131230977;

  public static final int ic_reset = 2131230978;

  public static final int ic_rgb_3_jump_256px = 2131230979;

  public static final int ic_rgb_3_smooth_256px = 2131230980;

  public static final int ic_rgb_7_jump_256px = 2131230981;

  public static final int ic_rgb_7_smooth_256px = 2131230982;

  public static final int ic_rgb_blue_256px = 2131230983;

  /**
   * Only flame and work have a _grey companion, each one number above the plain field, so a grey
   * lookup for any other rgb name has no matching field here.
   */
  public static final int ic_rgb_flame_256px = 2131230985;

  public static final int ic_rgb_flame_256px_grey = 2131230986;

  public static final int ic_rgb_forest_256px = 2131230987;

  public static final int ic_rgb_red_256px = 2131230988;

  public static final int ic_rgb_relax_256px = 2131230989;

  public static final int ic_rgb_sea_256px = 2131230990;

  public static final int ic_rgb_work_256px = 2131230991;

  public static final int ic_rgb_work_256px_grey = 2131230992;

  public static final int ic_scene_default_a = 2131230993;

  public static final int ic_scene_default_b = 2131230994;

  public static final int ic_shape_bg = 2131230997;

  /**
   * The value jumps from 2131230997 to 2131231012 here, the widest gap among the ic fields.
   */
  public static final int ic_voice_256px = 2131231012;

  public static final int ic_warn_256px = 2131231015;

  public static final int ic_warning_outline_white = 2131231016;

  public static final int ic_warning_white_48dp = 2131231017;

  public static final int icon_darker = 2131231018;

  public static final int icon_righter = 2131231025;

  public static final int icon_snow = 2131231026;

  public static final int icon_sunny = 2131231027;

  public static final int iv_verified_protection = 2131231031;

  public static final int light_seekbar = 2131231032;

  /**
   * The md fields run without a gap from 2131231043 to 2131231055, each _dark variant one above
   * its plain form.
   */
  public static final int md_btn_selected = 2131231043;

  public static final int md_btn_selected_dark = 2131231044;

  public static final int md_btn_selector = 2131231045;

  public static final int md_btn_selector_dark = 2131231046;

  /**
   * md_btn_selector_ripple sorts after md_btn_selector_dark, so the ripple pair takes 2131231047
   * and 2131231048.
   */
  public static final int md_btn_selector_ripple = 2131231047;

  public static final int md_btn_selector_ripple_dark = 2131231048;

  public static final int md_btn_shape = 2131231049;

  public static final int md_item_selected = 2131231050;

  public static final int md_item_selected_dark = 2131231051;

  public static final int md_nav_back = 2131231052;

  public static final int md_selector = 2131231053;

  public static final int md_selector_dark = 2131231054;

  public static final int md_transparent = 2131231055;

  public static final int navigation_empty_icon = 2131231056;

  /**
   * The notification fields run consecutively from 2131231057 to 2131231067, and
   * notify_panel_notification_icon_bg follows at 2131231068 because notify sorts after
   * notification.
   */
  public static final int notification_action_background = 2131231057;

  public static final int notification_bg = 2131231058;

  public static final int notification_bg_low = 2131231059;

  public static final int notification_bg_low_normal = 2131231060;

  public static final int notification_bg_low_pressed = 2131231061;

  public static final int notification_bg_normal = 2131231062;

  public static final int notification_bg_normal_pressed = 2131231063;

  public static final int notification_icon_background = 2131231064;

  public static final int notification_template_icon_bg = 2131231065;

  public static final int notification_template_icon_low_bg = 2131231066;

  public static final int notification_tile_bg = 2131231067;

  public static final int notify_panel_notification_icon_bg = 2131231068;

  public static final int ptr_rotate_arrow = 2131231069;

  /**
   * seek_light and seek_warm sit next to each other, at 2131231070 and 2131231071.
   */
  public static final int seek_light = 2131231070;

  public static final int seek_warm = 2131231071;

  public static final int selector_blue_btn = 2131231072;

  /**
   * The value jumps from 2131231072 to 2131231084 here, and again from 2131231085 to 2131231092
   * two fields later.
   */
  public static final int shape_btn_bule_bg = 2131231084;

  public static final int shape_btn_bule_stroke_bg = 2131231085;

  public static final int shape_btn_grey_bg = 2131231092;

  public static final int shape_btn_red_bg = 2131231093;

  public static final int shape_dir = 2131231094;

  public static final int shape_item_grey_bg = 2131231095;

  public static final int shape_item_grey_fc_bg = 2131231096;

  public static final int shape_loading_black = 2131231097;

  public static final int shape_red_dot = 2131231098;

  public static final int shape_white_bg_grey_s = 2131231099;

  public static final int toast_frame = 2131231102;

  public static final int tooltip_frame_dark = 2131231103;

  /**
   * This last field has the highest value, 2131231104, and the class offers no reverse mapping
   * from a number back to its name.
   */
  public static final int tooltip_frame_light = 2131231104;
}
