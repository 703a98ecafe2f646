package android.hardware.bydauto;

// Nested classes holding feature ID constants for radio, radar, QCFS, power, PM2.5, phone, panorama and OTA.
public class BYDAutoFeatureIds {

    /**
     * Every field is a static final int with a constant initializer, so Java copies its value into
     * calling code at compile time. After changing any value here, recompile every caller or it
     * keeps the old number.
     */
    public static class Pm2p5 {
        /**
         * The three CHANGED IDs are consecutive: VALUE -1728053204, STATE -1728053203, LEVEL
         * -1728053202.
         */
        public static final int PM2P5_STATE_CHANGED = -1728053203;
        public static final int PM2P5_STATE_IN = 0;
        /**
         * Many IDs in these classes are 0, like both IN and OUT here, so those names are the same
         * int. A comparison against one matches all the others, and only one of them can be a case
         * label in a given switch.
         */
        public static final int PM2P5_STATE_OUT = 0;
        public static final int PM2P5_LEVEL_CHANGED = -1728053202;
        public static final int PM2P5_LEVEL_IN = 0;
        public static final int PM2P5_LEVEL_OUT = 0;
        public static final int PM2P5_VALUE_CHANGED = -1728053204;
        public static final int PM2P5_VALUE_IN = 0;
        public static final int PM2P5_VALUE_OUT = 0;
        public static final int PM25_GREEN_NET_SYSTEM_STATE = 0;
        public static final int PM25_ANION_STATE = 0;
        public static final int PM25_ANION_STATE_SET = 0;
        public static final int PM25_DUAL_CHANNEL_DETECT_STATE = 0;
        public static final int PM25_DUAL_CHANNEL_DETECT_STATE_SET = 0;
        public static final int PM25_DUAL_CHANNEL_DETECT_STATE_SET_rse_hal_only = 0;
        public static final int PM25_DUAL_CHANNEL_DETECT_CONFIG = 0;
        public static final int PM25_DUAL_CHANNEL_DETECT_CONFIG_SELFSTUDY = 0;
        public static final int PM25_RSE_ANION_STATE_SET_hal_only = 0;
        /**
         * PM25_ANION_CONFIG is the only PM25_ name with a non-zero value.
         */
        public static final int PM25_ANION_CONFIG = 1127219237;
        /**
         * The only positive ID in this class; every other entry is 0 or negative.
         */
        public static final int PM2P5_ALL_STATUS_SET = 2939;
        public static final int PM2P5_PROMPT_INFO = 0;
        public static final int PM2P5_WARNING_INFO = 0;
        public static final int PM2P5_ONLINE_STATE = 0;

