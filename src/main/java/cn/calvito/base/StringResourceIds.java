/*
 * Republishes Android string resource ids as named int constants, each copied from the field of
 * the same name in R.string of this package. No code here reads or changes them after
 * initialization. Callers pass a value wherever the platform takes a string resource id, such as
 * Context.getString(int) or TextView.setText(int), and the text is looked up only then. The words
 * users see live in the resource files, not here. Entries run in ASCII order of their names, which
 * puts every uppercase-led name ahead of every lowercase-led one.
 */
package cn.calvito.base;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java gives it an implicit
 * public no-argument one, but an instance carries nothing and the fields are read statically as
 * StringResourceIds.NAME. With no import, the simple name R resolves to a type of package
 * cn.calvito.base. The fields are plain int, so the compiler accepts one anywhere an int fits,
 * including a call expecting a drawable or layout id. Such a mix-up shows only when the platform
 * looks the id up.
 */
public final class StringResourceIds {
    /**
     * Each initializer names a field of R.string with exactly the constant's own name. Renaming or
     * deleting a string resource therefore stops this class from compiling with a
     * cannot-find-symbol error rather than failing at runtime. If the R.string fields are
     * compile-time constants, these are constant variables too, and javac copies their values into
     * callers, which must then be recompiled when ids change. Otherwise the values are read once,
     * when this class is first initialized. The GIZ_OPENAPI_ run that starts here ends at
     * GIZ_OPENAPI_USER_NOT_EXIST.
     */
    public static final int GIZ_OPENAPI_APPID_INVALID = R.string.GIZ_OPENAPI_APPID_INVALID;
    public static final int GIZ_OPENAPI_APPLICATION_AUTH_INVALID = R.string.GIZ_OPENAPI_APPLICATION_AUTH_INVALID;
    public static final int GIZ_OPENAPI_ATTR_INVALID = R.string.GIZ_OPENAPI_ATTR_INVALID;
    public static final int GIZ_OPENAPI_BAD_QRCODE_CONTENT = R.string.GIZ_OPENAPI_BAD_QRCODE_CONTENT;
    public static final int GIZ_OPENAPI_BINDING_NOTIFY_FAILED = R.string.GIZ_OPENAPI_BINDING_NOTIFY_FAILED;
    public static final int GIZ_OPENAPI_BT_FIRMWARE_NOTHING_TO_UPGRADE = R.string.GIZ_OPENAPI_BT_FIRMWARE_NOTHING_TO_UPGRADE;
    public static final int GIZ_OPENAPI_BT_FIRMWARE_UNVERIFIED = R.string.GIZ_OPENAPI_BT_FIRMWARE_UNVERIFIED;
    public static final int GIZ_OPENAPI_CANNOT_SHARE_TO_SELF = R.string.GIZ_OPENAPI_CANNOT_SHARE_TO_SELF;
    public static final int GIZ_OPENAPI_CODE_EXPIRED = R.string.GIZ_OPENAPI_CODE_EXPIRED;
    public static final int GIZ_OPENAPI_CODE_INVALID = R.string.GIZ_OPENAPI_CODE_INVALID;
    public static final int GIZ_OPENAPI_DATAPOINT_DATA_NOT_FOUND = R.string.GIZ_OPENAPI_DATAPOINT_DATA_NOT_FOUND;
    public static final int GIZ_OPENAPI_DEPRECATED_API = R.string.GIZ_OPENAPI_DEPRECATED_API;
    public static final int GIZ_OPENAPI_DEVICE_DISABLED = R.string.GIZ_OPENAPI_DEVICE_DISABLED;
    public static final int GIZ_OPENAPI_DEVICE_NOT_BOUND = R.string.GIZ_OPENAPI_DEVICE_NOT_BOUND;
    public static final int GIZ_OPENAPI_DEVICE_NOT_FOUND = R.string.GIZ_OPENAPI_DEVICE_NOT_FOUND;
    /**
     * Within the DEVICE_ entries, NOT_BOUND and NOT_FOUND precede OFFLINE because 'N' sorts before
     * 'O'. GIZ_OPENAPI_DID_PASSCODE_INVALID follows all of them because "DE" sorts before "DI".
     * Keep this letter-by-letter rule when inserting, so a name is found where a reader expects
     * it.
     */
    public static final int GIZ_OPENAPI_DEVICE_OFFLINE = R.string.GIZ_OPENAPI_DEVICE_OFFLINE;
    public static final int GIZ_OPENAPI_DID_PASSCODE_INVALID = R.string.GIZ_OPENAPI_DID_PASSCODE_INVALID;
    public static final int GIZ_OPENAPI_EMAIL_UNAVALIABLE = R.string.GIZ_OPENAPI_EMAIL_UNAVALIABLE;
    public static final int GIZ_OPENAPI_EVENT_NOT_DEFINED = R.string.GIZ_OPENAPI_EVENT_NOT_DEFINED;
    public static final int GIZ_OPENAPI_FAILED_NOTIFY_M2M = R.string.GIZ_OPENAPI_FAILED_NOTIFY_M2M;
    public static final int GIZ_OPENAPI_FIRMWARE_NOT_FOUND = R.string.GIZ_OPENAPI_FIRMWARE_NOT_FOUND;
    public static final int GIZ_OPENAPI_FORM_INVALID = R.string.GIZ_OPENAPI_FORM_INVALID;
    public static final int GIZ_OPENAPI_GUEST_ALREADY_BOUND = R.string.GIZ_OPENAPI_GUEST_ALREADY_BOUND;
    public static final int GIZ_OPENAPI_INVALID_SHARING_BECAUSE_UNBINDING = R.string.GIZ_OPENAPI_INVALID_SHARING_BECAUSE_UNBINDING;
    public static final int GIZ_OPENAPI_JD_PRODUCT_NOT_FOUND = R.string.GIZ_OPENAPI_JD_PRODUCT_NOT_FOUND;
    /**
     * GIZ_OPENAPI_M2M_ID_INVALID sorts ahead of GIZ_OPENAPI_MAC_ALREADY_REGISTERED because the
     * digit '2' (code 50) is below the letter 'A' (code 65) at the first character where the two
     * names differ.
     */
    public static final int GIZ_OPENAPI_M2M_ID_INVALID = R.string.GIZ_OPENAPI_M2M_ID_INVALID;
    public static final int GIZ_OPENAPI_MAC_ALREADY_REGISTERED = R.string.GIZ_OPENAPI_MAC_ALREADY_REGISTERED;
    public static final int GIZ_OPENAPI_MESSAGE_ALREADY_DELETED = R.string.GIZ_OPENAPI_MESSAGE_ALREADY_DELETED;
    public static final int GIZ_OPENAPI_NOT_ALLOWED_CALL_API = R.string.GIZ_OPENAPI_NOT_ALLOWED_CALL_API;
    public static final int GIZ_OPENAPI_NOT_FOUND_GUEST = R.string.GIZ_OPENAPI_NOT_FOUND_GUEST;
    public static final int GIZ_OPENAPI_NOT_FOUND_SHARING_INFO = R.string.GIZ_OPENAPI_NOT_FOUND_SHARING_INFO;
    public static final int GIZ_OPENAPI_NOT_FOUND_THE_MESSAGE = R.string.GIZ_OPENAPI_NOT_FOUND_THE_MESSAGE;
    public static final int GIZ_OPENAPI_ONLY_GUEST_CAN_CHECK_QRCODE = R.string.GIZ_OPENAPI_ONLY_GUEST_CAN_CHECK_QRCODE;
    public static final int GIZ_OPENAPI_ONLY_OWNER_CAN_BIND = R.string.GIZ_OPENAPI_ONLY_OWNER_CAN_BIND;
    public static final int GIZ_OPENAPI_ONLY_OWNER_CAN_OPERATE = R.string.GIZ_OPENAPI_ONLY_OWNER_CAN_OPERATE;
    public static final int GIZ_OPENAPI_ONLY_OWNER_CAN_SHARE = R.string.GIZ_OPENAPI_ONLY_OWNER_CAN_SHARE;
    public static final int GIZ_OPENAPI_ONLY_RECEIVER_CAN_MARK_MESSAGE = R.string.GIZ_OPENAPI_ONLY_RECEIVER_CAN_MARK_MESSAGE;
    public static final int GIZ_OPENAPI_ONLY_SELF_CAN_MODIFY_ALIAS = R.string.GIZ_OPENAPI_ONLY_SELF_CAN_MODIFY_ALIAS;
    public static final int GIZ_OPENAPI_OTA_SERVICE_OK_BUT_IN_IDLE = R.string.GIZ_OPENAPI_OTA_SERVICE_OK_BUT_IN_IDLE;
    public static final int GIZ_OPENAPI_OWNER_CANNOT_UNBIND_SELF = R.string.GIZ_OPENAPI_OWNER_CANNOT_UNBIND_SELF;
    public static final int GIZ_OPENAPI_PHONE_UNAVALIABLE = R.string.GIZ_OPENAPI_PHONE_UNAVALIABLE;
    /**
     * PRODUCTION_SCALE_QUOTA_EXHAUSTED comes before PRODUCT_HAS_NO_REQUEST_SCALE. Both share
     * "PRODUCT", and the next characters compare 'I' (73) against '_' (95), so the longer word
     * wins here even though a plain dictionary order might place PRODUCT_ first.
     */
    public static final int GIZ_OPENAPI_PRODUCTION_SCALE_QUOTA_EXHAUSTED = R.string.GIZ_OPENAPI_PRODUCTION_SCALE_QUOTA_EXHAUSTED;
    public static final int GIZ_OPENAPI_PRODUCT_HAS_NO_REQUEST_SCALE = R.string.GIZ_OPENAPI_PRODUCT_HAS_NO_REQUEST_SCALE;
    public static final int GIZ_OPENAPI_PRODUCT_KEY_INVALID = R.string.GIZ_OPENAPI_PRODUCT_KEY_INVALID;
    public static final int GIZ_OPENAPI_QQ_OAUTH_KEY_INVALID = R.string.GIZ_OPENAPI_QQ_OAUTH_KEY_INVALID;
    public static final int GIZ_OPENAPI_REGISTER_IS_BUSY = R.string.GIZ_OPENAPI_REGISTER_IS_BUSY;
    public static final int GIZ_OPENAPI_REQUEST_THROTTLED = R.string.GIZ_OPENAPI_REQUEST_THROTTLED;
    public static final int GIZ_OPENAPI_RESERVED = R.string.GIZ_OPENAPI_RESERVED;
    public static final int GIZ_OPENAPI_SANDBOX_SCALE_QUOTA_EXHAUSTED = R.string.GIZ_OPENAPI_SANDBOX_SCALE_QUOTA_EXHAUSTED;
    public static final int GIZ_OPENAPI_SAVE_KAIROSDB_ERROR = R.string.GIZ_OPENAPI_SAVE_KAIROSDB_ERROR;
    public static final int GIZ_OPENAPI_SCHEDULER_NOT_FOUND = R.string.GIZ_OPENAPI_SCHEDULER_NOT_FOUND;
    public static final int GIZ_OPENAPI_SEND_COMMAND_FAILED = R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED;
    public static final int GIZ_OPENAPI_SEND_SMS_FAILED = R.string.GIZ_OPENAPI_SEND_SMS_FAILED;
    public static final int GIZ_OPENAPI_SERVER_ERROR = R.string.GIZ_OPENAPI_SERVER_ERROR;
    public static final int GIZ_OPENAPI_SHARING_ALREADY_CANCELLED = R.string.GIZ_OPENAPI_SHARING_ALREADY_CANCELLED;
    public static final int GIZ_OPENAPI_SHARING_IS_COMPLETED = R.string.GIZ_OPENAPI_SHARING_IS_COMPLETED;
    public static final int GIZ_OPENAPI_SHARING_IS_EXPIRED = R.string.GIZ_OPENAPI_SHARING_IS_EXPIRED;
    public static final int GIZ_OPENAPI_SHARING_IS_WAITING_FOR_ACCEPT = R.string.GIZ_OPENAPI_SHARING_IS_WAITING_FOR_ACCEPT;
    public static final int GIZ_OPENAPI_SIGNATURE_INVALID = R.string.GIZ_OPENAPI_SIGNATURE_INVALID;
    public static final int GIZ_OPENAPI_TIMESTAMP_INVALID = R.string.GIZ_OPENAPI_TIMESTAMP_INVALID;
    public static final int GIZ_OPENAPI_TOKEN_EXPIRED = R.string.GIZ_OPENAPI_TOKEN_EXPIRED;
    public static final int GIZ_OPENAPI_TOKEN_INVALID = R.string.GIZ_OPENAPI_TOKEN_INVALID;
    public static final int GIZ_OPENAPI_USERNAME_PASSWORD_ERROR = R.string.GIZ_OPENAPI_USERNAME_PASSWORD_ERROR;
    public static final int GIZ_OPENAPI_USERNAME_UNAVALIABLE = R.string.GIZ_OPENAPI_USERNAME_UNAVALIABLE;
    public static final int GIZ_OPENAPI_USER_INVALID = R.string.GIZ_OPENAPI_USER_INVALID;
    public static final int GIZ_OPENAPI_USER_NOT_EXIST = R.string.GIZ_OPENAPI_USER_NOT_EXIST;
    /**
     * The thirteen GIZ_PUSHAPI_ entries, through GIZ_PUSHAPI_TYPE_PARAM_ERROR, sort after
     * GIZ_OPENAPI_ because 'P' follows 'O'. Inside the block, APPID_OR_TOKEN_ERROR precedes
     * APPKEY_SECRETKEY_INVALID because 'I' comes before 'K' at the fourth letter of the suffix.
     */
    public static final int GIZ_PUSHAPI_APPID_OR_TOKEN_ERROR = R.string.GIZ_PUSHAPI_APPID_OR_TOKEN_ERROR;
    public static final int GIZ_PUSHAPI_APPKEY_SECRETKEY_INVALID = R.string.GIZ_PUSHAPI_APPKEY_SECRETKEY_INVALID;
    public static final int GIZ_PUSHAPI_AUTH_KEY_INVALID = R.string.GIZ_PUSHAPI_AUTH_KEY_INVALID;
    public static final int GIZ_PUSHAPI_BODY_JSON_INVALID = R.string.GIZ_PUSHAPI_BODY_JSON_INVALID;
    public static final int GIZ_PUSHAPI_CHANNELID_ERROR_INVALID = R.string.GIZ_PUSHAPI_CHANNELID_ERROR_INVALID;
    public static final int GIZ_PUSHAPI_DATA_NOT_EXIST = R.string.GIZ_PUSHAPI_DATA_NOT_EXIST;
    public static final int GIZ_PUSHAPI_GIZWITS_APPID_EXIST = R.string.GIZ_PUSHAPI_GIZWITS_APPID_EXIST;
    public static final int GIZ_PUSHAPI_ID_PARAM_ERROR = R.string.GIZ_PUSHAPI_ID_PARAM_ERROR;
    public static final int GIZ_PUSHAPI_NO_CLIENT_CONFIG = R.string.GIZ_PUSHAPI_NO_CLIENT_CONFIG;
    public static final int GIZ_PUSHAPI_NO_SERVER_DATA = R.string.GIZ_PUSHAPI_NO_SERVER_DATA;
    public static final int GIZ_PUSHAPI_PARAM_ERROR = R.string.GIZ_PUSHAPI_PARAM_ERROR;
    public static final int GIZ_PUSHAPI_PUSH_ERROR = R.string.GIZ_PUSHAPI_PUSH_ERROR;
    public static final int GIZ_PUSHAPI_TYPE_PARAM_ERROR = R.string.GIZ_PUSHAPI_TYPE_PARAM_ERROR;
    /**
     * The GIZ_SDK_ block runs to GIZ_SDK_USER_ID_INVALID. Any constant here can label a case in a
     * switch only if it is a constant variable, which holds just when the matching R.string field
     * is itself a compile-time constant. Otherwise javac rejects the case label, and an if-else
     * chain comparing the ints does the same job.
     */
    public static final int GIZ_SDK_ADD_SUBDEVICE_FAILED = R.string.GIZ_SDK_ADD_SUBDEVICE_FAILED;
    public static final int GIZ_SDK_APK_CONTEXT_IS_NULL = R.string.GIZ_SDK_APK_CONTEXT_IS_NULL;
    /**
     * GIZ_SDK_APK_ entries precede GIZ_SDK_APPID_ entries because "APK" and "APP" first differ at
     * the third letter, where 'K' (75) is below 'P' (80).
     */
    public static final int GIZ_SDK_APK_PERMISSION_NOT_SET = R.string.GIZ_SDK_APK_PERMISSION_NOT_SET;
    public static final int GIZ_SDK_APPID_IS_EMPTY = R.string.GIZ_SDK_APPID_IS_EMPTY;
    public static final int GIZ_SDK_APPID_LENGTH_ERROR = R.string.GIZ_SDK_APPID_LENGTH_ERROR;
    public static final int GIZ_SDK_BIND_DEVICE_FAILED = R.string.GIZ_SDK_BIND_DEVICE_FAILED;
    public static final int GIZ_SDK_CHMOD_DAEMON_REFUSED = R.string.GIZ_SDK_CHMOD_DAEMON_REFUSED;
    public static final int GIZ_SDK_CLIENT_NOT_AUTHEN = R.string.GIZ_SDK_CLIENT_NOT_AUTHEN;
    public static final int GIZ_SDK_CLIENT_VERSION_INVALID = R.string.GIZ_SDK_CLIENT_VERSION_INVALID;
    public static final int GIZ_SDK_CONNECTION_CLOSED = R.string.GIZ_SDK_CONNECTION_CLOSED;
    public static final int GIZ_SDK_CONNECTION_ERROR = R.string.GIZ_SDK_CONNECTION_ERROR;
    public static final int GIZ_SDK_CONNECTION_REFUSED = R.string.GIZ_SDK_CONNECTION_REFUSED;
    public static final int GIZ_SDK_CONNECTION_TIMEOUT = R.string.GIZ_SDK_CONNECTION_TIMEOUT;
    public static final int GIZ_SDK_DAEMON_EXCEPTION = R.string.GIZ_SDK_DAEMON_EXCEPTION;
    public static final int GIZ_SDK_DAEMON_VERSION_INVALID = R.string.GIZ_SDK_DAEMON_VERSION_INVALID;
    public static final int GIZ_SDK_DATAPOINT_NOT_DOWNLOAD = R.string.GIZ_SDK_DATAPOINT_NOT_DOWNLOAD;
    public static final int GIZ_SDK_DATAPOINT_PARSE_FAILED = R.string.GIZ_SDK_DATAPOINT_PARSE_FAILED;
    public static final int GIZ_SDK_DATAPOINT_SERVICE_UNAVAILABLE = R.string.GIZ_SDK_DATAPOINT_SERVICE_UNAVAILABLE;
    public static final int GIZ_SDK_DELETE_SUBDEVICE_FAILED = R.string.GIZ_SDK_DELETE_SUBDEVICE_FAILED;
    public static final int GIZ_SDK_DEVICE_CONFIG_IS_RUNNING = R.string.GIZ_SDK_DEVICE_CONFIG_IS_RUNNING;
    public static final int GIZ_SDK_DEVICE_CONFIG_SEND_FAILED = R.string.GIZ_SDK_DEVICE_CONFIG_SEND_FAILED;
    public static final int GIZ_SDK_DEVICE_CONFIG_SSID_NOT_MATCHED = R.string.GIZ_SDK_DEVICE_CONFIG_SSID_NOT_MATCHED;
    public static final int GIZ_SDK_DEVICE_CONFIG_TIMEOUT = R.string.GIZ_SDK_DEVICE_CONFIG_TIMEOUT;
    /**
     * Five DEVICE_CONTROL_ variants sit together in the suffix order FAILED, NOT_WRITABLE_COMMAND,
     * VALUE_OUT_OF_RANGE, VALUE_TYPE_ERROR, WITH_INVALID_COMMAND. The first letters F, N, V, V, W
     * settle the order, and the two VALUE_ names are split by 'O' before 'T'.
     */
    public static final int GIZ_SDK_DEVICE_CONTROL_FAILED = R.string.GIZ_SDK_DEVICE_CONTROL_FAILED;
    public static final int GIZ_SDK_DEVICE_CONTROL_NOT_WRITABLE_COMMAND = R.string.GIZ_SDK_DEVICE_CONTROL_NOT_WRITABLE_COMMAND;
    public static final int GIZ_SDK_DEVICE_CONTROL_VALUE_OUT_OF_RANGE = R.string.GIZ_SDK_DEVICE_CONTROL_VALUE_OUT_OF_RANGE;
    public static final int GIZ_SDK_DEVICE_CONTROL_VALUE_TYPE_ERROR = R.string.GIZ_SDK_DEVICE_CONTROL_VALUE_TYPE_ERROR;
    public static final int GIZ_SDK_DEVICE_CONTROL_WITH_INVALID_COMMAND = R.string.GIZ_SDK_DEVICE_CONTROL_WITH_INVALID_COMMAND;
    public static final int GIZ_SDK_DEVICE_DID_INVALID = R.string.GIZ_SDK_DEVICE_DID_INVALID;
    public static final int GIZ_SDK_DEVICE_GET_STATUS_FAILED = R.string.GIZ_SDK_DEVICE_GET_STATUS_FAILED;
    public static final int GIZ_SDK_DEVICE_LOGIN_VERIFY_FAILED = R.string.GIZ_SDK_DEVICE_LOGIN_VERIFY_FAILED;
    public static final int GIZ_SDK_DEVICE_MAC_INVALID = R.string.GIZ_SDK_DEVICE_MAC_INVALID;
    public static final int GIZ_SDK_DEVICE_NOT_BINDED = R.string.GIZ_SDK_DEVICE_NOT_BINDED;
    public static final int GIZ_SDK_DEVICE_NOT_READY = R.string.GIZ_SDK_DEVICE_NOT_READY;
    public static final int GIZ_SDK_DEVICE_NOT_SUBSCRIBED = R.string.GIZ_SDK_DEVICE_NOT_SUBSCRIBED;
    public static final int GIZ_SDK_DEVICE_NO_RESPONSE = R.string.GIZ_SDK_DEVICE_NO_RESPONSE;
    public static final int GIZ_SDK_DEVICE_PASSCODE_INVALID = R.string.GIZ_SDK_DEVICE_PASSCODE_INVALID;
    public static final int GIZ_SDK_DNS_FAILED = R.string.GIZ_SDK_DNS_FAILED;
    public static final int GIZ_SDK_EXEC_CATCH_EXCEPTION = R.string.GIZ_SDK_EXEC_CATCH_EXCEPTION;
    public static final int GIZ_SDK_EXEC_DAEMON_FAILED = R.string.GIZ_SDK_EXEC_DAEMON_FAILED;
    public static final int GIZ_SDK_GET_SUBDEVICES_FAILED = R.string.GIZ_SDK_GET_SUBDEVICES_FAILED;
    /**
     * GIZ_SDK_GROUPNAME_INVALID sits above the GIZ_SDK_GROUP_ entries because, after the shared
     * "GROUP", 'N' (78) compares below '_' (95). A new GROUP_ constant therefore belongs after
     * this line, not before it.
     */
    public static final int GIZ_SDK_GROUPNAME_INVALID = R.string.GIZ_SDK_GROUPNAME_INVALID;
    public static final int GIZ_SDK_GROUP_FAILED_ADD_DEVICE = R.string.GIZ_SDK_GROUP_FAILED_ADD_DEVICE;
    public static final int GIZ_SDK_GROUP_FAILED_DELETE_DEVICE = R.string.GIZ_SDK_GROUP_FAILED_DELETE_DEVICE;
    public static final int GIZ_SDK_GROUP_GET_DEVICE_FAILED = R.string.GIZ_SDK_GROUP_GET_DEVICE_FAILED;
    public static final int GIZ_SDK_GROUP_ID_INVALID = R.string.GIZ_SDK_GROUP_ID_INVALID;
    public static final int GIZ_SDK_GROUP_PRODUCTKEY_INVALID = R.string.GIZ_SDK_GROUP_PRODUCTKEY_INVALID;
    public static final int GIZ_SDK_HTTP_ANSWER_FORMAT_ERROR = R.string.GIZ_SDK_HTTP_ANSWER_FORMAT_ERROR;
    public static final int GIZ_SDK_HTTP_ANSWER_PARAM_ERROR = R.string.GIZ_SDK_HTTP_ANSWER_PARAM_ERROR;
    public static final int GIZ_SDK_HTTP_REQUEST_FAILED = R.string.GIZ_SDK_HTTP_REQUEST_FAILED;
    public static final int GIZ_SDK_HTTP_SERVER_NOT_SUPPORT_API = R.string.GIZ_SDK_HTTP_SERVER_NOT_SUPPORT_API;
    public static final int GIZ_SDK_HTTP_SERVER_NO_ANSWER = R.string.GIZ_SDK_HTTP_SERVER_NO_ANSWER;
    public static final int GIZ_SDK_INTERNET_NOT_REACHABLE = R.string.GIZ_SDK_INTERNET_NOT_REACHABLE;
    public static final int GIZ_SDK_LOG_LEVEL_INVALID = R.string.GIZ_SDK_LOG_LEVEL_INVALID;
    public static final int GIZ_SDK_LOG_PATH_INVALID = R.string.GIZ_SDK_LOG_PATH_INVALID;
    public static final int GIZ_SDK_M2M_CONNECTION_SUCCESS = R.string.GIZ_SDK_M2M_CONNECTION_SUCCESS;
    /**
     * GIZ_SDK_M2M_CONNECTION_SUCCESS precedes GIZ_SDK_MEMORY_MALLOC_FAILED because the digit '2'
     * sorts before the letter 'E' at the second character of the suffix.
     */
    public static final int GIZ_SDK_MEMORY_MALLOC_FAILED = R.string.GIZ_SDK_MEMORY_MALLOC_FAILED;
    public static final int GIZ_SDK_NOT_IN_SOFTAPMODE = R.string.GIZ_SDK_NOT_IN_SOFTAPMODE;
    public static final int GIZ_SDK_NO_AVAILABLE_DEVICE = R.string.GIZ_SDK_NO_AVAILABLE_DEVICE;
    public static final int GIZ_SDK_OTHERWISE = R.string.GIZ_SDK_OTHERWISE;
    public static final int GIZ_SDK_PARAM_FORM_INVALID = R.string.GIZ_SDK_PARAM_FORM_INVALID;
    public static final int GIZ_SDK_PARAM_INVALID = R.string.GIZ_SDK_PARAM_INVALID;
    public static final int GIZ_SDK_PHONE_NOT_CONNECT_TO_SOFTAP_SSID = R.string.GIZ_SDK_PHONE_NOT_CONNECT_TO_SOFTAP_SSID;
    public static final int GIZ_SDK_PHONE_WIFI_IS_UNAVAILABLE = R.string.GIZ_SDK_PHONE_WIFI_IS_UNAVAILABLE;
    public static final int GIZ_SDK_PRODUCT_IS_DOWNLOADING = R.string.GIZ_SDK_PRODUCT_IS_DOWNLOADING;
    public static final int GIZ_SDK_RAW_DATA_TRANSMIT = R.string.GIZ_SDK_RAW_DATA_TRANSMIT;
    public static final int GIZ_SDK_REQUEST_TIMEOUT = R.string.GIZ_SDK_REQUEST_TIMEOUT;
    public static final int GIZ_SDK_SDK_NOT_INITIALIZED = R.string.GIZ_SDK_SDK_NOT_INITIALIZED;
    public static final int GIZ_SDK_SET_SOCKET_NON_BLOCK_FAILED = R.string.GIZ_SDK_SET_SOCKET_NON_BLOCK_FAILED;
    public static final int GIZ_SDK_SSL_HANDSHAKE_FAILED = R.string.GIZ_SDK_SSL_HANDSHAKE_FAILED;
    public static final int GIZ_SDK_START_SUCCESS = R.string.GIZ_SDK_START_SUCCESS;
    public static final int GIZ_SDK_SUBDEVICE_DID_INVALID = R.string.GIZ_SDK_SUBDEVICE_DID_INVALID;
    public static final int GIZ_SDK_THREAD_CREATE_FAILED = R.string.GIZ_SDK_THREAD_CREATE_FAILED;
    public static final int GIZ_SDK_TOKEN_INVALID = R.string.GIZ_SDK_TOKEN_INVALID;
    public static final int GIZ_SDK_UDP_PORT_BIND_FAILED = R.string.GIZ_SDK_UDP_PORT_BIND_FAILED;
    public static final int GIZ_SDK_UNBIND_DEVICE_FAILED = R.string.GIZ_SDK_UNBIND_DEVICE_FAILED;
    public static final int GIZ_SDK_UNSUPPORTED_API = R.string.GIZ_SDK_UNSUPPORTED_API;
    public static final int GIZ_SDK_USER_ID_INVALID = R.string.GIZ_SDK_USER_ID_INVALID;
    /**
     * The three GIZ_SITE_ ids close the GIZ_ families because 'I' follows 'D' in "SDK" versus
     * "SITE". Like every entry, each needs an R.string field of identical spelling for this class
     * to compile.
     */
    public static final int GIZ_SITE_DATAPOINTS_NOT_DEFINED = R.string.GIZ_SITE_DATAPOINTS_NOT_DEFINED;
    public static final int GIZ_SITE_DATAPOINTS_NOT_MALFORME = R.string.GIZ_SITE_DATAPOINTS_NOT_MALFORME;
    public static final int GIZ_SITE_PRODUCTKEY_INVALID = R.string.GIZ_SITE_PRODUCTKEY_INVALID;
    /**
     * Mixed-case names land between the GIZ_ block and UNKNOWN_ERROR because ASCII compares 'R'
     * (82) after 'G' (71) and before 'U' (85). Among the three, RgbLight precedes RgbWLight since
     * 'L' < 'W', and RgbWLight precedes RgbWyLight since 'L' (76) < 'y' (121).
     */
    public static final int RgbLight = R.string.RgbLight;
    public static final int RgbWLight = R.string.RgbWLight;
    public static final int RgbWyLight = R.string.RgbWyLight;
    /**
     * UNKNOWN_ERROR and unknown_error, further down, are two separate fields and two separate
     * resources, because Java identifiers and Android resource names are both case-sensitive.
     * Looking one up by a case-insensitive name match would find two candidates whose texts need
     * not agree.
     */
    public static final int UNKNOWN_ERROR = R.string.UNKNOWN_ERROR;
    /**
     * Lowercase-led names start here. In ASCII every uppercase letter (65–90) precedes every
     * lowercase one (97–122), so abc_ entries follow UNKNOWN_ERROR instead of opening the list.
     * abc_activity_chooser_view_see_all precedes abc_activitychooserview_choose_application
     * because '_' (95) is below 'c' (99).
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    /**
     * The abc_font_family_ ids are string resource ids like every other field here, whatever their
     * names suggest. Passing one where a font resource id is expected still compiles because both
     * are int, and fails only at lookup.
     */
    public static final int abc_font_family_body_1_material = R.string.abc_font_family_body_1_material;
    public static final int abc_font_family_body_2_material = R.string.abc_font_family_body_2_material;
    public static final int abc_font_family_button_material = R.string.abc_font_family_button_material;
    public static final int abc_font_family_caption_material = R.string.abc_font_family_caption_material;
    public static final int abc_font_family_display_1_material = R.string.abc_font_family_display_1_material;
    public static final int abc_font_family_display_2_material = R.string.abc_font_family_display_2_material;
    public static final int abc_font_family_display_3_material = R.string.abc_font_family_display_3_material;
    public static final int abc_font_family_display_4_material = R.string.abc_font_family_display_4_material;
    public static final int abc_font_family_headline_material = R.string.abc_font_family_headline_material;
    public static final int abc_font_family_menu_material = R.string.abc_font_family_menu_material;
    public static final int abc_font_family_subhead_material = R.string.abc_font_family_subhead_material;
    public static final int abc_font_family_title_material = R.string.abc_font_family_title_material;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    /**
     * abc_prepend_shortcut_label follows the nine abc_menu_*_shortcut_label entries because 'p'
     * comes after 'm'. The related shortcut labels are therefore not contiguous, and a search by
     * suffix finds them more reliably than reading neighbouring lines.
     */
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * about_content2_txt precedes about_content_txt because the digit '2' (50) sorts below '_'
     * (95). A name with a numeric suffix glued on can therefore appear above its unsuffixed
     * sibling.
     */
    public static final int about_content2_txt = R.string.about_content2_txt;
    public static final int about_content_txt = R.string.about_content_txt;
    public static final int about_txt = R.string.about_txt;
    public static final int account_does_not_exist = R.string.account_does_not_exist;
    public static final int account_manage = R.string.account_manage;
    public static final int account_of_illegal = R.string.account_of_illegal;
    public static final int action_settings = R.string.action_settings;
    public static final int activity_about_info = R.string.activity_about_info;
    /**
     * The add_ entries begin here. The add_ble_ names come before add_blue_ok because, after the
     * shared "add_bl", 'e' sorts before 'u'. add_goup_name likewise precedes add_group because 'o'
     * < 'r' at the second letter of the suffix.
     */
    public static final int add_ble_device = R.string.add_ble_device;
    public static final int add_ble_group = R.string.add_ble_group;
    public static final int add_ble_scene = R.string.add_ble_scene;
    public static final int add_ble_step_one = R.string.add_ble_step_one;
    public static final int add_ble_txt = R.string.add_ble_txt;
    public static final int add_blue_ok = R.string.add_blue_ok;
    public static final int add_caller = R.string.add_caller;
    public static final int add_devices = R.string.add_devices;
    public static final int add_failure = R.string.add_failure;
    public static final int add_goup_name = R.string.add_goup_name;
    public static final int add_group = R.string.add_group;
    public static final int add_or_edit_mode = R.string.add_or_edit_mode;
    public static final int add_scene = R.string.add_scene;
    public static final int add_success = R.string.add_success;
    public static final int add_timer = R.string.add_timer;
    public static final int add_txt = R.string.add_txt;
    public static final int add_wifi_device = R.string.add_wifi_device;
    public static final int add_wifi_group = R.string.add_wifi_group;
    public static final int add_wifi_scene = R.string.add_wifi_scene;
    /**
     * adding_txt follows every add_ entry because the fourth character compares '_' (95) against
     * 'i' (105). For the same reason appbar_scrolling_view_behavior follows app_version.
     */
    public static final int adding_txt = R.string.adding_txt;
    public static final int all_light = R.string.all_light;
    public static final int all_light_txt = R.string.all_light_txt;
    public static final int already_on_the_account = R.string.already_on_the_account;
    public static final int app_features_of_lamp = R.string.app_features_of_lamp;
    public static final int app_introduces = R.string.app_introduces;
    public static final int app_name = R.string.app_name;
    public static final int app_version = R.string.app_version;
    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public static final int back_txt = R.string.back_txt;
    public static final int base_voice_setting = R.string.base_voice_setting;
    public static final int bed_room = R.string.bed_room;
    public static final int blue_device_txt = R.string.blue_device_txt;
    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    public static final int bright_txt = R.string.bright_txt;
    public static final int call_reminder = R.string.call_reminder;
    public static final int canlce_txt = R.string.canlce_txt;
    public static final int cct_txt = R.string.cct_txt;
    public static final int change_account_txt = R.string.change_account_txt;
    public static final int change_pwd_txt = R.string.change_pwd_txt;
    /**
     * A field holds only the id. If the resource text contains format specifiers,
     * Context.getString(int, Object...) fills them from the arguments. Plain getString(int)
     * returns the specifiers unfilled. The same applies to any entry here whose text is a pattern.
     */
    public static final int character_counter_pattern = R.string.character_counter_pattern;
    public static final int chatter_mode = R.string.chatter_mode;
    public static final int close_txt = R.string.close_txt;
    public static final int code_error = R.string.code_error;
    public static final int cold_txt = R.string.cold_txt;
    /**
     * The five config_delete_ variants (caller, device, group, scene, timer) are followed by
     * config_log_out. configing_txt comes after all of them because '_' sorts below 'i' at the
     * seventh character; the same rule puts connect_error ahead of connecting_txt.
     */
    public static final int config_delete_caller = R.string.config_delete_caller;
    public static final int config_delete_device = R.string.config_delete_device;
    public static final int config_delete_group = R.string.config_delete_group;
    public static final int config_delete_scene = R.string.config_delete_scene;
    public static final int config_delete_timer = R.string.config_delete_timer;
    public static final int config_log_out = R.string.config_log_out;
    public static final int configing_txt = R.string.configing_txt;
    public static final int connect_error = R.string.connect_error;
    public static final int connecting_txt = R.string.connecting_txt;
    public static final int continue_config_txt = R.string.continue_config_txt;
    public static final int conuntry = R.string.conuntry;
    public static final int corridor = R.string.corridor;
    /**
     * Nine cube_ptr_ entries run to cube_ptr_seconds_ago. Each yields its text only through a
     * Resources lookup, so the same int gives different words under different locale
     * configurations without any change to this class.
     */
    public static final int cube_ptr_hours_ago = R.string.cube_ptr_hours_ago;
    public static final int cube_ptr_last_update = R.string.cube_ptr_last_update;
    public static final int cube_ptr_minutes_ago = R.string.cube_ptr_minutes_ago;
    public static final int cube_ptr_pull_down = R.string.cube_ptr_pull_down;
    public static final int cube_ptr_pull_down_to_refresh = R.string.cube_ptr_pull_down_to_refresh;
    public static final int cube_ptr_refresh_complete = R.string.cube_ptr_refresh_complete;
    public static final int cube_ptr_refreshing = R.string.cube_ptr_refreshing;
    public static final int cube_ptr_release_to_refresh = R.string.cube_ptr_release_to_refresh;
    public static final int cube_ptr_seconds_ago = R.string.cube_ptr_seconds_ago;
    public static final int custom_txt = R.string.custom_txt;
    public static final int dark_txt = R.string.dark_txt;
    public static final int delete_txt = R.string.delete_txt;
    public static final int device_not_support_bule = R.string.device_not_support_bule;
    public static final int device_offline = R.string.device_offline;
    public static final int device_txt = R.string.device_txt;
    public static final int dialog_add_ble_mode_step_three = R.string.dialog_add_ble_mode_step_three;
    public static final int dialog_add_ble_step_two = R.string.dialog_add_ble_step_two;
    public static final int dialog_add_mode_step_one = R.string.dialog_add_mode_step_one;
    public static final int dialog_cancel = R.string.dialog_cancel;
    public static final int dialog_ok = R.string.dialog_ok;
    /**
     * The week-select ids appear as fri, mon, sta, sun, thu, title, tue, wed, which is name order,
     * not weekday order. Code that builds a weekday list must name them in the order it wants.
     * Class.getDeclaredFields promises no particular order either, so reflection over this class
     * should sort or key by field name.
     */
    public static final int dialog_week_select_fri = R.string.dialog_week_select_fri;
    public static final int dialog_week_select_mon = R.string.dialog_week_select_mon;
    public static final int dialog_week_select_sta = R.string.dialog_week_select_sta;
    public static final int dialog_week_select_sun = R.string.dialog_week_select_sun;
    public static final int dialog_week_select_thu = R.string.dialog_week_select_thu;
    /**
     * dialog_week_select_title sits between thu and tue because its suffix compares "th" < "ti" <
     * "tu" letter by letter.
     */
    public static final int dialog_week_select_title = R.string.dialog_week_select_title;
    public static final int dialog_week_select_tue = R.string.dialog_week_select_tue;
    public static final int dialog_week_select_wed = R.string.dialog_week_select_wed;
    public static final int dining_room = R.string.dining_room;
    public static final int edit_fail = R.string.edit_fail;
    public static final int edit_name = R.string.edit_name;
    public static final int edit_success = R.string.edit_success;
    public static final int edit_txt = R.string.edit_txt;
    public static final int empty = R.string.empty;
    public static final int enjoy_right_now = R.string.enjoy_right_now;
    public static final int error_bluetooth = R.string.error_bluetooth;
    public static final int error_data = R.string.error_data;
    public static final int error_request_name = R.string.error_request_name;
    public static final int every_day = R.string.every_day;
    public static final int finish_txt = R.string.finish_txt;
    public static final int foot_device = R.string.foot_device;
    public static final int foot_group = R.string.foot_group;
    public static final int foot_scene = R.string.foot_scene;
    public static final int forget_pwd_txt = R.string.forget_pwd_txt;
    public static final int get_code_fail = R.string.get_code_fail;
    public static final int get_code_fail_time_out = R.string.get_code_fail_time_out;
    public static final int get_code_success = R.string.get_code_success;
    public static final int get_failure_plz_try_again = R.string.get_failure_plz_try_again;
    public static final int get_failure_request_limit = R.string.get_failure_request_limit;
    public static final int get_reset_email = R.string.get_reset_email;
    public static final int gradient_mode = R.string.gradient_mode;
    public static final int gradient_txt = R.string.gradient_txt;
    public static final int group_detail = R.string.group_detail;
    public static final int group_txt = R.string.group_txt;
    public static final int guest_room = R.string.guest_room;
    public static final int help_txt = R.string.help_txt;
    /**
     * help_url and policy_url are int ids like the rest, not addresses. The address text is
     * available only through getString. Turning the field itself into a String, as with
     * String.valueOf, gives the decimal digits of the id rather than anything a browser could
     * open.
     */
    public static final int help_url = R.string.help_url;
    /**
     * hint_ is the largest lowercase block, running to hint_wrong_password.
     * hint_account_too_long_11 precedes hint_account_too_short_3 because 'l' < 's'; the trailing
     * numbers take no part in the ordering between these two.
     */
    public static final int hint_account_too_long_11 = R.string.hint_account_too_long_11;
    public static final int hint_account_too_short_3 = R.string.hint_account_too_short_3;
    public static final int hint_canot_add_in_guest_mode = R.string.hint_canot_add_in_guest_mode;
    public static final int hint_canot_del_in_guest_mode = R.string.hint_canot_del_in_guest_mode;
    public static final int hint_change_accout_need_add = R.string.hint_change_accout_need_add;
    public static final int hint_code_error = R.string.hint_code_error;
    public static final int hint_coming_soon = R.string.hint_coming_soon;
    /**
     * The hint_config_ble_content entries order as the bare name, then _1, _2, _2_1, _3, _4,
     * _title. _2_1 falls between _2 and _3 because a shorter prefix sorts first and '2' < '3', and
     * _title is last because 't' follows every digit.
     */
    public static final int hint_config_ble_content = R.string.hint_config_ble_content;
    public static final int hint_config_ble_content_1 = R.string.hint_config_ble_content_1;
    public static final int hint_config_ble_content_2 = R.string.hint_config_ble_content_2;
    public static final int hint_config_ble_content_2_1 = R.string.hint_config_ble_content_2_1;
    public static final int hint_config_ble_content_3 = R.string.hint_config_ble_content_3;
    public static final int hint_config_ble_content_4 = R.string.hint_config_ble_content_4;
    public static final int hint_config_ble_content_title = R.string.hint_config_ble_content_title;
    public static final int hint_device_disconnect = R.string.hint_device_disconnect;
    public static final int hint_device_has_too_more_group = R.string.hint_device_has_too_more_group;
    public static final int hint_device_time = R.string.hint_device_time;
    public static final int hint_disconnect = R.string.hint_disconnect;
    public static final int hint_email_error = R.string.hint_email_error;
    public static final int hint_error_to_add_timer = R.string.hint_error_to_add_timer;
    public static final int hint_follow_step_1 = R.string.hint_follow_step_1;
    public static final int hint_follow_step_2 = R.string.hint_follow_step_2;
    public static final int hint_get_code = R.string.hint_get_code;
    public static final int hint_init_mic_error = R.string.hint_init_mic_error;
    public static final int hint_input_account_txt = R.string.hint_input_account_txt;
    public static final int hint_input_code = R.string.hint_input_code;
    public static final int hint_input_name = R.string.hint_input_name;
    /**
     * hint_input_name2 precedes hint_input_name_and_hint because '2' (50) sorts below '_' (95),
     * while the bare hint_input_name comes first of the three by being a prefix of both.
     */
    public static final int hint_input_name2 = R.string.hint_input_name2;
    public static final int hint_input_name_and_hint = R.string.hint_input_name_and_hint;
    public static final int hint_input_new_pwd = R.string.hint_input_new_pwd;
    public static final int hint_input_new_pwd_again = R.string.hint_input_new_pwd_again;
    public static final int hint_input_old_pwd = R.string.hint_input_old_pwd;
    public static final int hint_input_pwd = R.string.hint_input_pwd;
    public static final int hint_last_light = R.string.hint_last_light;
    public static final int hint_login_privacy_policy_txt1 = R.string.hint_login_privacy_policy_txt1;
    public static final int hint_login_privacy_policy_txt2 = R.string.hint_login_privacy_policy_txt2;
    public static final int hint_login_privacy_policy_txt3 = R.string.hint_login_privacy_policy_txt3;
    public static final int hint_mode_cant_change = R.string.hint_mode_cant_change;
    public static final int hint_more_than_5 = R.string.hint_more_than_5;
    public static final int hint_no_account_to_login = R.string.hint_no_account_to_login;
    public static final int hint_no_device_to_add = R.string.hint_no_device_to_add;
    public static final int hint_no_lamp_to_add = R.string.hint_no_lamp_to_add;
    public static final int hint_no_open_blue_and_connect = R.string.hint_no_open_blue_and_connect;
    public static final int hint_no_reply = R.string.hint_no_reply;
    public static final int hint_no_wifi = R.string.hint_no_wifi;
    public static final int hint_no_wifi_device = R.string.hint_no_wifi_device;
    /**
     * hint_not_open_ble follows hint_no_wifi_device, not the other hint_no_ entries, because "no_"
     * and "not" differ at their third character, where '_' (95) is below 't' (116). The same split
     * puts not_allow_empty after no_song further down.
     */
    public static final int hint_not_open_ble = R.string.hint_not_open_ble;
    public static final int hint_plz_select_light = R.string.hint_plz_select_light;
    public static final int hint_pwd_too_long = R.string.hint_pwd_too_long;
    public static final int hint_pwd_too_long_6 = R.string.hint_pwd_too_long_6;
    public static final int hint_pwd_too_short = R.string.hint_pwd_too_short;
    public static final int hint_pwd_too_short_3 = R.string.hint_pwd_too_short_3;
    public static final int hint_reset_email_send = R.string.hint_reset_email_send;
    public static final int hint_select_frimware = R.string.hint_select_frimware;
    public static final int hint_send_time_out = R.string.hint_send_time_out;
    public static final int hint_time_out = R.string.hint_time_out;
    public static final int hint_title = R.string.hint_title;
    public static final int hint_try_follow_step = R.string.hint_try_follow_step;
    public static final int hint_txt = R.string.hint_txt;
    public static final int hint_wrong_password = R.string.hint_wrong_password;
    public static final int i_know = R.string.i_know;
    public static final int input_device_name_already_existing = R.string.input_device_name_already_existing;
    public static final int input_group_name_already_existing = R.string.input_group_name_already_existing;
    public static final int input_group_name_error_format = R.string.input_group_name_error_format;
    public static final int input_group_name_too_long = R.string.input_group_name_too_long;
    public static final int input_name = R.string.input_name;
    public static final int input_scene_name_already_existing = R.string.input_scene_name_already_existing;
    public static final int input_scene_name_too_long = R.string.input_scene_name_too_long;
    public static final int kitchen = R.string.kitchen;
    public static final int light_txt = R.string.light_txt;
    /**
     * ling_txt falls between light_txt and living_room because "lig" < "lin" < "liv" at the third
     * letter.
     */
    public static final int ling_txt = R.string.ling_txt;
    public static final int living_room = R.string.living_room;
    public static final int loading_login_txt = R.string.loading_login_txt;
    public static final int loading_search_device = R.string.loading_search_device;
    public static final int loading_txt = R.string.loading_txt;
    public static final int local_accout_hint = R.string.local_accout_hint;
    public static final int login_fail = R.string.login_fail;
    public static final int login_success = R.string.login_success;
    public static final int login_txt = R.string.login_txt;
    public static final int login_txt2 = R.string.login_txt2;
    public static final int manger_account = R.string.manger_account;
    public static final int mic_txt = R.string.mic_txt;
    /**
     * The mode_ block orders digit-led suffixes first (3Color, 6Color, 7Color), then uppercase-led
     * ones (Dinner through White), then lowercase-led ones (blue_gradient through work). mode_Jump
     * here and mode_jump below are distinct fields and resources that differ only in case.
     */
    public static final int mode_3Color_Gradient = R.string.mode_3Color_Gradient;
    public static final int mode_3Color_Jump = R.string.mode_3Color_Jump;
    public static final int mode_6Color_Gradient = R.string.mode_6Color_Gradient;
    public static final int mode_6Color_Jump = R.string.mode_6Color_Jump;
    public static final int mode_7Color_Gradient = R.string.mode_7Color_Gradient;
    public static final int mode_7Color_Jump = R.string.mode_7Color_Jump;
    public static final int mode_Dinner = R.string.mode_Dinner;
    public static final int mode_Frequency = R.string.mode_Frequency;
    public static final int mode_Gradient = R.string.mode_Gradient;
    public static final int mode_Jump = R.string.mode_Jump;
    public static final int mode_Loop = R.string.mode_Loop;
    public static final int mode_Morning = R.string.mode_Morning;
    public static final int mode_Noon = R.string.mode_Noon;
    public static final int mode_RedGradient = R.string.mode_RedGradient;
    public static final int mode_Warn = R.string.mode_Warn;
    public static final int mode_White = R.string.mode_White;
    public static final int mode_blue_gradient = R.string.mode_blue_gradient;
    public static final int mode_bright = R.string.mode_bright;
    public static final int mode_cold = R.string.mode_cold;
    public static final int mode_error = R.string.mode_error;
    public static final int mode_flame = R.string.mode_flame;
    public static final int mode_forest = R.string.mode_forest;
    /**
     * Separate from mode_Jump above. Both names compile and both need their own R.string field, so
     * one cannot stand in for the other.
     */
    public static final int mode_jump = R.string.mode_jump;
    public static final int mode_relax = R.string.mode_relax;
    public static final int mode_sae = R.string.mode_sae;
    public static final int mode_speed = R.string.mode_speed;
    /**
     * mode_speed_txt follows mode_speed because a name that is a prefix of another sorts first.
     * mode_time_off precedes mode_time_on since 'f' < 'n'.
     */
    public static final int mode_speed_txt = R.string.mode_speed_txt;
    public static final int mode_time_off = R.string.mode_time_off;
    public static final int mode_time_on = R.string.mode_time_on;
    public static final int mode_txt = R.string.mode_txt;
    public static final int mode_txt_2 = R.string.mode_txt_2;
    public static final int mode_work = R.string.mode_work;
    public static final int music_list_txt = R.string.music_list_txt;
    public static final int music_loop_mode = R.string.music_loop_mode;
    /**
     * music_mode_Loop precedes music_mode_all_list because uppercase 'L' (76) sorts below
     * lowercase 'a' (97). music_music_list follows all music_mode_ entries because "mo" < "mu".
     */
    public static final int music_mode_Loop = R.string.music_mode_Loop;
    public static final int music_mode_all_list = R.string.music_mode_all_list;
    public static final int music_mode_all_loop = R.string.music_mode_all_loop;
    public static final int music_mode_random = R.string.music_mode_random;
    public static final int music_music_list = R.string.music_music_list;
    public static final int music_txt = R.string.music_txt;
    public static final int my_colloction = R.string.my_colloction;
    public static final int name_txt = R.string.name_txt;
    public static final int next_step = R.string.next_step;
    public static final int nike_name = R.string.nike_name;
    public static final int no_add_color = R.string.no_add_color;
    public static final int no_login_yet = R.string.no_login_yet;
    public static final int no_next_song = R.string.no_next_song;
    public static final int no_per_song = R.string.no_per_song;
    public static final int no_permissions = R.string.no_permissions;
    public static final int no_set_mode = R.string.no_set_mode;
    public static final int no_song = R.string.no_song;
    public static final int not_allow_empty = R.string.not_allow_empty;
    public static final int not_same_pwd = R.string.not_same_pwd;
    public static final int not_select_music = R.string.not_select_music;
    public static final int not_set = R.string.not_set;
    public static final int offline_can_not_add = R.string.offline_can_not_add;
    public static final int offline_txt = R.string.offline_txt;
    public static final int old_pwd_error = R.string.old_pwd_error;
    public static final int online_txt = R.string.online_txt;
    public static final int open_blue_to_enjoy_light = R.string.open_blue_to_enjoy_light;
    public static final int open_txt = R.string.open_txt;
    public static final int ota_app_title = R.string.ota_app_title;
    public static final int ota_update_desc = R.string.ota_update_desc;
    public static final int other_login_error = R.string.other_login_error;
    public static final int other_registration_error = R.string.other_registration_error;
    public static final int password_is_illegal = R.string.password_is_illegal;
    public static final int password_toggle_content_description = R.string.password_toggle_content_description;
    public static final int path_password_eye = R.string.path_password_eye;
    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static final int path_password_strike_through = R.string.path_password_strike_through;
    /**
     * Ten permission_name_ entries, accounts through storage, are ordered by suffix. A caller
     * choosing a label for a permission group has to map each group to its field itself, since
     * nothing here links the two.
     */
    public static final int permission_name_accounts = R.string.permission_name_accounts;
    public static final int permission_name_calendar = R.string.permission_name_calendar;
    public static final int permission_name_camera = R.string.permission_name_camera;
    public static final int permission_name_contacts = R.string.permission_name_contacts;
    public static final int permission_name_location = R.string.permission_name_location;
    public static final int permission_name_microphone = R.string.permission_name_microphone;
    public static final int permission_name_phone = R.string.permission_name_phone;
    public static final int permission_name_sensors = R.string.permission_name_sensors;
    public static final int permission_name_sms = R.string.permission_name_sms;
    public static final int permission_name_storage = R.string.permission_name_storage;
    public static final int plz_input_group_name = R.string.plz_input_group_name;
    public static final int plz_input_name = R.string.plz_input_name;
    public static final int plz_input_scene_name = R.string.plz_input_scene_name;
    public static final int plz_set_more_than_one_color = R.string.plz_set_more_than_one_color;
    public static final int policy_url = R.string.policy_url;
    public static final int pwd_dont_match = R.string.pwd_dont_match;
    public static final int rename_txt = R.string.rename_txt;
    public static final int repeat_txt = R.string.repeat_txt;
    public static final int request_pwd = R.string.request_pwd;
    public static final int reset_pwd = R.string.reset_pwd;
    public static final int reset_pwd_fail = R.string.reset_pwd_fail;
    public static final int reset_txt = R.string.reset_txt;
    public static final int room = R.string.room;
    public static final int save_txt = R.string.save_txt;
    /**
     * scan_none_devcie and scan_time_out come before scanning_plz_wait because after "scan" the
     * comparison is '_' (95) against 'n' (110).
     */
    public static final int scan_none_devcie = R.string.scan_none_devcie;
    public static final int scan_time_out = R.string.scan_time_out;
    public static final int scanning_plz_wait = R.string.scanning_plz_wait;
    public static final int scene_txt = R.string.scene_txt;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int select_light = R.string.select_light;
    public static final int select_time_mode = R.string.select_time_mode;
    public static final int sensitivity_txt = R.string.sensitivity_txt;
    public static final int server_txt = R.string.server_txt;
    public static final int set_local_account = R.string.set_local_account;
    public static final int set_scene_state = R.string.set_scene_state;
    public static final int set_timer = R.string.set_timer;
    public static final int share_power = R.string.share_power;
    public static final int sign_out = R.string.sign_out;
    public static final int sign_up_fail = R.string.sign_up_fail;
    public static final int sign_up_space = R.string.sign_up_space;
    public static final int sign_up_success = R.string.sign_up_success;
    public static final int sign_up_txt = R.string.sign_up_txt;
    /**
     * singleLight follows the sign_ entries because "sig" < "sin" at the third letter. Camel-case
     * and underscore names are ordered by the same character codes.
     */
    public static final int singleLight = R.string.singleLight;
    public static final int speed_down = R.string.speed_down;
    public static final int speed_up = R.string.speed_up;
    public static final int start_upgard = R.string.start_upgard;
    public static final int state_light = R.string.state_light;
    public static final int state_unkown = R.string.state_unkown;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int time_mode = R.string.time_mode;
    public static final int time_off = R.string.time_off;
    public static final int time_on = R.string.time_on;
    public static final int time_out_plz_check_account = R.string.time_out_plz_check_account;
    public static final int time_txt = R.string.time_txt;
    public static final int token_illegal = R.string.token_illegal;
    /**
     * The too_much_ entries precede tool_bar_device_num because the fourth character compares '_'
     * (95) against 'l' (108).
     */
    public static final int too_much_group_to_add = R.string.too_much_group_to_add;
    public static final int too_much_scene_to_add = R.string.too_much_scene_to_add;
    public static final int tool_bar_device_num = R.string.tool_bar_device_num;
    public static final int try_again = R.string.try_again;
    public static final int txt_policy = R.string.txt_policy;
    public static final int txt_update = R.string.txt_update;
    /**
     * Distinct from UNKNOWN_ERROR near the top of the list: a separate field backed by a separate
     * resource, since Java and Android resource names are case-sensitive.
     */
    public static final int unknown_error = R.string.unknown_error;
    public static final int upgrade_success_txt = R.string.upgrade_success_txt;
    public static final int upgrade_txt = R.string.upgrade_txt;
    public static final int user_help = R.string.user_help;
    public static final int user_types_of_illegal = R.string.user_types_of_illegal;
    public static final int warm_txt = R.string.warm_txt;
    public static final int which_select_light = R.string.which_select_light;
    /**
     * Last entry in name order. A new constant goes at its ASCII position among the names, not at
     * the end, and needs an R.string field of the identical name or this class will not compile.
     */
    public static final int wyLight = R.string.wyLight;
}
