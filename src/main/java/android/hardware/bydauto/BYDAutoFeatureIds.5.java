package android.hardware.bydauto;

/**
 * Feature id constants, grouped by subsystem prefix. These are static final int compile-time
 * constants, so Java copies their values into every class that uses them when that class is
 * compiled. Changing a value here has no effect on callers until they are recompiled. Ids are only
 * unique where this file gives them distinct values.
 */
public class BYDAutoFeatureIds {

    /**
     * Every constant set to 0 shares that value with all the others set to 0, so code matching on
     * the id cannot tell them apart. No two of them can be case labels in one switch, because Java
     * rejects duplicate case constants.
     */
    public static final int OTA_STATE = 0;
    public static final int OTA_UPGRADE_INFO_SET = 0;
    public static final int OTA_LF_DOOR_LOCK = 0;
    public static final int OTA_DISCHARGE_MAIN_CONTACTOR_STATE = 0;
    public static final int OTA_POWERON_FORBID = 0;
    public static final int OTA_PLATFORM_CONFIG = 0;
    public static final int OTA_TIMECOUNT_STATE = 0;
    public static final int OTA_LOCAL_DIAG_STATUS = 0;
    public static final int OTA_SMART_POWER_ERROR_REASON = 0;
    public static final int OTA_TIMECOUNT_CTL_USER_SET = 0;
    public static final int OTA_TIMECOUNT_CTL_HOUR_SET = 0;
    public static final int OTA_TIMECOUNT_CTL_MINUTE_SET = 0;
    public static final int OTA_TIMECOUNT_CTL_INSTALL_SET = 0;
    public static final int OTA_SMART_POWER_CONFIG = 0;
    public static final int OTA_SMART_POWER_PROCESS = 0;
    public static final int OTA_SMART_POWER_SET = 0;
    public static final int OTA_POWEROFF_INFORM = 0;
    public static final int OTA_CMD_EXIT_SMART_CHARGING_SET = 0;
    public static final int OTA_CMD_EXIT_CHARGING_DIS_SET = 0;
    public static final int OTA_CMD_OTA_POWER_CMD_SET = 0;
    public static final int OTA_DOUBLE_DIFF_DOWNLOAD_FLAG_SET = 0;
    public static final int OTA_CMD_ENTER_OTA_MODE_SET = 0;
    public static final int OTA_CMD_OTA_HIGH_VOLTAGE_MODULE_SET = 0;
    /**
     * Many ids are negative as Java ints. Compare them only with == or switch. Ordering or range
     * checks on them give signed results, so -1442840307 sorts above -1728053165.
     */
    public static final int OTA_CMD_ECU_VER_SOFTCODE = -1728053165;
    public static final int OTA_CMD_MCU_DATA = -1728053187;
    public static final int OTA_CMD_ECU_VER_SOFTCODE_SET = -1442840526;
    public static final int OTA_CMD_FINISH_SET = -1442840306;
    public static final int OTA_CMD_MCU_DATA_SET = -1442840511;
    public static final int OTA_SENT_MONITOR_TABLE_SET = -1442840544;
    /**
     * ACK is one above CANDATA (-1728052927 vs -1728052928). The two are separate ids and must not
     * be merged.
     */
    public static final int OTA_MULTI_FRAME_ACK = -1728052927;
    public static final int OTA_MULTI_FRAME_CANDATA = -1728052928;
    public static final int OTA_MULTI_FRAME_SET = -1442840256;
    /**
     * START_SET, FINISH_SET, SET_MCU_MESSAGE_SET, REBOOT_RECOVERY_SUCCESS_SET,
     * RECOVERY_STATE_QUERY and RECOVERY_STATE_RESET take the consecutive values -1442840307
     * through -1442840302. Each must stay distinct from its neighbours.
     */
    public static final int OTA_START_SET = -1442840307;
    public static final int OTA_DYNAMIC_DATA_CALLBACK = -1728053218;
    public static final int OTA_RECOVERY_STATE = -1728052975;
    public static final int OTA_RECOVERY_STATE_RESET = -1442840302;
    public static final int OTA_SET_MCU_MESSAGE_SET = -1442840305;
    public static final int OTA_REBOOT_RECOVERY_SUCCESS_SET = -1442840304;
    public static final int OTA_RECOVERY_STATE_QUERY = -1442840303;
    /**
     * ECU_GET_VER_SET, ECU_SOFTCODE and ECU_VER are 2860, 2861 and 2862. The request id sits just
     * below the two values it asks for.
     */
    public static final int OTA_CMD_ECU_VER = 2862;
    public static final int OTA_CMD_ECU_SOFTCODE = 2861;
    public static final int OTA_CMD_ECU_GET_VER_SET = 2860;
    public static final int OTA_DATA_WITH_CHANNEL_SET = 2871;
    public static final int OTA_TARGET_CAN_ID_WITH_CHANNEL_SET = 2890;
    public static final int OTA_CMD_TARGET_CAN_ID_SET = 2870;
    public static final int OTA_CMD_SERVICE_DATA_SET = 2869;
    public static final int OTA_SCREEN_CTL_SET = 2884;
    public static final int OTA_SYNC_MCU_STATE = -1728053163;
    public static final int OTA_SYNC_MCU_STATE_SET = -1442840505;
    /**
     * The panorama block mixes several ranges of large ids with small ones (2904, 2910) and zeros.
     * Its values are not ordered by name, so look each one up by name and never infer it from a
     * neighbour.
     */
    public static final int PANORAMA_HAS_ACU = 862978048;
    public static final int PANORAMA_EMERGENCY_BUTTON_STATE = 862978056;
    public static final int PANORAMA_FOCUS_SET = 2904;
    public static final int PANORAMA_OPERATION_SET = 2910;
    public static final int PANORAMA_OFFLINE_STATE = 1329598464;
    public static final int PANORAMA_WORK_MODE = 1329598484;
    public static final int PANORAMA_WORK_MODE_SET = 0;
    public static final int PANORAMA_WORK_STATE = 1329598488;
    public static final int PANORAMA_ROTATION = 1329598492;
    public static final int PANORAMA_ROTATION_SET = 0;
    public static final int PANORAMA_OUTPUT_STATE = 1329598480;
    public static final int PANORAMA_OUTPUT_STATE_SET = 0;
    public static final int PANORAMA_OUTPUT_SIGNAL = 1329598490;
    public static final int PANORAMA_LVDS_STATE = 1329598498;
    public static final int PANORAMA_LVDS_STATE_SET = 0;
    public static final int PANORAMA_ONLINE_STATE = 1329598501;
    public static final int PANORAMA_CAR_BODY_STATE = 1329598504;
    public static final int PANORAMA_BACK_LINE_CONFIG = 1329598496;
    public static final int PANORAMA_REMOTE_CALL = 0;
    public static final int PANORAMA_REMOTE_CALL_SUPPORT = 1329598508;
    public static final int PANORAMA_APA_STATE = 322961416;
    public static final int PANORAMA_APA_AVM_MODE = 0;
    public static final int PANORAMA_APA_OUTPUT_STATUS = 0;
    public static final int PANORAMA_APA_OUTPUT_STATUS2 = 0;
    public static final int PANORAMA_APA_TRANSPARENT_SWITCH = 1329598494;
    public static final int PANORAMA_APA_TRANSPARENT_SWITCH_SET = 0;
    public static final int PANORAMA_ACU_STATE = 864026632;
    public static final int PANORAMA_CAMERA_LIFT_CTRL = 0;
    public static final int PANORAMA_CAMERA_LIFT_CTRL_SET = 0;
    public static final int PANORAMA_SET_PRESS_ACTION_SET = 0;
    public static final int PANORAMA_SET_RESOLUTION_HIGH_SET = 0;
    public static final int PANORAMA_SET_RESOLUTION_WIDE_SET = 0;
    public static final int PANORAMA_SET_TOUCH_X_SET = 0;
    public static final int PANORAMA_SET_TOUCH_Y_SET = 0;
    public static final int PANORAMA_RINGHT_CAMERA_SWITCH = 1086328862;
    public static final int PANORAMA_RINGHT_CAMERA_SWITCH_SET = 0;
    public static final int PANORAMA_TRANSPARENCE_SWITCH_SET = -1442840504;
    /**
     * Phone ids occupy 2924 to 2929 in the listed order. A new phone id needs a value outside this
     * run to stay unique.
     */
    public static final int PHONE_EVENT = 2924;
    public static final int PHONE_INFO_ST_SET = 2925;
    public static final int PHONE_MUTE = 2926;
    public static final int PHONE_MUTE_SET = 2927;
    public static final int PHONE_NAME_SET = 2928;
    public static final int PHONE_NUMBER_SET = 2929;
    public static final int PM25_ANION_CONFIG = 1127219237;
    public static final int PM25_ANION_STATE_SET = 0;
    public static final int PM25_ANION_STATE = 0;
    public static final int PM25_GREEN_NET_SYSTEM_STATE = 0;
    public static final int PM25_DUAL_CHANNEL_DETECT_STATE_SET = 0;
    /**
     * The PM2.5 change events are -1728053204, -1728053203 and -1728053202 in the order value,
     * state, level. The matching setter 2939 is a separate small id.
     */
    public static final int PM2P5_VALUE_CHANGED = -1728053204;
    public static final int PM2P5_STATE_CHANGED = -1728053203;
    public static final int PM2P5_ALL_STATUS_SET = 2939;
    public static final int PM2P5_LEVEL_CHANGED = -1728053202;
    public static final int PM25_DUAL_CHANNEL_DETECT_STATE = 0;
    public static final int PM25_DUAL_CHANNEL_DETECT_CONFIG = 0;
    public static final int PM2P5_VALUE_IN = 0;
    public static final int PM2P5_STATE_IN = 0;
    public static final int PM2P5_LEVEL_IN = 0;
    public static final int PM2P5_VALUE_OUT = 0;
    public static final int PM2P5_STATE_OUT = 0;
    public static final int PM2P5_LEVEL_OUT = 0;
    public static final int PM2P5_PROMPT_INFO = 0;
    public static final int PM2P5_WARNING_INFO = 0;
    public static final int PM2P5_ONLINE_STATE = 0;
    public static final int POWER_BATTERY_MANAGER_TYPE = 0;
    public static final int POWER_BATTERY_REMAIN_ELECTRICITY = 0;
    public static final int POWER_BATTERY_BIGDATA_MONITOR_EV = 0;
    public static final int POWER_BATTERY_BIGDATA_MONITOR_EV_CAN0 = 0;
    public static final int POWER_BATTERY_BIGDATA_MONITOR_HEV = 0;
    public static final int POWER_BATTERY_BIGDATA_MONITOR_HEV_CAN0 = 0;
    public static final int POWER_SYSTEM_SUSPEND = 2975;
    public static final int POWER_IVI_BOOT_ANIMATION_STATUS_SET = 0;
    /**
     * The MCU status read id is negative, and its setter POWER_MCU_STATUS_SET is a different
     * negative id, not read plus one. Unlike the small power pairs, the two cannot be derived from
     * each other.
     */
    public static final int POWER_MCU_STATUS = -1728053245;
    public static final int POWER_LOW_VOLTAGE = 0;
    public static final int POWER_VOLTAGE_UNBALANCED_ALARM = 0;
    public static final int POWER_VOLTAGE_UNBALANCED_ALARM_CAN0 = 0;
    /**
     * Power ids that have a setter pair the read id with a write id one higher. Examples are
     * 2969/2970 here, 2967/2968 for 12V, 2976/2977 for the backlight and 2957/2958 for the display
     * owner. Keep the pairing if a new output is added.
     */
    public static final int POWER_OUTPUT_5V = 2969;
    public static final int POWER_OUTPUT_5V_SET = 2970;
    public static final int POWER_FREESCALE_RESET = 2960;
    public static final int POWER_FREESCALE_POWER = 2959;
    public static final int POWER_BCM_POWER_ON_LEVEL_SET = 2955;
    public static final int POWER_SHUTDOWN_INFO_PAD = 65011720;
    public static final int POWER_ACC_STATUS = -1728053193;
    public static final int POWER_MOTOR_POWER = 2966;
    public static final int POWER_QCOM_WAKEUP_SET = -1442840500;
    public static final int POWER_DSP_RESET_SET = -1442840503;
    public static final int POWER_QCOM_REBOOT_STATE_SET = -1442840501;
    public static final int POWER_MCU_STATUS_SET = -1442840502;
    public static final int POWER_PAD_RESET_SET = 2972;
    public static final int POWER_PAD_BOOT = 2971;
    public static final int POWER_SELF_AWAKE_STATE = 0;
    public static final int POWER_TFT_TP_POWER = 2978;
    public static final int POWER_TFT_TP_POWER_SET = 2979;
    public static final int POWER_TFT_BACKLIGHT = 2976;
    public static final int POWER_TFT_BACKLIGHT_SET = 2977;
    public static final int POWER_DISPLAY_OWNER = 2957;
    public static final int POWER_DISPLAY_OWNER_SET = 2958;
    public static final int POWER_TP_OWNER = 2980;
    public static final int POWER_TP_OWNER_SET = 2981;
    public static final int POWER_OUTPUT_12V = 2967;
    public static final int POWER_OUTPUT_12V_SET = 2968;
    public static final int RADAR_MANUFACTURE = 0;
    public static final int RADAR_MR_SONDE_STATUS = -1728053127;
    public static final int RADAR_MR_OBSTACLE_DIS = -1728053143;
    /**
     * The eight obstacle-distance ids run consecutively from -1728053151 (LEFT_FRONT) to
     * -1728053144 (RIGHT) in the order listed. Keep that order and spacing if any id is formed as
     * LEFT_FRONT plus a sensor index, e.g. -1728053151 + 7 = RIGHT.
     */
    public static final int RADAR_OBSTACLE_DISTANCE_LEFT_FRONT = -1728053151;
    public static final int RADAR_OBSTACLE_DISTANCE_FRONT_LEFT_MID = -1728053150;
    public static final int RADAR_OBSTACLE_DISTANCE_FRONT_RIGHT_MID = -1728053149;
    public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_FRONT = -1728053148;
    public static final int RADAR_OBSTACLE_DISTANCE_LEFT = -1728053147;
    public static final int RADAR_OBSTACLE_DISTANCE_LEFT_REAR = -1728053146;
    public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_REAR = -1728053145;
    public static final int RADAR_OBSTACLE_DISTANCE_RIGHT = -1728053144;
    /**
     * The probe-state ids follow the same sensor order, from -1728053135 to -1728053128. Each one
     * is 16 above the matching distance id, e.g. -1728053151 + 16 = -1728053135 for LEFT_FRONT.
     */
    public static final int RADAR_PROBE_STATE_LEFT_FRONT = -1728053135;
    public static final int RADAR_PROBE_STATE_FRONT_LEFT_MID = -1728053134;
    public static final int RADAR_PROBE_STATE_FRONT_RIGHT_MID = -1728053133;
    public static final int RADAR_PROBE_STATE_RIGHT_FRONT = -1728053132;
    public static final int RADAR_PROBE_STATE_LEFT = -1728053131;
    public static final int RADAR_PROBE_STATE_LEFT_REAR = -1728053130;
    public static final int RADAR_PROBE_STATE_RIGHT_REAR = -1728053129;
    public static final int RADAR_PROBE_STATE_RIGHT = -1728053128;
    public static final int RADAR_REVERSE_RADAR_SWITCH_STATE = 0;
    public static final int RADAR_REVERSE_RADAR_SWITCH_STATE_SET1 = 0;
    public static final int RADAR_REVERSE_RADAR_SWITCH_STATE_SET2 = 0;
    public static final int RADAR_REVERSE_RADAR_SWITCH_STATE_SET = 3004;
    public static final int RADAR_SOUND_STATE_SET = 0;
    public static final int RADIO_CURRENT_FREQ = 856301600;
    /**
     * The FM init start, end and step ids are 16 apart (856293392, 856293408, 856293424). The AM
     * set uses the same layout shifted by 4096 (856297488 = 856293392 + 4096). Keep both blocks
     * parallel when editing either.
     */
    public static final int RADIO_FM_INIT_STARTFREQ = 856293392;
    public static final int RADIO_FM_INIT_ENDFREQ = 856293408;
    public static final int RADIO_FM_INIT_STEP = 856293424;
    public static final int RADIO_AM_INIT_STARTFREQ = 856297488;
    public static final int RADIO_AM_INIT_ENDFREQ = 856297504;
    public static final int RADIO_AM_INIT_STEP = 856297520;
    public static final int RADIO_CURRENT_STATUS = 856301584;
    /**
     * The status ids for current, next, previous, stop and power are each 4096 apart, from
     * 856301584 up to 856322064. Search status, band and frequency follow at 16 apart from
     * 856334352.
     */
    public static final int RADIO_NEXT_STATUS = 856309776;
    public static final int RADIO_PREV_STATUS = 856313872;
    public static final int RADIO_SEARCH_STOP = 856317968;
    public static final int RADIO_POWER = 856322064;
    public static final int RADIO_SEARCH_STATUS = 856334352;
    public static final int RADIO_SEARCH_BAND = 856334368;
    public static final int RADIO_SEARCH_FREQ = 856334384;
    /**
     * RADIO_PLAY_BAND has the same value as RADIO_CURRENT_STATUS, and RADIO_PLAY_FREQ the same as
     * RADIO_CURRENT_FREQ, so each pair is one id under two names. Changing one value splits the
     * pair, and a handler written for either name then stops seeing events for the other.
     */
    public static final int RADIO_PLAY_BAND = 856301584;
    public static final int RADIO_PLAY_FREQ = 856301600;
    public static final int RADIO_FM_INIT_STARTFREQ_SET = 0;
    public static final int RADIO_FM_INIT_ENDFREQ_SET = 0;
    public static final int RADIO_FM_INIT_STEP_SET = 0;
    public static final int RADIO_AM_INIT_STARTFREQ_SET = 0;
    public static final int RADIO_AM_INIT_ENDFREQ_SET = 0;
    public static final int RADIO_AM_INIT_STEP_SET = 0;
    public static final int RADIO_TA_PLAYING = 0;
    public static final int RADIO_POWER_SET = 0;
    public static final int RADIO_SEARCH_STOP_SET = 0;
    public static final int RADIO_SEARCH_START_SET = 0;
    public static final int RADIO_PLAY_BAND_SET = 0;
    public static final int RADIO_PLAY_FREQ_SET = 0;
    public static final int RADIO_MCU_NEED_FM_INFO = -1728052908;
    public static final int RADIO_SEARCH_RESULT = -1728053185;
    public static final int RADIO_SEARCH_NEXT = 3019;
    public static final int RADIO_SEARCH_NEXT_SET = 0;
    public static final int RADIO_SEARCH_PREV_SET = 0;
    public static final int RADIO_SEARCH_PREV = 3021;
    public static final int REAR_VIEW_MIRROR_STATE = 0;
    public static final int REAR_VIEW_MIRROR_ANTIGLARE_STATE = 999292984;
    public static final int REMINDER = 3030;
    public static final int REMINDER_VOICE_WARN = 0;
    public static final int RESCUE_CALL_AIRBAG_STATE = 146800648;
    public static final int RESCUE_PAB_SW_SWITCH_STATUS = 0;
    public static final int RESCUE_ECALL_HANGUP = 0;
    public static final int RESCUE_ONE_TOUCH_ALARM_STATE_MAIN = 1008730120;
    public static final int RESCUE_ONE_TOUCH_ALARM_STATE_DEPUTY = 1008730122;
    public static final int RESCUE_ONE_TOUCH_ALARM_STATE_REAR = 1008730124;
    public static final int RESCUE_INFO_FROM_MCU = 1070596116;
    public static final int RESCUE_INFO_FROM_MCU_2nd = -1728053221;
    public static final int RESCUE_INFO_TO_MCU_SET = -1442840536;
    public static final int RESCUE_ONE_TOUCH_ALARM_STATE_SET = 0;
    /**
     * The left and right rear-seat ids come in pairs one apart, with left even and right odd, e.g.
     * 457179144/457179145 for kid mode. Ids that give both sides must keep that split, since a
     * single value cannot address both screens.
     */
    public static final int RSE_IVI_KID_MODE_TO_L_RSE_SET = 457179144;
    public static final int RSE_IVI_KID_MODE_TO_R_RSE_SET = 457179145;
    public static final int RSE_IVI_MONITOR_TO_L_RSE_SET = 457179148;
    public static final int RSE_IVI_MONITOR_TO_R_RSE_SET = 457179149;
    public static final int RSE_IVI_AUDIO_CTL_TO_L_RSE_SET = 457179146;
    public static final int RSE_IVI_AUDIO_CTL_TO_R_RSE_SET = 457179147;
    public static final int RSE_IVI_LINK_CTL_TO_L_RSE_SET = 457179150;
    public static final int RSE_IVI_LINK_CTL_TO_R_RSE_SET = 0;
    public static final int RSE_IVI_KARO_STATE_TO_RSE_SET = 457179154;
    public static final int RSE_IVI_NOTICE_AUDIO_CURRENT_STATE_TO_RSE = 457179160;
    public static final int RSE_IVI_PAD_TO_LRSE_CHILD_MODE_OPEN_TIME_SET = 0;
    public static final int RSE_IVI_PAD_TO_RRSE_CHILD_MODE_OPEN_TIME_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICRO_VOLUME_STATUS_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_RECEIVER_CONNECTION_STATUS_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY1_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY2_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY3_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY4_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY5_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY6_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY7_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY8_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY9_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY10_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_PRIVINIX_STATUS_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_PRIVINIX_METHOD_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_HOTSPOT_ENCRYPTION_METHOD_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_DEFAULT_SOUND_MODE_STATUS_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_CAST_SCREEN_STATUS_SET = 0;
    public static final int RSE_IVI_PAD_TO_RSE_PRIVINIX_AMBIENT_LIGHT_STATUS_SET = 0;
    public static final int RSE_IVI_PAD_TO_LRSE_SWITCH_MACHINE_INST_SET = 0;
    public static final int RSE_IVI_PAD_TO_RRSE_SWITCH_MACHINE_INST_SET = 0;
    public static final int RSE_IVI_PAD_TO_LRSE_SWITCH_MACHINE_STATUS_SET = 0;
    public static final int RSE_IVI_PAD_TO_RRSE_SWITCH_MACHINE_STATUS_SET = 0;
    public static final int RSE_IVI_PAD_TO_LRSE_CAST_SCREEN_DIST_SET = 0;
    public static final int RSE_IVI_PAD_TO_RRSE_CAST_SCREEN_DIST_SET = 0;
    public static final int RSE_IVI_PAD_TO_LRSE_CHILD_MODE_PASSWORD_SET = 0;
    public static final int RSE_IVI_PAD_TO_RRSE_CHILD_MODE_PASSWORD_SET = 0;
    public static final int RSE_IVI_PAD_TO_LRSE_CHILD_MODE_SWITCH_STATUS_SET = 0;
    public static final int RSE_IVI_PAD_TO_RRSE_CHILD_MODE_SWITCH_STATUS_SET = 0;
    /**
     * These RSE setters use small sequential ids from 3043 to 3057, not the larger 4571791xx range
     * above. The two ranges must not be confused when routing by value.
     */
    public static final int RSE_IVI_ALLOW_FOLLOW_LINK_TO_RSE_SET = 3043;
    public static final int RSE_IVI_ALLOW_USE_AUDIO_PAD_TO_RSE_SET = 0;
    public static final int RSE_IVI_FOLLOW_LINK_ENCRYPTION_TO_RSE_SET = 3046;
    public static final int RSE_IVI_FOLLOW_LINK_PASSWORD_TO_RSE_SET = 3047;
    public static final int RSE_IVI_FOLLOW_LINK_USERNAME_TO_RSE_SET = 3048;
    public static final int RSE_IVI_HOTSPOT_ENCRYPTION_TO_RSE_SET = 3049;
    public static final int RSE_IVI_HOTSPOT_NUM_LIMIT_TO_RSE_SET = 3050;
    public static final int RSE_IVI_HOTSPOT_PASSWORD_TO_RSE_SET = 3051;
    public static final int RSE_IVI_HOTSPOT_RESET_TO_RSE_SET = 3052;
    public static final int RSE_IVI_HOTSPOT_STATE_TO_RSE_SET = 3053;
    public static final int RSE_IVI_HOTSPOT_USERNAME_TO_RSE_SET = 3054;
    public static final int RSE_IVI_LEFT_CAST_TO_RSE_SET = 3055;
    public static final int RSE_IVI_MAC_TO_RSE_SET = 3057;
}