        /**
         * Always throws RuntimeException, so this class is never instantiated and its constants
         * are read statically. The constructors of the other nested classes behave the same way.
         */
        public Pm2p5() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Most _SET names here are 0 while the matching read IDs are non-zero. A 0 _SET value is
     * indistinguishable from every other 0 ID in this file.
     */
    public static class Panorama {
        public static final int PANORAMA_ONLINE_STATE = 1329598501;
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
        public static final int PANORAMA_MOTOR_LIFTING_STATUS = 0;
        public static final int PANORAMA_MOTOR_LIFTING_STATUS_SET = 0;
        public static final int PANORAMA_CAMERA_LIFT_CTRL = 0;
        public static final int PANORAMA_CAMERA_LIFT_CTRL_SET = 0;
        public static final int PANORAMA_ACU_STATE = 864026632;
        /**
         * PANORAMA_EMERGENCY_BUTTON_STATE is PANORAMA_HAS_ACU plus 8 (862978048 + 8 = 862978056),
         * while PANORAMA_ACU_STATE lies outside that pair.
         */
        public static final int PANORAMA_EMERGENCY_BUTTON_STATE = 862978056;
        public static final int PANORAMA_HAS_ACU = 862978048;
        public static final int PANORAMA_RINGHT_CAMERA_SWITCH = 1086328862;
        public static final int PANORAMA_RINGHT_CAMERA_SWITCH_SET = 0;
        public static final int PANORAMA_APA_OUTPUT_STATUS = 0;
        public static final int PANORAMA_APA_OUTPUT_STATUS2 = 0;
        public static final int PANORAMA_APA_AVM_MODE = 0;
        public static final int PANORAMA_APA_STATE = 322961416;
        public static final int PANORAMA_APA_TRANSPARENT_SWITCH = 1329598494;
        public static final int PANORAMA_APA_TRANSPARENT_SWITCH_SET = 0;
        public static final int PANORAMA_CAR_BODY_STATE = 1329598504;
        public static final int PANORAMA_REMOTE_CALL = 0;
        public static final int PANORAMA_REMOTE_CALL_SUPPORT = 1329598508;
        /**
         * Negative, unlike the other non-zero Panorama IDs, which are all positive.
         */
        public static final int PANORAMA_TRANSPARENCE_SWITCH_SET = -1442840504;
        public static final int PANORAMA_LEFT_CAMERA_INTERNAL_REFERENCE = 0;
        public static final int PANORAMA_RIGHT_CAMERA_INTERNAL_REFERENCE = 0;
        public static final int PANORAMA_REAR_CAMERA_INTERNAL_REFERENCE = 0;
        public static final int PANORAMA_FRONT_CAMERA_INTERNAL_REFERENCE = 0;
        public static final int PANORAMA_BACK_LINE_CONFIG = 1329598496;
        public static final int PANORAMA_SET_PRESS_ACTION_SET = 0;
        public static final int PANORAMA_SET_RESOLUTION_HIGH_SET = 0;
        public static final int PANORAMA_SET_RESOLUTION_WIDE_SET = 0;
        public static final int PANORAMA_SET_TOUCH_X_SET = 0;
        public static final int PANORAMA_SET_TOUCH_Y_SET = 0;
        public static final int PANORAMA_VOT_VIDEO_DATA_RECORDING_REQUEST = 0;
        public static final int PANORAMA_OPERATION_SET = 2910;
        public static final int PANORAMA_FOCUS_SET = 2904;
        public static final int PANORAMA_AVM_SENSOR_TYPE = 0;

        public Panorama() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * IDs run consecutively from 2924 to 2929, and PHONE_MUTE_SET is PHONE_MUTE plus 1 (2926,
     * 2927).
     */
    public static class Phone {
        public static final int PHONE_EVENT = 2924;
        public static final int PHONE_INFO_ST_SET = 2925;
        public static final int PHONE_MUTE = 2926;
        public static final int PHONE_MUTE_SET = 2927;
        public static final int PHONE_NAME_SET = 2928;
        public static final int PHONE_NUMBER_SET = 2929;

