/*
 * Holds only int constants for a cross-device messaging scheme, with no methods and no state.
 * Judged by their values, the constants fit a bit layout: bits 28–31 are single source flags
 * (CROSS_DEV_SRC_*), bits 24–27 are single destination flags (CROSS_DEV_DES_*), and bits 20–21 are
 * a two-bit DATA_TYPE_* field. Most CROSS_ID_* values decompose into these fields plus a small
 * number in the low 16 bits. Nothing in the class enforces that layout, so keeping a new ID
 * consistent with it is up to whoever adds it.
 */
package android.cross;

/**
 * Every field is a static final int set from a constant expression, so javac copies the values
 * into the code that uses them. Changing a value here does not reach callers that were compiled
 * earlier until those callers are recompiled too.
 */
public class BYDCrossFeatureIds {
    /**
     * 1000 is 0x3E8, which sets none of the source, destination or data-type bits, so it does not
     * follow the bit layout the other constants share.
     */
    public static final int BYD_CROSS_DEVICE_CROSS = 1000;

    /**
     * Each source flag is one bit: 0x10000000, 0x20000000, 0x40000000 and 0x80000000. Because they
     * don't overlap, several can be ORed into one int and tested separately with &.
     */
    public static final int CROSS_DEV_SRC_IVI = 268435456;
    public static final int CROSS_DEV_SRC_VICE_SCREEN = 536870912;
    public static final int CROSS_DEV_SRC_RESERVE_SCREEN1 = 1073741824;
    /**
     * Integer.MIN_VALUE is 0x80000000, the sign bit. Any ID with this flag set is negative, so
     * test it with & rather than a comparison such as < 0, and use >>> rather than >> when
     * shifting.
     */
    public static final int CROSS_DEV_SRC_RESERVE_SCREEN2 = Integer.MIN_VALUE;

    /**
     * Destination flags are bits 24–27: 0x01000000, 0x02000000, 0x04000000 and 0x08000000. They
     * sit just below the source flags, so the whole top byte of an ID holds both sets.
     */
    public static final int CROSS_DEV_DES_IVI = 16777216;
    public static final int CROSS_DEV_DES_VICE_SCREEN = 33554432;
    public static final int CROSS_DEV_DES_RESERVE_SCREEN1 = 67108864;
    public static final int CROSS_DEV_DES_RESERVE_SCREEN2 = 134217728;

    /**
     * These are 1, 2 and 3 shifted left by 20, so together they form one two-bit field. They are
     * not independent flags: DATA_TYPE_BUFFER equals DATA_TYPE_INT | DATA_TYPE_FLOAT, so read the
     * field with (id & 0x300000) == DATA_TYPE_BUFFER and not with a single-bit & test.
     */
    public static final int DATA_TYPE_INT = 1048576;
    public static final int DATA_TYPE_FLOAT = 2097152;
    public static final int DATA_TYPE_BUFFER = 3145728;

