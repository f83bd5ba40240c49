/*
 * Holds 583 public static final int constants and no methods, so the class is only a table of
 * fixed numbers read by name. The names appear in ASCII order, with digits before uppercase
 * letters, uppercase before '_', and '_' before lowercase letters. Each value is larger than the
 * one above it, so no two names share a value. The values run from 2131689472 to 2131690097, with
 * 43 unused numbers between them. Every field is a compile-time constant, so Java copies its value
 * into each class that reads it, and a changed number reaches those classes only after they are
 * recompiled.
 */
package cn.calvito.blemodeule;

/**
 * 资源字符串ID的简单封装
 *
 */
public final class StringIds {
    public static final int GIZ_OPENAPI_APPID_INVALID = 2131689472;
    public static final int GIZ_OPENAPI_APPLICATION_AUTH_INVALID = 2131689473;
    public static final int GIZ_OPENAPI_ATTR_INVALID = 2131689474;
    public static final int GIZ_OPENAPI_BAD_QRCODE_CONTENT = 2131689475;
    public static final int GIZ_OPENAPI_BINDING_NOTIFY_FAILED = 2131689476;
    public static final int GIZ_OPENAPI_BT_FIRMWARE_NOTHING_TO_UPGRADE = 2131689477;
    public static final int GIZ_OPENAPI_BT_FIRMWARE_UNVERIFIED = 2131689478;
    public static final int GIZ_OPENAPI_CANNOT_SHARE_TO_SELF = 2131689479;
    public static final int GIZ_OPENAPI_CODE_EXPIRED = 2131689480;
    public static final int GIZ_OPENAPI_CODE_INVALID = 2131689481;
    public static final int GIZ_OPENAPI_DATAPOINT_DATA_NOT_FOUND = 2131689482;
    public static final int GIZ_OPENAPI_DEPRECATED_API = 2131689483;
    public static final int GIZ_OPENAPI_DEVICE_DISABLED = 2131689484;
    public static final int GIZ_OPENAPI_DEVICE_NOT_BOUND = 2131689485;
    public static final int GIZ_OPENAPI_DEVICE_NOT_FOUND = 2131689486;
    public static final int GIZ_OPENAPI_DEVICE_OFFLINE = 2131689487;
    public static final int GIZ_OPENAPI_DID_PASSCODE_INVALID = 2131689488;
    /**
     * The spelling UNAVALIABLE is part of the field name and must be used exactly as written; the
     * same spelling recurs in the PHONE and USERNAME fields below.
     */
    public static final int GIZ_OPENAPI_EMAIL_UNAVALIABLE = 2131689489;
    public static final int GIZ_OPENAPI_EVENT_NOT_DEFINED = 2131689490;
    public static final int GIZ_OPENAPI_FAILED_NOTIFY_M2M = 2131689491;
    public static final int GIZ_OPENAPI_FIRMWARE_NOT_FOUND = 2131689492;
    public static final int GIZ_OPENAPI_FORM_INVALID = 2131689493;
    public static final int GIZ_OPENAPI_GUEST_ALREADY_BOUND = 2131689494;
    public static final int GIZ_OPENAPI_INVALID_SHARING_BECAUSE_UNBINDING = 2131689495;
    public static final int GIZ_OPENAPI_JD_PRODUCT_NOT_FOUND = 2131689496;
    public static final int GIZ_OPENAPI_M2M_ID_INVALID = 2131689497;
    public static final int GIZ_OPENAPI_MAC_ALREADY_REGISTERED = 2131689498;
    public static final int GIZ_OPENAPI_MESSAGE_ALREADY_DELETED = 2131689499;
    public static final int GIZ_OPENAPI_NOT_ALLOWED_CALL_API = 2131689500;
    public static final int GIZ_OPENAPI_NOT_FOUND_GUEST = 2131689501;
    public static final int GIZ_OPENAPI_NOT_FOUND_SHARING_INFO = 2131689502;
    public static final int GIZ_OPENAPI_NOT_FOUND_THE_MESSAGE = 2131689503;
    public static final int GIZ_OPENAPI_ONLY_GUEST_CAN_CHECK_QRCODE = 2131689504;
    public static final int GIZ_OPENAPI_ONLY_OWNER_CAN_BIND = 2131689505;
    public static final int GIZ_OPENAPI_ONLY_OWNER_CAN_OPERATE = 2131689506;
    public static final int GIZ_OPENAPI_ONLY_OWNER_CAN_SHARE = 2131689507;
    public static final int GIZ_OPENAPI_ONLY_RECEIVER_CAN_MARK_MESSAGE = 2131689508;
    public static final int GIZ_OPENAPI_ONLY_SELF_CAN_MODIFY_ALIAS = 2131689509;
    public static final int GIZ_OPENAPI_OTA_SERVICE_OK_BUT_IN_IDLE = 2131689510;
    public static final int GIZ_OPENAPI_OWNER_CANNOT_UNBIND_SELF = 2131689511;
    public static final int GIZ_OPENAPI_PHONE_UNAVALIABLE = 2131689512;
    /**
     * PRODUCTION_ sorts ahead of PRODUCT_HAS_ because 'I' is below '_' in ASCII, which is why the
     * longer word comes first here.
     */
    public static final int GIZ_OPENAPI_PRODUCTION_SCALE_QUOTA_EXHAUSTED = 2131689513;
    public static final int GIZ_OPENAPI_PRODUCT_HAS_NO_REQUEST_SCALE = 2131689514;
    public static final int GIZ_OPENAPI_PRODUCT_KEY_INVALID = 2131689515;
    public static final int GIZ_OPENAPI_QQ_OAUTH_KEY_INVALID = 2131689516;
    public static final int GIZ_OPENAPI_REGISTER_IS_BUSY = 2131689517;
    public static final int GIZ_OPENAPI_REQUEST_THROTTLED = 2131689518;
    public static final int GIZ_OPENAPI_RESERVED = 2131689519;
    public static final int GIZ_OPENAPI_SANDBOX_SCALE_QUOTA_EXHAUSTED = 2131689520;
    public static final int GIZ_OPENAPI_SAVE_KAIROSDB_ERROR = 2131689521;
    public static final int GIZ_OPENAPI_SCHEDULER_NOT_FOUND = 2131689522;
    public static final int GIZ_OPENAPI_SEND_COMMAND_FAILED = 2131689523;
    public static final int GIZ_OPENAPI_SEND_SMS_FAILED = 2131689524;
    public static final int GIZ_OPENAPI_SERVER_ERROR = 2131689525;
    public static final int GIZ_OPENAPI_SHARING_ALREADY_CANCELLED = 2131689526;
    public static final int GIZ_OPENAPI_SHARING_IS_COMPLETED = 2131689527;
    public static final int GIZ_OPENAPI_SHARING_IS_EXPIRED = 2131689528;
    public static final int GIZ_OPENAPI_SHARING_IS_WAITING_FOR_ACCEPT = 2131689529;
    public static final int GIZ_OPENAPI_SIGNATURE_INVALID = 2131689530;
    public static final int GIZ_OPENAPI_TIMESTAMP_INVALID = 2131689531;
    public static final int GIZ_OPENAPI_TOKEN_EXPIRED = 2131689532;
    public static final int GIZ_OPENAPI_TOKEN_INVALID = 2131689533;
    public static final int GIZ_OPENAPI_USERNAME_PASSWORD_ERROR = 2131689534;
    public static final int GIZ_OPENAPI_USERNAME_UNAVALIABLE = 2131689535;
    public static final int GIZ_OPENAPI_USER_INVALID = 2131689536;
    public static final int GIZ_OPENAPI_USER_NOT_EXIST = 2131689537;
    /**
     * The GIZ_PUSHAPI_ fields follow the 66 OPENAPI values directly, so this first one is
     * 2131689472 + 66 = 2131689538. The 13 fields in this run end at 2131689550.
     */
    public static final int GIZ_PUSHAPI_APPID_OR_TOKEN_ERROR = 2131689538;
    public static final int GIZ_PUSHAPI_APPKEY_SECRETKEY_INVALID = 2131689539;
    public static final int GIZ_PUSHAPI_AUTH_KEY_INVALID = 2131689540;
    public static final int GIZ_PUSHAPI_BODY_JSON_INVALID = 2131689541;
    public static final int GIZ_PUSHAPI_CHANNELID_ERROR_INVALID = 2131689542;
    public static final int GIZ_PUSHAPI_DATA_NOT_EXIST = 2131689543;
    public static final int GIZ_PUSHAPI_GIZWITS_APPID_EXIST = 2131689544;
    public static final int GIZ_PUSHAPI_ID_PARAM_ERROR = 2131689545;
    public static final int GIZ_PUSHAPI_NO_CLIENT_CONFIG = 2131689546;
    public static final int GIZ_PUSHAPI_NO_SERVER_DATA = 2131689547;
    public static final int GIZ_PUSHAPI_PARAM_ERROR = 2131689548;
    public static final int GIZ_PUSHAPI_PUSH_ERROR = 2131689549;
    public static final int GIZ_PUSHAPI_TYPE_PARAM_ERROR = 2131689550;
    /**
     * The GIZ_SDK_ run starts at 2131689538 + 13 = 2131689551 and holds 78 fields, ending with
     * GIZ_SDK_USER_ID_INVALID at 2131689628.
     */
    public static final int GIZ_SDK_ADD_SUBDEVICE_FAILED = 2131689551;
    public static final int GIZ_SDK_APK_CONTEXT_IS_NULL = 2131689552;
    public static final int GIZ_SDK_APK_PERMISSION_NOT_SET = 2131689553;
    public static final int GIZ_SDK_APPID_IS_EMPTY = 2131689554;
    public static final int GIZ_SDK_APPID_LENGTH_ERROR = 2131689555;
    public static final int GIZ_SDK_BIND_DEVICE_FAILED = 2131689556;
    public static final int GIZ_SDK_CHMOD_DAEMON_REFUSED = 2131689557;
    public static final int GIZ_SDK_CLIENT_NOT_AUTHEN = 2131689558;
    public static final int GIZ_SDK_CLIENT_VERSION_INVALID = 2131689559;
    public static final int GIZ_SDK_CONNECTION_CLOSED = 2131689560;
    public static final int GIZ_SDK_CONNECTION_ERROR = 2131689561;
    public static final int GIZ_SDK_CONNECTION_REFUSED = 2131689562;
    public static final int GIZ_SDK_CONNECTION_TIMEOUT = 2131689563;
    public static final int GIZ_SDK_DAEMON_EXCEPTION = 2131689564;
    public static final int GIZ_SDK_DAEMON_VERSION_INVALID = 2131689565;
    public static final int GIZ_SDK_DATAPOINT_NOT_DOWNLOAD = 2131689566;
    public static final int GIZ_SDK_DATAPOINT_PARSE_FAILED = 2131689567;
    public static final int GIZ_SDK_DATAPOINT_SERVICE_UNAVAILABLE = 2131689568;
    public static final int GIZ_SDK_DELETE_SUBDEVICE_FAILED = 2131689569;
    public static final int GIZ_SDK_DEVICE_CONFIG_IS_RUNNING = 2131689570;
    public static final int GIZ_SDK_DEVICE_CONFIG_SEND_FAILED = 2131689571;
    public static final int GIZ_SDK_DEVICE_CONFIG_SSID_NOT_MATCHED = 2131689572;
    public static final int GIZ_SDK_DEVICE_CONFIG_TIMEOUT = 2131689573;
    public static final int GIZ_SDK_DEVICE_CONTROL_FAILED = 2131689574;
    public static final int GIZ_SDK_DEVICE_CONTROL_NOT_WRITABLE_COMMAND = 2131689575;
    public static final int GIZ_SDK_DEVICE_CONTROL_VALUE_OUT_OF_RANGE = 2131689576;
    public static final int GIZ_SDK_DEVICE_CONTROL_VALUE_TYPE_ERROR = 2131689577;
    public static final int GIZ_SDK_DEVICE_CONTROL_WITH_INVALID_COMMAND = 2131689578;
    public static final int GIZ_SDK_DEVICE_DID_INVALID = 2131689579;
    public static final int GIZ_SDK_DEVICE_GET_STATUS_FAILED = 2131689580;
    public static final int GIZ_SDK_DEVICE_LOGIN_VERIFY_FAILED = 2131689581;
    public static final int GIZ_SDK_DEVICE_MAC_INVALID = 2131689582;
    /**
     * NOT_BINDED, NOT_READY and NOT_SUBSCRIBED come before NO_RESPONSE because 'T' sorts below
     * '_'. The same rule puts GIZ_SDK_NOT_IN_SOFTAPMODE ahead of GIZ_SDK_NO_AVAILABLE_DEVICE and
     * HTTP_SERVER_NOT_ ahead of HTTP_SERVER_NO_.
     */
    public static final int GIZ_SDK_DEVICE_NOT_BINDED = 2131689583;
    public static final int GIZ_SDK_DEVICE_NOT_READY = 2131689584;
    public static final int GIZ_SDK_DEVICE_NOT_SUBSCRIBED = 2131689585;
    public static final int GIZ_SDK_DEVICE_NO_RESPONSE = 2131689586;
    public static final int GIZ_SDK_DEVICE_PASSCODE_INVALID = 2131689587;
    public static final int GIZ_SDK_DNS_FAILED = 2131689588;
    public static final int GIZ_SDK_EXEC_CATCH_EXCEPTION = 2131689589;
    public static final int GIZ_SDK_EXEC_DAEMON_FAILED = 2131689590;
    public static final int GIZ_SDK_GET_SUBDEVICES_FAILED = 2131689591;
    /**
     * GROUPNAME sorts before GROUP_ because 'N' is below '_'. The lookalike names therefore sit at
     * 2131689592 and 2131689596 rather than next to each other.
     */
    public static final int GIZ_SDK_GROUPNAME_INVALID = 2131689592;
    public static final int GIZ_SDK_GROUP_FAILED_ADD_DEVICE = 2131689593;
    public static final int GIZ_SDK_GROUP_FAILED_DELETE_DEVICE = 2131689594;
    public static final int GIZ_SDK_GROUP_GET_DEVICE_FAILED = 2131689595;
    public static final int GIZ_SDK_GROUP_ID_INVALID = 2131689596;
    public static final int GIZ_SDK_GROUP_PRODUCTKEY_INVALID = 2131689597;
    public static final int GIZ_SDK_HTTP_ANSWER_FORMAT_ERROR = 2131689598;
    public static final int GIZ_SDK_HTTP_ANSWER_PARAM_ERROR = 2131689599;
    public static final int GIZ_SDK_HTTP_REQUEST_FAILED = 2131689600;
    public static final int GIZ_SDK_HTTP_SERVER_NOT_SUPPORT_API = 2131689601;
    public static final int GIZ_SDK_HTTP_SERVER_NO_ANSWER = 2131689602;
    public static final int GIZ_SDK_INTERNET_NOT_REACHABLE = 2131689603;
    public static final int GIZ_SDK_LOG_LEVEL_INVALID = 2131689604;
    public static final int GIZ_SDK_LOG_PATH_INVALID = 2131689605;
    public static final int GIZ_SDK_M2M_CONNECTION_SUCCESS = 2131689606;
    public static final int GIZ_SDK_MEMORY_MALLOC_FAILED = 2131689607;
    public static final int GIZ_SDK_NOT_IN_SOFTAPMODE = 2131689608;
    public static final int GIZ_SDK_NO_AVAILABLE_DEVICE = 2131689609;
    public static final int GIZ_SDK_OTHERWISE = 2131689610;
    public static final int GIZ_SDK_PARAM_FORM_INVALID = 2131689611;
    public static final int GIZ_SDK_PARAM_INVALID = 2131689612;
    public static final int GIZ_SDK_PHONE_NOT_CONNECT_TO_SOFTAP_SSID = 2131689613;
    public static final int GIZ_SDK_PHONE_WIFI_IS_UNAVAILABLE = 2131689614;
    public static final int GIZ_SDK_PRODUCT_IS_DOWNLOADING = 2131689615;
    public static final int GIZ_SDK_RAW_DATA_TRANSMIT = 2131689616;
    public static final int GIZ_SDK_REQUEST_TIMEOUT = 2131689617;
    public static final int GIZ_SDK_SDK_NOT_INITIALIZED = 2131689618;
    public static final int GIZ_SDK_SET_SOCKET_NON_BLOCK_FAILED = 2131689619;
    public static final int GIZ_SDK_SSL_HANDSHAKE_FAILED = 2131689620;
    public static final int GIZ_SDK_START_SUCCESS = 2131689621;
    public static final int GIZ_SDK_SUBDEVICE_DID_INVALID = 2131689622;
    public static final int GIZ_SDK_THREAD_CREATE_FAILED = 2131689623;
    public static final int GIZ_SDK_TOKEN_INVALID = 2131689624;
    public static final int GIZ_SDK_UDP_PORT_BIND_FAILED = 2131689625;
    public static final int GIZ_SDK_UNBIND_DEVICE_FAILED = 2131689626;
    public static final int GIZ_SDK_UNSUPPORTED_API = 2131689627;
    public static final int GIZ_SDK_USER_ID_INVALID = 2131689628;
    /**
     * The three GIZ_SITE_ fields follow the SDK run at 2131689629, 2131689630 and 2131689631. SITE
     * sorts after SDK because 'I' is above 'D'.
     */
    public static final int GIZ_SITE_DATAPOINTS_NOT_DEFINED = 2131689629;
    public static final int GIZ_SITE_DATAPOINTS_NOT_MALFORME = 2131689630;
    public static final int GIZ_SITE_PRODUCTKEY_INVALID = 2131689631;
    /**
     * Mixed-case names sort by their first letter as uppercase, so RgbLight through RgbWyLight
     * (2131689632 to 2131689634) sit between the GIZ_ fields and UNKNOWN_ERROR. The
     * lowercase-initial singleLight and wyLight land far later in the table.
     */
    public static final int RgbLight = 2131689632;
    public static final int RgbWLight = 2131689633;
    public static final int RgbWyLight = 2131689634;
    /**
     * This field and unknown_error further down are separate fields with different values,
     * 2131689635 and 2131690082, 447 apart. Java names are case-sensitive, so choosing the wrong
     * spelling compiles without complaint and yields the other number.
     */
    public static final int UNKNOWN_ERROR = 2131689635;
    /**
     * First name starting with a lowercase letter. It therefore follows every uppercase-initial
     * field, at 2131689472 + 164 = 2131689636.
     */
    public static final int abc_action_bar_home_description = 2131689636;
    public static final int abc_action_bar_up_description = 2131689637;
    public static final int abc_action_menu_overflow_description = 2131689638;
    public static final int abc_action_mode_done = 2131689639;
    public static final int abc_activity_chooser_view_see_all = 2131689640;
    public static final int abc_activitychooserview_choose_application = 2131689641;
    public static final int abc_capital_off = 2131689642;
    public static final int abc_capital_on = 2131689643;
    public static final int abc_font_family_body_1_material = 2131689644;
    public static final int abc_font_family_body_2_material = 2131689645;
    public static final int abc_font_family_button_material = 2131689646;
    public static final int abc_font_family_caption_material = 2131689647;
    public static final int abc_font_family_display_1_material = 2131689648;
    public static final int abc_font_family_display_2_material = 2131689649;
    public static final int abc_font_family_display_3_material = 2131689650;
    public static final int abc_font_family_display_4_material = 2131689651;
    public static final int abc_font_family_headline_material = 2131689652;
    public static final int abc_font_family_menu_material = 2131689653;
    public static final int abc_font_family_subhead_material = 2131689654;
    public static final int abc_font_family_title_material = 2131689655;
    public static final int abc_menu_alt_shortcut_label = 2131689656;
    public static final int abc_menu_ctrl_shortcut_label = 2131689657;
    public static final int abc_menu_delete_shortcut_label = 2131689658;
    public static final int abc_menu_enter_shortcut_label = 2131689659;
    public static final int abc_menu_function_shortcut_label = 2131689660;
    public static final int abc_menu_meta_shortcut_label = 2131689661;
    public static final int abc_menu_shift_shortcut_label = 2131689662;
    public static final int abc_menu_space_shortcut_label = 2131689663;
    public static final int abc_menu_sym_shortcut_label = 2131689664;
    public static final int abc_prepend_shortcut_label = 2131689665;
    public static final int abc_search_hint = 2131689666;
    public static final int abc_searchview_description_clear = 2131689667;
    public static final int abc_searchview_description_query = 2131689668;
    public static final int abc_searchview_description_search = 2131689669;
    public static final int abc_searchview_description_submit = 2131689670;
    public static final int abc_searchview_description_voice = 2131689671;
    public static final int abc_shareactionprovider_share_with = 2131689672;
    public static final int abc_shareactionprovider_share_with_application = 2131689673;
    public static final int abc_toolbar_collapse_description = 2131689674;
    /**
     * about_content2_txt precedes about_content_txt because '2' sorts below '_'. The
     * plainer-looking name therefore holds the larger value, 2131689676.
     */
    public static final int about_content2_txt = 2131689675;
    public static final int about_content_txt = 2131689676;
    public static final int about_txt = 2131689677;
    public static final int account_does_not_exist = 2131689678;
    public static final int account_manage = 2131689679;
    public static final int account_of_illegal = 2131689680;
    public static final int action_settings = 2131689681;
    public static final int activity_about_info = 2131689682;
    public static final int add_ble_device = 2131689683;
    public static final int add_ble_group = 2131689684;
    public static final int add_ble_scene = 2131689685;
    public static final int add_ble_step_one = 2131689686;
    /**
     * add_ble_txt sorts before add_blue_device because 'e' is below 'u'. That is why the two ble
     * and blue groups of names are interleaved by spelling rather than grouped by meaning.
     */
    public static final int add_ble_txt = 2131689687;
    public static final int add_blue_device = 2131689688;
    public static final int add_blue_ok = 2131689689;
    public static final int add_caller = 2131689690;
    public static final int add_devices = 2131689691;
    public static final int add_failure = 2131689692;
    public static final int add_goup_name = 2131689693;
    public static final int add_group = 2131689694;
    public static final int add_or_edit_mode = 2131689695;
    public static final int add_scene = 2131689696;
    public static final int add_success = 2131689697;
    public static final int add_timer = 2131689698;
    public static final int add_txt = 2131689699;
    public static final int add_wifi_device = 2131689700;
    public static final int add_wifi_group = 2131689701;
    public static final int add_wifi_scene = 2131689702;
    public static final int adding_txt = 2131689703;
    public static final int all_light = 2131689704;
    public static final int all_light_txt = 2131689705;
    /**
     * Last field of the unbroken run: 2131689472 + 234 = 2131689706. Below this point the fields
     * no longer sit at a fixed offset from their position in the listing.
     */
    public static final int already_on_the_account = 2131689706;
    /**
     * The value jumps from 2131689706 to 2131689716, leaving nine numbers unused. Any code that
     * derives one field's value from another by adding a count is wrong from here on.
     */
    public static final int app_features_of_lamp = 2131689716;
    /**
     * Further skips of one, one and five numbers follow through app_version at 2131689726, so even
     * neighbouring app_ fields differ by more than one.
     */
    public static final int app_introduces = 2131689718;
    public static final int app_name = 2131689720;
    public static final int app_version = 2131689726;
    public static final int appbar_scrolling_view_behavior = 2131689727;
    public static final int back_txt = 2131689728;
    public static final int background_upgrade = 2131689729;
    public static final int base_voice_setting = 2131689730;
    public static final int bed_room = 2131689731;
    public static final int ble_add_Light = 2131689732;
    public static final int ble_add_Light_s = 2131689733;
    public static final int ble_cancel_update = 2131689734;
    public static final int ble_cancel_update_hint = 2131689735;
    public static final int ble_i_kown = 2131689736;
    public static final int ble_load_firware = 2131689737;
    public static final int ble_tip_not_open_ble = 2131689738;
    public static final int ble_tip_txt = 2131689739;
    public static final int ble_update_fail_try_again = 2131689740;
    public static final int ble_updating = 2131689741;
    public static final int blue_device_txt = 2131689742;
    public static final int bottom_sheet_behavior = 2131689743;
    public static final int bright_txt = 2131689744;
    public static final int call_reminder = 2131689745;
    public static final int canlce_txt = 2131689746;
    public static final int cct_txt = 2131689747;
    public static final int change_account_txt = 2131689748;
    public static final int change_pwd_txt = 2131689749;
    public static final int character_counter_pattern = 2131689750;
    public static final int chatter_mode = 2131689751;
    public static final int close_txt = 2131689752;
    public static final int code_error = 2131689753;
    public static final int cold_txt = 2131689754;
    public static final int config_delete_caller = 2131689755;
    public static final int config_delete_device = 2131689756;
    public static final int config_delete_group = 2131689757;
    /**
     * This field is 2131689759, not config_delete_group + 1. One number is unused between the two
     * delete fields.
     */
    public static final int config_delete_scene = 2131689759;
    public static final int config_delete_timer = 2131689760;
    public static final int config_log_out = 2131689761;
    public static final int config_success = 2131689762;
    public static final int config_success_content = 2131689763;
    public static final int configing_txt = 2131689764;
    public static final int connect_error = 2131689765;
    public static final int connecting_txt = 2131689766;
    public static final int continue_config_txt = 2131689767;
    public static final int conuntry = 2131689768;
    public static final int corridor = 2131689769;
    /**
     * The nine cube_ptr_ fields are consecutive, 2131689770 to 2131689778. Inside the run,
     * refresh_complete precedes refreshing because '_' sorts below 'i'.
     */
    public static final int cube_ptr_hours_ago = 2131689770;
    public static final int cube_ptr_last_update = 2131689771;
    public static final int cube_ptr_minutes_ago = 2131689772;
    public static final int cube_ptr_pull_down = 2131689773;
    public static final int cube_ptr_pull_down_to_refresh = 2131689774;
    public static final int cube_ptr_refresh_complete = 2131689775;
    public static final int cube_ptr_refreshing = 2131689776;
    public static final int cube_ptr_release_to_refresh = 2131689777;
    public static final int cube_ptr_seconds_ago = 2131689778;
    public static final int custom_txt = 2131689779;
    public static final int dark_txt = 2131689780;
    public static final int delete_txt = 2131689781;
    public static final int device_not_support_bule = 2131689782;
    public static final int device_offline = 2131689783;
    public static final int device_txt = 2131689784;
    public static final int dialog_add_ble_mode_step_three = 2131689785;
    public static final int dialog_add_ble_step_two = 2131689786;
    public static final int dialog_add_mode_step_one = 2131689787;
    public static final int dialog_cancel = 2131689788;
    public static final int dialog_ok = 2131689789;
    /**
     * The dialog_week_select_ fields are ordered by name, not by weekday: fri, mon, sta, sun, thu,
     * title, tue, wed. Stepping from mon (2131689791) by one reaches sta, not tue (2131689796), so
     * day order must be built by naming each field.
     */
    public static final int dialog_week_select_fri = 2131689790;
    public static final int dialog_week_select_mon = 2131689791;
    public static final int dialog_week_select_sta = 2131689792;
    public static final int dialog_week_select_sun = 2131689793;
    public static final int dialog_week_select_thu = 2131689794;
    /**
     * The title field sits among the day fields because "title" sorts between "thu" and "tue".
     */
    public static final int dialog_week_select_title = 2131689795;
    public static final int dialog_week_select_tue = 2131689796;
    public static final int dialog_week_select_wed = 2131689797;
    public static final int dining_room = 2131689798;
    /**
     * One number is skipped after dining_room (2131689798), so edit_fail is 2131689800.
     */
    public static final int edit_fail = 2131689800;
    public static final int edit_name = 2131689801;
    public static final int edit_success = 2131689802;
    public static final int edit_txt = 2131689803;
    public static final int empty = 2131689804;
    public static final int enjoy_right_now = 2131689805;
    public static final int error_bluetooth = 2131689806;
    public static final int error_data = 2131689807;
    public static final int error_request_name = 2131689808;
    public static final int every_day = 2131689809;
    /**
     * A single unused number separates every_day (2131689809) from this field at 2131689811.
     */
    public static final int failed_read_file = 2131689811;
    public static final int finish_txt = 2131689812;
    public static final int firmawre_data_error = 2131689813;
    public static final int firmawre_error = 2131689814;
    public static final int foot_device = 2131689815;
    public static final int foot_group = 2131689816;
    public static final int foot_scene = 2131689817;
    public static final int forget_pwd_txt = 2131689818;
    public static final int get_code_fail = 2131689819;
    public static final int get_code_fail_time_out = 2131689820;
    public static final int get_code_success = 2131689821;
    public static final int get_failure_plz_try_again = 2131689822;
    public static final int get_failure_request_limit = 2131689823;
    public static final int get_reset_email = 2131689824;
    public static final int gradient_mode = 2131689825;
    public static final int gradient_txt = 2131689826;
    /**
     * Two numbers are skipped after gradient_txt (2131689826), so group_detail is 2131689829.
     */
    public static final int group_detail = 2131689829;
    public static final int group_txt = 2131689830;
    public static final int guest_room = 2131689831;
    public static final int has_added = 2131689832;
    public static final int has_added_light = 2131689833;
    /**
     * One unused number after has_added_light (2131689833). Another follows help_url, placing the
     * next hint_ field at 2131689838.
     */
    public static final int help_txt = 2131689835;
    public static final int help_url = 2131689836;
    /**
     * The digits in this and the next name are part of the names and carry no value of their own;
     * each field is only the int shown.
     */
    public static final int hint_account_too_long_11 = 2131689838;
    public static final int hint_account_too_short_3 = 2131689839;
    public static final int hint_canot_add_in_guest_mode = 2131689840;
    public static final int hint_canot_del_in_guest_mode = 2131689841;
    public static final int hint_change_accout_need_add = 2131689842;
    public static final int hint_code_error = 2131689843;
    public static final int hint_coming_soon = 2131689844;
    public static final int hint_config_ble_content = 2131689845;
    public static final int hint_config_ble_content_1 = 2131689846;
    public static final int hint_config_ble_content_2 = 2131689847;
    public static final int hint_config_ble_content_2_1 = 2131689848;
    public static final int hint_config_ble_content_3 = 2131689849;
    public static final int hint_config_ble_content_4 = 2131689850;
    /**
     * The _title field follows _4 because digits sort below letters. The content fields _1, _2,
     * _2_1, _3 and _4 are consecutive from 2131689846 to 2131689850, with _2_1 between _2 and _3.
     */
    public static final int hint_config_ble_content_title = 2131689851;
    public static final int hint_config_fail = 2131689852;
    public static final int hint_config_fail_content = 2131689853;
    /**
     * One number is unused after hint_config_fail_content (2131689853), so this field is
     * 2131689855.
     */
    public static final int hint_device_disconnect = 2131689855;
    public static final int hint_device_has_too_more_group = 2131689856;
    public static final int hint_device_time = 2131689857;
    public static final int hint_disconnect = 2131689858;
    public static final int hint_email_error = 2131689859;
    public static final int hint_error_and_try = 2131689860;
    public static final int hint_error_to_add_timer = 2131689861;
    public static final int hint_follow_step_1 = 2131689862;
    public static final int hint_follow_step_2 = 2131689863;
    public static final int hint_follow_step_2_1 = 2131689864;
    public static final int hint_get_code = 2131689865;
    public static final int hint_init_mic_error = 2131689866;
    public static final int hint_input_account_txt = 2131689867;
    public static final int hint_input_code = 2131689868;
    public static final int hint_input_name = 2131689869;
    /**
     * hint_input_name2 sits between hint_input_name and hint_input_name_and_hint because '2' sorts
     * below '_'. The three fields are consecutive, 2131689869 to 2131689871.
     */
    public static final int hint_input_name2 = 2131689870;
    public static final int hint_input_name_and_hint = 2131689871;
    public static final int hint_input_new_pwd = 2131689872;
    public static final int hint_input_new_pwd_again = 2131689873;
    public static final int hint_input_old_pwd = 2131689874;
    public static final int hint_input_pwd = 2131689875;
    public static final int hint_install_explor = 2131689876;
    public static final int hint_last_light = 2131689877;
    public static final int hint_login_privacy_policy_txt1 = 2131689878;
    public static final int hint_login_privacy_policy_txt2 = 2131689879;
    public static final int hint_login_privacy_policy_txt3 = 2131689880;
    public static final int hint_mode_cant_change = 2131689881;
    public static final int hint_more_than_5 = 2131689882;
    public static final int hint_no_account_to_login = 2131689883;
    public static final int hint_no_device_to_add = 2131689884;
    public static final int hint_no_lamp_to_add = 2131689885;
    public static final int hint_no_open_blue_and_connect = 2131689886;
    public static final int hint_no_reply = 2131689887;
    /**
     * One number is unused after hint_no_reply (2131689887).
     */
    public static final int hint_no_wifi = 2131689889;
    public static final int hint_no_wifi_device = 2131689890;
    /**
     * hint_not_open_ble comes after all the hint_no_ fields because '_' sorts below 't'. It is
     * therefore not adjacent to hint_no_open_blue_and_connect despite the similar names.
     */
    public static final int hint_not_open_ble = 2131689891;
    public static final int hint_ota_success_and_restart = 2131689892;
    public static final int hint_plz_select_light = 2131689893;
    /**
     * hint_pwd_too_long and hint_pwd_too_long_6 are different fields, 2131689894 and 2131689895,
     * as are the two too_short fields that follow.
     */
    public static final int hint_pwd_too_long = 2131689894;
    public static final int hint_pwd_too_long_6 = 2131689895;
    public static final int hint_pwd_too_short = 2131689896;
    public static final int hint_pwd_too_short_3 = 2131689897;
    public static final int hint_reset_email_send = 2131689898;
    public static final int hint_select_file = 2131689899;
    public static final int hint_select_frimware = 2131689900;
    public static final int hint_send_time_out = 2131689901;
    public static final int hint_time_out = 2131689902;
    public static final int hint_title = 2131689903;
    /**
     * Two numbers are skipped after hint_title (2131689903), so this field is 2131689906.
     */
    public static final int hint_try_follow_step = 2131689906;
    public static final int hint_txt = 2131689907;
    public static final int hint_upgrading_and_wait = 2131689908;
    public static final int hint_wrong_password = 2131689909;
    public static final int i_know = 2131689910;
    /**
     * One unused number after i_know (2131689910) puts the input_ fields from 2131689912.
     */
    public static final int input_device_name_already_existing = 2131689912;
    public static final int input_group_name_already_existing = 2131689913;
    public static final int input_group_name_error_format = 2131689914;
    public static final int input_group_name_too_long = 2131689915;
    public static final int input_name = 2131689916;
    public static final int input_scene_name_already_existing = 2131689917;
    public static final int input_scene_name_too_long = 2131689918;
    public static final int kitchen = 2131689919;
    public static final int light_txt = 2131689920;
    public static final int ling_txt = 2131689921;
    public static final int living_room = 2131689922;
    public static final int load_file_error = 2131689923;
    public static final int loading_login_txt = 2131689924;
    public static final int loading_search_device = 2131689925;
    public static final int loading_txt = 2131689926;
    public static final int local_accout_hint = 2131689927;
    public static final int login_fail = 2131689928;
    public static final int login_success = 2131689929;
    public static final int login_txt = 2131689930;
    public static final int login_txt2 = 2131689931;
    public static final int manger_account = 2131689932;
    /**
     * Two numbers are skipped after manger_account (2131689932), so mic_txt is 2131689935.
     */
    public static final int mic_txt = 2131689935;
    /**
     * The mode_ fields run digits first, then uppercase, then lowercase. As a result mode_Jump
     * (2131689945) and mode_jump (2131689958) are two distinct fields 13 apart, as are
     * mode_Gradient and the separate gradient_mode.
     */
    public static final int mode_3Color_Gradient = 2131689936;
    public static final int mode_3Color_Jump = 2131689937;
    public static final int mode_6Color_Gradient = 2131689938;
    public static final int mode_6Color_Jump = 2131689939;
    public static final int mode_7Color_Gradient = 2131689940;
    public static final int mode_7Color_Jump = 2131689941;
    public static final int mode_Dinner = 2131689942;
    public static final int mode_Frequency = 2131689943;
    public static final int mode_Gradient = 2131689944;
    public static final int mode_Jump = 2131689945;
    public static final int mode_Loop = 2131689946;
    public static final int mode_Morning = 2131689947;
    public static final int mode_Noon = 2131689948;
    public static final int mode_RedGradient = 2131689949;
    public static final int mode_Warn = 2131689950;
    public static final int mode_White = 2131689951;
    public static final int mode_blue_gradient = 2131689952;
    public static final int mode_bright = 2131689953;
    public static final int mode_cold = 2131689954;
    public static final int mode_error = 2131689955;
    public static final int mode_flame = 2131689956;
    public static final int mode_forest = 2131689957;
    /**
     * Differs from mode_Jump above only in letter case; the two names are not interchangeable.
     */
    public static final int mode_jump = 2131689958;
    public static final int mode_relax = 2131689959;
    public static final int mode_sae = 2131689960;
    public static final int mode_speed = 2131689961;
    public static final int mode_speed_txt = 2131689962;
    public static final int mode_time_off = 2131689963;
    public static final int mode_time_on = 2131689964;
    public static final int mode_txt = 2131689965;
    /**
     * mode_txt and mode_txt_2 are separate consecutive values, 2131689965 and 2131689966.
     */
    public static final int mode_txt_2 = 2131689966;
    public static final int mode_work = 2131689967;
    public static final int music_list_txt = 2131689968;
    public static final int music_loop_mode = 2131689969;
    /**
     * music_mode_Loop precedes music_mode_all_list because 'L' sorts below 'a'. It is also
     * unrelated by value to mode_Loop (2131689946).
     */
    public static final int music_mode_Loop = 2131689970;
    public static final int music_mode_all_list = 2131689971;
    public static final int music_mode_all_loop = 2131689972;
    public static final int music_mode_random = 2131689973;
    public static final int music_music_list = 2131689974;
    public static final int music_txt = 2131689975;
    public static final int my_colloction = 2131689976;
    public static final int name_txt = 2131689977;
    public static final int next_step = 2131689978;
    public static final int nike_name = 2131689979;
    public static final int no_add_color = 2131689980;
    public static final int no_login_yet = 2131689981;
    public static final int no_next_song = 2131689982;
    public static final int no_per_song = 2131689983;
    public static final int no_permissions = 2131689984;
    public static final int no_set_mode = 2131689985;
    public static final int no_song = 2131689986;
    /**
     * not_allow_empty follows all the no_ fields because '_' sorts below 't', the same rule seen
     * in the hint_no_ and hint_not_ names.
     */
    public static final int not_allow_empty = 2131689987;
    public static final int not_same_pwd = 2131689988;
    public static final int not_select_music = 2131689989;
    public static final int not_set = 2131689990;
    public static final int offline_can_not_add = 2131689991;
    public static final int offline_txt = 2131689992;
    public static final int old_pwd_error = 2131689993;
    public static final int online_txt = 2131689994;
    public static final int open_blue_to_enjoy_light = 2131689995;
    public static final int open_txt = 2131689996;
    public static final int ota_app_title = 2131689997;
    public static final int ota_update_desc = 2131689998;
    public static final int other_login_error = 2131689999;
    public static final int other_registration_error = 2131690000;
    public static final int password_is_illegal = 2131690001;
    public static final int password_toggle_content_description = 2131690002;
    public static final int path_password_eye = 2131690003;
    public static final int path_password_eye_mask_strike_through = 2131690004;
    public static final int path_password_eye_mask_visible = 2131690005;
    public static final int path_password_strike_through = 2131690006;
    /**
     * The ten permission_name_ fields are consecutive, 2131690007 to 2131690016, in alphabetical
     * order of their suffixes.
     */
    public static final int permission_name_accounts = 2131690007;
    public static final int permission_name_calendar = 2131690008;
    public static final int permission_name_camera = 2131690009;
    public static final int permission_name_contacts = 2131690010;
    public static final int permission_name_location = 2131690011;
    public static final int permission_name_microphone = 2131690012;
    public static final int permission_name_phone = 2131690013;
    public static final int permission_name_sensors = 2131690014;
    public static final int permission_name_sms = 2131690015;
    public static final int permission_name_storage = 2131690016;
    public static final int plz_input_group_name = 2131690017;
    public static final int plz_input_name = 2131690018;
    public static final int plz_input_scene_name = 2131690019;
    public static final int plz_set_more_than_one_color = 2131690020;
    public static final int policy_url = 2131690021;
    /**
     * One number is unused after policy_url (2131690021), so this field is 2131690023.
     */
    public static final int pwd_dont_match = 2131690023;
    public static final int rename_txt = 2131690030;
    public static final int repeat_txt = 2131690031;
    /**
     * One number is skipped after repeat_txt (2131690031).
     */
    public static final int request_pwd = 2131690033;
    public static final int reset_pwd = 2131690034;
    public static final int reset_pwd_fail = 2131690035;
    public static final int reset_txt = 2131690036;
    public static final int restart_blue = 2131690037;
    public static final int room = 2131690038;
    public static final int save_fail = 2131690039;
    public static final int save_sccuess = 2131690040;
    public static final int save_txt = 2131690041;
    public static final int scan_none_devcie = 2131690042;
    public static final int scan_time_out = 2131690043;
    public static final int scanning_plz_wait = 2131690044;
    /**
     * One unused number after scanning_plz_wait (2131690044) places scene_txt at 2131690046.
     */
    public static final int scene_txt = 2131690046;
    public static final int search_menu_title = 2131690047;
    public static final int select_light = 2131690048;
    public static final int select_time_mode = 2131690049;
    public static final int sensitivity_txt = 2131690050;
    public static final int server_txt = 2131690051;
    public static final int set_local_account = 2131690052;
    public static final int set_scene_state = 2131690053;
    public static final int set_timer = 2131690054;
    public static final int share_power = 2131690055;
    public static final int sign_out = 2131690056;
    public static final int sign_up_fail = 2131690057;
    public static final int sign_up_space = 2131690058;
    public static final int sign_up_success = 2131690059;
    public static final int sign_up_txt = 2131690060;
    public static final int singleLight = 2131690061;
    public static final int speed_down = 2131690062;
    public static final int speed_up = 2131690063;
    public static final int start_upgard = 2131690064;
    public static final int state_light = 2131690065;
    public static final int state_unkown = 2131690066;
    public static final int status_bar_notification_info_overflow = 2131690067;
    public static final int time_mode = 2131690068;
    public static final int time_off = 2131690069;
    public static final int time_on = 2131690070;
    public static final int time_out_plz_check_account = 2131690071;
    public static final int time_txt = 2131690072;
    public static final int token_illegal = 2131690073;
    /**
     * tool_bar_device_num follows the three too_much_ fields because '_' sorts below 'l'.
     */
    public static final int too_much_group_to_add = 2131690074;
    public static final int too_much_lights = 2131690075;
    public static final int too_much_scene_to_add = 2131690076;
    public static final int tool_bar_device_num = 2131690077;
    public static final int try_again = 2131690078;
    public static final int txt_policy = 2131690079;
    public static final int txt_update = 2131690080;
    /**
     * One number is skipped after txt_update (2131690080). This lowercase field is not the
     * UNKNOWN_ERROR field near the top.
     */
    public static final int unknown_error = 2131690082;
    /**
     * uparde_ sorts after unknown_error ("un" before "up") and before upgrade ("upa" before
     * "upg"). The uparde_, uparding, upgrade and upgrading names are therefore separate fields
     * spread over 2131690083 to 2131690089.
     */
    public static final int uparde_faild = 2131690083;
    public static final int uparde_success = 2131690084;
    public static final int uparding = 2131690085;
    public static final int upgrade = 2131690086;
    public static final int upgrade_success_txt = 2131690087;
    public static final int upgrade_txt = 2131690088;
    public static final int upgrading = 2131690089;
    public static final int user_help = 2131690090;
    public static final int user_types_of_illegal = 2131690091;
    /**
     * One unused number after user_types_of_illegal (2131690091).
     */
    public static final int warm_txt = 2131690093;
    public static final int which_select_light = 2131690094;
    /**
     * Last and largest value, after a skip of two numbers. It leaves 2147483647 - 2131690097 =
     * 15793550 below Integer.MAX_VALUE, so adding two of these ids overflows int. For example,
     * 2131689472 + 2131689472 wraps to -31588352, while differences between any two fit easily.
     */
    public static final int wyLight = 2131690097;
}