        public Phone() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * The positive IDs lie between 2850 and 2890. Where a base and its _SET are both non-zero and
     * positive, _SET is base plus 1, e.g. OTA_CMD_ECU_GET_FAULTCODE 2855 and _SET 2856. The
     * negative _SET values do not follow that step.
     */
    public static class Ota {
        public static final int OTA_STATE = 0;
        public static final int OTA_CAN_INFO_SWITCH_STATE_SET = 2850;
        public static final int OTA_CMD_ACK = 2851;
        public static final int OTA_CMD_CAN_INFO = 2852;
        public static final int OTA_CMD_DATA_SET = 2853;
        public static final int OTA_CMD_ECL_POWER_ON_SET = 0;
        public static final int OTA_CMD_ECU_GET_FAULTCODE = 2855;
        public static final int OTA_CMD_ECU_GET_FAULTCODE_SET = 2856;
        public static final int OTA_CMD_ECU_GET_SOFTCODE2_SET = 2857;
        public static final int OTA_CMD_ECU_GET_SOFTCODE_SET = 2858;
        public static final int OTA_CMD_ECU_GET_VER2_SET = 2859;
        public static final int OTA_CMD_ECU_GET_VER_SET = 2860;
        public static final int OTA_CMD_ECU_SOFTCODE = 2861;
        public static final int OTA_CMD_ECU_VER = 2862;
        public static final int OTA_CMD_ENTER_OTA_MODE = 0;
        public static final int OTA_CMD_ENTER_OTA_MODE_SET = 0;
        public static final int OTA_CMD_EXIT_CHARGING_DIS_SET = 0;
        public static final int OTA_CMD_EXIT_SMART_CHARGING_SET = 0;
        public static final int OTA_CMD_OTA_HIGH_VOLTAGE_MODULE_SET = 0;
        public static final int OTA_CMD_OTA_POWER_CMD_SET = 0;
        public static final int OTA_CMD_SERVICE_DATA_SET = 2869;
        public static final int OTA_CMD_TARGET_CAN_ID_SET = 2870;
        /**
         * OTA_START_SET, OTA_CMD_FINISH_SET, OTA_SET_MCU_MESSAGE_SET and the three recovery IDs
         * from -1442840304 to -1442840302 occupy consecutive values from -1442840307 up. Reusing
         * one of them collides.
         */
        public static final int OTA_CMD_FINISH_SET = -1442840306;
        public static final int OTA_CMD_MCU_DATA = -1728053187;
        public static final int OTA_CMD_MCU_DATA_SET = -1442840511;
        public static final int OTA_CMD_ECU_VER_SOFTCODE = -1728053165;
        public static final int OTA_CMD_ECU_VER_SOFTCODE_SET = -1442840526;
        public static final int OTA_DATA_WITH_CHANNEL_SET = 2871;
        public static final int OTA_DOUBLE_DIFF_DOWNLOAD_FLAG_SET = 0;
        public static final int OTA_DYNAMIC_DATA_CALLBACK = -1728053218;
        public static final int OTA_MULTI_FRAME_SET = -1442840256;
        /**
         * OTA_MULTI_FRAME_ACK is OTA_MULTI_FRAME_CANDATA plus 1 (-1728052928, -1728052927).
         */
        public static final int OTA_MULTI_FRAME_CANDATA = -1728052928;
        public static final int OTA_MULTI_FRAME_ACK = -1728052927;
        public static final int OTA_POWEROFF_RESTART_LBMS_SET = 0;
        public static final int OTA_MULTIMEDIA_USB_UPGRADE_SET = 0;
        /**
         * OTA_SYNC_MCU_STATE and OTA_CMD_ECU_VER_SOFTCODE differ by 2 (-1728053163, -1728053165).
         */
        public static final int OTA_SYNC_MCU_STATE = -1728053163;
        public static final int OTA_SYNC_MCU_STATE_SET = -1442840505;
        public static final int OTA_TARGET_CAN_ID_WITH_CHANNEL_SET = 2890;
        public static final int OTA_PLATFORM_CONFIG = 0;
        public static final int OTA_ENCRYPTED_NUMBER_SET = 0;
        public static final int OTA_START_SET = -1442840307;
        public static final int OTA_BACKUP_DOWNLOAD_COMMAND = 0;
        public static final int OTA_TIMECOUNT_CTL_HOUR_SET = 0;
        public static final int OTA_TIMECOUNT_CTL_INSTALL_SET = 0;
        public static final int OTA_TIMECOUNT_CTL_MINUTE_SET = 0;
        public static final int OTA_TIMECOUNT_CTL_USER_SET = 0;
        public static final int OTA_TIMECOUNT_STATE = 0;
        public static final int OTA_UPGRADE_INFO_SET = 0;
        public static final int OTA_POWERON_FORBID = 0;
        public static final int OTA_DISCHARGE_MAIN_CONTACTOR_STATE = 0;
        public static final int OTA_POWEROFF_INFORM = 0;
        public static final int OTA_BATTERY_VOLTAGE = 0;
        public static final int OTA_BATTERY_POWER_VOLTAGE = 0;
        public static final int OTA_SCREEN_CTL_SET = 2884;
        public static final int OTA_LOCAL_DIAG_STATUS = 0;
        public static final int OTA_SENT_MONITOR_TABLE_SET = -1442840544;
        public static final int OTA_REMOTE_CONFIG_DSP_SOUND_SOURCE_PACKAGE = 0;
        public static final int OTA_RANDOM_NUMBER = 0;
        public static final int OTA_RECOVERY_STATE = -1728052975;
        public static final int OTA_REBOOT_RECOVERY_SUCCESS_SET = -1442840304;
        public static final int OTA_RECOVERY_STATE_QUERY = -1442840303;
        public static final int OTA_RECOVERY_STATE_RESET = -1442840302;
        public static final int OTA_SMART_POWER_PROCESS = 0;
        public static final int OTA_SMART_POWER_CONFIG = 0;
        public static final int OTA_SMART_POWER_ERROR_REASON = 0;
        public static final int OTA_LF_DOOR_LOCK = 0;
        public static final int OTA_SMART_POWER_SET = 0;
        public static final int OTA_SET_MCU_MESSAGE_SET = -1442840305;