    /**
     * -14680065 is 0xFF1FFFFF. Its top byte 0xFF sets all eight source and destination flags, and
     * masking with 0x300000 gives 0x100000, which is DATA_TYPE_INT. The next two constants,
     * 0xFF2FFFFF and 0xFF3FFFFF, give FLOAT and BUFFER in the same way.
     */
    public static final int CROSS_ID_TEST_INT = -14680065;
    public static final int CROSS_ID_TEST_FLOAT = -13631489;
    public static final int CROSS_ID_TEST_BUFFER = -12582913;
    /**
     * Values just above -13631488 follow the pattern 0xFF300000 plus (value + 13631488). Here
     * -13631417 is 0xFF300047: every source and destination flag is set, the type is BUFFER, and
     * the low part is 0x47.
     */
    public static final int CROSS_ID_VOLUME_SYNC = -13631417;
    public static final int CROSS_ID_WEATHER_UPDATE_SYNC = -13631414;
    public static final int CROSS_ID_AUDIO_VISUALIZER = -13631485;
    /**
     * -13631488 is exactly 0xFF300000, with the low 16 bits all zero. One less, -13631489, borrows
     * into bits 20–21 and becomes 0xFF2FFFFF, which changes the type field to FLOAT.
     */
    public static final int CROSS_ID_ADD_SUB_ADDR = -13631488;
    public static final int CROSS_ID_AUDIO_SYNC = -13631416;
    public static final int CROSS_ID_FSE_SEND_THUNDER_KTV_MESSAGE = -13631446;
    public static final int CROSS_ID_RIGHT_RSE_SEND_THUNDER_KTV_MESSAGE = -13631444;
    public static final int CROSS_ID_LEFT_RSE_SEND_THUNDER_KTV_MESSAGE = -13631445;
    /**
     * -248512489 is 0xF1300017. That sets all four source flags but only CROSS_DEV_DES_IVI, with
     * type BUFFER.
     */
    public static final int CROSS_ID_OTHERS_RESPONSE = -248512489;
    public static final int CROSS_ID_CARBODY_GET_FSE_APP_INFO = -13631441;
    public static final int CROSS_ID_CARBODY_RET_FSE_APP_INFO = -13631440;
    public static final int CROSS_ID_CARBODY_GET_LEFTRSE_APP_INFO = -13631439;
    public static final int CROSS_ID_CARBODY_RET_LEFTRSE_APP_INFO = -13631438;
    public static final int CROSS_ID_CARBODY_GET_RIGHTRSE_APP_INFO = -13631437;
    public static final int CROSS_ID_CARBODY_RET_RIGHTRSE_APP_INFO = -13631436;
    public static final int CROSS_ID_CARBODY_NOTICE_RCS_CONFIG_RSEULT = -13631425;
    public static final int CROSS_ID_CARBODY_NOTICE_FSE_CONFIG_RSEULT = -13631428;
    public static final int CROSS_ID_CARBODY_NOTICE_LEFTRSE_CONFIG_RSEULT = -13631427;
    public static final int CROSS_ID_CARBODY_NOTICE_RIGHTRSE_CONFIG_RSEULT = -13631426;
    public static final int CROSS_ID_CARBODY_GET_RCS_APP_INFO = -13631443;
    public static final int CROSS_ID_CARBODY_RET_RCS_APP_INFO = -13631442;
    public static final int CROSS_ID_CARBODY_NOTICE_RCS_RSEULT = -13631432;
    public static final int CROSS_ID_CARBODY_NOTICE_FSE_RSEULT = -13631435;
    public static final int CROSS_ID_CARBODY_NOTICE_LEFTRSE_RSEULT = -13631434;
    public static final int CROSS_ID_CARBODY_NOTICE_RIGHTRSE_RSEULT = -13631433;
    public static final int CROSS_ID_AUTO_MSG_RR2RL = -13631429;
    public static final int CROSS_ID_AUTO_MSG_RL2RR = -13631430;
    public static final int CROSS_ID_AUTO_MSG_RIES2IVI = -13631431;
    /**
     * 556793884 is 0x2130001C, which is CROSS_DEV_SRC_VICE_SCREEN | CROSS_DEV_DES_IVI with type
     * BUFFER. It is positive because bit 31 is clear, unlike its neighbours.
     */
    public static final int CROSS_ID_AUTO_MSG_FSE2IVI = 556793884;
    public static final int CROSS_ID_AMBIENT_LIGHT_RIES2IVI = -13631418;
    public static final int CROSS_ID_AMBIENT_LIGHT_IVI2RIES = -13631419;
    public static final int CROSS_ID_PLAYBACK_INFO = -13631421;
    public static final int CROSS_ID_SENSOR_PRIVACY_STATE = -13631420;
    /**
     * -13631384 adds 104 to -13631488, giving 0xFF300068.
     */
    public static final int CROSS_ID_INTERACTKARAOKE_IVI = -13631384;
    public static final int CROSS_ID_INTERACTKARAOKE_OTHER = -13631383;
    public static final int CROSS_ID_VIDEO_LOGIN = -13631385;
    public static final int CROSS_ID_QNX_CRASH_NOTIFY = -13631386;
    public static final int CROSS_ID_VIDEO_CONTROL = -13631387;
    public static final int CROSS_ID_VIDEO_OPEN = -13631388;
    public static final int CROSS_ID_QNX_IVI_TO_CLUSTER = -13631390;
    public static final int CROSS_ID_QNX_CLUSTER_TO_IVI = -13631389;
    public static final int CROSS_ID_MAP_IVI2OTHER = -13631392;
    public static final int CROSS_ID_MAP_OTHER2IVI = -13631391;
    public static final int CROSS_ID_AUTOIOT_LRSE2IVI = -13631397;
    public static final int CROSS_ID_AUTOIOT_IVI2LRSE = -13631398;
    public static final int CROSS_ID_AUTOIOT_RRSE2IVI = -13631395;
    public static final int CROSS_ID_AUTOIOT_IVI2RRSE = -13631396;
    public static final int CROSS_ID_AUTOIOT_FSE2IVI = -13631399;
    public static final int CROSS_ID_AUTOIOT_IVI2FSE = -13631400;
    public static final int CROSS_ID_AUTOIOT_RCS2IVI = -13631393;
    public static final int CROSS_ID_AUTOIOT_IVI2RCS = -13631394;
    public static final int CROSS_ID_MQTT_RCS2IVI = -13631451;
    public static final int CROSS_ID_MQTT_IVI2RCS = -13631450;
    public static final int CROSS_ID_START_THUNDER_KTV_SCORE_SERVICE = -13631448;
    public static final int CROSS_ID_SYNC_TIME_ZONE = -13631466;
    public static final int CROSS_ID_LAUNCHER = -13631465;
    public static final int CROSS_ID_DISHARE = -13631474;
    public static final int CROSS_ID_ALBUM = -13631473;
    public static final int CROSS_ID_MINIKARAOKE = -13631468;

