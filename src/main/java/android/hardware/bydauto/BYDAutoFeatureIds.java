package android.hardware.bydauto;

/**
 * Every id here is a compile-time constant, so the Java compiler copies the value into each
 * caller's class file. Changing a value has no effect on callers until they are recompiled. Many
 * names share the value 0, so an id of 0 cannot be traced back to one name. No two zero-valued
 * names can be case labels in the same switch, because javac rejects duplicate case labels.
 */
public class BYDAutoFeatureIds {
    /**
     * This is the first of many ids equal to 0. A test such as id == AC_COMPRESSOR_MODE is also
     * true for AC_CYCLE_MODE, AC_CTRL_MODE and every other zero-valued name. Checks against these
     * constants cannot tell the features apart.
     */
    public static final int AC_COMPRESSOR_MODE = 0;
    public static final int AC_COMPRESSOR_MODE_SET = 0;
    public static final int AC_CYCLE_MODE = 0;
    public static final int AC_CYCLE_MODE_SET = 0;
    public static final int AC_CTRL_MODE = 0;
    public static final int AC_CTRL_MODE_SET = 0;
    /**
     * The trailing hex comment mirrors the decimal value and must be updated with it. Here
     * 0x4a100036 = 1242562614. The first perfume's status below is 0x4a100034, two lower, while
     * the third perfume's status is 0.
     */
    public static final int AC_SECOND_PERFUME_INSTALLATION_STATUS = 1242562614;  // 0x4a100036
    public static final int AC_DEFROST_FRONT_STATE = 0;
    public static final int AC_DEFROST_FRONT_STATE_SET = 0;
    public static final int AC_DEFROST_REAR_STATE = 0;
    public static final int AC_DEFROST_REAR_CONFIG = 0;
    public static final int AC_DEFROST_REAR_STATE_SET = 0;
    public static final int AC_POWER_STATE = 0;
    public static final int AC_POWER_STATE_SET = 0;
    public static final int AC_TUNNEL_ACCESS_MARK_SET = 0;
    public static final int AC_TUNNEL_LENGTH_FORWARD_SET = 0;
    public static final int AC_PURIFICATION_FUNCTION_PEOMPT_SET = 0;
    /**
     * This value must stay distinct from AC_SECOND_PERFUME_INSTALLATION_STATUS (0x4a100036). If
     * the two were equal, the first and second perfume could not be told apart by id.
     */
    public static final int AC_FIRST_PERFUME_INSTALLATION_STATUS = 1242562612;  // 0x4a100034
    public static final int AC_START_ENGINE_ITEM_SET = 0;
    public static final int AC_REMOTE_CTRL_TIME = 0;
    public static final int AC_REMOTE_CTRL_TIME_SET = 0;
    public static final int AC_HAS_AC_REMOTE_CTRL = 0;
    public static final int AC_HIGH_TEMP_ANTIVIRUS_STATE = 0;
    public static final int AC_SMART_PARTITION_CONFIGURATION_STATUS = 0;
    public static final int AC_QUICK_CLEAN_AIR_443_ONLINE = 0;
    public static final int AC_AUTO_CLEAN_AIR = 0;
    public static final int AC_QUICK_CLEAN_AIR = 0;
    public static final int AC_CTRL_SOURCE_SET = 0;
    public static final int AC_CTRL_SOURCE_REAR_SET = 0;
    public static final int AC_CMD_AC_DEFROST_5S_ONLINE = 0;
    public static final int AC_QUICK_CLEAN_AIR_SET = 0;
    public static final int AC_QUICK_CLEAN_AIR_TIP = 0;
    public static final int AC_AUTO_CLEAN_AIR_SET = 0;
    public static final int AC_MAX_COOLING_STATE = 0;
    public static final int AC_MAX_COOLING_STATE_SET = 0;
    public static final int AC_HIGH_TEMP_ANTIVIRUS_COUNT_DOWN = 0;
    public static final int AC_COMPRESSOR_MANUAL_SIGN = 0;
    public static final int AC_PROMPT_BOX_SHOWN_STATE = 0;
    public static final int AC_ONLINE_STATE = 0;
    public static final int AC_PTC_PREHEAT_SIGNAL = 0;
    public static final int AC_POP_REQUEST_ENGINE_DIALOG = 1314914320;  // 0x4e600010
    /**
     * AC_THE_FIRST_PERFUME is the small value 287 (0x11f) and AC_THE_SECOND_PERFUME is 293
     * (0x125). They are separate ids from the 0x4a10xxxx installation-status ids, so neither kind
     * can stand in for the other.
     */
    public static final int AC_THE_FIRST_PERFUME = 287;  // 0x11f
    public static final int AC_PERFUME_CONCENTRATION_FEEDBACK = 1242562568;  // 0x4a100008
    public static final int AC_PERFUME_WORKING_STATE_SET = 1324556328;  // 0x4ef32028
    public static final int AC_THE_SECOND_PERFUME = 293;  // 0x125
    public static final int AC_RESET_SET = 0;
    public static final int AC_VOICE_CMD_RESULT = 0;
    public static final int AC_KEY_ACTION_STATE = 0;
    /**
     * Some ids, such as 40 here, are small values. They live in the same int space as the large
     * ones, so a new id must be checked against both kinds to avoid a clash.
     */
    public static final int AC_HAS_AC_DEFROST = 40;  // 0x28
    public static final int AC_REAR_CTRL_MODE = 1218445326;  // 0x48a0000e
    public static final int AC_REAR_CTRL_MODE_SET = 0;
    public static final int AC_REAR_POWER_STATE = 1218445324;  // 0x48a0000c
    public static final int AC_REAR_POWER_STATE_SET = 0;
    public static final int AC_REAR_WIND_LEVEL = 1218445320;  // 0x48a00008
    public static final int AC_REAR_WIND_LEVEL_SET = 0;
    public static final int AC_REAR_WIND_MODE = 1218445336;  // 0x48a00018
    public static final int AC_REAR_WIND_MODE_SET = 0;
    public static final int AC_TEMP_REAR = 1218445328;  // 0x48a00010
    public static final int AC_TEMP_REAR_SET = 0;
    public static final int AC_REAR_PANEL_3F1_ONLINE = 1058013184;  // 0x3f100000
    public static final int AC_REAR_PANEL_LOCK = 1058013193;  // 0x3f100009
    public static final int AC_REAR_PANEL_LOCK_SET = 0;
    public static final int AC_REAR_LOCK_STATE_SET = 0;
    public static final int AC_REAR_LOCK_STATE = 0;
    public static final int AC_REAR_NOT_AVAILABLE_MENU = 1058013195;  // 0x3f10000b
    public static final int AC_REAR_CONTROL_PANEL_FLAG = 1058013192;  // 0x3f100008
    public static final int AC_REAR_PANEL_LOCK_HINT = 1058013200;  // 0x3f100010
    public static final int AC_REAR_PANEL_408_ONLINE = 1082130440;  // 0x40800008
    /**
     * Reading and writing the current perfume type use two different ids: 0x4a10000b for this one
     * and 0x4ef3202b for AC_CURRENT_PERFUME_TYPE_SET. Passing one where the other is expected
     * addresses a different id.
     */
    public static final int AC_CURRENT_PERFUME_TYPE = 1242562571;  // 0x4a10000b
    public static final int AC_CURRENT_PERFUME_TYPE_SET = 1324556331;  // 0x4ef3202b
    public static final int AC_HAS_PERFUME_CONFIGURATION = 1242562611;  // 0x4a100033
    public static final int AC_THIRD_PERFUME_INSTALLATION_STATUS = 0;
    public static final int AC_THE_FIRST_PERFUME_SURPLUS_ALERT = 0;
    public static final int AC_THE_SECOND_PERFUME_SURPLUS_ALERT = 0;
    public static final int AC_THE_FIRST_PERFUME_SURPLUS = 0;
    public static final int AC_THE_SECOND_PERFUME_SURPLUS = 0;
    public static final int AC_THE_THIRD_PERFUME_SURPLUS_ALERT = 0;
    public static final int AC_THE_THIRD_PERFUME_SURPLUS = 0;
    public static final int AC_TEMP_OUT = 0;
    public static final int AC_TEMP_MAIN = 0;
    public static final int AC_TEMP_DEPUTY_SET = 0;
    public static final int AC_TEMP_DEPUTY = 0;
    public static final int AC_WIND_LEVEL = 0;
    public static final int AC_REAR_COOL_HOT_SIGNAL_SET = 0;
    public static final int AC_WIND_MODE = 0;
    public static final int AC_WIND_LEVEL_SET = 0;
    public static final int AC_WIND_MODE_SET = 0;
    public static final int AC_COOL_HOT_SIGNAL_SET = 0;
    public static final int AC_TEMP_MAIN_SET = 0;
    public static final int AC_TEMPERATURE_UNIT = 0;
    public static final int AC_TEMPERATURE_UNIT_SET = 0;
    public static final int AC_VENTILATION_STATE = 0;
    public static final int AC_VENTILATION_STATE_SET = 0;
    public static final int AC_AIR_QUAL_CTRL_MENU_STATE = 0;
    public static final int AC_WARM_STATE = 0;
    public static final int AC_WARM_STATE_SET = 0;
    public static final int AC_AIR_CONDITION_WORK_MODE = 0;
    public static final int AC_PTC_STATE = 0;
    public static final int AC_TEMPCTRL_SEPARATE_STATE = 0;
    public static final int AC_TEMPCTRL_SEPARATE_STATE_SET = 0;
    public static final int AC_CMD_OTA_SUB_BATTERY_TEMPRATURE = 0;
    public static final int AC_WINDLEVEL_MANUAL_SIGN = 0;
    public static final int AC_WINDMODE_SHOWN_STATE = 0;
    public static final int AC_WINDMODE_MANUAL_SIGN = 0;
    public static final int AC_QUICK_CLEAN_AIR_3DA_ONLINE = 0;
    public static final int AC_THE_FIRST_PERFUME_NAME = 0;
    public static final int AC_THE_SECOND_PERFUME_NAME = 0;
    public static final int AC_THE_THIRD_PERFUME_NAME = 0;
    public static final int AC_QUIT_DMS_MODE = 0;
    public static final int AC_DMS_MODE_FEEDBAEK = 0;
    public static final int AC_WHETHER_DMS_MODE = 0;
    public static final int AC_FAULT_NUM_SHOWN_STATE = 0;
    /**
     * The rear max wind level, rear key lock, AC type, wind mode count, warm type flag and
     * automatic-button ids all share the 0x4330xxxx prefix. Each differs only in its low bits, so
     * no two may reuse the same low value.
     */
    public static final int AC_REAR_MAX_WIND_LEVEL = 1127219220;  // 0x43300014
    public static final int AC_REAR_KEY_LOCK_FUNCTION = 1127219218;  // 0x43300012
    public static final int AC_THE_THIRD_PERFUME = 0;
    public static final int AC_HAS_AC_AUTO_MODE = 0;
    public static final int AC_TYPE = 1127219228;  // 0x4330001c
    public static final int AC_WARM_TYPE_FLAG = 1127219232;  // 0x43300020
    public static final int AC_WIND_MODE_NUM = 1127219230;  // 0x4330001e
    public static final int AC_COMM_INFO_OF_WORK_MODE = 1178603572;  // 0x46401034
    public static final int AC_AUTOMATIC_BUTTON_TURNED_OFF = 1127219240;  // 0x43300028
    /**
     * 0x9900004b has its top bit set, so as a signed Java int it is negative. Worked out:
     * 2566914123 - 4294967296 = -1728053173. Sorting or range checks that assume ids are positive
     * will place this one below zero. Integer.toHexString or Integer.compareUnsigned show it as
     * 0x9900004b.
     */
    public static final int AC_QUR_ALL_STATUS = -1728053173;  // 0x9900004b
    public static final int ADAS_PCW_PRE_WARNING = 852492312;  // 0x32d00018
    public static final int ADAS_ACUTE_WARNING_STATE = 852492331;  // 0x32d0002b
    public static final int ADAS_AEB_STATE = 852492332;  // 0x32d0002c
    public static final int ADAS_PCW_LATENT_WARNING = 852492313;  // 0x32d00019
    public static final int ADAS_PCW_STATE = 852492314;  // 0x32d0001a
    public static final int ADAS_HMA_STATE = 828375048;  // 0x31600008
    public static final int ADAS_HMA_STATE_HAL = 0;
    public static final int ADAS_LDSW_TYPE = 828375096;  // 0x31600038
    public static final int ADAS_LDSW_TYPE_SET = 0;
    public static final int ADAS_LEFT_LINE_TRACKING_STATUS = 828375052;  // 0x3160000c
    public static final int ADAS_LKS_MODE = 828375054;  // 0x3160000e
    public static final int ADAS_LKS_MODE_SET = 0;
    public static final int ADAS_LKS_SENSITIVITY = 828375056;  // 0x31600010
    public static final int ADAS_TJA_ICA_STATE = 828375084;  // 0x31600024
    public static final int ADAS_SLA_STATE = 828375077;  // 0x3160001d
    public static final int ADAS_SLA_STATE_1 = 0;
    public static final int ADAS_SLA_STATE_2 = 0;
    public static final int ADAS_RIGHT_LINE_TRACKING_STATUS = 828375082;  // 0x31600022
    public static final int ADAS_TJA_ICA_SWITCH_SET = 0;
    /**
     * ADAS_HAS_BSD (0x41800000) is eight below ADAS_BSD_STATE (0x41800008). The two are separate
     * ids and must not be swapped.
     */
    public static final int ADAS_BSD_STATE = 1098907656;  // 0x41800008
    public static final int ADAS_HAS_BSD = 1098907648;  // 0x41800000
    public static final int ADAS_BSD_STATIC_CALIBRATION_SET = 0;
    public static final int ADAS_AEB_STATE_SET = 0;
    public static final int ADAS_FCW_LEVEL_STATUS = 0;
    public static final int ADAS_FCW_LEVEL_SET = 0;
    public static final int ADAS_LANE_OFFSET_KEY = 0;
    public static final int ADAS_AVM_APA_SWITCH = 487587878;  // 0x1d100026
    public static final int ADAS_AVM_APA_SWITCH_SET = 0;
    public static final int ADAS_AVM_APA_AUTOSEARCH_STATE = 487587856;  // 0x1d100010
    public static final int ADAS_AVM_APA_INTERACTIVE_HINT = 487587852;  // 0x1d10000c
    public static final int ADAS_AVM_APA_ACTIVE = 487587872;  // 0x1d100020
    public static final int ADAS_AVM_APA_SUSPEND = 487587848;  // 0x1d100008
    public static final int ADAS_AVM_APA_ABORT_REASON = 487587859;  // 0x1d100013
    public static final int ADAS_AVM_APA_KEY = 1250951188;  // 0x4a900014
    public static final int ADAS_VOICE_WARN_STATE = 962592810;  // 0x3960002a
    public static final int ADAS_TCS_ACTIVE = 304087094;  // 0x12200036
    public static final int ADAS_ESP_STATE = 305135676;  // 0x1230003c
    public static final int ADAS_ESP_STATE_SET = 0;
    public static final int ADAS_FATIGUE_MONITOR_STATUS_SET = 0;
    public static final int ADAS_REVERSING_RADAR_SYS_STATE = 0;
    public static final int ADAS_AEB_ERROR = 0;
    public static final int ADAS_FCW_LEVEL_STATUS_HAL = 0;
    public static final int ADAS_FCW_ERROR = 0;
    public static final int ADAS_FCW_BRAK_ERROR = 0;
    public static final int ADAS_AEB_ACTIVE = 0;
    /**
     * This id is exactly one above ADAS_ESP_STATE (0x1230003c vs 0x1230003d). A change to either
     * value must keep them distinct.
     */
    public static final int ADAS_ESP_ACTIVE_STATE = 305135677;  // 0x1230003d
    /**
     * ADAS_AVM_APA_KEY (0x4a900014), this ESP key (0x4a90001a) and ADAS_CMD_ADAS_HDC_KEY
     * (0x4a900036) share the 0x4a90xxxx prefix and differ only in their low bits.
     */
    public static final int ADAS_CMD_ADAS_ESP_KEY = 1250951194;  // 0x4a90001a
    public static final int ADAS_CMD_ADAS_ESP_ONLINE = 305135616;  // 0x12300000
    public static final int ADAS_BSD_STATE_SET = 0;
    public static final int ADAS_BSD_CONFIG = 0;
    public static final int ADAS_AVH_STATE_SET = 0;
    public static final int ADAS_ECTB_STATE_SET = 0;
    public static final int ADAS_BSD_STATE_HAL = 0;
    public static final int ADAS_AVM_APA_INTERACTIVE_HINT_BS = 0;
    public static final int ADAS_IVI_STATE_SET = 0;
    public static final int ADAS_HAS_LDSW = 1126170644;  // 0x43200014
    /**
     * The ADAS_HAS2_* ids run one apart, from 0x43200008 (ACC) to 0x4320000f (TJA). ADAS_HAS_LDSW
     * sits apart at 0x43200014. A value added into this run must not repeat one already taken.
     */
    public static final int ADAS_HAS2_ACC = 1126170632;  // 0x43200008
    public static final int ADAS_HAS2_AEB = 1126170633;  // 0x43200009
    public static final int ADAS_HAS2_FCW = 1126170634;  // 0x4320000a
    public static final int ADAS_HAS2_HMA = 1126170635;  // 0x4320000b
    public static final int ADAS_HAS2_LDW = 1126170636;  // 0x4320000c
    public static final int ADAS_HAS2_LKS = 1126170637;  // 0x4320000d
    public static final int ADAS_HAS2_SLA = 1126170638;  // 0x4320000e
    public static final int ADAS_HAS2_TJA = 1126170639;  // 0x4320000f
    public static final int ADAS_AVH_STATE = 304087110;  // 0x12200046
    public static final int ADAS_DRIVE_RESET_SET = 0;
    public static final int ADAS_SAFETY_RESET_SET = 0;
    public static final int ADAS_LDW_STATIC_CALIBRATION_SET = 0;
    public static final int ADAS_AVM_APA_SUPPORTED = 0;
    public static final int ADAS_PEB_SUPPORTED = 0;
    public static final int ADAS_PEB_STATUS_SIGNAL = 0;
    public static final int ADAS_PCW_STATE_SET = 0;
    /**
     * Several brake and stability ids share the 0x1220xxxx prefix: 0x12200024 (EBD active),
     * 0x12200025 (ABS), 0x12200026 (EBD failure), 0x12200036 (TCS), 0x12200044 (VDC) and
     * 0x12200046 (AVH). Their low values must stay unique.
     */
    public static final int ADAS_VDC_ACTIVE = 304087108;  // 0x12200044
    public static final int ADAS_ABS_ACTIVE = 304087077;  // 0x12200025
    public static final int ADAS_EBD_ACTIVE = 304087076;  // 0x12200024
    public static final int ADAS_EBD_FAILURE = 304087078;  // 0x12200026
    public static final int ADAS_BROADCAST_AFTER_GET_ICCSIGNAL = 0;
    public static final int ADAS_BROADCAST_AFTER_GET_ACCSIGNAL = 0;
    public static final int ADAS_DOW_WARN_LEFT = 0;
    public static final int ADAS_DOW_WARN_RIGHT = 0;
    /**
     * The ADAS_HAS_* ids mix two kinds of value. AEB, HMA, LKS mode, LKS sensitivity, PCW and SLA
     * use small values (448, then 450 to 454). AVH and ESP use 0x3210xxxx values. 449 is not
     * assigned in this file.
     */
    public static final int ADAS_HAS_AEB = 448;  // 0x1c0
    public static final int ADAS_HAS_AVH = 839909432;  // 0x32100038
    public static final int ADAS_HAS_ESP = 839909434;  // 0x3210003a
    public static final int ADAS_HAS_HMA = 450;  // 0x1c2
    public static final int ADAS_HAS_LKS_MODE = 451;  // 0x1c3
    public static final int ADAS_HAS_LKS_SENSITIVITY = 452;  // 0x1c4
    /**
     * ADAS_IBOOSTER_STATE is 472 (0x1d8), close to the ADAS_HAS_* small values. A new small id
     * must be checked against this one too.
     */
    public static final int ADAS_IBOOSTER_STATE = 472;  // 0x1d8
    public static final int ADAS_IBOOSTER_STATE_SET = 0;
    public static final int ADAS_PARKING_TYPE_SELECTION = 0;
    public static final int ADAS_SDW_STATUS_FEEDBACK = 0;
    public static final int ADAS_DS_CONFIG = 0;
    public static final int ADAS_APA_MODULE_FACTOR = 0;
    public static final int ADAS_CMD_BRAKE_FOOT_SENSE = 305135629;  // 0x1230000d
    public static final int ADAS_CMD_BRAKE_FOOT_SENSE_SET = 0;
    public static final int ADAS_SDW_STATE = 0;
    public static final int ADAS_HNP_SWITCH_SET = 0;
    public static final int ADAS_SLR_STATUS_SET = 0;
    public static final int ADAS_HAS_PCW = 453;  // 0x1c5
    public static final int ADAS_HAS_SLA = 454;  // 0x1c6
    public static final int ADAS_HAS_TJA_ICA_BUTTON = 0;
    public static final int ADAS_CMD_HDC_STATE = 305135665;  // 0x12300031
    public static final int ADAS_CMD_HDC_ONLINE = 0;
    public static final int ADAS_CMD_HDC_SWITCH_SET = 0;
    public static final int ADAS_CMD_ADAS_HDC_KEY = 1250951222;  // 0x4a900036
    public static final int ADAS_CMD_CST_ONLINE = 0;
    /**
     * 0xd500018 has only seven hex digits because its leading digit is 0. The full value is
     * 0x0d500018 = 223346712.
     */
    public static final int ADAS_CMD_CST_SWITCH = 223346712;  // 0xd500018
    public static final int ADAS_CMD_CST_SWITCH_SET = 0;
    public static final int ADAS_FCTA_SWITCH_SET = 0;
    public static final int ADAS_FCTA_SWITCH_STATUS = 0;
    public static final int ADAS_HMA_STATE_SET = 0;
    public static final int ADAS_FCW_CONFIG = 0;
    public static final int ADAS_SLA_STATE_SET = 0;
    public static final int ADAS_LKS_SENSITIVITY_SET = 0;
    public static final int ADAS_RCTA_STATE_SET = 0;
    public static final int ADAS_ELKA_SWITCH_SET = 0;
    public static final int ADAS_RCW_STATE_SET = 0;
    public static final int ADAS_LKS_LDWS_RESET_SET = 0;
    public static final int ADAS_TLA_SWITCH_SET = 0;
    public static final int ADAS_SLR_STATUS_5R13V = 0;
    public static final int ADAS_RTCA_CONFIG = 0;
    public static final int ADAS_ISLA_CONFIG = 0;
    public static final int ADAS_ISLA_SWITCH_SET = 0;
    public static final int ADAS_ISLA_SWITCH_STATUS_5R13V = 0;
    public static final int ADAS_ISLA_SWITCH_STATUS_5R1V_HAL = 0;
    public static final int ADAS_ELKA_SWITCH_STATE = 0;
    public static final int ADAS_ELKA_CONFIG = 0;
    public static final int ADAS_TLA_CONFIG = 0;
    public static final int ADAS_SLR_ISLA_CONFIG = 0;
    public static final int ADAS_UNP_SWITCH_SET = 0;
    public static final int ADAS_UNP_SWITCH_STATE = 0;
    public static final int ADAS_HNP_SWITCH_STATE = 0;
    public static final int ADAS_FCTB_CONFIG = 0;
    public static final int ADAS_ILCA_SWITCH_STATE = 0;
    public static final int ADAS_ILCA_SWITCH_SET = 0;
    public static final int ADAS_SLR_STATUS_5R1V_HAL = 0;
    public static final int ADAS_RTCB_CONFIG = 0;
    public static final int ADAS_RTCB_SWITCH_STATE = 0;
    public static final int ADAS_ISLC_SWITCH_STATUS_5R1V_HAL = 0;
    public static final int ADAS_TLA_SWITCH_STATUS_5R1V_HAL = 0;
    public static final int ADAS_RTCA_SWITCH_STATE = 0;
    public static final int ADAS_HNP_CONFIG = 0;
    public static final int ADAS_UNP_CONFIG = 0;
    public static final int ADAS_RCW_SWITCH_STATE = 0;
    public static final int ADAS_RCW_CONFIG = 0;
    public static final int ADAS_ILCA_CONFIG = 0;
    public static final int ADAS_ISLC_SWITCH_STATUS_5R13V = 0;
    public static final int ADAS_FCTA_CONFIG = 0;
    public static final int ADAS_TLA_SWITCH_STATUS_5R13V = 0;
    public static final int ADAS_ISLC_SWITCH_SET = 0;
    public static final int ADAS_DOW_STATE_SET = 0;
    public static final int ADAS_DOW_SWITCH_STATE = 0;
    public static final int ADAS_DOW_CONFIG = 0;
    public static final int ADAS_FCTB_SWITCH_STATUS = 0;
    public static final int ADAS_FCTB_SWITCH_SET = 0;
    public static final int AUDIO_ANC_SOUND_SOURCE_STATE = 0;
    public static final int AUDIO_ANC_SOUND_SOURCE_SET_SET = 0;
    public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_WOOFER = 1118830606;  // 0x42b0000e
    public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_WOOFER_SET = 0;
    public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_MODE = 1118830613;  // 0x42b00015
    public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_MODE_SET = 0;
    public static final int AUDIO_CMD_BEAM_FORM = 1118830621;  // 0x42b0001d
    public static final int AUDIO_CMD_BEAM_FORM_SET = 0;
    public static final int AUDIO_BASS_SET_STATE = 0;
    public static final int AUDIO_BASS_SET_SET = 0;
    public static final int AUDIO_CONTROL_IFLYTEK_SET = 0;
    /**
     * 0xaa00011e has its top bit set, so the int value is negative. Worked out: 2852127006 -
     * 4294967296 = -1442840290. Code that treats ids as unsigned must widen it with
     * Integer.toUnsignedLong before comparing.
     */
    public static final int AUDIO_CHANNLE_WITH_MUTE_STATE_SET = -1442840290;  // 0xaa00011e
    public static final int AUDIO_DIRAC_LIVE = 1108344862;  // 0x4210001e
    public static final int AUDIO_DIRAC_LIVE_SET = 0;
    public static final int AUDIO_DIRAC_LIVE_STAGE = 1108344860;  // 0x4210001c
    public static final int AUDIO_DIRAC_LIVE_STAGE_SET = 0;
    public static final int AUDIO_DMS_ALERT_SET = 0;
    public static final int AUDIO_AMPLIFIER_CONFIG = 0;
    public static final int AUDIO_BD_SOUND_SOURCE_SET_SET = 0;
    public static final int AUDIO_BD_SOUND_SOURCE_STATE = 0;
    public static final int AUDIO_DYNAUDIO_SOUND_FEATURES = 0;
    public static final int AUDIO_DYNAUDIO_SOUND_FEATURES_SET = 0;
    public static final int AUDIO_DYNAUDIO_SOUNDFIELD_FOCUS_RESET_SET = 0;
    public static final int AUDIO_ANC_CONFIG = 0;
    public static final int AUDIO_AVAS_SOUND_SOURCE_STATE = 0;
    public static final int AUDIO_AVAS_SOURCE_TYPE = 0;
    /**
     * AUDIO_AUX_STATE is the small value 656 (0x290). The other nonzero audio ids use the
     * 0x42xxxxxx range.
     */
    public static final int AUDIO_AUX_STATE = 656;  // 0x290
    public static final int AUDIO_AVAS_SOUND_SOURCE_SET_SET = 0;
    public static final int AUDIO_ADJ_VOLUME_WITH_SPEED = 0;
    public static final int AUDIO_ADJ_VOLUME_WITH_SPEED_SET = 0;
    public static final int AUDIO_CHANNEL = 1108344872;  // 0x42100028
    public static final int AUDIO_CHANNEL_SET = 0;
    public static final int AUDIO_BALANCE_RESET_SET = 0;
    public static final int AUDIO_ARMREST_SCREEN_SINGER_NAME_SET = 0;
    public static final int AUDIO_ARAOKE_MODE_SET = 0;
}