        public Ota() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Where a positive base and its _SET both exist, _SET is base plus 1: DISPLAY_OWNER 2957/2958,
     * OUTPUT_12V 2967/2968, OUTPUT_5V 2969/2970, TFT_BACKLIGHT 2976/2977, TFT_TP_POWER 2978/2979,
     * TP_OWNER 2980/2981. POWER_MCU_STATUS and its _SET are negative and do not follow it.
     */
    public static class Power {
        public static final int POWER_SHUTDOWN_INFO_PAD = 65011720;
        public static final int POWER_DISPLAY_OWNER = 2957;
        public static final int POWER_DISPLAY_OWNER_SET = 2958;
        public static final int POWER_QCOM_WAKEUP_SET = -1442840500;
        public static final int POWER_DSP_RESET_SET = -1442840503;
        /**
         * POWER_ACC_STATUS and POWER_MCU_STATUS are both negative and differ by 52.
         */
        public static final int POWER_ACC_STATUS = -1728053193;
        public static final int POWER_TP_OWNER = 2980;
        public static final int POWER_TP_OWNER_SET = 2981;
        public static final int POWER_LOW_VOLTAGE = 0;
        public static final int POWER_IVI_BOOT_ANIMATION_STATUS_SET = 0;
        public static final int POWER_BATTERY_REMAIN_ELECTRICITY = 0;
        public static final int POWER_FSE_SCREEN_DISPLAY_SWITCH_SET = 0;
        public static final int POWER_FSE_SCREEN_STATUS_SET = 0;
        public static final int POWER_QCOM_REBOOT_STATE_SET = -1442840501;
        public static final int POWER_BCM_POWER_ON_LEVEL_SET = 2955;
        public static final int POWER_TFT_BACKLIGHT_SET = 2977;
        public static final int POWER_TFT_TP_POWER = 2978;
        public static final int POWER_TFT_TP_POWER_SET = 2979;
        public static final int POWER_SYSTEM_SUSPEND = 2975;
        public static final int POWER_BATTERY_MANAGER_TYPE = 0;
        public static final int POWER_OUTPUT_12V = 2967;
        public static final int POWER_OUTPUT_12V_SET = 2968;
        public static final int POWER_OUTPUT_5V = 2969;
        public static final int POWER_OUTPUT_5V_SET = 2970;
        public static final int POWER_TFT_BACKLIGHT = 2976;
        public static final int POWER_MOTOR_POWER = 2966;
        public static final int POWER_PAD_BOOT = 2971;
        public static final int POWER_FSE_POWER_SUPPLY_VOLTAGE_STATUS = 0;
        public static final int POWER_PAD_RESET_SET = 2972;
        public static final int POWER_FREESCALE_POWER = 2959;
        public static final int POWER_PTC_CONSUME_POWER = 0;
        public static final int POWER_FREESCALE_RESET = 2960;
        public static final int POWER_SELF_AWAKE_STATE = 0;
        public static final int POWER_VOLTAGE_UNBALANCED_ALARM = 0;
        public static final int POWER_VOLTAGE_UNBALANCED_ALARM_CAN0 = 0;
        public static final int POWER_COMPRESSOR_CONSUME_POWER = 0;
        public static final int POWER_MCU_STATUS = -1728053245;
        public static final int POWER_BATTERY_BIGDATA_MONITOR_HEV = 0;
        public static final int POWER_BATTERY_BIGDATA_MONITOR_HEV_CAN0 = 0;
        public static final int POWER_BATTERY_BIGDATA_MONITOR_EV_CAN0 = 0;
        public static final int POWER_BATTERY_BIGDATA_MONITOR_EV = 0;
        public static final int POWER_MCU_STATUS_SET = -1442840502;