    public static final int CROSS_ID_CHANGE_THEME = -13631467;
    public static final int CROSS_ID_SCENE_MODE = -13631458;

    public static final int CROSS_ID_MEDIA_SESSION = -13631486;
    public static final int CROSS_ID_MEDIA_CENTER = -13631487;
    public static final int CROSS_ID_FSE_IP = -13631483;
    public static final int CROSS_ID_LEFT_RSE_IP = -13631482;
    public static final int CROSS_ID_RIGHT_RSE_IP = -13631481;
    public static final int CROSS_ID_IVI_IP = -13631484;

    public static final int CROSS_ID_START_KARAOKE_APP = -13631449;
    /**
     * 405798934 is 0x18300016, which is CROSS_DEV_SRC_IVI | CROSS_DEV_DES_RESERVE_SCREEN2 with
     * type BUFFER.
     */
    public static final int CROSS_ID_MQTT_IVI2RRSE = 405798934;
    public static final int CROSS_ID_MQTT_IVI2LRSE = 338690068;
    /**
     * -2127560681 is 0x81300017, which is CROSS_DEV_SRC_RESERVE_SCREEN2 | CROSS_DEV_DES_IVI with
     * type BUFFER. It is negative only because that source flag is the sign bit.
     */
    public static final int CROSS_ID_MQTT_RRSE2IVI = -2127560681;
    public static final int CROSS_ID_MQTT_LRSE2IVI = 1093664789;
    public static final int CROSS_ID_MQTT_IVI2FSE = 305135640;
    public static final int CROSS_ID_MQTT_FSE2IVI = 556793881;
    public static final int CROSS_ID_REINIT_ZMQ = 556793882;