        public Power() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Declares no constants; only the type itself is available.
     */
    public static class Property {
        public Property() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * IDs run without gaps from 1976 to 1994 in declaration order. Each _SET that has a base
     * follows it by 1, e.g. FS_COND_NEW 1976 and FS_COND_NEW_SET 1977. FS_CONFIRM_SET, FS_KEY_SET,
     * FS_STATUS_ALL_SET, FS_STATUS_SECURE_IC_SET and FS_VER_DID_SET have no base entry.
     */
    public static class Qcfs {
        public static final int FS_COND_NEW = 1976;
        public static final int FS_COND_NEW_SET = 1977;
        public static final int FS_COND_RCV_KEY = 1978;
        public static final int FS_COND_RCV_KEY_SET = 1979;
        public static final int FS_COND_UPGRADE = 1980;
        public static final int FS_COND_UPGRADE_SET = 1981;
        public static final int FS_CONFIRM_SET = 1982;
        public static final int FS_KEY_ID = 1983;
        public static final int FS_KEY_ID_SET = 1984;
        public static final int FS_KEY_SET = 1985;
        public static final int FS_STATUS_ALL_SET = 1986;
        public static final int FS_STATUS_OTA = 1987;
        public static final int FS_STATUS_OTA_SET = 1988;
        public static final int FS_STATUS_QC = 1989;
        public static final int FS_STATUS_QC_SET = 1990;
        public static final int FS_STATUS_SECURE_IC_SET = 1991;
        public static final int FS_VER = 1992;
        public static final int FS_VER_DID_SET = 1993;
        public static final int FS_VER_SET = 1994;

        public Qcfs() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * All names ending in hal_only are 0, while the same names without that suffix carry distinct
     * negative IDs. Only the unsuffixed names identify a single position.
     */
    public static class Radar {
        public static final int RADAR_REVERSE_RADAR_SWITCH_STATE = 0;
        /**
         * SET1 and SET2 are 0; among the switch-state names only
         * RADAR_REVERSE_RADAR_SWITCH_STATE_SET has a distinct value (3004).
         */
        public static final int RADAR_REVERSE_RADAR_SWITCH_STATE_SET1 = 0;
        public static final int RADAR_REVERSE_RADAR_SWITCH_STATE_SET2 = 0;
        public static final int RADAR_REVERSE_RADAR_SWITCH_STATE_SET = 3004;
        public static final int RADAR_VOICE_STATUS_SET = 0;
        public static final int RADAR_SOUND_STATE_SET = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_FRONT_LEFT_MID_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_FRONT_RIGHT_MID_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_LEFT_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_LEFT_FRONT_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_FRONT_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_LEFT_REAR_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_REAR_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_FRONT_LEFT_MID_308_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_FRONT_RIGHT_MID_308_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_LEFT_308_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_308_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_LEFT_FRONT_308_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_FRONT_308_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_LEFT_REAR_308_hal_only = 0;
        public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_REAR_308_hal_only = 0;
        public static final int RADAR_MANUFACTURE = 0;
        /**
         * RADAR_MR_SONDE_STATUS sits one above RADAR_PROBE_STATE_RIGHT_REAR's neighbour RIGHT
         * (-1728053128 + 1 = -1728053127). Keep it distinct when moving probe IDs.
         */
        public static final int RADAR_MR_SONDE_STATUS = -1728053127;
        public static final int RADAR_MR_OBSTACLE_DIS = -1728053143;
        public static final int RADAR_OBSTACLE_DISTANCE_FRONT_LEFT_MID = -1728053150;
        public static final int RADAR_OBSTACLE_DISTANCE_FRONT_RIGHT_MID = -1728053149;
        public static final int RADAR_OBSTACLE_DISTANCE_LEFT = -1728053147;
        public static final int RADAR_OBSTACLE_DISTANCE_RIGHT = -1728053144;
        public static final int RADAR_OBSTACLE_DISTANCE_LEFT_FRONT = -1728053151;
        public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_FRONT = -1728053148;
        public static final int RADAR_OBSTACLE_DISTANCE_LEFT_REAR = -1728053146;
        public static final int RADAR_OBSTACLE_DISTANCE_RIGHT_REAR = -1728053145;
        /**
         * Each PROBE_STATE ID is the OBSTACLE_DISTANCE ID for the same position plus 16, e.g.
         * FRONT_LEFT_MID -1728053150 + 16 = -1728053134 and RIGHT_REAR -1728053145 + 16 =
         * -1728053129. Change a pair together to keep that offset.
         */
        public static final int RADAR_PROBE_STATE_FRONT_LEFT_MID = -1728053134;
        public static final int RADAR_PROBE_STATE_FRONT_RIGHT_MID = -1728053133;
        public static final int RADAR_PROBE_STATE_LEFT = -1728053131;
        public static final int RADAR_PROBE_STATE_RIGHT = -1728053128;
        public static final int RADAR_PROBE_STATE_LEFT_FRONT = -1728053135;
        public static final int RADAR_PROBE_STATE_RIGHT_FRONT = -1728053132;
        public static final int RADAR_PROBE_STATE_LEFT_REAR = -1728053130;
        public static final int RADAR_PROBE_STATE_RIGHT_REAR = -1728053129;
        public static final int RADAR_PAS_SUPORRT_1A1_MASSAGE = 0;
        public static final int RADAR_PAS_SUPORRT_308_MASSAGE = 0;