    public static final int CROSS_ID_OTA_IVI2RCS = -13631453;
    public static final int CROSS_ID_OTA_RCS2IVI = -13631452;
    public static final int CROSS_ID_OTA_IVI2RRSE = 405798922;
    public static final int CROSS_ID_OTA_RRSE2IVI = -2127560693;
    public static final int CROSS_ID_OTA_IVI2LRSE = 338690056;
    public static final int CROSS_ID_OTA_LRSE2IVI = 1093664777;
    public static final int CROSS_ID_OTA_IVI2FSE = 305135628;
    public static final int CROSS_ID_OTA_FSE2IVI = 556793869;
    /**
     * 303038465 is 0x12100001, which is CROSS_DEV_SRC_IVI | CROSS_DEV_DES_VICE_SCREEN with type
     * INT and low part 1.
     */
    public static final int CROSS_ID_SAMBA_SERVER_STATUS = 303038465;
    public static final int CROSS_ID_SAMBA_SERVER_STATUS_VICE2IVI = 556793857;

    public static final int CROSS_ID_AMBIENT_LIGHT_IVI2FSE = 305135642;
    public static final int CROSS_ID_AMBIENT_LIGHT_FSE2IVI = 556793883;

    public static final int CROSS_ID_IVI_SEND_RCS_IP_TO_FSE = -13631422;
    public static final int CROSS_ID_IVI_SEND_RRSE_IP_TO_FSE = -13631423;
    public static final int CROSS_ID_IVI_SEND_LRSE_IP_TO_FSE = -13631424;
    public static final int CROSS_ID_IVI_SEND_THUNDER_KTV_MESSAGE = -13631447;

    public static final int CROSS_ID_OTA_UAV2IVI = -13631411;
    public static final int CROSS_ID_OTA_IVI2UAV = -13631412;
    public static final int CROSS_ID_UAV_IP = -13631413;
    public static final int CROSS_ID_UAV_MESSAGE = -13631415;
    public static final int CROSS_ID_UAV_CONTROL_MESSAGE = -13631410;
    public static final int CROSS_ID_UAV_AUDIO_MESSAGE = -13631408;
    /**
     * 506462227 is 0x1E300013. It sets CROSS_DEV_SRC_IVI and three destination flags, VICE_SCREEN,
     * RESERVE_SCREEN1 and RESERVE_SCREEN2, but not CROSS_DEV_DES_IVI.
     */
    public static final int CROSS_ID_APN_STATE_IVI2ALL = 506462227;
    public static final int CROSS_ID_LOCATION_DATA_IVI2RSE = 506462224;
    public static final int CROSS_ID_SV_STATUS_IVI2RSE = 506462225;
    public static final int CROSS_ID_NMEA_DATA_IVI2RSE = 506462226;

    public static final int CROSS_ID_FILE_SYSTEM_STATUS_IVI2VICE = 305135617;
    public static final int CROSS_ID_CARSETTINGS_IVI2FSE = 303038475;

    public static final int CROSS_ID_MQTT_IVI2UAV = -13631404;
    public static final int CROSS_ID_MQTT_UAV2IVI = -13631405;

    public static final int CROSS_ID_QNX_IP = -13631409;
    public static final int CROSS_ID_STATUS_MESSAGE_IVI2QNX = -13631402;
    public static final int CROSS_ID_STATUS_MESSAGE_QNX2IVI = -13631403;
    public static final int CROSS_ID_DIAGNOSE_MESSAGE = -13631406;
    public static final int CROSS_ID_DMS_PARAMETERS = -13631401;

    /**UAV*/
    public static final int CROSS_ID_UAV_ONLINE_STATUS = -15728625;

    /**DUAL_BOARD*/
    public static final int CROSS_ID_DUAL_BOARD_RCS_NUM = -15728624;

    /**QNX*/
    public static final int CROSS_ID_QNX_ONLINE_STATUS = -15728623;

    /**
     * Values near -15728640 follow the pattern 0xFF100000 plus (value + 15728640), so they have
     * type INT, not BUFFER. For example, -15728631 is 0xFF100009.
     */
    public static final int CROSS_ID_CHANGE_REARVIEW = -15728631;