        public Radar() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Every _SET name here is 0, so only the read IDs distinguish features. RADIO_SEARCH_NEXT
     * (3019) and RADIO_SEARCH_PREV (3021) are the only small positive ones.
     */
    public static class Radio {
        public static final int RADIO_POWER_SET = 0;
        public static final int RADIO_PLAY_FREQ_SET = 0;
        public static final int RADIO_PLAY_FREQ = 856301600;
        public static final int RADIO_SEARCH_STOP_SET = 0;
        public static final int RADIO_SEARCH_NEXT_SET = 0;
        public static final int RADIO_SEARCH_PREV_SET = 0;
        public static final int RADIO_FM_INIT_ENDFREQ_SET = 0;
        public static final int RADIO_AM_INIT_ENDFREQ_SET = 0;
        public static final int RADIO_FM_INIT_STEP_SET = 0;
        public static final int RADIO_AM_INIT_STEP_SET = 0;
        public static final int RADIO_SEARCH_START_SET = 0;
        public static final int RADIO_PLAY_BAND_SET = 0;
        public static final int RADIO_FM_INIT_STARTFREQ_SET = 0;
        public static final int RADIO_AM_INIT_STARTFREQ_SET = 0;
        /**
         * Each AM init ID is the FM one plus 4096, e.g. ENDFREQ 856293408 + 4096 = 856297504.
         * Within a band, STARTFREQ, ENDFREQ and STEP rise by 16: 856293392, 856293408, 856293424.
         */
        public static final int RADIO_FM_INIT_ENDFREQ = 856293408;
        public static final int RADIO_AM_INIT_ENDFREQ = 856297504;
        public static final int RADIO_FM_INIT_STEP = 856293424;
        public static final int RADIO_AM_INIT_STEP = 856297520;
        public static final int RADIO_FM_INIT_STARTFREQ = 856293392;
        public static final int RADIO_AM_INIT_STARTFREQ = 856297488;
        public static final int RADIO_POWER = 856322064;
        public static final int RADIO_IVI_SET_RADIO_INFO = 0;
        public static final int RADIO_SEARCH_FREQ = 856334384;
        /**
         * RADIO_CURRENT_FREQ has the same value as RADIO_PLAY_FREQ (856301600). A received ID
         * cannot tell them apart, and both cannot be case labels in one switch.
         */
        public static final int RADIO_CURRENT_FREQ = 856301600;
        public static final int RADIO_SEARCH_BAND = 856334368;
        public static final int RADIO_SEARCH_STOP = 856317968;
        public static final int RADIO_SEARCH_STATUS = 856334352;
        public static final int RADIO_SEARCH_NEXT = 3019;
        public static final int RADIO_SEARCH_PREV = 3021;
        public static final int RADIO_CURRENT_STATUS = 856301584;
        public static final int RADIO_PREV_STATUS = 856313872;
        public static final int RADIO_NEXT_STATUS = 856309776;
        /**
         * RADIO_PLAY_BAND equals RADIO_CURRENT_STATUS (856301584), so the same limits apply to
         * this pair.
         */
        public static final int RADIO_PLAY_BAND = 856301584;
        public static final int RADIO_SEARCH_RESULT = -1728053185;
        public static final int RADIO_TA_PLAYING = 0;
        public static final int RADIO_MCU_NEED_FM_INFO = -1728052908;

        public Radio() {
            throw new RuntimeException("Stub!");
        }
    }
}