    public static final int CROSS_ID_OHSCONTROL_RIES2IVI = -15728616;
    public static final int CROSS_ID_HEATBEAT_RESPONSE = -15728627;
    public static final int CROSS_ID_FSE_RECEIVE_RSE_IP = -15728628;

    public static final int CROSS_ID_RCS_ONLINE_STATUS = -15728630;
    public static final int CROSS_ID_DMS_SETTING_SWITCH  = -15728619;
	public static final int CROSS_ID_DMS_DISTRACTION_ALARM = -15728622;
    public static final int CROSS_ID_DMS_FATIGUE_ALARM = -15728621;
    public static final int CROSS_ID_DMS_FAULT_ALARM = -15728620;
    public static final int CROSS_ID_DMS_VEHICLE_SPEED = -15728618;
    public static final int CROSS_ID_QNX_ANIMATION_STATE = -15728617;

    /**
     * 791674912 is 0x2F300020: one source flag, CROSS_DEV_SRC_VICE_SCREEN, together with all four
     * destination flags, with type BUFFER.
     */
    public static final int CROSS_ID_MEDIA_FILE_CHANGE_FSE = 791674912;
    public static final int CROSS_ID_MEDIA_PROVIDER_FSE = 789577734;

    /**
     * 1326448647 is 0x4F100007 and the next constant is 0x8F100008. Each uses a reserve-screen
     * source flag with all four destination flags and type INT.
     */
    public static final int CROSS_ID_MEDIA_PROVIDER_L_RSE = 1326448647;
    public static final int CROSS_ID_MEDIA_PROVIDER_R_RSE = -1894776824;

    public static final int CROSS_ID_RCS_IP = -13631459;

    /**
     * 523239446 is 0x1F300016 and 523239455 is 0x1F30001F. Both use CROSS_DEV_SRC_IVI with all
     * four destination flags.
     */
    public static final int CROSS_ID_IVI_CMD = 523239446;
    public static final int CROSS_ID_MEDIA_FILE_CHANGE_IVI = 523239455;

    public static final int CROSS_ID_MEDIA_FILE_CHANGE_L_RSE = 1328545825;
    public static final int CROSS_ID_MEDIA_FILE_CHANGE_R_RSE = -1892679646;


    /**
     * 521142286 is 0x1F10000E, with the same flags as the line above but type INT.
     */
    public static final int CROSS_ID_FSE_ETHERNET_STATE = 521142286;
    public static final int CROSS_ID_MEDIA_PROVIDER_IVI = 521142277;

    public static final int CROSS_ID_TOP_SCREEN_CONTROL_MESSAGE = -13631407;

    public static final int CROSS_ID_FSE_ONLINE_STATUS  = -15728638;
    public static final int CROSS_ID_LEFT_RSE_ONLINE_STATUS  = -15728637;
    public static final int CROSS_ID_RIGHT_RSE_ONLINE_STATUS  = -15728636;
    public static final int CROSS_ID_IVI_ONLINE_STATUS  = -15728639;

    /**
     * -2127560685 is 0x81300013. It shares its flags with CROSS_ID_MQTT_RRSE2IVI and
     * CROSS_ID_OTA_RRSE2IVI and differs from them only in the low part.
     */
    public static final int CROSS_ID_CHILD_APP_DATA_RRSE_TO_IVI = -2127560685;

    public static final int CROSS_ID_CHILD_APP_DATA_IVI_TO_RRSE = 405798930;
    public static final int CROSS_ID_CHILD_APP_DATA_LRSE_TO_IVI = 1093664785;

    /**
     * 338690064 is 0x14300010, which is CROSS_DEV_SRC_IVI | CROSS_DEV_DES_RESERVE_SCREEN1 with
     * type BUFFER.
     */
    public static final int CROSS_ID_CHILD_APP_DATA_IVI_TO_LRSE = 338690064;

}
