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

    /**
     * Feature ids kept as int constants. Each is a static final int with a constant initializer, so
     * the compiler copies its value into every class that uses it. After a value changes, every user
     * must be recompiled, or it keeps the old number. Constants used together as labels in one switch
     * must hold distinct values, since Java rejects duplicate case labels.
     */

    /* 车身 */

    public static final int BODYWORK_STEERING_WHEEL_ANGEL = 0x11F00008;

    /**
     * This id and the three after it are BODYWORK_ONLINE_HAS_0x04B200 (0x4B200000) plus a small
     * offset: 0x10, 0x16, 0x18 and 0x20. The offsets stay inside the low 12 bits. An offset of
     * 0x1000 or more would carry into the bits that hold the shifted code, e.g. 0x4B200000 +
     * 0x1000 = 0x4B201000.
     */
    public static final int BODYWORK_RIGHT_SLIDE_STATE = 0x4B200010;

    public static final int BODYWORK_RIGHT_SLIDE_ACTION = 0x4B200016;

    public static final int BODYWORK_RIGHT_SLIDE_PERCENT = 0x4B200018;

    public static final int BODYWORK_SLIDE_STATE = 0x4B200020;

    /**
     * Same value as BODYWORK_RIGHT_SLIDE_ACTION with the top bit added: 0x4B200016 | 0x80000000 =
     * 0xCB200016. That top bit makes this a negative int in Java. Code that splits ids into fields
     * must shift with >>> or mask first, since >> copies the sign into the upper bits. Widening to
     * long also sign-extends, so mask with 0xFFFFFFFFL to get 0xCB200016 back as a positive long.
     */
    public static final int BODYWORK_RIGHT_SLIDE_ACTION_ONLINE = 0xCB200016;

    public static final int BODYWORK_STEERING_WHEEL_SPEED = 0x11F00018;

    public static final int BODYWORK_POWER_DAY_MODE = 0x0000057B;

    public static final int BODYWORK_PANORAMA_SUNROOF_ONLINE = 0x00000000;

    /**
     * Every non-zero entry in this group equals the hex code in its name shifted left by 12 bits.
     * For example, 0x03AC00 becomes 0x3AC00000 and 0x04C201 becomes 0x4C201000. Only codes up to
     * 0x07FFFF fit this pattern in a positive 32-bit int. 0x080000 shifted by 12 gives 0x80000000,
     * which is negative. From 0x100000 up, the top digit falls off the int.
     */
    public static final int BODYWORK_ONLINE_HAS_0x039600 = 0x39600000;
    public static final int BODYWORK_ONLINE_HAS_0x039CFF = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03A700 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03AC00 = 0x3AC00000;
    public static final int BODYWORK_ONLINE_HAS_0x03AD00 = 0x3AD00000;
    public static final int BODYWORK_ONLINE_HAS_0x03B300 = 0x3B300000;
    public static final int BODYWORK_ONLINE_HAS_0x03B400 = 0x3B400000;
    public static final int BODYWORK_ONLINE_HAS_0x03BB00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03C100 = 0x3C100000;
    public static final int BODYWORK_ONLINE_HAS_0x03C800 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D901 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D902 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D903 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D904 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D905 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D906 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D911 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D956 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D958 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D959 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D95A = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D95B = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D95C = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D95D = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D9AA = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x040100 = 0x40100000;
    public static final int BODYWORK_ONLINE_HAS_0x040600 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x040700 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x040800 = 0x40800000;
    public static final int BODYWORK_ONLINE_HAS_0x040D00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041200 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041300 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041700 = 0x41700000;
    public static final int BODYWORK_ONLINE_HAS_0x041A00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041C00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041F00 = 0x41F00000;
    public static final int BODYWORK_ONLINE_HAS_0x042900 = 0x42900000;
    public static final int BODYWORK_ONLINE_HAS_0x042E00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x043200 = 0x43200000;
    public static final int BODYWORK_ONLINE_HAS_0x043300 = 0x43300000;
    public static final int BODYWORK_ONLINE_HAS_0x043400 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x043800 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x044700 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x044F00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x045300 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x046100 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x046C00 = 0x46C00000;
    public static final int BODYWORK_ONLINE_HAS_0x047000 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x047500 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x048600 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x048D00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x048E00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049000 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049400 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049501 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049502 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049503 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049504 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049505 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049506 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049507 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049508 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049509 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04950A = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04950B = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049C00 = 0x49C00000;
    public static final int BODYWORK_ONLINE_HAS_0x04A100 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A401 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A402 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A501 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A502 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A503 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A504 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A505 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A506 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A507 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A508 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A509 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A50A = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A50B = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04B200 = 0x4B200000;
    public static final int BODYWORK_ONLINE_HAS_0x04B800 = 0x4B800000;
    public static final int BODYWORK_ONLINE_HAS_0x04BB00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04BF00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04C201 = 0x4C201000;
    public static final int BODYWORK_ONLINE_HAS_0x04C202 = 0x4C202000;
    public static final int BODYWORK_ONLINE_HAS_0x04C203 = 0x4C203000;
    public static final int BODYWORK_ONLINE_HAS_0x04C800 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04E501 = 0x4E501000;
    public static final int BODYWORK_ONLINE_HAS_0x04EDFF = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04FA00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04FB00 = 0x4FB00000;
    public static final int BODYWORK_ONLINE_HAS_0x04FD00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x234A00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x24F200 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x24F701 = 0x00000000;

    public static final int BODYWORK_STEERING_WHEEL_SENSOR_CAL_FLAG = 0x00000000;

    public static final int BODYWORK_STEERING_WHEEL_SENSOR_FLAG = 0x00000000;

    /**
     * Right front door lock status
     */
    public static final int BODYWORK_RF_DOOR_LOCK_STATUS = 0x00000000;

    /**
     * Right rear door lock status
     */
    public static final int BODYWORK_RR_DOOR_LOCK_STATUS = 0x00000000;

    /**
     * Right front window control set
     */
    public static final int BODYWORK_RF_WINDOW_CTRL_SET = 0x00000000;

    /**
     * Right front window init
     */
    public static final int BODYWORK_RF_WINDOW_INIT = 0x00000000;

    /**
     * Right front window target position set
     */
    public static final int BODYWORK_RF_WINDOW_TARGET_POSITION_SET = 0x00000000;

    /**
     * Right rear window control set
     */
    public static final int BODYWORK_RR_WINDOW_CTRL_SET = 0x00000000;

    /**
     * RR window init
     */
    public static final int BODYWORK_RR_WINDOW_INIT = 0x00000000;

    /**
     * Right rear window target position set
     */
    public static final int BODYWORK_RR_WINDOW_TARGET_POSITION_SET = 0x00000000;

    /**
     * Sun shade panel control set
     */
    public static final int BODYWORK_SUNSHADE_PANEL_CTL_SET = 0x00000000;

    /**
     * Sunshade panel
     */
    public static final int BODYWORK_SUNSHADE_PANEL = 0x00000000;

    /**
     * Sunshade panel percent
     */
    public static final int BODYWORK_SUNSHADE_PANEL_PERCENT = 0x00000000;

    /**
     * Sunshade panel percent set
     */
    public static final int BODYWORK_SUNSHADE_PANEL_PERCENT_SET = 0x00000000;

    /**
     * Right electric slide state set
     */
    public static final int BODYWORK_R_ELEC_SLIDE_STATE_SET = 0x00000000;

    /**
     * Right strut motor running status
     */
    public static final int BODYWORK_RIGHT_STRUT_MOTOR_RUNNING_STATUS = 0x00000000;

    /**
     * Window anti-pinch configuration
     */
    public static final int BODYWORK_WINDOW_ANTIPINCH_CONFIG = 0x00000000;

    /**
     * Rear position light status
     */
    public static final int BODYWORK_REAR_POSITION_LIGHT_STATUS = 0x00000000;

    /**
     * Sunroof window blind init state
     */
    public static final int BODYWORK_SUNROOF_WINDOBLIND_INIT_STATE = 0x00000000;

    /**
     * Sunroof position
     */
    public static final int BODYWORK_SUNROOF_POSITION = 0x00000000;

    /**
     * Sunroof state
     */
    public static final int BODYWORK_SUNROOF_STATE = 0x00000000;

    /**
     * sunroof init state
     */
    public static final int BODYWORK_SUNROOF_INIT_STATE = 0x00000000;

    /**
     * Sunroof window blind position
     */
    public static final int BODYWORK_SUNROOF_WINDOBLIND_POSITION = 0x00000000;

    /**
     * Sunroof close notice
     */
    public static final int BODYWORK_SUNROOF_CLOSE_NOTICE = 0x00000000;

    /**
     * POWER_LEVEL
     */
    public static final int BODYWORK_POWER_LEVEL = 0x00000000;
    /**
     * REMOTE_CONTROL_UNLOCK
     */
    public static final int BODYWORK_REMOTE_CONTROL_UNLOCK = 0x00000000;
    /**
     * Left front window Open percentage
     */
    public static final int BODYWORK_WINDOW_LEFT_FRONT_PERCENT = 0x00000000;
    /**
     * Right front window Open percentage
     */
    public static final int BODYWORK_WINDOW_RIGHT_FRONT_PERCENT = 0x00000000;
    /**
     * Left rear window Open percentage
     */
    public static final int BODYWORK_WINDOW_LEFT_REAR_PERCENT = 0x00000000;
    /**
     * Right rear window Open percentage
     */
    public static final int BODYWORK_WINDOW_RIGHT_REAR_PERCENT = 0x00000000;

    public static final int BODYWORK_RIGHT_FRONT_WINDOW = 0x00000000;
    public static final int BODYWORK_RIGHT_REAR_WINDOW = 0x00000000;
    public static final int BODYWORK_RIGHT_HAND_FRONT_DOOR = 0x00000000;
    public static final int BODYWORK_RIGHT_HAND_REAR_DOOR = 0x00000000;

    /**
     * 语音限制
     */
    public static final int BODYWORK_SMART_VOICE_LIMIT = 0x00000000;

    /**
     * CarSetting
     * 座椅和方向盘位置设置信息
     */
    public static final int BODY_SEAT_POSITION_SET_INFO = 0x00000000;
    /**
     * 后视镜水平位置设置 调节
     */
    public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0x00000000;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0x00000000;
    /**
     * 后视镜垂直位置调节
     */
    public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0x00000000;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0x00000000;
    public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION = 0x00000000;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION = 0x00000000;
    /**
     * 驾驶员座椅水平位置设置 调节
     */
    public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION = 0x00000000;
    /**
     * 驾驶员座椅垂直位置设置 调节
     */
    public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION = 0x00000000;
    /**
     * 驾驶员座椅坐点位置设置  调节
     */
    public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION = 0x00000000;
    /**
     * 驾驶员座椅靠背位置设置
     */
    public static final int BODY_DRIVER_SEAT_BACKREST_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_BACKREST_POSITION = 0x00000000;
    /**
     * 驾驶员座椅头枕垂直位置设置
     */
    public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION = 0x00000000;
    /**
     * 驾驶员座椅头枕水平位置设置
     */
    public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION = 0x00000000;
    /**
     * 驾驶员座椅腿托位置设置
     */
    public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION = 0x00000000;
    /**
     * 方向盘水平位置设置 调节
     */
    public static final int BODY_CAR_ST_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_CAR_ST_HORIZONTAL_POSITION = 0x00000000;
    /**
     * 方向盘垂直位置设置 调节
     */
    public static final int BODY_CAR_ST_VERTICAL_POSITION_SET = 0x00000000;
    public static final int BODY_CAR_ST_VERTICAL_POSITION = 0x00000000;
    /**
     * BodyMaintenance
     */
    public static final int BODY_CHANGE_ENGINE_OIL = 0x00000000;
    public static final int BODY_OIL_LIFE = 0x00000000;
    public static final int BODY_CHANGE_TRANSMISSION_OIL = 0x00000000;
    public static final int BODY_ENGINE_OIL_LIFE_RESET_FEEDBACK = 0x00000000;
    public static final int BODY_TRANSMISSION_OIL_LIFE = 0x00000000;
    public static final int BODY_TRANSMISSION_OIL_LIFE_RESET_FEEDBACK = 0x00000000;
    public static final int BODY_LONG_TERM_COOLANT_LIFE = 0x00000000;
    public static final int BODY_REPLACE_LONG_TERM_COOLANT = 0x00000000;
    public static final int BODY_BLADE_BATTERY_COOLANT_LIFE = 0x00000000;
    public static final int BODY_REPLACE_THE_BLADE_BATTERY_COOLANT = 0x00000000;
    public static final int BODY_REPLACE_BRAKE_FLUID = 0x00000000;
    public static final int BODY_BRAKE_FLUID_LIFE = 0x00000000;
    public static final int BODY_BRAKE_FLUID_LIFE_RESET_FEEDBACK = 0x00000000;
    /**
     * 刀片电池冷却液更换
     */
    public static final int BODY_BLADE_BATTERY_COOLANT_LIFE_RESET_FEEDBACK = 0x00000000;
    /**
     * 长效冷却液更换
     */
    public static final int BODY_LONG_TERM_COOLANT_LIFE_RESET_FEEDBACK = 0x00000000;

    /* 充电 */

    public static final int CHARGING_AC_CHARGING_CURRENT = 0x00000000;
    public static final int CHARGING_AC_CHARGING_CURRENT_SET = 0x00000000;
    public static final int CHARGING_AC_CHARGING_CURRENT_TYPE = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_DAY = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_HOUR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_MINUTE = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_MONTH = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_YEAR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_SOC = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_DATE_FLAG = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_DAY = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_DAY_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_HOUR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_HOUR_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_MINUTE = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_MINUTE_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_MONTH = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_MONTH_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_YEAR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_YEAR_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_DATE_FLAG = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_DAY = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_DAY_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_HOUR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_HOUR_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_MINUTE = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_MINUTE_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_MONTH = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_MONTH_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_YEAR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_YEAR_SET = 0x00000000;
    public static final int CHARGING_BATTERRY_DEVICE_STATE = 0x00000000;
    public static final int CHARGING_BATTERRY_HEATING_SWITCH_SET = 0x00000000;
    /**
     * The top bit is set, so this is a negative int in Java. The same care with >> and widening
     * applies as for BODYWORK_RIGHT_SLIDE_ACTION_ONLINE: (long) 0x9900004F gives
     * 0xFFFFFFFF9900004F unless it is masked with 0xFFFFFFFFL.
     */
    public static final int CHARGING_BATTERY_TYPE = 0x9900004F;
    public static final int CHARGING_BMS_CHARGING_INTERFACE = 0x00000000;
    public static final int CHARGING_BMS_PILE_OPERATOR = 0x00000000;
    public static final int CHARGING_CAPACITY = 0x00000000;
    public static final int CHARGING_CAP_STATE = 0x00000000;
    /**
     * Same base-plus-offset form as the right slide ids. It is BODYWORK_ONLINE_HAS_0x04FB00
     * (0x4FB00000) plus 0x20 here and plus 0x18 for the DC id below.
     */
    public static final int CHARGING_CAP_STATE_AC = 0x4FB00020;
    public static final int CHARGING_CAP_STATE_DC = 0x4FB00018;
    public static final int CHARGING_CAP_STATE_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_AC_CTRL_SWITCH_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_AC_STATR_FAIL_REASON = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_AC_STATR_TIME_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_DAY_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_HOUR_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_MINUTE_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_MONTH_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_VALID_FLAG_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_YEAR_SET = 0x00000000;
    public static final int CHARGING_CHARGER_CONNECT_STATE = 0x00000000;
    public static final int CHARGING_CHARGER_FAULT_STATE = 0x00000000;
    public static final int CHARGING_CHARGER_WORK_STATE = 0x00000000;
    public static final int CHARGING_CHARGE_APPOINTMET_TIME_OPTION = 0x00000000;
    public static final int CHARGING_CHARGE_BATTERY_VOLT = 0x00000000;
    public static final int CHARGING_CHARGE_CURRENT = 0x00000000;
    public static final int CHARGING_CHARGE_DISCHARGE_WARNING = 0x00000000;
    public static final int CHARGING_CHARGE_DISPLAY_DD = 0x00000000;
    public static final int CHARGING_CHARGE_MODE_SET = 0x00000000;
    public static final int CHARGING_CHARGE_NOTICE_DD = 0x00000000;
    public static final int CHARGING_CHARGE_PERCENT_DD = 0x00000000;
    /**
     * Same base-plus-offset form, 0x49400000 + 0x0A, with the offset inside the low 12 bits.
     */
    public static final int CHARGING_CHARGE_PORT_LOCK_REBACK = 0x4940000A;
    public static final int CHARGING_CHARGE_POWER_DD = 0x00000000;
    public static final int CHARGING_CHARGE_RESET_SET = 0x00000000;
    public static final int CHARGING_CHARGE_REST_HOUR_DD = 0x00000000;
    public static final int CHARGING_CHARGE_REST_MINUTE_DD = 0x00000000;
    public static final int CHARGING_CHARGE_REST_TIME_DD = 0x00000000;
    public static final int CHARGING_CHARGE_SCHEDULE_DISPLAY_DD = 0x00000000;
    public static final int CHARGING_CHARGE_TEMPERATURE_CTL_ONLINE = 0x00000000;
    public static final int CHARGING_CHARGE_TEMPERATURE_CTL_STATE = 0x00000000;
    public static final int CHARGING_CHARGE_TEMPERATURE_CTL_STATE_SET = 0x00000000;
    public static final int CHARGING_CHARGE_VEHICLE_BATTERY_TYPE = 0x00000000;
    public static final int CHARGING_CHARGE_VEHICLE_NEEDED_CURRENT = 0x00000000;
    public static final int CHARGING_CHARGE_VEHICLE_NEEDED_VOLTAGE = 0x00000000;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_L_POWER = 0x00000000;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_POWER = 0x00000000;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_STATE = 0x00000000;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH = 0x00000000;

    /**
     * Maps feature names to int IDs and holds no state. Every field is a compile-time constant, so
     * callers compiled against this class keep their own copies of the values and must be rebuilt when
     * one changes. Many names share the value 0, so two names with equal IDs need not be the same
     * feature, and a switch over IDs can list only one of them as a case.
     */

    // Charging Feature ID
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_SWITCH_SET = 0;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH_ONLINE = 0;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH_SET = 0;
    /**
     * Negative IDs are int values with the top bit set. Compare them with == and never by
     * ordering, because widening to long keeps the sign. The three change events are consecutive:
     * FULL_REST_TIME_CHANGE is -1728053168, SCHEDULE_TIME_CHANGE is -1728053167 and
     * TIMER_INFO_CHANGED is -1728053166.
     */
    public static final int CHARGING_SCHEDULE_TIME_CHANGE = -1728053167;
    public static final int CHARGING_SCHEDULE_START_TIME_YEAR_SET = 0;
    public static final int CHARGING_SCHEDULE_START_TIME_MONTH_SET = 0;
    public static final int CHARGING_SCHEDULE_START_TIME_DAY_SET = 0;
    public static final int CHARGING_SCHEDULE_START_TIME_HOUR_SET = 0;
    public static final int CHARGING_SCHEDULE_START_TIME_MINUTE_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_YEAR_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_MONTH_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_DAY_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_HOUR_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_MINUTE_SET = 0;
    public static final int CHARGING_LOW_POWER_STATR_ENGINE_SWITCH_SET = 0;
    public static final int CHARGING_VTOL_SET = 0;
    public static final int CHARGING_TIMING_STATE_SET = 0;
    public static final int CHARGING_ELECTRICITY_PRICE_LEVEL_SET = 0;
    /**
     * The appointment group steps by 8: STATE is this value +8, HOUR is +16 and MINUTE is +24.
     * Timer slot 1 starts 4096 above this value, at 1277173768.
     */
    public static final int CHARGING_HAS_CHARGE_BY_APPOINTMENT = 1277169672;
    public static final int CHARGING_SCHEDULE_TIME_HOUR = 1277169688;
    public static final int CHARGING_SCHEDULE_TIME_MINUTE = 1277169696;
    public static final int CHARGING_SCHEDULE_STATE = 1277169680;
    /**
     * Slot 1 timer IDs sit at fixed offsets from this value: hour +8, minute +16, weekday flags
     * +24 to +30 and switch +32. For example, 1277173768 + 8 = 1277173776 for
     * CHARGING_TIMER_UNIT_HOUR_1_GET.
     */
    public static final int CHARGING_TIMER_TYPE_1_GET = 1277173768;
    /**
     * Every slot 2 getter is its slot 1 counterpart plus 4096, so 1277173768 + 4096 = 1277177864.
     * A field added to one slot needs the same offset in the other slot.
     */
    public static final int CHARGING_TIMER_TYPE_2_GET = 1277177864;
    public static final int CHARGING_TIMER_UNIT_HOUR_1_GET = 1277173776;
    public static final int CHARGING_TIMER_UNIT_HOUR_2_GET = 1277177872;
    public static final int CHARGING_TIMER_UNIT_MIMITE_1_GET = 1277173784;
    public static final int CHARGING_TIMER_UNIT_MIMITE_2_GET = 1277177880;
    /**
     * TUR is listed first but holds offset +25, after MON at +24. The weekday values run Monday to
     * Sunday as 1277173792 to 1277173798.
     */
    public static final int CHARGING_TIMER_CYCLE_TUR_1_GET = 1277173793;
    public static final int CHARGING_TIMER_CYCLE_TUR_2_GET = 1277177889;
    public static final int CHARGING_TIMER_CYCLE_MON_1_GET = 1277173792;
    public static final int CHARGING_TIMER_CYCLE_MON_2_GET = 1277177888;
    public static final int CHARGING_TIMER_CYCLE_WED_1_GET = 1277173794;
    public static final int CHARGING_TIMER_CYCLE_WED_2_GET = 1277177890;
    public static final int CHARGING_TIMER_CYCLE_THU_1_GET = 1277173795;
    public static final int CHARGING_TIMER_CYCLE_THU_2_GET = 1277177891;
    public static final int CHARGING_TIMER_CYCLE_FRI_1_GET = 1277173796;
    public static final int CHARGING_TIMER_CYCLE_FRI_2_GET = 1277177892;
    public static final int CHARGING_TIMER_CYCLE_SAT_1_GET = 1277173797;
    public static final int CHARGING_TIMER_CYCLE_SAT_2_GET = 1277177893;
    public static final int CHARGING_TIMER_CYCLE_SUN_1_GET = 1277173798;
    public static final int CHARGING_TIMER_CYCLE_SUN_2_GET = 1277177894;
    public static final int CHARGING_TIMER_SWITCH_1_GET = 1277173800;
    public static final int CHARGING_TIMER_SWITCH_2_GET = 1277177896;
    public static final int CHARGING_TIMER_INFO_CHANGED = -1728053166;
    public static final int CHARGING_FULL_REST_TIME_CHANGE = -1728053168;
    public static final int CHARGING_TIMER_TYPE_1_SET = 0;
    public static final int CHARGING_TIMER_TYPE_2_SET = 0;
    public static final int CHARGING_TIMER_UNIT_HOUR_1_SET = 0;
    public static final int CHARGING_TIMER_UNIT_HOUR_2_SET = 0;
    public static final int CHARGING_TIMER_UNIT_MIMITE_1_SET = 0;
    public static final int CHARGING_TIMER_UNIT_MIMITE_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_MON_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_MON_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_TUR_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_TUR_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_WED_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_WED_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_THU_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_THU_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_FRI_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_FRI_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_SAT_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_SAT_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_SUN_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_SUN_2_SET = 0;
    public static final int CHARGING_TIMER_SWITCH_1_SET = 0;
    public static final int CHARGING_TIMER_SWITCH_2_SET = 0;
    public static final int CHARGING_POWER = 1789;
    public static final int CHARGING_POWER_BATTERY_NEED_HEAT_FLAG = 0;
    public static final int CHARGING_SINGLE_BATTERY_MAX_VOLTAGE = 0;
    public static final int CHARGING_VT0V_DISCHARGE_CONNECT_COUNTDOWN = 0;
    public static final int CHARGING_DISCHARGE_REMAINING_TIME = 0;
    public static final int CHARGING_DISCHARGE_REQUEST_STATE = 0;
    public static final int CHARGING_DISCHARGE_STATE_INNER_SOCKET = 0;
    public static final int CHARGING_DISCHARGE_STATE_VTOL = 0;
    /**
     * Falls between GB_CHARGING_SYSTEM_FAILURE_10 (614465544) and GB_CHARGING_SYSTEM_FAILURE_20
     * (614465552).
     */
    public static final int CHARGING_DISCHARGE_STATE_VTOL_2nd = 614465546;
    public static final int CHARGING_DISCHARGE_TO_CAR_STATE_SET = 0;
    public static final int CHARGING_DISCHARGE_TO_CAR_ONLINE = 0;
    public static final int CHARGING_DISCHARGE_TO_CAR_STATE = 0;
    public static final int CHARGING_DISCHARGE_TO_OUTSIDE_LOW_WARN = 0;
    public static final int CHARGING_DISCHARGE_VEHICLE_OUTPUT_CURRENT = 0;
    public static final int CHARGING_DISCHARGE_VEHICLE_OUTPUT_VOLTAGE = 0;
    public static final int CHARGING_SOC_SAVE_SWITCH_CONFIG = -960495562;
    public static final int CHARGING_SOC_SAVE_SWITCH = 1186988086;
    public static final int CHARGING_SOC_SAVE_SWITCH_SET = 0;
    public static final int CHARGING_ONE_KEY_HEAT_CONFIG = 0;
    public static final int CHARGING_SMART_TRAVEL_CONFIG = 0;
    public static final int CHARGING_SMART_TRAVEL_CONFIG_SECOND = 0;
    public static final int CHARGING_PHONE_ONE_KEY_HEAT_SWITCH_SET = 0;
    public static final int CHARGING_STATE = 0;
    /**
     * Offset from the shared base 1105199104: state is +9 and switch is +16.
     */
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_STATE = 1105199113;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_SWITCH = 1105199120;
    public static final int CHARGING_WIRELESS_CHARGING_SWITCH_ONLINE = -1042284528;
    /**
     * Shares 1105199104 with CHARGING_HAS_CHARGE_WIRELESS_CHARGING, so a lookup or switch keyed by
     * ID cannot tell these two names apart.
     */
    public static final int CHARGING_WIRELESS_CHARGING_ONLINE5S = 1105199104;
    public static final int CHARGING_HAS_CHARGE_WIRELESS_CHARGING = 1105199104;
    public static final int CHARGING_MODE = 0;
    public static final int CHARGING_MODE_SET = 1774;
    public static final int CHARGING_VEHICLE_SOC = 0;
    public static final int CHARGING_VEHICLE_MAX_SOC = 0;
    public static final int CHARGING_SMART_CHARGING_CANNOT_ENTER = 0;
    public static final int CHARGING_SMART_CHARGING_STATE = 0;
    public static final int CHARGING_SMART_CHARGING_STATE_2nd = 0;
    public static final int CHARGING_OBC_CHARGING_INTERFACE = 0;
    public static final int CHARGING_OBC_PILE_OPERATOR = 0;
    public static final int CHARGING_GUN_CONNECT_STATE = 0;
    /**
     * Equals CHARGING_SCHEDULE_STATE + 3, so it sits inside the appointment group's range.
     */
    public static final int CHARGING_GUN_NOTINSERT_WARN_STATE = 1277169683;
    public static final int CHARGING_OBC_TYPE_CONFIG = 0;
    public static final int CHARGING_DRIVER_MOTOR_CURRENT = 0;
    public static final int CHARGING_REAR_DRIVER_MOTOR_CURRENT = 0;
    public static final int CHARGING_VTOV_DISCHARGE_CONNECT_STATE = 0;
    public static final int CHARGING_VTOV_MAX_TEMP_ALLOWED = 0;
    public static final int CHARGING_VTOV_MAX_POWER_BATTERY_TEMP = 0;
    public static final int CHARGING_VTOV_DISCHARGE_DURATION = 0;
    public static final int CHARGING_VTOV_DISCHARGE_ELECTRICITY = 0;
    public static final int CHARGING_VTOV_DISCHARGE_QUANTITY = 0;
    public static final int CHARGING_VTOV_LOWEST_DISCHARGE_VALUE = 0;
    public static final int CHARGING_VTOV_LOWEST_DISCHARGE_SETTING_VALUE = 0;
    public static final int CHARGING_VTOV_DISCHARGE_ENDING_REASON = 0;
    public static final int CHARGING_VTOL_STATE = 0;
    public static final int CHARGING_VTOL_REMAINING_HOUR = 0;
    public static final int CHARGING_VTOL_REMAINING_MINUTE = 0;
    public static final int CHARGING_VTOL_REMAINING_HOUR_SET = 0;
    public static final int CHARGING_VTOL_REMAINING_MINUTE_SET = 0;
    public static final int CHARGING_VTOV_CHARGE_START_SOC = 0;
    public static final int CHARGING_VTOV_DISCHARGE_LIMIT_VAL = 0;
    public static final int CHARGING_VTOV_DISCHARGE_LIMIT_VAL_SET = 0;
    public static final int CHARGING_VTOV_DISCHARGE_LOWEST_VAL = 0;
    public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE = 0;
    public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE_ONLINE = 0;
    public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE_SET = 0;
    public static final int CHARGING_PLUG_AND_CHARGE_SWITCH_SET = 0;
    public static final int CHARGING_PLUG_AND_CHARGE_OPEN_STATE = 0;
    public static final int CHARGING_SUPPORT_PLUG_AND_CHARGE = 0;
    public static final int CHARGING_SAFE_BATTERY_SET = 0;
    public static final int CHARGING_LOW_POWER_STATR_ENGINE = 0;
    public static final int CHARGING_LOW_POWER_STATR_ENGINE_SET = 0;
    public static final int CHARGING_TEMPERATURE_LOW_FORECAST_SET = 0;
    public static final int CHARGING_TEMPERATURE_HIGN_FORECAST_SET = 0;
    public static final int CHARGING_ONE_KEY_HEAT_STATE = 0;
    public static final int CHARGING_ONE_KEY_HEAT_STATR_RESULT = 0;
    public static final int CHARGING_UI_PROMPT_0 = 0;
    public static final int CHARGING_UI_PROMPT_1 = 0;
    public static final int CHARGING_UI_PROMPT_2 = 0;
    public static final int CHARGING_UI_PROMPT_3 = 0;
    public static final int CHARGING_UI_PROMPT_4 = 0;
    public static final int CHARGING_UI_PROMPT_5 = 0;
    public static final int CHARGING_ONE_KEY_HEAT_REST_TIME_HOUR = 0;
    public static final int CHARGING_ONE_KEY_HEAT_REST_TIME_MINUTE = 0;
    public static final int CHARGING_FULL_UNLOCK_FLAG = 0;
    public static final int CHARGING_FULL_REST_HOUR = 0;
    public static final int CHARGING_FULL_REST_MINUTE = 0;
    public static final int CHARGING_CWC_FEEDBACK_SIGNAL = 0;
    public static final int CHARGING_MAX_CHARGE_VOLTAGE_ALLOWED = 0;
    public static final int CHARGING_IRON_BATTERY_POWER_MODE = 0;
    public static final int CHARGING_SCHEDULE_ENABLE_STATE = 0;
    public static final int CHARGING_STOP_QUANTITY_SETTING = 0;
    public static final int CHARGING_STOP_QUANTITY_SETTING_SET = 0;
    public static final int CHARGING_STOP_QUANTITY_SUPPORT = 0;
    public static final int CHARGING_STOP_QUANTITY_SWITCH = 0;
    public static final int CHARGING_STOP_QUANTITY_SWITCH_SET = 0;
    public static final int CHARGING_TYPE = 0;
    public static final int CHARGING_WEATHER_TIME_REQUIREMENT = 0;

    // Collision, CPU, DTC and dynamic CAN Feature ID
    public static final int COLLISION_STATE_S = 1904;
    public static final int CPU_TEMPRATURE = 1912;
    /**
     * These setters are consecutive: -1442840508, -1442840507 and DTC_SET_FAULT_CODE_SET at
     * -1442840506. DYNAMIC_CAN_DATA_SET at -1442840546 is in the same negative range.
     */
    public static final int CPU_TEMPRATURE_PMIC_TEMPRATURE_SET = -1442840508;
    public static final int CPU_TEMPRATURE_SET = -1442840507;
    /**
     * Sits one above CPU_TEMPRATURE (1912), unlike the other CPU setters, which use negative IDs.
     */
    public static final int CPU_TEMPRATURE_TEC_CTL_SET = 1913;
    public static final int DTC_REMOTE_DIAG_SET = 0;
    public static final int DTC_SET_FAULT_CODE_SET = -1442840506;
    /**
     * This and DYNAMIC_REQUEST_MONITOR_TABLE (-1728053214) are 5 apart. Both are in the same
     * negative range as the charging change events.
     */
    public static final int DYNAMIC_CAN_DATA = -1728053219;
    public static final int DYNAMIC_CAN_DATA_SET = -1442840546;
    public static final int DYNAMIC_REQUEST_MONITOR_TABLE = -1728053214;

    // Door lock Feature ID
    public static final int DOOR_LOCK_COMMAND_AREA_LEFT_FRONT = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_RIGHT_FRONT = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_LEFT_REAR = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_RIGHT_REAR = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_BACK = 960495676;
    public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_LEFT = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_LEFT_SET = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT_SET = 0;
    public static final int DOOR_LOCK_REAR_WINDOW_LOCK_STATE = 0;
    public static final int DOOR_LOCK_REAR_WINDOW_LOCK_STATE_SET = 0;
    public static final int DOOR_LOCK_REAR_WINDOW_LOCK_CONFIG = 0;

    // Engine Feature ID
    public static final int ENGINE_MOTOR_INPUT_VOLTAGE = 0;
    public static final int ENGINE_OIL_LEVEL = 0;
    public static final int ENGINE_COOLANT_LEVEL = 0;
    public static final int ENGINE_DISPLACEMENT = 0;
    public static final int ENGINE_POWER = 0;
    public static final int ENGINE_SPEED = 0;
    public static final int ENGINE_SPEED_GB = 282066952;
    /**
     * Equals ENGINE_SPEED_GB + 48.
     */
    public static final int ENGINE_STATE = 282067000;
    public static final int ENGINE_STATE_S = 1973;
    public static final int ENGINE_CODE = 0;
    public static final int ENGINE_HAS_ENGINE_VOICE_SOURCE = 0;
    /**
     * The three engine voice _2nd IDs are consecutive: state is -1728052971, source type is
     * -1728052970 and this one is -1728052969.
     */
    public static final int ENGINE_HAS_ENGINE_VOICE_SOURCE_2nd = -1728052969;
    public static final int ENGINE_SIMULATOR_SOURCE_TYPE = 0;
    public static final int ENGINE_SIMULATOR_SOURCE_TYPE_2nd = -1728052970;
    public static final int ENGINE_SIMULATOR_SOURCE_TYPE_SET = 0;
    public static final int ENGINE_VOICE_SIMULATOR_STATE = 0;
    public static final int ENGINE_VOICE_SIMULATOR_STATE_2nd = -1728052971;
    public static final int ENGINE_VOICE_SIMULATOR_STATE_SET = 0;
    public static final int ENGINE_HAS_ENGINE_VOICE_SIMULATOR = 0;
    public static final int ENGINE_FRONT_MOTOR_SPEED = 0;
    public static final int ENGINE_REAR_MOTOR_SPEED = 0;
    public static final int ENGINE_FRONT_MOTOR_TORQUE = 0;
    public static final int ENGINE_REAR_MOTOR_TORQUE = 0;
    public static final int ENGINE_REAR_MOTOR_TORQUE_F = 0;
    public static final int ENGINE_REAR_MOTOR_TORQUE_F_DM40 = 0;
    public static final int ENGINE_REAR_MOTOR_TORQUE_F_DM40_464 = 0;
    public static final int ENGINE_POWER_YUN = 0;
    public static final int ENGINE_SPEED_WARNING = 0;

    // Energy Feature ID
    public static final int ENERGY_STATE = 0;
    public static final int ENERGY_OPERATION_MODE = 555745294;
    public static final int ENERGY_OPERATION_MODE_ev = 0;
    public static final int ENERGY_ROAD_SURFACE_MODE = 0;
    public static final int ENERGY_ROAD_SURFACE_MODE_2nd = 0;
    public static final int ENERGY_POWER_GENERATION_VALUE = 0;
    public static final int ENERGY_POWER_GENERATION_STATE = 888143882;
    public static final int ENERGY_LOW_VOLTAGE_POWER_LIMIT = 0;
    public static final int ENERGY_OPERATION_MODE_SET = 0;
    public static final int ENERGY_ROAD_SURFACE_MODE_SET = 1950;
    public static final int ENERGY_MODE_SET = 0;
    public static final int ENERGY_MODE_INSTRUMENT = 0;
    public static final int ENERGY_OPERATION_MODE2_SET = 0;
    public static final int ENERGY_MODE_INSTRUMENT_50 = 0;
    public static final int ENERGY_MODE_INSTRUMENT_44 = 0;
    public static final int ENERGY_BCM_STATE = 0;
    public static final int ENERGY_THERMAL_MANAGER_SYS_CMD = 1952;
    /**
     * These energy IDs fill 1932 to 1936 with no gaps, from DC bus voltage at 1932 to low side
     * voltage at 1936.
     */
    public static final int ENERGY_HIGH_SIDE_VOLTAGE = 1935;
    public static final int ENERGY_HIGH_SIDE_CURRENT = 1934;
    public static final int ENERGY_LOW_SIDE_VOLTAGE = 1936;
    public static final int ENERGY_DC_CHARGING_PORT_TEMP = 1933;
    public static final int ENERGY_DC_BUS_VOLTAGE = 1932;
    public static final int ENERGY_DC_WORK_MODE = 919601200;
    public static final int ENERGY_ROAD_SURFACE_KIND = 0;
    public static final int ENERGY_OPERATION_MODE_2nd = 0;
    public static final int ENERGY_BCM_STATE_2nd = 0;

    // GB Feature ID
    public static final int GB_2IN1_TOTAL_MILEAGE = 0;
    /**
     * The _10 and _20 values are 8 apart. CHARGING_DISCHARGE_STATE_VTOL_2nd (614465546) lies
     * between them, so a new value in this range must be checked against both groups.
     */
    public static final int GB_CHARGING_SYSTEM_FAILURE_10 = 614465544;
    public static final int GB_CHARGING_SYSTEM_FAILURE_20 = 614465552;
    public static final int GB_BMC_INSULATION_VALUE = 0;
    public static final int GB_BATTERY_VOLTAGE_HIGH_ALARM = 0;
    public static final int GB_BATTERY_HIGH_TEMP_ALARM = 608174092;
    public static final int GB_BATTERY_NOT_MATCH_ALARM = 0;
    public static final int GB_BATTERY_VOLTATE_LOW_ALARM = 0;
    /**
     * Equals GB_BATTERY_HIGH_TEMP_ALARM + 4.
     */
    public static final int GB_BATTERY_LEVEL_ALARM = 608174096;
    public static final int GB_BATTERY_POOR_CONSISTENCY_ALARM = 0;
    public static final int GB_BATTERY_OVERCHARGE = 0;
    public static final int GB_DM_PLATFORM = 0;
    public static final int GB_DC_SYSTEM_FAILURE = 650117154;
    public static final int GB_BATTERY_PROBE_NUM = 0;
    public static final int GB_DC_CHARGING_FAULT = 615514120;

    // FS Feature ID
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

    // Function screen notice Feature ID
    public static final int FUNC_SCREEN_NOTICE = 1995;
    public static final int FUNC_SCREEN_NOTICE_SET = 1996;

    /**
     * Public constants that map feature names for instrument cluster, lights, location,
     * motor, MQTT, online and OTA functions to their identifier values.
     */

    /**
     * Ids below 0x1000 are small whole numbers written in hex: 0x9A8 is 2472. Their decimal form
     * is what appears where the file gives one, as with 0xA5D = 2653.
     */
    public static final int INSTRUMENT_ENGINE_SYSTEM = 0x9A8;
    /**
     * Every constant set to 0 shares that one value, so none of them can be told apart from the
     * others by value. Two of them in the same switch are duplicate case labels and will not
     * compile. A map keyed by them keeps a single entry.
     */
    public static final int INSTRUMENT_EPS_INDICATOR = 0;
    public static final int INSTRUMENT_ESC_INDICATOR = 0;
    public static final int INSTRUMENT_EV_FUNCTION = 0x9AB;
    public static final int INSTRUMENT_EV_MODE_INDICATORE = 0;
    public static final int INSTRUMENT_EXPECTED_ARRIVE_DAY_SET = 0;
    public static final int INSTRUMENT_EXPECTED_ARRIVE_HOUR_SET = 0;
    public static final int INSTRUMENT_EXPECTED_ARRIVE_MINUTE_SET = 0;
    public static final int INSTRUMENT_EXPECTED_ARRIVE_SECOND_SET = 0;
    public static final int INSTRUMENT_EXTERNAL_CHARGING_POWER = 0;
    public static final int INSTRUMENT_FIND_KEY_RESULT = 0;
    public static final int INSTRUMENT_FRONT_CROSSING_DISTANCE_SET = 0;
    public static final int INSTRUMENT_FRONT_LIGHT_SYSTEM = 0x9B8;
    public static final int INSTRUMENT_FRONT_SAFEBELT_WARN_SWITCH = 0;
    public static final int INSTRUMENT_FUEL_CONSUMPTION_DISPLAY_STATE = 0;
    public static final int INSTRUMENT_FUEL_LOW_ALARM = 0;
    public static final int INSTRUMENT_GEAR_SYSTEM = 0x9C3;
    public static final int INSTRUMENT_GET_NAVI_DESTINATION = 0x40C0103B;
    public static final int INSTRUMENT_GET_ROAD_NAME_CHECK_STATE = 0x420A1010;
    public static final int INSTRUMENT_GUIDE_INFO_CAMERA_SET = 0;
    public static final int INSTRUMENT_GUIDE_INFO_SAFETY_SET = 0;
    public static final int INSTRUMENT_GUIDE_INFO_SIMPLE_SET = 0;
    public static final int INSTRUMENT_HEV_MODE_INDICATORE = 0;
    public static final int INSTRUMENT_HIGH_VOLTAGE_SYSTEM_LEAKAGE = 0;
    public static final int INSTRUMENT_HIGH_WATER_TEMPERATURE = 0;
    public static final int INSTRUMENT_INSTANT_FUEL_CONSUMPTION_DISPLAY_STATE = 0;
    public static final int INSTRUMENT_INTELLIGENT_FAR_LIGHT_LAMP_SYSTEM = 0x9D1;
    public static final int INSTRUMENT_IRON_BATTERY = 0x9D2;
    public static final int INSTRUMENT_KEY_DETECTION_REMINDER = 0;
    public static final int INSTRUMENT_KEY_PAIR_PROCESS = 0;
    public static final int INSTRUMENT_KEY_PAIR_RESULT = 0;
    public static final int INSTRUMENT_KEY_PEIDUI_PROCESS = 0;
    public static final int INSTRUMENT_KEY_PEIDUI_RESULT = 0;
    public static final int INSTRUMENT_LANE_ASSISTANCE_SYSTEM = 0x9D8;
    public static final int INSTRUMENT_LEFT_FRONT_LIGHT_SYSTEM = 0x9D9;
    public static final int INSTRUMENT_LOW_OIL_PRESSURE = 0;
    public static final int INSTRUMENT_LOW_VOLTAGE_BATTERY_SYSTEM = 0;
    public static final int INSTRUMENT_MAINTAIN_RESET_SET = 0;
    public static final int INSTRUMENT_MAINTENANCE_MILEAGE = 0;
    public static final int INSTRUMENT_MAINTENANCE_MILEAGE_SET = 0;
    public static final int INSTRUMENT_MAINTENANCE_TIME = 0;
    public static final int INSTRUMENT_MAINTENANCE_TIME_SET = 0;
    public static final int INSTRUMENT_MAXEV_MEMORY_GUIDE_USER_ACT_SET = 0;
    public static final int INSTRUMENT_MEMORY_SYSTEM = 0x9E2;
    public static final int INSTRUMENT_MOTOR_COOLANT_TEMP_OVER_HIGH = 0;
    public static final int INSTRUMENT_MOTOR_TOO_HIGH = 0;
    /**
     * The music info, radio info and road name check ids share the pattern 0x420?1010. Only the
     * fourth hex digit differs: 0xB, 0xD and 0xA.
     */
    public static final int INSTRUMENT_MUSIC_INFO_RESULT = 0x420B1010;
    public static final int INSTRUMENT_MUSIC_INFO_SET = 0;
    public static final int INSTRUMENT_MUSIC_PLAYBACK_PROGRESS_SET = 0;
    public static final int INSTRUMENT_MUSIC_SOURCE = 0x39E00024;
    public static final int INSTRUMENT_MUSIC_SOURCE_SET = 0;
    public static final int INSTRUMENT_MUSIC_SOURCE_SET_OLD = 0;
    public static final int INSTRUMENT_MUSIC_STATE_SET = 0;
    public static final int INSTRUMENT_NAVI_CAM_REMAINING_MILEAGE_SET = 0;
    public static final int INSTRUMENT_NAVI_LEAD_MSG_ADVANCED_SET = 0;
    public static final int INSTRUMENT_NAVI_SAFETY_REMAINING_MILEAGE_SET = 0;
    public static final int INSTRUMENT_NAVI_TRIP_INFO_HOUR_SET = 0;
    public static final int INSTRUMENT_NAVI_TRIP_INFO_MILEAGE_SET = 0;
    public static final int INSTRUMENT_NAVI_TRIP_INFO_MINUTE_SET = 0;
    public static final int INSTRUMENT_NAVI_TRIP_REMAINING_SECOND_SET = 0;
    public static final int INSTRUMENT_NAVI_TYPE = 0;
    public static final int INSTRUMENT_NAVI_TYPE_SET = 0;
    public static final int INSTRUMENT_NETWORK_SYSTEM = 0;
    public static final int INSTRUMENT_NFC_KEY_INFORMATION = 0;
    public static final int INSTRUMENT_OK_INDICATOR = 0;
    public static final int INSTRUMENT_PARKING_BRAKING = 0;
    public static final int INSTRUMENT_PLANNED_CAR_DAY = 0;
    public static final int INSTRUMENT_PLANNED_CAR_HOUR = 0;
    public static final int INSTRUMENT_PLANNED_CAR_MINUTE = 0;
    public static final int INSTRUMENT_PLANNED_CAR_MONTH = 0;
    public static final int INSTRUMENT_PLANNED_CAR_TODAY_TOMORROW = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_DAY = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_HOUR = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_MINUTE = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_MONTH = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_TODAY_TOMORROW = 0;
    public static final int INSTRUMENT_POWER_OFF_ERROR_INFO = 0;
    public static final int INSTRUMENT_POWER_OFF_UI_PROMPT = 0;
    public static final int INSTRUMENT_POWER_ON_ERROR_INFO = 0;
    public static final int INSTRUMENT_PREDICTIVE_BRAKE_SYSTEM = 0xA35;
    public static final int INSTRUMENT_QUICK_AIR_LEAK = 0;
    public static final int INSTRUMENT_RADIO_INFO_RESULT = 0x420D1010;
    public static final int INSTRUMENT_RADIO_INFO_SET = 0;
    public static final int INSTRUMENT_RADIO_STATE_SET = 0;
    public static final int INSTRUMENT_REGISTER_APPLE_KEY_SET = 0;
    public static final int INSTRUMENT_REMAINING_DISCHARGE_TIME = 0;
    public static final int INSTRUMENT_REMAIN_DRIVING_TIME_DAY_SET = 0;
    public static final int INSTRUMENT_REMOTE_DRIVING_REMINDER = 0;
    /**
     * 2653
     */
    public static final int INSTRUMENT_TRANSMISSION_FUNCTION = 0xA5D;
    /**
     * 2654
     */
    public static final int INSTRUMENT_TRANSMISSION_SYSTEM = 0xA5E;

    public static final int INSTRUMENT_TURN_SIGNAL_SOUND = 0;
    public static final int INSTRUMENT_UNIT_FUELCON = 0;
    public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE = 0x49C00025;
    /**
     * 0xC9C00025 has bit 31 set, so as a Java int it is negative: 3,384,803,365 - 4,294,967,296 =
     * -910,163,931. It differs from INSTRUMENT_UNIT_FUELCON_DISTANCE (0x49C00025) only by
     * 0x80000000. Widening to long sign-extends it. Use Integer.toUnsignedLong or "& 0xFFFFFFFFL"
     * where the unsigned form is needed.
     */
    public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE_ONLINE = 0xC9C00025;
    public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE_SET = 0;
    /**
     * Bit 31 is set here too, so the value is negative. It differs from
     * INSTRUMENT_UNIT_FUELCON_DISTANCE_ONLINE only in the low byte, 0x20 against 0x25.
     */
    public static final int INSTRUMENT_UNIT_TEMPERATURE_ONLINE = 0xC9C00020;

    public static final int LIGHT_FRONT_FOG_LIGHT = 0x1330000E;

    public static final int ONLINE_HAS_0x01DA00 = 0;

    public static final int ONLINE_HAS_0x020800 = 0;

    /**
     * Each ONLINE_HAS_ value is the hex number in its name shifted left 12 bits, for example
     * 0x021800 << 12 = 0x21800000 and 0x00D500 << 12 = 0xD500000. From 0x080000 upward a name
     * number would land in bit 31 and turn negative. From 0x100000 upward its top bits fall
     * outside the int.
     */
    public static final int ONLINE_HAS_0x021800 = 0x21800000;

    public static final int ONLINE_HAS_0x00D500 = 0xD500000;

    public static final int ONLINE_HAS_0x005500 = 0;

    public static final int ONLINE_HAS_0x00A500 = 0;

    public static final int ONLINE_HAS_0x013B00 = 0;

    public static final int ONLINE_HAS_0x022300 = 0x22300000;

    public static final int ONLINE_HAS_0x010D00 = 0x10D00000;

    public static final int ONLINE_HAS_0x02FC00 = 0;

    public static final int ONLINE_HAS_0x03FF00 = 0;

    public static final int ONLINE_HAS_0x033700 = 0x33700000;

    public static final int ONLINE_HAS_0x034100 = 0;

    public static final int ONLINE_HAS_0x037300 = 0;

    public static final int ONLINE_HAS_0x03CD00 = 0;

    public static final int ONLINE_HAS_0x03BA00 = 0;

    public static final int ONLINE_HAS_0x03F100 = 0x3F100000;

    public static final int ONLINE_HAS_0x040400 = 0;

    public static final int ONLINE_HAS_0x041800 = 0x41800000;

    public static final int ONLINE_HAS_0x041E00 = 0x41E00000;

    public static final int ONLINE_HAS_0x044900 = 0;

    public static final int ONLINE_HAS_0x046B00 = 0;

    public static final int ONLINE_HAS_0x048100 = 0x48100000;

    public static final int ONLINE_HAS_0x048F00 = 0;

    public static final int ONLINE_HAS_0x04F600 = 0;

    /**
     * The shift covers names whose last two digits are not 00 as well: 0x04F401 << 12 =
     * 0x4F401000.
     */
    public static final int ONLINE_HAS_0x04F401 = 0x4F401000;

    public static final int ONLINE_HAS_0x04B600 = 0x4B600000;

    public static final int ONLINE_HAS_0x04D902 = 0;

    public static final int ONLINE_HAS_0x04C702 = 0;

    public static final int ONLINE_HAS_0x012300 = 0x12300000;

    public static final int OTA_BACKUP_DOWNLOAD_COMMAND = 0;

    public static final int INSTRUMENT_RIGHT_FRONT_LIGHT_SYSTEM = 0xA41;

    public static final int INSTRUMENT_SAFETY_DISPLAY_STATE_SET = 0;

    public static final int INSTRUMENT_SAVE_MEMORY_GUIDE_USER_ACT_SET = 0;

    public static final int INSTRUMENT_SCREEN_TYPE = 0;
    public static final int INSTRUMENT_SEARCH_APPLE_KEY_RESULT = 0;
    public static final int INSTRUMENT_SEARCH_APPLE_KEY_SET = 0;
    public static final int INSTRUMENT_SECURITY_ELECTRICITY = 0;
    public static final int INSTRUMENT_SEEK_PHISICAL_KEY_RESULT = 0;
    public static final int INSTRUMENT_SEND_DESTINATION_STATUS_SET = 0;
    public static final int INSTRUMENT_SEND_NAVI_STATUS_SET = 0;
    public static final int INSTRUMENT_SMART_KEY_SYS_WARN_LIGHT = 0;
    public static final int INSTRUMENT_SOC_BALANCE_LOWER_LIMIT = 0;

    public static final int INSTRUMENT_SPORT_MEMORY_GUIDE_USER_ACT_SET = 0;

    public static final int INSTRUMENT_SRS_BREAKDOWN = 0;

    public static final int INSTRUMENT_STEERING_SYSTEM = 0xA51;

    public static final int INSTRUMENT_SUNROOF_SYSTEM = 0xA52;

    public static final int INSTRUMENT_SVS_INDICATOR = 0;

    public static final int INSTRUMENT_TARGET_COMPANY_ADDRESS_INFO_SET = 0;

    public static final int INSTRUMENT_TARGET_HOME_ADDRESS_INFO_SET = 0;

    public static final int INSTRUMENT_TARGET_NEXT_PATHNAME_INFO_SET = 0;

    public static final int INSTRUMENT_TIRE_PRESSURE_BREAKDOWN = 0;

    public static final int INSTRUMENT_TRAFFIC_SIGN_RECOGNITION_SYSTEM = 0xA5C;

    public static final int INSTRUMENT_TURN_SIGNAL_LEFT_COLOR = 0;

    public static final int INSTRUMENT_TURN_SIGNAL_LEFT_STATE = 0;

    public static final int INSTRUMENT_TURN_SIGNAL_RIGHTT_STATE = 0;

    public static final int INSTRUMENT_TURN_SIGNAL_RIGHT_COLOR = 0;

    public static final int INSTRUMENT_UNIT_FUELCON_ONLINE = 0;

    public static final int INSTRUMENT_UNIT_INSTANT_FUELCON = 0;

    public static final int INSTRUMENT_UNIT_POWER = 0;

    public static final int INSTRUMENT_UNIT_POWER_ONLINE = 0;

    public static final int INSTRUMENT_UNIT_POWER_SET = 0;

    public static final int INSTRUMENT_UNIT_PRESSURE = 0;

    public static final int INSTRUMENT_UNIT_PRESSURE_ONLINE = 0;

    public static final int INSTRUMENT_UNIT_PRESSURE_SET = 0;

    public static final int INSTRUMENT_UNIT_RESET_SET = 0;

    public static final int INSTRUMENT_UNIT_TEMPERATURE = 0;

    public static final int INSTRUMENT_UNIT_TEMPERATURE_0A = 0;
    public static final int INSTRUMENT_UNIT_TEMPERATURE_SET = 0;

    public static final int INSTRUMENT_WATER_TEMP_METER_PERCENT = 0;

    public static final int INSTRUMET_VIEW_INTERFACE = 0;

    public static final int INSTRUMET_2IN1_CLEAR_FAULT_SET = 0;

    /**
     * This is LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE (0x3AC00024) with bit 31 added, so it is negative
     * as an int. Only == on int values tells the two apart reliably; a signed comparison puts this
     * one below zero.
     */
    public static final int LIGHT_HAS_DAY_RUNNING_LIGHT_AUTO_3AC = 0xBAC00024;

    public static final int LIGHT_HAS_DAY_RUNNING_LIGHT_AUTO_475 = 0;

    public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE_3rd = 0;

    public static final int INSTRUMET_2IN1_VIEW_STATUS = 0;

    public static final int INSTRUMET_2IN1_VIEW_SWITCH_SET = 0;

    public static final int LIGHT_ADB_STATE_SET = 0;

    public static final int LIGHT_AFS_SWITCH = 0x49C0002C;

    public static final int LIGHT_AUTO_SWITCH = 0x13300030;

    public static final int LIGHT_CMD_DAY_RUNNING_LIGHT_STATE = 0;

    public static final int LIGHT_CMD_DOUBLE_FLASH_STATE = 0x39400033;

    public static final int LIGHT_CMD_REVERSING_LIGHT_STATE = 0;

    public static final int LIGHT_CMD_SEQUENTIAL_STATE = 0;

    public static final int LIGHT_CMD_STOP_LIGHT_STATE = 0;

    public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE = 0x3AC00024;

    public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE_SET = 0;

    public static final int LIGHT_DAY_RUNNING_LIGHT_CONFIG = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_FLAG = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_MODE = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_MODE_SET = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_ONLINE = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_SET = 0;

    public static final int LIGHT_EMERGENCY_WARNING_LIGHT_STATE = 0;

    public static final int LIGHT_FOOT_LIGHT = 0;

    public static final int LIGHT_GROUP_LEFT_LIGHT = 0x3AC0000B;

    public static final int LIGHT_GROUP_RIGHT_LIGHT = 0x3AD0000B;

    public static final int LIGHT_HIGH_BEAM_LIGHT = 0;

    public static final int LIGHT_ILLUMINATION_LEVEL = 0xAA5;

    /**
     * The left turn, right turn, front fog and rear fog ids are the consecutive values 0x1330000C
     * to 0x1330000F. A new id taken from this range must avoid all four.
     */
    public static final int LIGHT_LEFT_TURN_SIGNAL_LIGHT = 0x1330000C;

    public static final int LIGHT_LEFT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;

    /**
     * The left and right front ADB ids differ only by 0x00010000: 0x3AC00022 against 0x3AD00022.
     * LIGHT_LF_ADB_STATE and LIGHT_RF_ADB_STATE follow the same step, as do LIGHT_GROUP_LEFT_LIGHT
     * and LIGHT_GROUP_RIGHT_LIGHT.
     */
    public static final int LIGHT_LF_ADB_CONFIG = 0x3AC00022;

    public static final int LIGHT_LF_ADB_STATE = 0x3AC0001C;

    public static final int LIGHT_LOW_BEAM_LIGHT = 0;

    public static final int LIGHT_LOW_BEAM_LIGHTS_STATE = 0;

    public static final int LIGHT_MUSIC_RHYTHM_MODE = 0;

    public static final int LIGHT_MUSIC_RHYTHM_MODE_SET = 0;

    public static final int LIGHT_REAR_FOG_LAMPS = 0;

    public static final int LIGHT_REAR_FOG_LIGHT = 0x1330000F;

    public static final int LIGHT_RF_ADB_CONFIG = 0x3AD00022;

    public static final int LIGHT_RF_ADB_STATE = 0x3AD0001C;

    public static final int LIGHT_RIGHT_TURN_SIGNAL_LIGHT = 0x1330000D;

    public static final int LIGHT_RIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;

    public static final int LIGHT_SIDE_LIGHT = 0;

    public static final int LIGHT_SMALL_LIGHT_STATE = 0;

    public static final int LIGHT_TURN_SIGNAL_LIGHT = 0;

    public static final int LIGHT_TURN_SIGNAL_LIGHTS_STATE = 0;

    public static final int LIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;

    public static final int LOCATION_ALTITUDE = 0xAE7;

    public static final int LOCATION_ALTITUDE_DECIMAL_SET = 0;

    public static final int LOCATION_ALTITUDE_DIRECTION_SET = 0;

    public static final int LOCATION_ALTITUDE_INT_SET = 0;

    public static final int LOCATION_CHANGE = 0xAEB;

    public static final int LOCATION_FIXPOSITION = 0xAEC;

    public static final int LOCATION_FIXPOSITION_SET = 0;

    public static final int LOCATION_GPS_SPPED_SET = 0;

    public static final int LOCATION_LATITUDE_TYPE = 0xAF1;

    public static final int LOCATION_LATITUDE_VALUE = 0xAF3;

    public static final int LOCATION_LATITUDE_DECIMAL_SET = 0;

    public static final int LOCATION_LATITUDE_INT_SET = 0;

    public static final int LOCATION_LATITUDE_TYPE_SET = 0;

    public static final int LOCATION_LATITUDE_VALUE_SET = 0;

    public static final int LOCATION_LONGITUDE_DECIMAL_SET = 0;

    public static final int LOCATION_LONGITUDE_INT_SET = 0;

    public static final int LOCATION_LONGITUDE_TYPE = 0xAF7;

    public static final int LOCATION_LONGITUDE_TYPE_SET = 0;

    public static final int LOCATION_LONGITUDE_VALUE = 0xAF9;

    public static final int LOCATION_LONGITUDE_VALUE_SET = 0;

    public static final int LOCATION_ORIENTATION = 0xAFB;

    public static final int LOCATION_ORIENTATION_SET = 0;

    /**
     * 0xAA000034 has bit 31 set, so this id is negative as an int. Widening it to long
     * sign-extends it in the same way as the other negative ids.
     */
    public static final int LOCATION_SET_LOCATION_INFO_SET = 0xAA000034;

    public static final int LOCATION_VISIBLE_SATELLITE_NUMBER_SET = 0;

    /**
     * MONITOR_AUTOSERVICE and the MQTT diagnose ids start with 0x99 or 0xAA, so all of them are
     * negative ints.
     */
    public static final int MONITOR_AUTOSERVICE = 0x99000029;

    /**
     * Its low byte is 0x24 while MONITOR_AUTOSERVICE ends in 0x29. The set id therefore cannot be
     * produced from the read id by swapping the top byte, unlike the MQTT diagnose result pair.
     */
    public static final int MONITOR_AUTOSERVICE_SET = 0xAA000024;

    /**
     * The motor ids run without a gap from 0xAFE to 0xB06. Each _SET id is one above its read id,
     * for example MOTOR_LOCK 0xAFF and MOTOR_LOCK_SET 0xB00. A value added inside this range would
     * collide with an existing one.
     */
    public static final int MOTOR_ANGLE = 0xAFE;

    public static final int MOTOR_LOCK = 0xAFF;

    public static final int MOTOR_LOCK_SET = 0xB00;

    public static final int MOTOR_POS = 0xB01;

    public static final int MOTOR_POWER_STATE = 0xB02;

    public static final int MOTOR_POWER_STATE_SET = 0xB03;

    public static final int MOTOR_SPEED = 0xB04;

    public static final int MOTOR_STATE = 0xB05;

    public static final int MOTOR_STATE_SET = 0xB06;

    public static final int MQTT_DIAGNOSE_GUID_UUID = 0x9900010B;

    public static final int MQTT_DIAGNOSE_RESULT = 0x9900010A;

    /**
     * This shares its low 24 bits with MQTT_DIAGNOSE_RESULT (0x9900010A); only the top byte
     * differs, 0xAA against 0x99. Both top bytes are at least 0x80, so both ints are negative.
     */
    public static final int MQTT_DIAGNOSE_RESULT_SET = 0xAA00010A;

    public static final int MQTT_DYNAMIC_DATA_CALLBACK = 0;

    /**
     * The set id here is also one above the read id: 0xB08 and 0xB09.
     */
    public static final int MQTT_RESET_MODEM_STATUS = 0xB08;

    public static final int MQTT_RESET_MODEM_STATUS_SET = 0xB09;

    public static final int MQTT_SENT_MONITOR_TABLE_SET = 0;

    public static final int MQTT_VHDS_TWOC_SERVICE_CALLBACK = 0;

    public static final int MQTT_VHDS_TWOC_SETVICE_INFO_SET = 0;

    public static final int OTA_BATTERY_POWER_VOLTAGE = 0;

    public static final int OTA_BATTERY_VOLTAGE = 0;

    /**
     * OTA_CAN_INFO_SWITCH_STATE_SET through OTA_CMD_DATA_SET take the consecutive values 0xB22 to
     * 0xB25.
     */
    public static final int OTA_CAN_INFO_SWITCH_STATE_SET = 0xB22;

    public static final int OTA_CMD_ACK = 0xB23;

    public static final int OTA_CMD_CAN_INFO = 0xB24;

    public static final int OTA_CMD_DATA_SET = 0xB25;

    public static final int OTA_CMD_ECL_POWER_ON_SET = 0;

    /**
     * OTA_CMD_ECU_GET_FAULTCODE and its _SET form follow the read-plus-one step, 0xB27 and 0xB28.
     * Together with the next three constants they fill 0xB27 to 0xB2B without a gap.
     */
    public static final int OTA_CMD_ECU_GET_FAULTCODE = 0xB27;

    public static final int OTA_CMD_ECU_GET_FAULTCODE_SET = 0xB28;

    public static final int OTA_CMD_ECU_GET_SOFTCODE2_SET = 0xB29;

    public static final int OTA_CMD_ECU_GET_SOFTCODE_SET = 0xB2A;

    public static final int OTA_CMD_ECU_GET_VER2_SET = 0xB2B;

    /**
     * Feature id constants, grouped by subsystem prefix. These are static final int compile-time
     * constants, so Java copies their values into every class that uses them when that class is
     * compiled. Changing a value here has no effect on callers until they are recompiled. Ids are only
     * unique where this file gives them distinct values.
     */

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

    /**
     * The id of each car status
     */

	// sensor
	public static final int SENSOR_AUTO_SLOPE_2nd = 0;
	/**
	 * Every field is a compile-time constant, so callers get the value copied in when they are
	 * compiled. Changing a number here does nothing for an already-built caller until that caller
	 * is rebuilt too.
	 */
	public static final int SENSOR_AUTO_SLOPE = 573571116;
	/**
	 * Many ids in this class are 0 and so equal each other. A switch cannot list two of them as
	 * separate cases, and a map or comparison keyed by id treats them all as one key.
	 */
	public static final int SENSOR_YAW_RATE_STATUS = 0;
	public static final int SENSOR_YAW_RATE_SIGNAL = 0;

	/**
	 * Humidity and temperature differ by 10 (3275 and 3285). Nothing here ties one to the other,
	 * so each must be changed on its own.
	 */
	public static final int SENSOR_HUMIDITY = 3275;
	public static final int SENSOR_TEMPERATURE = 3285;
	public static final int SENSOR_LIGHT = 0;

	public static final int SENSOR_AX_223 = 0;
	public static final int SENSOR_AY_223 = 0;
	public static final int SENSOR_AX_STATUS_223 = 0;
	public static final int SENSOR_AY_STATUS_223 = 0;
	public static final int SENSOR_AX_OFFSET_223 = 0;
	public static final int SENSOR_G_SENSOR_OR_ANGLE_SET = 0;

	// set
	public static final int SET_AC_AUTO_AIR = 0;
	public static final int SET_AC_AUTO_WIND_LV = 0;
	public static final int SET_ANGEL_GERA_FEEDBACK = 0;
	public static final int SET_AC_BT = 0;
	public static final int SET_AC_PAUSE_CYCLE = 0;
	public static final int SET_AC_TUNNEL_CYCLE = 0;

	public static final int SET_AFS_STATE = 0;
	public static final int SET_ANGEL_GERA_SET = 0;

	public static final int SET_AC_AUTO_AIR_SET = 0;
	public static final int SET_AC_AUTO_WIND_LV_SET = 0;
	public static final int SET_AC_BT_SET = 0;
	public static final int SET_AC_PAUSE_CYCLE_SET = 0;
	public static final int SET_AC_TUNNEL_CYCLE_SET = 0;

	public static final int SET_ACCELERATION_SET = 0;
	public static final int SET_ANGULAR_VELOCITY_SET = 0;
	public static final int SET_ALTITUDE_SET = 0;
	public static final int SET_APPEL_NFC_CONFIGURATION = 0;

	// setting
	public static final int SETTING_FRONT_CROSSING_LANE_NUMBER_SET = 0;
	public static final int SETTING_FATIGUE_MONITOR_STATE = 0;
	public static final int SETTING_DISTRACT_MONITOR_STATE = 0;
	public static final int SETTING_DRIVING_LONG_TIME_MONITOR_STATE = 0;
	public static final int SETTING_TIGHT_SAFEBELT_REQUEST = 0;
	public static final int SETTING_OFF_FRONT_CROSSING_DIS_SET = 0;
	public static final int SETTING_OFF_FRONT_TUNNEL_DIS_SET = 0;
	public static final int SETTING_STEERING_WHEEL_SHOCK_ALARM = 0;
	public static final int SETTING_PRE_SALE_MODE_STATE = 0;
	public static final int SETTING_PRE_SALE_MODE_CONFIG = 0;
	/**
	 * This is the only non-zero id in the setting group, so it alone can be told apart from the
	 * others by value.
	 */
	public static final int SETTING_AUTO_CRUISE_PROMPT = 852492318;
	public static final int SETTING_FATIGUE_RELIEF_TEM_SET = 0;

	public static final int SETTING_SPEED_LIMIT_SET = 0;
	public static final int SETTING_TUNNE_STATES_SET = 0;
	public static final int SETTING_CROSSING_LANE_NUMBER_VALID_SET = 0;
	public static final int SETTING_RODE_TYPE_SET = 0;
	public static final int SETTING_NAVI_CORP_SET = 0;
	public static final int SETTING_LANE_1_STATES_SET = 0;
	public static final int SETTING_LANE_2_STATES_SET = 0;
	public static final int SETTING_LANE_3_STATES_SET = 0;
	public static final int SETTING_LANE_4_STATES_SET = 0;
	public static final int SETTING_LANE_5_STATES_SET = 0;
	public static final int SETTING_LANE_6_STATES_SET = 0;
	public static final int SETTING_LANE_7_STATES_SET = 0;
	public static final int SETTING_LANE_8_STATES_SET = 0;
	public static final int SETTING_LANE_9_STATES_SET = 0;
	public static final int SETTING_LANE_10_STATES_SET = 0;
	public static final int SETTING_LANE_11_STATES_SET = 0;
	public static final int SETTING_LANE_12_STATES_SET = 0;
	public static final int SETTING_WHETHER_DRIVER_IN_CAR_SET = 0;
	public static final int SETTING_DRIVER_PRESENCE_MONITOR_SET = 0;
	public static final int SETTING_DMS_SELFCHECK_STATE = 0;
	public static final int SETTING_REQUEST_ENTER_FATIGUE_RELIEF_SET = 0;
	public static final int SETTING_FATIGUE_RELIEF_SWITCH_SET = 0;
	public static final int SETTING_UI_PLATFORM_SET = 0;
	public static final int SETTING_ATTENTION_MONITOR_SET = 0;
	public static final int SETTING_PRE_SALE_MODE_SET = 0;

	public static final int SETTING_MPC_IFC_NAVI_ST_SET = 0;
	public static final int SETTING_MPC_ZONE_CODE_SET = 0;
	public static final int SETTING_DRIVER_INTERSETING_AREA_SET = 0;
	public static final int SETTING_REQUEST_AIR_COND_SELFCHECK_SET = 0;
	public static final int SETTING_FACE_REGISTER_SCAN = 0;
	public static final int SETTING_LONG_TERM_COOLANT_LIFE_RESET_BUTTON_SET = 0;
	public static final int SETTING_BLADE_BATTERY_COOLANT_LIFE_RESET_BUTTON_SET = 0;
	public static final int SETTING_BRAKE_FLUID_LIFE_RESET_BUTTON_SET = 0;
	public static final int SETTING_TRANSMISSION_OIL_LIFE_RESET_BUTTON_SET = 0;

	public static final int SETTING_FACE_RECOGNITION_REQUEST_UNLOCK_SET = 0;
	public static final int SETTING_REGISTER_APPLE_KEY_SET = 0;
	public static final int SETTING_START_CHECK_APPLE_KEY_SET = 0;
	public static final int SETTING_NFC_UNLOCK_START_TIME_SET = 0;

	// IVI / pad to RSE
	public static final int RSE_IVI_PAD_TO_RSE_MULT_WIFI_STATUS_FEEDBACK = 0;
	public static final int RSE_IVI_PAD_TO_RSE_MULT_WIFI_STATUS_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_PAD_MAC_ADDRESS_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_RECEIVER_ZENVIVIK_CONNECTION_STATUS_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_REVERB_SETTING_STATUS_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_WIFI_PASSWORD_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_WIFI_USERNAME_SET = 0;
	public static final int RSE_IVI_PHONE_STATUS_PAD_TO_RSE_SET = 0;
	/**
	 * In this group only the right-cast (3099), start-karo-way (3102) and wifi-state (3104) ids
	 * are non-zero. The rest all share 0.
	 */
	public static final int RSE_IVI_RIGHT_CAST_TO_RSE_SET = 3099;
	public static final int RSE_IVI_SCREEN_OFF_TO_L_RSE_SET = 0;
	public static final int RSE_IVI_SCREEN_OFF_TO_R_RSE_SET = 0;
	public static final int RSE_IVI_START_KARO_WAY_TO_RSE_SET = 3102;
	public static final int RSE_IVI_USE_AUDIO_PAD_TO_RSE_SET = 0;
	public static final int RSE_IVI_WIFI_STATE_TO_RSE_SET = 3104;

	// RSE_R
	public static final int RSE_R_LINK_CTL_FB_TO_IVI_SET = 422584350;
	/**
	 * Color, brightness and area run 3185, 3184, 3183, descending in the order written. The
	 * left-side ATL ids below ascend instead, so code that steps from one id to the next must not
	 * assume the same order on both sides.
	 */
	public static final int RSE_R_ATL_COLOR_SET = 3185;
	public static final int RSE_R_ATL_BRIGHTNESS_SET = 3184;
	public static final int RSE_R_ATL_AREA_SET = 3183;

	public static final int RSE_R_ATL_RESET_FLAG_SET = 3186;
	public static final int RSE_R_ATL_VOICE_CTL_FLAG_SET = 3187;
	public static final int RSE_R_BLN_COLOR1_SET = 3188;
	public static final int RSE_R_BLN_COLOR2_SET = 3189;
	public static final int RSE_R_BLN_COLOR3_SET = 3190;
	public static final int RSE_R_BLN_MODE_SET = 3191;
	public static final int RSE_R_CAST_STATE_SET = 3192;
	public static final int RSE_R_RHYTHM_COLOR1_SET = 3213;
	public static final int RSE_R_RHYTHM_COLOR2_SET = 3214;
	public static final int RSE_R_RHYTHM_COLOR3_SET = 3215;
	public static final int RSE_R_RHYTHM_MODE_SET = 3216;

	public static final int RSE_R_SCREEN_SWITCH_FB_TO_IVI_SET = 3217;
	public static final int RSE_R_SEND_KEYEVENT_SET = 3218;

	/**
	 * Each large right-side id is exactly 10485760 (0xA00000) above its left-side twin. For
	 * example, 422584344 - 412098584 = 10485760, and 422580240 - 412094480 = 10485760 for the MAC
	 * ids. This holds for every pair shown here, but no code here derives one side from the other,
	 * so each value still has to be kept by hand.
	 */
	public static final int RSE_R_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET = 422584344;
	public static final int RSE_R_AUDIO_SWITCH_FB_TO_IVI_SET = 422584354;
	public static final int RSE_R_FOLLOW_LINK_PASSWORD_FB_TO_IVI_SET = 422584342;
	public static final int RSE_R_FOLLOW_LINK_USERNAME_FB_TO_IVI_SET = 422584340;
	public static final int RSE_R_FRONT_CAST_FB_TO_IVI_SET = 422584363;
	/**
	 * This id sits in the small range (3196) among large ids of the same group. A value cannot be
	 * inferred from its neighbours in either range.
	 */
	public static final int RSE_R_HOTSPOT_LINK_STATE_SET = 3196;
	public static final int RSE_R_HOTSPOT_PASSWORD_FB_TO_IVI_SET = 422584338;
	public static final int RSE_R_HOTSPOT_USERNAME_FB_TO_IVI_SET = 422584336;
	public static final int RSE_R_KID_MODE_FB_TO_IVI_SET = 422584346;
	public static final int RSE_R_MAC_TO_IVI_SET = 422580240;
	public static final int RSE_R_MONITOR_SWITCH_FB_TO_IVI_SET = 422584352;
	public static final int RSE_R_REQUEST_AUDIO_TO_L_RSE_SET = 422584371;
	public static final int RSE_R_REQUEST_AUDIO_TO_PAD_SET = 422584368;
	public static final int RSE_R_REQ_SYNC_LINK_INFO_SET = 422584365;
	public static final int RSE_R_REQ_SYNC_MEDIA_INFO_SET = 422584366;
	public static final int RSE_R_RIGHT_CAST_TO_IVI_SET = 422584358;
	public static final int RSE_R_SCREEN_OFF_FB_TO_IVI_SET = 422584356;
	public static final int RSE_R_START_KARO_WAY_SET = 422584360;
	public static final int RSE_R_VOLUME_TO_PAD_SET = 3241;

	public static final int RSE_LIGHT_INTENSITY = 3107;
	public static final int RSE_LR_DEVICE_PROP = 0;


	// RSE_L
	public static final int RSE_L_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET = 412098584;
	public static final int RSE_L_AUDIO_SWITCH_FB_TO_IVI_SET = 412098594;
	public static final int RSE_L_FOLLOW_LINK_PASSWORD_FB_TO_IVI_SET = 412098582;
	public static final int RSE_L_FOLLOW_LINK_USERNAME_FB_TO_IVI_SET = 412098580;
	public static final int RSE_L_KID_MODE_FB_TO_IVI_SET = 412098586;
	public static final int RSE_L_LINK_CTL_FB_TO_IVI_SET = 412098590;
	public static final int RSE_L_MONITOR_SWITCH_FB_TO_IVI_SET = 412098592;
	public static final int RSE_L_SCREEN_OFF_FB_TO_IVI_SET = 412098596;
	public static final int RSE_L_RIGHT_CAST_TO_IVI_SET = 412098598;
	public static final int RSE_L_FRONT_CAST_FB_TO_IVI_SET = 412098603;
	public static final int RSE_L_HOTSPOT_LINK_STATE_SET = 3123;
	public static final int RSE_L_HOTSPOT_PASSWORD_FB_TO_IVI_SET = 412098578;
	public static final int RSE_L_HOTSPOT_USERNAME_FB_TO_IVI_SET = 412098576;
	public static final int RSE_L_MAC_TO_IVI_SET = 412094480;
	public static final int RSE_L_REQUEST_AUDIO_TO_PAD_SET = 412098608;
	public static final int RSE_L_REQUEST_AUDIO_TO_R_RSE_SET = 412098611;
	public static final int RSE_L_START_KARO_WAY_SET = 412098600;
	public static final int RSE_L_VOLUME_TO_PAD_SET = 3169;

	/**
	 * Area, brightness and color here run 3110, 3111, 3112, the reverse of the right side's 3183
	 * to 3185.
	 */
	public static final int RSE_L_ATL_AREA_SET = 3110;
	public static final int RSE_L_ATL_BRIGHTNESS_SET = 3111;
	public static final int RSE_L_ATL_COLOR_SET = 3112;
	public static final int RSE_L_ATL_RESET_FLAG_SET = 3113;
	public static final int RSE_L_ATL_VOICE_CTL_FLAG_SET = 3114;

	/**
	 * These left-side ids are all 0, while the matching right-side ids are 3188 to 3191 and 3213
	 * to 3216. Only the right side gives each field its own id.
	 */
	public static final int RSE_L_BLN_COLOR1_SET = 0;
	public static final int RSE_L_BLN_COLOR2_SET = 0;
	public static final int RSE_L_BLN_COLOR3_SET = 0;
	public static final int RSE_L_BLN_MODE_SET = 0;

	public static final int RSE_L_RHYTHM_COLOR1_SET = 0;
	public static final int RSE_L_RHYTHM_COLOR2_SET = 0;
	public static final int RSE_L_RHYTHM_COLOR3_SET = 0;
	public static final int RSE_L_RHYTHM_MODE_SET = 0;

	public static final int RSE_L_CAST_STATE_SET = 3119;
	public static final int RSE_L_REQ_SYNC_LINK_INFO_SET = 412098605;
	public static final int RSE_L_REQ_SYNC_MEDIA_INFO_SET = 412098606;
	public static final int RSE_L_REQUEST_TO_IVI_PAD_RRSE_AUDIO = 0;
	public static final int RSE_L_SCREEN_SWITCH_FB_TO_IVI_SET = 3145;
	public static final int RSE_L_SEND_KEYEVENT_SET = 3146;

	public static final int RSE_L_TO_IVI_PAD_REQUEST_TO_TURN_ON_WIFI = 0;
	public static final int RSE_L_TO_IVI_PAD_MICRO_VOLUME_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_CAST_STATE = 0;
	public static final int RSE_L_TO_IVI_PAD_PRIVINIX_SYSTEM_RESET_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_AMBIENT_LIGHT_MUSIC_RHYTHM_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_REVERB_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_PRESET_SOUND_MODE_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_MEDIA_STATUS_CONTROL = 0;
	public static final int RSE_L_VOLUME_TO_IVI_PAD = 0;
	public static final int RSE_L_TO_IVI_PAD_MUSIC_SOURCE_SWITCH = 0;
	public static final int RSE_L_TO_IVI_PAD_MUSIC_SWITCH = 0;
	public static final int RSE_L_TO_IVI_PAD_RRSE_REQUEST_OPEN_AUDIO_SWITCH = 0;
	public static final int RSE_L_TO_IVI_PAD_RRSE_PRIVINIX_STATUS = 0;
	public static final int RSE_L_TO_IVI_PAD_SWITCH_MACHINE_STATUS = 0;
	public static final int RSE_L_TO_IVI_PAD_HOTSPOT_LOCKED_METHOD_FEEDBACK = 0;
	public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_SWITCH = 0;
	public static final int RSE_L_TO_IVI_PAD_APPLY_CHILD_MODE_TIME_PASSWORD = 0;
	public static final int RSE_L_TO_IVI_PAD_CAMERA_STATUS = 0;
	public static final int RSE_L_TO_IVI_PAD_HOTSPOT_LINK_STATE = 0;
	public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_PASSWORD_FEEDBACK = 0;
	public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_TIME_FEEDBACK = 0;

	/**
	 * Levels come before modes, LR before RR: 3124, 3125, then 3126, 3127. The right side keeps
	 * the same layout at 3197 to 3200, which is 73 higher per field.
	 */
	public static final int RSE_L_MASSAGE_MODE_LR_SET = 3126;
	public static final int RSE_L_MASSAGE_MODE_RR_SET = 3127;
	public static final int RSE_L_MASSAGE_LEVEL_LR_SET = 3124;
	public static final int RSE_L_MASSAGE_LEVEL_RR_SET = 3125;

	public static final int RSE_R_MASSAGE_MODE_LR_SET = 3199;
	public static final int RSE_R_MASSAGE_MODE_RR_SET = 3200;
	public static final int RSE_R_MASSAGE_LEVEL_LR_SET = 3197;
	public static final int RSE_R_MASSAGE_LEVEL_RR_SET = 3198;

	public static final int RSE_R_TO_IVI_PAD_AMBIENT_LIGHT_MUSIC_RHYTHM_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_REQUEST_TO_TURN_ON_WIFI = 0;
	public static final int RSE_R_TO_IVI_PAD_MICRO_VOLUME_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_CAST_STATE = 0;
	public static final int RSE_R_TO_IVI_PAD_PRIVINIX_SYSTEM_RESET_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_REVERB_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_PRESET_SOUND_MODE_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_MEDIA_STATUS_CONTROL = 0;
	public static final int RSE_R_VOLUME_TO_IVI_PAD = 0;
	public static final int RSE_R_TO_IVI_PAD_MUSIC_SOURCE_SWITCH = 0;
	public static final int RSE_R_TO_IVI_PAD_MUSIC_SWITCH = 0;
	public static final int RSE_R_REQUEST_TO_IVI_PAD_LRSE_AUDIO = 0;
	public static final int RSE_R_TO_IVI_PAD_LRSE_REQUEST_OPEN_AUDIO_SWITCH = 0;
	public static final int RSE_R_TO_IVI_PAD_LRSE_PRIVINIX_STATUS = 0;
	public static final int RSE_R_TO_IVI_PAD_SWITCH_MACHINE_STATE = 0;
	public static final int RSE_R_TO_IVI_PAD_HOTSPOT_LOCKED_METHOD_FEEDBACK = 0;
	public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_SWITCH = 0;
	public static final int RSE_R_TO_IVI_PAD_APPLY_CHILD_MODE_TIME_PASSWORD = 0;
	public static final int RSE_R_TO_IVI_PAD_CAMERA_STATUS = 0;
	public static final int RSE_R_TO_IVI_PAD_HOTSPOT_LINK_STATE = 0;
	public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_PASSWORD_FEEDBACK = 0;
	public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_TIME_FEEDBACK = 0;

	public static final int RSE_RADIO_STATE = 3174;
	public static final int RSE_MUSIC_SOURCE = 3170;
	public static final int RSE_MUSIC_STATE = 3171;

	// atmosphere lamp
	public static final int SET_ATMOSPHERE_LAMP_PANEL_STATE = 993001480;
	public static final int SET_ATMOSPHERE_LAMP_PANEL_STATE_SET = 0;
	public static final int SET_ATMOSPHERE_LAMP_TEMPRATURE_SET = 871366680;

	/**
	 * These text ids step by 8 from 480251928 (length) through 936 red, 944 green, 952 blue, 960
	 * animation type and 968 background. The declaration order puts animation type after blue in
	 * value but before red in the source.
	 */
	public static final int SET_ATMOSPHERE_LAMP_TEXT_LENGTH_SET = 480251928;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_ANIMATION_TYPE_SET = 480251960;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_COLOR_RED_SET = 480251936;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_COLOR_GREEN_SET = 480251944;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_COLOR_BLUE_SET = 480251952;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_BACKGROND_SET = 480251968;

	public static final int SET_ATMOSPHERE_LAMP_LINKAGE_SETTING_FEEDBACK = 0;
	public static final int SET_ATMOSPHERE_LAMP_COLOR_R_VALUE_SET = 0;
	public static final int SET_ATMOSPHERE_LAMP_COLOR_G_VALUE_SET = 0;
	/**
	 * Only blue (4013) and brightness (4012) have their own ids in this group. Red and green are 0
	 * and so match each other and every other 0 id.
	 */
	public static final int SET_ATMOSPHERE_LAMP_COLOR_B_VALUE_SET = 4013;
	public static final int SET_ATMOSPHERE_LAMP_BRIGHTNESS_SET = 4012;

	/**
	 * 1209008128 is 0x48100000 written in decimal. The state id below is 0x48100028, 0x28 (40)
	 * above it, so the two share the same upper bits although they are written in different bases.
	 */
	public static final int SAFETY_BELT_MSR_481_ONLINE = 1209008128;
	public static final int SAFETY_BELT_MSR_STATE = 0x48100028;
	public static final int SAFETY_BELT_MSR_STATE_SET = 0;

	public static final int SAFETY_BELT_REMINDER = 0;

	public static final int SAFETY_BELT_COMMAND_AREA_MAIN = 0;
	public static final int SAFETY_BELT_COMMAND_AREA_DEPUTY = 0;
	public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_LEFT = 0;
	public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_MID = 0;
	public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_RIGHT = 0;

	public static final int SAFETY_BELT_PASSENGER_COMMAND_DEPUTY = 0;
	public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_LEFT = 0;
	public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_MID = 0;
	public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_RIGHT = 0;


	/**
	 * A lone id in the small range, not tied to any group above.
	 */
	public static final int SECURITY_STATE_S = 3266;

	/**
	 * A separate id from the zero-valued SET_AFS_STATE, so the two can be told apart by value.
	 */
	public static final int SET_AFS_SYS_STATE = 4006;


    /**
     * All ids are static final ints set from constant expressions. That makes them compile-time
     * constants, which javac copies into every class that uses them. Changing a value here has no
     * effect on callers until those callers are recompiled. Several ids are negative, so ids should
     * only be compared for equality, never range-checked or sorted by meaning.
     */

    public static final int SPEED_FROM_GATEWAY = 134217760;
    /**
     * Every id set to 0 shares that value with all the other zero ids, so lookups and dispatch
     * can't tell them apart. A map keyed by id keeps only one of them. A switch can have only one
     * case with a zero-valued constant, or it won't compile. An int field left at its default 0
     * also compares equal to each of them.
     */
    public static final int SPEED_AUTO_SPEED = 0;
    public static final int SPEED_AUTO_SPEED_FLAG = 0;
    public static final int SPEED_ACCELERATE_VALUE = 0;
    public static final int SPEED_ACCELERATOR_VALID_FLAG = 0;
    public static final int SPEED_BRAKE_DEPTH_VALID_FLAG = 0;
    public static final int SPEED_ACCELERATOR_S = 0;
    public static final int SPEED_ACCELERATOR_DEPTH_10D = 282066992;
    public static final int SPEED_BRAKE_S = 0;

    public static final int STATISTIC_WATER_TEMPERATURE = 0;
    public static final int STATISTIC_INSTANT_FUEL_CONSUME = 0;
    public static final int STATISTIC_AVERAGE_BATTERY_TEMP = 0;
    public static final int STATISTIC_MILEAGE_EV = 0;
    public static final int STATISTIC_MILEAGE_HEV = 0;
    public static final int STATISTIC_TOTAL_MILEAGE_ACCURACY = 0;
    public static final int STATISTIC_MILEAGE1_DRIVE_TIME = 0;
    public static final int STATISTIC_MILEAGE2_DRIVE_TIME = 0;
    public static final int STATISTIC_DRIVING_TIME = 0;
    public static final int STATISTIC_TOTAL_ELEC_CONSUMPTION = 0;
    public static final int STATISTIC_TOTAL_ELEC_CON_PHM = 0;
    public static final int STATISTIC_TOTAL_ELEC_CON_PHM_UNIT = 0;
    public static final int STATISTIC_TOTAL_ELEC_CON_PHM_YUN = 0;
    public static final int STATISTIC_TOTAL_FUEL_CONSUMPTION = 0;
    public static final int STATISTIC_TOTAL_FUEL_CONSUMPTION_UNIT = 0;
    public static final int STATISTIC_TOTAL_FUEL_CON_PHM = 0;
    public static final int STATISTIC_TOTAL_FUEL_CON_PHM_YUN = 0;
    public static final int STATISTIC_TOTAL_AVERAGE_SPEED = 0;
    public static final int STATISTIC_LAST_FUEL_CON_PHM = 0;
    public static final int STATISTIC_INSTANT_EV_CONSUME = 0;
    public static final int STATISTIC_SOC_BATTERY_PERCENTAGE = 0;
    public static final int STATISTIC_TOTAL_MILEAGE = 0;
    public static final int STATISTIC_SPEED_SIG_VDIS = 0;
    public static final int STATISTIC_BATTERY_AVAILABLE_POWER = 0;
    public static final int STATISTIC_FUEL_DRIVING_RANGE = 0;
    public static final int STATISTIC_ELEC_DRIVING_RANGE = 0;
    public static final int STATISTIC_FUEL_PERCENTAGE = 0;
    public static final int STATISTIC_REMAINING_BATTERY_POWER = 0;
    public static final int STATISTIC_KEY_BATTERY_LEVEL = 0;
    public static final int STATISTIC_ELEC_DRIVING_RANGE_YUN = 0;
    public static final int STATISTIC_FUEL_DRIVING_RANGE_YUN = 0;
    /**
     * MILEAGE2 ids are the MILEAGE1 ids plus 6. For average speed, 4827 + 6 = 4833; for fuel
     * consumption, 4831 + 6 = 4837. The elec ids sit between them, so the numeric order is not the
     * declaration order.
     */
    public static final int STATISTIC_MILEAGE1_AVERAGE_SPEED = 4827;
    public static final int STATISTIC_MILEAGE1_FULE_CONSUMPTION = 4831;
    public static final int STATISTIC_MILEAGE1_ELEC_CONSUMPTION = 4829;
    public static final int STATISTIC_MILEAGE1_FULE_CON_PHKM = 4832;
    public static final int STATISTIC_MILEAGE1_ELEC_CON_PHKM = 4830;
    public static final int STATISTIC_MILEAGE2_AVERAGE_SPEED = 4833;
    public static final int STATISTIC_MILEAGE2_FULE_CONSUMPTION = 4837;
    public static final int STATISTIC_MILEAGE2_ELEC_CONSUMPTION = 4835;
    public static final int STATISTIC_MILEAGE2_FULE_CON_PHKM = 4838;
    public static final int STATISTIC_MILEAGE2_ELEC_CON_PHKM = 4836;

    public static final int TIME_GPS_AUTOMATIC_CAL_TIME_SET = 0;
    public static final int TIME_ZONE = 4951;
    public static final int TIME_ZONE_SET = 4952;
    public static final int TIME_RSE_SYNC_2B6 = 0;
    public static final int TIME_DAY_2B6_SET = 0;
    public static final int TIME_HOUR_2B6_SET = 0;
    public static final int TIME_MINUTE_2B6_SET = 0;
    public static final int TIME_SECOND_2B6_SET = 0;
    public static final int TIME_DAY = 0;
    public static final int TIME_DAY_SET = 0;
    public static final int TIME_TIME_REQUEST = 0;
    public static final int TIME_MONTH = 0;
    public static final int TIME_MONTH_SET = 0;
    public static final int TIME_HOUR = 0;
    public static final int TIME_HOUR_SET = 0;
    public static final int TIME_MINUTE = 0;
    public static final int TIME_MINUTE_SET = 0;
    public static final int TIME_SECOND = 0;
    public static final int TIME_SECOND_SET = 0;
    public static final int TIME_YEAR = 0;
    public static final int TIME_YEAR_SET = 0;
    public static final int TIME_SOC_SYNC_TIME_TO_MCU = 0;
    public static final int TIME_SOC_SYNC_TIME_TO_MCU_SET = 0;
    public static final int TIME_DAY_2_SET = 0;
    public static final int TIME_HOUR_2_SET = 0;
    public static final int TIME_MINUTE_2_SET = 0;
    public static final int TIME_SECOND_2_SET = 0;
    public static final int TIME_YEAR_2_SET = 0;
    public static final int TIME_MONTH_2_SET = 0;
    public static final int TIME_WEEKDAY_2B6_SET = 0;
    public static final int TIME_WEEKDAY = 0;
    public static final int TIME_WEEKDAY_SET = 0;
    public static final int TIME_YEAR_2B6_SET = 0;
    public static final int TIME_WEEK_2_SET = 0;
    public static final int TIME_SET_MODE_2_SET = 0;
    public static final int TIME_SET_MODE_SET = 0;
    public static final int TIME_CHANGE = -1728053205;
    public static final int TIME_DATE_FLAG_2_SET = 0;
    public static final int TIME_DATE_FLAG_SET = 0;
    public static final int TIME_DATE_FORMAT = 1237319694;
    public static final int TIME_FORMAT_24H = 1237319726;
    public static final int TIME_FORMAT_24H_SET = 0;
    public static final int TIME_FORMAT_2B6_SET = 0;
    public static final int TIME_MONTH_2B6_SET = 0;
    public static final int TIME_SUMMERTIME_STATE = 1237319696;

    public static final int STATISTIC_DD_MILEAGE1 = 0;
    public static final int STATISTIC_DD_MILEAGE2 = 0;


    public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_FLAG = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_FLAG_HEV = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_HEV = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_FLAG = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_FLAG_HEV = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_HEV = 0;
    public static final int STATISTICS_LOW_ENERGY_STATE_FLAG = 0;
    public static final int STATISTICS_SOUND_SOURCE_INFO = 0;
    public static final int STATISTICS_SOUND_SOURCE_INFO_SET = 0;
    public static final int STATISTIC_FUEL_AD_VALUE = 0;
    public static final int STATISTIC_HIGHEST_BATTERY_TEMP = 0;
    public static final int STATISTIC_LOWEST_BATTERY_TEMP = 0;
    public static final int STATISTIC_HIGHEST_BATTERY_VOLTAGE = 0;
    public static final int STATISTIC_LOWEST_BATTERY_VOLTAGE = 0;
    public static final int STATISTIC_INSTANTANEOUS_CURRENT = 0;
    public static final int STATISTIC_MAX_CHARGE_POWER_ALLOW = 0;
    public static final int STATISTIC_MAX_CHARGE_CURRENT_ALLOW = 0;
    public static final int STATISTIC_MAX_DISCHARGE_POWER_ALLOW = 0;
    public static final int STATISTIC_CONSUMPTION_CLEAR_FLAG = 0;
    public static final int STATISTIC_LAST_FUEL_CON_PHM_GB = 0;
    public static final int STATISTIC_LAST_ELEC_CON_PHM = 0;
    public static final int STATISTIC_LAST_50KM_EQUAL_FUEL_CON = 0;
    public static final int STATISTIC_ESTIMATE_SOC_V1 = 0;
    public static final int STATISTIC_LAST_50_ACCURACY = 0;
    public static final int STATISTIC_BATTERY_HEALTHY_INDEX = 0;
    public static final int STATISTIC_EV_DRIVING_MILEAGE_MODE_SET = 0;
    public static final int STATISTIC_EV_DRIVING_MILEAGE_CONFIG = 0;

    public static final int STATISTIC_ELEC_PERCENTAGE = 0;
    public static final int STATISTIC_EV_DRIVING_MILEAGE_MODE = 0;

    public static final int STATISTIC_ONLINE_3D9_SUBID_57 = 0;
    public static final int STATISTIC_ONLINE_3D9_SUBID_55 = 0;
    public static final int STATISTIC_ONLINE_359_SUBID_55 = 0;
    public static final int STATISTIC_ONLINE_359_SUBID_57 = 0;

    public static final int VERSION_INSTRUMENT = 5006;
    public static final int VERSION_INSTRUMENT_SET = 5007;
    public static final int VERSION_APA = 0;
    public static final int VERSION_CAN_PROTOCOL = 0;
    public static final int VERSION_MCU_HW_CONFIG = 0;
    public static final int VERSION_MCU_HW_CONFIG_SET = 0;
    public static final int VERSION_MCU_SPI_RATE = 0;
    public static final int VERSION_DTC = 5003;

    public static final int VEHICLE_DATA_EVENT_DATA_ACQ = -1728053156;
    public static final int VEHICLE_DATA_PERIOD_DATA_ACQ = -1728053155;
    public static final int VEHICLE_DATA_ACQ_CONFIGURE = -1728053157;
    public static final int VEHICLE_DATA_ACQ_CONFIGURE_SET = -1442840499;

    public static final int TEST_GET_IVI_CLUSTER_PANEL_ID = 0;
    public static final int TEST_IVI_CLUSTER_PANEL_ID_RESULT_SET = 0;
    public static final int TEST_SHUTDOWN_FROM_CAN = 0;
    public static final int TEST_OPEN_RUNIN_APK = 0;
    public static final int TEST_CHECK_SHIPPING_INFORMATION = 0;
    public static final int TEST_START_NOSCREEN_RUNIN = 0;
    public static final int TEST_NOSCREEN_RUNIN_CONFIGURATION = 0;
    public static final int TEST_NOSCREEN_RUNIN_RESULT_SET = 0;
    public static final int TEST_COUNTRY_CODE_SET = 0;
    public static final int TEST_WHOLE_MACHINE_SN_SET = 0;
    public static final int TEST_WHOLE_MACHINE_IMEI_SET = 0;
    public static final int TEST_START_RUNIN = 0;
    public static final int TEST_RUNIN_CONFIGURATION = 0;
    public static final int TEST_RUNIN_FUNCTION_CONFIGURATION = 0;
    public static final int TEST_RUNIN_FUNCTION_RESULT_SET = 0;
    public static final int TEST_RUNIN_RESULT_SET = 0;
    public static final int TEST_RUNIN_FUNCTION_RESULT_STATUS = 0;
    public static final int TEST_QUERY_ADB_DEVICE_NUMBER = 0;
    public static final int TEST_ADB_DEVICE_NUMBER_SET = 0;
    public static final int TEST_APK_INSTALL_RESULT_SET = 1844449296;
    public static final int TEST_SET_FINAL_TEST_TIME = 0;
    public static final int TEST_COUNT_CRAM_FAULT_VALUE = 0;
    public static final int TEST_EXTERNAL_SOFTWARE_VERSION_SET = 0;
    public static final int TEST_PA_CONTROL_SET = 0;
    public static final int TEST_MCU_AVAS_CONFIGURATION_SET = 0;
    public static final int TEST_MCU_SPEAK_SET = 0;
    public static final int TEST_RUDDER_INFORMATION_SET = 0;
    public static final int TEST_FLASH_MUSIC_VAL_SET = -1442840239;

    public static final int TYRE_BATTERY_STATE = 0;
    /**
     * The wheel order here differs from the pressure ids below. These run 4954 LF, 4955 LR, 4956
     * RF, 4957 RR, so an index derived from one group can't be reused for the other.
     */
    public static final int TYRE_BATTERY_VALUE_LEFT_FRONT = 4954;
    public static final int TYRE_BATTERY_VALUE_RIGHT_FRONT = 4956;
    public static final int TYRE_BATTERY_VALUE_LEFT_REAR = 4955;
    public static final int TYRE_BATTERY_VALUE_RIGHT_REAR = 4957;

    public static final int TYRE_SYSTEM_STATE = 0;
    /**
     * For each wheel, four consecutive ids run in this order: signal, air leak, pressure state,
     * pressure value. Left front uses -1728052959 through -1728052956, and right front uses
     * -1728052955 through -1728052952. Each wheel after that moves by 4, in the order LF, RF, LR,
     * RR.
     */
    public static final int TYRE_PRESSURE_STATE_LEFT_FRONT = -1728052957;
    public static final int TYRE_PRESSURE_STATE_RIGHT_FRONT = -1728052953;
    public static final int TYRE_PRESSURE_STATE_LEFT_REAR = -1728052949;
    public static final int TYRE_PRESSURE_STATE_RIGHT_REAR = -1728052945;

    public static final int TYRE_PRESSURE_VALUE_LEFT_FRONT = -1728052956;
    public static final int TYRE_PRESSURE_VALUE_RIGHT_FRONT = -1728052952;
    public static final int TYRE_PRESSURE_VALUE_LEFT_REAR = -1728052948;
    public static final int TYRE_PRESSURE_VALUE_RIGHT_REAR = -1728052944;

    public static final int TYRE_TEMPERATURE_STATE = 0;

    public static final int TYRE_AIR_LEAK_STATE_LEFT_FRONT = -1728052958;
    public static final int TYRE_AIR_LEAK_STATE_RIGHT_FRONT = -1728052954;
    public static final int TYRE_AIR_LEAK_STATE_LEFT_REAR = -1728052950;
    public static final int TYRE_AIR_LEAK_STATE_RIGHT_REAR = -1728052946;

    public static final int TYRE_SIGNAL_STATE_LEFT_FRONT = -1728052959;
    public static final int TYRE_SIGNAL_STATE_RIGHT_FRONT = -1728052955;
    public static final int TYRE_SIGNAL_STATE_LEFT_REAR = -1728052951;
    public static final int TYRE_SIGNAL_STATE_RIGHT_REAR = -1728052947;


    public static final int TYRE_HAS_TYRE_PRESSURE_ONLINE = 0;

    public static final int TYRE_INDIRECT_TYRE_SYSTEM_CONFIRM_SET = 0;
    public static final int TYRE_INDITECT_TYRE_SYSTEM_STATE = 1097859086;


    public static final int TYRE_HAS_INDIRECT_TYRE_PRESSURE_ONLINE = 1097859088;

    public static final int TYRE_HAS_TYRE_INDIRECT_PRESSURE_DISPLAY_ONLINE = 0;

    /**
     * A getter id and its _SET id are not separated by a fixed offset across the class.
     * VERSION_MCU to VERSION_MCU_SET is -1728053246 to -1442840497, while VERSION_AC to
     * VERSION_AC_SET is -1728053188 to -1442840512. Always reference the named _SET constant
     * rather than computing one.
     */
    public static final int VERSION_MCU_SET = -1442840497;
    public static final int VERSION_MCU = -1728053246;
    public static final int VERSION_MCU_BOOT_SET = -1442840498;
    public static final int VERSION_MCU_BOOT = -1728053247;
    public static final int VERSION_DSP_SET = 5002;
    public static final int VERSION_DSP = -1728052964;
    public static final int VERSION_DSP_BOOT_SET = 5001;
    public static final int VERSION_DSP_BOOT = 5000;
    public static final int VERSION_ENGINE_CTRL = 5004;
    public static final int VERSION_ENGINE_CTRL_SET = 5005;
    public static final int VERSION_AC = -1728053188;
    public static final int VERSION_AC_SET = -1442840512;
    public static final int VERSION_TRANS_CTRL = 5025;
    public static final int VERSION_TRANS_CTRL_SET = 5026;
    public static final int VERSION_CAR_CHARGER = 4998;
    public static final int VERSION_CAR_CHARGER_SET = 4999;
    /**
     * The _SET id here is not this id plus one. VERSION_MOTOR_CTRL is 5013 and its _SET is 5018,
     * because 5014 to 5017 belong to the F and R pairs.
     */
    public static final int VERSION_MOTOR_CTRL = 5013;
    public static final int VERSION_MOTOR_CTRL_SET = 5018;
    public static final int VERSION_MOTOR_CTRL_F = 5014;
    public static final int VERSION_MOTOR_CTRL_F_SET = 5015;
    public static final int VERSION_MOTOR_CTRL_R = 5016;
    public static final int VERSION_MOTOR_CTRL_R_SET = 5017;
    public static final int VERSION_HARDWARE_VERSION = -1728053237;
    public static final int VERSION_HARDWARE_VERSION_SET = -1442840566;
    public static final int VERSION_BATTERY_CTRL = 4995;
    public static final int VERSION_BATTERY_CTRL_SET = 4996;

    /**
     * Within these audio pairs the getter is exactly 1048576 above its _SET. For example,
     * 1856569352 - 1855520776 = 1048576, and the FM, AVAH and XF pairs match.
     */
    public static final int TEST_CMD_TEST_AUDIO_MODE = 1856569352;
    public static final int TEST_CMD_TEST_AUDIO_MODE_SET = 1855520776;
    /**
     * This pair and the FM antenna and key voltage pairs differ by 285212672. For example,
     * -1442840238 - (-1728052910) = 285212672. TEST_SET_TEC_LEVEL differs from its _SET by
     * 285212664 instead, so the offset is not a rule.
     */
    public static final int TEST_CONFIG_CHAR = -1728052910;
    public static final int TEST_CONFIG_CHAR_SET = -1442840238;
    public static final int TEST_FM_ANTENNA_STATUS_DETECTION = -1728052983;
    public static final int TEST_FM_ANTENNA_STATUS_DETECTION_SET = -1442840311;
    public static final int TEST_CMD_TEST_AUDIO_FM = 1856569360;
    public static final int TEST_CMD_TEST_AUDIO_FM_SET = 1855520784;
    public static final int TEST_KEY_VOLTAGE_DETECTION = -1728052989;
    public static final int TEST_KEY_VOLTAGE_DETECTION_SET = -1442840317;
    public static final int TEST_AUDIO_AVAS_SET = -1442840316;
    public static final int TEST_CMD_TEST_AUDIO_AVAH = 1856438288;
    public static final int TEST_CMD_TEST_AUDIO_AVAH_SET = 1855389712;
    public static final int TEST_VAILD_STATION_SIGNAL = -1728052963;
    public static final int TEST_MCU_REPORT_SENSOR_VAL = 0;
    public static final int TEST_MCU_REPORT_SENSOR_VAL_SET = 0;
    public static final int TEST_START_RUNIN_TEST = 0;
    public static final int TEST_DAY_NIGHT_MODE_SET = -1442840300;
    public static final int TEST_DSP_STANDBY_STATE_SET = -1442840301;
    public static final int TEST_CMD_FEATURE_MCU_STATE = -1728053161;
    public static final int TEST_SET_TEC_LEVEL = -1728053174;
    public static final int TEST_SET_TEC_LEVEL_SET = -1442840510;
    public static final int TEST_BOARD_KEY = 1038094352;
    public static final int TEST_MIC_CHANNEL_SET = -1442840289;
    public static final int TEST_CMD_TEST_AUDIO_XF = 1856569408;
    public static final int TEST_CMD_TEST_AUDIO_XF_SET = 1855520832;
    public static final int TEST_FM_SPEAK_SET = -1442840294;
    public static final int TEST_APK_INSTALL_RESULT = 1841299494;
    public static final int TEST_BAK_BATTERY_CHARGING_DISCHARGING_STATUS_SET = -1442840314;
    /**
     * The three ids for each frame step by 1024. 1841299524, 1841300548 and 1841301572 each add
     * 1024, and the 6F1 and 6F4 groups do the same.
     */
    public static final int TEST_CANIN_TEST_6DC_0 = 1841299524;
    public static final int TEST_CANIN_TEST_6DC_1 = 1841300548;
    public static final int TEST_CANIN_TEST_6DC_2 = 1841301572;
    public static final int TEST_CANIN_TEST_6F1_0 = 1863319620;
    public static final int TEST_CANIN_TEST_6F1_1 = 1863320644;
    public static final int TEST_CANIN_TEST_6F1_2 = 1863321668;
    public static final int TEST_CANIN_TEST_6F4_0 = 1866465348;
    public static final int TEST_CANIN_TEST_6F4_1 = 1866466372;
    public static final int TEST_CANIN_TEST_6F4_2 = 1866467396;
    public static final int TEST_BAK_BATTERY_CHARGING_DISCHARGING_STATUS = -1728052986;

    public static final int YUN_CONFIG = -1728053241;
    public static final int YUN_DATA_COLLECTION = -1728053240;
    public static final int YUN_DATA_DECRYPT = -1728053243;
    public static final int YUN_DATA_ENCRYPT = -1728053244;
    public static final int YUN_DYNAMIC_DATA_CALLBACK = -1728053215;
    public static final int YUN_SEND_CMD = -1728053242;
    public static final int YUN_MCU_STATUS_OF_YUN = -1728052990;
    public static final int YUN_MCU_STATUS_OF_YUN_SET = -1442840318;
    public static final int YUN_KEY_NFC = -1728052987;
    public static final int YUN_KEY_NFC_SET = -1442840315;
    public static final int YUN_SENT_MONITOR_TABLE_SET = -1442840541;
    public static final int YUN_NFC_DATA_DIAGNOSIS_SET = 0;
    public static final int YUN_NFC_SHORT_REPLY = 0;
    public static final int YUN_NFC_KEY_SEPARATE_DATA_SET = 0;
    public static final int YUN_NFC_KEY_SEPARATE_DATA = 0;
    public static final int YUN_SEAT_VENTILATING_HEATING_SET = 0;
    public static final int YUN_SEAT_VENTILATING_HEATING = 0;
    public static final int YUN_MAINTENANCE_MODE = 0;

    public static final int WIPER_WINDSCREEN_WIPER_SENSITIVITY = 321912864;
    public static final int WIPER_FRONT_WIPER_LEVEL = 321912848;
    public static final int WIPER_AREA_FRONT_STATE = 0;
    public static final int WIPER_AREA_REAR_STATE = 0;
    public static final int WIPER_RELAY_STATE = 1336934438;

    /**
     * These two are not final and start as false until something assigns them. Unlike the ids,
     * they are read at run time, not copied into callers.
     */
    public static boolean isCanFD;
    public static boolean isToyota;

    // Stub class: only the ids are meant to be used, never an instance.
    public BYDAutoFeatureIds() {
        throw new RuntimeException("Stub!");
    }


    /**
     * Each id here is a static final int with a constant initializer, so javac copies the value into
     * every class that uses it. Changing a number has no effect on callers until they are recompiled
     * too.
     */
    public static class Yun {
        /**
         * The Yun data ids are consecutive: encrypt -1728053244, decrypt -1728053243, send command
         * -1728053242, config -1728053241, data collection -1728053240.
         */
        public static final int YUN_CONFIG = -1728053241;
        public static final int YUN_DATA_DECRYPT = -1728053243;
        public static final int YUN_DATA_ENCRYPT = -1728053244;
        public static final int YUN_DATA_COLLECTION = -1728053240;
        public static final int YUN_SEND_CMD = -1728053242;
        public static final int YUN_KEY_NFC = -1728052987;
        public static final int YUN_KEY_NFC_SET = -1442840315;
        public static final int YUN_MCU_STATUS_OF_YUN = -1728052990;
        public static final int YUN_MCU_STATUS_OF_YUN_SET = -1442840318;
        public static final int YUN_DYNAMIC_DATA_CALLBACK = -1728053215;
        public static final int YUN_SENT_MONITOR_TABLE_SET = -1442840541;
        /**
         * The zero-valued ids in this and the other groups all share the value 0. A received id of
         * 0 cannot be matched to one of them, and no switch may list two of them as case labels,
         * since Java rejects duplicate case constants.
         */
        public static final int YUN_NFC_SHORT_REPLY = 0;
        public static final int YUN_NFC_DATA_DIAGNOSIS_SET = 0;
        public static final int YUN_NFC_KEY_SEPARATE_DATA_SET = 0;
        public static final int YUN_NFC_KEY_SEPARATE_DATA = 0;
        public static final int YUN_MAINTENANCE_MODE = 0;
        public static final int YUN_SEAT_VENTILATING_HEATING_SET = 0;
        public static final int YUN_SEAT_VENTILATING_HEATING = 0;

        /**
         * Constructing this always throws, as does every other group's constructor, so use only
         * the static constants.
         */
        public Yun() { throw new RuntimeException("Stub!"); }
    }

    public static class Wiper {
        public static final int WIPER_RELAY_STATE = 1336934438;
        public static final int WIPER_FRONT_WIPER_LEVEL = 321912848;
        public static final int WIPER_WINDSCREEN_WIPER_SENSITIVITY = 321912864;
        public static final int WIPER_AREA_FRONT_STATE = 0;
        public static final int WIPER_AREA_REAR_STATE = 0;

        public Wiper() { throw new RuntimeException("Stub!"); }
    }

    public static class Video {
        /**
         * Video defines no ids; its only member is the throwing constructor.
         */
        public Video() { throw new RuntimeException("Stub!"); }

    }

    public static class Version {
        /**
         * MCU boot version is -1728053247 and MCU version -1728053246. Their set ids, -1442840498
         * and -1442840497, keep the same order one apart.
         */
        public static final int VERSION_MCU = -1728053246;
        public static final int VERSION_MCU_SET = -1442840497;
        public static final int VERSION_MCU_BOOT = -1728053247;
        public static final int VERSION_MCU_BOOT_SET = -1442840498;
        public static final int VERSION_MCU_REPORT_VERSION = 0;
        public static final int VERSION_QUERY_VERSION_SET = 0;
        public static final int VERSION_SOFTWARE_VERSION_MCU_FB = 0;
        public static final int VERSION_SOFTWARE_CODING_MCU_FB = 0;
        public static final int VERSION_RCS_REQUEST_SOFTWARE_VERSION_CODE = 0;
        public static final int VERSION_SOFTWARE_CODING_SET = 0;
        public static final int VERSION_SOFTWARE_VERSION_SET = 0;
        public static final int VERSION_MCU_LITTLE_BOOT = 0;
        public static final int VERSION_CAN_PROTOCOL = 0;
        /**
         * Many read ids here have a set id one higher, such as 4998 and 4999 for the car charger.
         * Do not assume this for every pair: motor control 5013 pairs with 5018, while the front
         * and rear motor pairs are 5014/5015 and 5016/5017.
         */
        public static final int VERSION_CAR_CHARGER = 4998;
        public static final int VERSION_CAR_CHARGER_SET = 4999;
        public static final int VERSION_ENGINE_CTRL = 5004;
        public static final int VERSION_ENGINE_CTRL_SET = 5005;
        public static final int VERSION_INSTRUMENT = 5006;
        public static final int VERSION_INSTRUMENT_SET = 5007;
        public static final int VERSION_DTC = 5003;
        public static final int VERSION_DSP_BOOT = 5000;
        public static final int VERSION_DSP_BOOT_SET = 5001;
        public static final int VERSION_DSP = -1728052964;
        public static final int VERSION_DSP_SET = 5002;
        public static final int VERSION_AC = -1728053188;
        public static final int VERSION_AC_SET = -1442840512;
        public static final int VERSION_APA = 0;
        public static final int VERSION_BATTERY_CTRL = 4995;
        public static final int VERSION_BATTERY_CTRL_SET = 4996;
        public static final int VERSION_MCU_HW_CONFIG = 0;
        public static final int VERSION_MCU_HW_CONFIG_SET = 0;
        public static final int VERSION_ANC_VERSION = 0;
        public static final int VERSION_ANC_ACTIVATION_STATE = 0;
        public static final int VERSION_MOTOR_CTRL = 5013;
        public static final int VERSION_MOTOR_CTRL_SET = 5018;
        public static final int VERSION_MOTOR_CTRL_F = 5014;
        public static final int VERSION_MOTOR_CTRL_F_SET = 5015;
        public static final int VERSION_MOTOR_CTRL_R = 5016;
        public static final int VERSION_MOTOR_CTRL_R_SET = 5017;
        public static final int VERSION_TRANS_CTRL = 5025;
        public static final int VERSION_TRANS_CTRL_SET = 5026;
        public static final int VERSION_MCU_SPI_RATE = 0;
        public static final int VERSION_HARDWARE_VERSION_SET = -1442840566;
        public static final int VERSION_HARDWARE_VERSION = -1728053237;

        public Version() { throw new RuntimeException("Stub!"); }
    }

    public static class Vehicle {
        /**
         * The acquisition configure read and set ids follow the same split as other groups: the
         * set id is -1442840499 and the read id is -1728053157.
         */
        public static final int VEHICLE_DATA_ACQ_CONFIGURE_SET = -1442840499;
        public static final int VEHICLE_DATA_ACQ_CONFIGURE = -1728053157;
        public static final int VEHICLE_DATA_PERIOD_DATA_ACQ = -1728053155;
        public static final int VEHICLE_DATA_EVENT_DATA_ACQ = -1728053156;

        public Vehicle() { throw new RuntimeException("Stub!"); }
    }

    public static class Tyre {
        public static final int TYRE_TEMPERATURE_STATE = 0;
        public static final int TYRE_SIGNAL_TEMPERATURE_STATUS = 0;
        public static final int TYRE_UNIT_PRESSURE = 0;
        public static final int TYRE_SIGNAL_PRESSURE_STATUS = 0;
        public static final int TYRE_SIGNAL_TEMPERATURE_VALUE_STATUS = 0;
        public static final int TYRE_SIGNAL_PRESSURE_VALUE_STATUS = 0;
        public static final int TYRE_SIGNAL_LF_PRESSURE_WARNING_STATUS = 0;
        public static final int TYRE_SIGNAL_RF_PRESSURE_WARNING_STATUS = 0;
        public static final int TYRE_SIGNAL_LR_PRESSURE_WARNING_STATUS = 0;
        public static final int TYRE_SIGNAL_RR_PRESSURE_WARNING_STATUS = 0;
        public static final int TYRE_SIGNAL_AIR_LEAK_STATUS = 0;
        public static final int TYRE_SIGNAL_STATUS = 0;
        public static final int TYRE_SYSTEM_STATE = 0;
        public static final int TYRE_LF_TIRE_PRESSURE_VALUE = 0;
        public static final int TYRE_LF_TIRE_PRESSURE_STATE = 0;
        public static final int TYRE_LF_TEMPERATURE_VALUE = 0;
        public static final int TYRE_LR_TIRE_PRESSURE_VALUE = 0;
        public static final int TYRE_LR_TIRE_PRESSURE_STATE = 0;
        public static final int TYRE_LR_TEMPERATURE_VALUE = 0;
        public static final int TYRE_RF_TIRE_PRESSURE_VALUE = 0;
        public static final int TYRE_RF_TIRE_PRESSURE_STATE = 0;
        public static final int TYRE_RF_TEMPERATURE_VALUE = 0;
        public static final int TYRE_RR_TIRE_PRESSURE_VALUE = 0;
        public static final int TYRE_RR_TIRE_PRESSURE_STATE = 0;
        public static final int TYRE_RR_TEMPERATURE_VALUE = 0;
        /**
         * Each wheel uses four consecutive ids in the order signal state, air leak, pressure
         * state, pressure value. Left front is -1728052959 to -1728052956 and right front is
         * -1728052955 to -1728052952, then left rear and right rear follow.
         */
        public static final int TYRE_PRESSURE_VALUE_LEFT_FRONT = -1728052956;
        public static final int TYRE_PRESSURE_VALUE_RIGHT_FRONT = -1728052952;
        public static final int TYRE_PRESSURE_VALUE_LEFT_REAR = -1728052948;
        public static final int TYRE_PRESSURE_VALUE_RIGHT_REAR = -1728052944;
        /**
         * Battery ids run left front 4954, left rear 4955, right front 4956, right rear 4957. This
         * is not the wheel order of the pressure ids, so one order cannot be derived from the
         * other.
         */
        public static final int TYRE_BATTERY_VALUE_LEFT_FRONT = 4954;
        public static final int TYRE_BATTERY_VALUE_LEFT_REAR = 4955;
        public static final int TYRE_BATTERY_VALUE_RIGHT_FRONT = 4956;
        public static final int TYRE_BATTERY_VALUE_RIGHT_REAR = 4957;
        public static final int TYRE_PRESSURE_STATE_LEFT_FRONT = -1728052957;
        public static final int TYRE_PRESSURE_STATE_RIGHT_FRONT = -1728052953;
        public static final int TYRE_PRESSURE_STATE_LEFT_REAR = -1728052949;
        public static final int TYRE_PRESSURE_STATE_RIGHT_REAR = -1728052945;
        public static final int TYRE_LF_FAST_LEAK_STATE = 0;
        public static final int TYRE_RF_FAST_LEAK_STATE = 0;
        public static final int TYRE_LR_FAST_LEAK_STATE = 0;
        public static final int TYRE_RR_FAST_LEAK_STATE = 0;
        public static final int TYRE_AIR_LEAK_STATE_LEFT_FRONT = -1728052958;
        public static final int TYRE_AIR_LEAK_STATE_RIGHT_FRONT = -1728052954;
        public static final int TYRE_AIR_LEAK_STATE_LEFT_REAR = -1728052950;
        public static final int TYRE_AIR_LEAK_STATE_RIGHT_REAR = -1728052946;
        public static final int TYRE_BATTERY_STATE = 0;
        public static final int TYRE_LOCATION = 0;
        public static final int TYRE_HAS_TYRE_PRESSURE_ONLINE = 0;
        public static final int TYRE_HAS_TYRE_INDIRECT_PRESSURE_DISPLAY_ONLINE = 0;
        /**
         * The indirect tyre pressure ids, 1097859088 here and 1097859086 for the system state, are
         * positive, unlike the negative direct per-wheel ids.
         */
        public static final int TYRE_HAS_INDIRECT_TYRE_PRESSURE_ONLINE = 1097859088;
        public static final int TYRE_SIGNAL_STATE_LEFT_FRONT = -1728052959;
        public static final int TYRE_SIGNAL_STATE_RIGHT_FRONT = -1728052955;
        public static final int TYRE_SIGNAL_STATE_LEFT_REAR = -1728052951;
        public static final int TYRE_SIGNAL_STATE_RIGHT_REAR = -1728052947;
        public static final int TYRE_INDITECT_TYRE_SYSTEM_STATE = 1097859086;
        public static final int TYRE_INDIRECT_TYRE_SYSTEM_CONFIRM_SET = 0;
        public static final int TYRE_SYSTEM_PRESSURE_STATE = 0;

        public Tyre() { throw new RuntimeException("Stub!"); }
    }

    public static class Time {
        public static final int TIME_DATE_FORMAT = 1237319694;
        public static final int TIME_DAY_SET = 0;
        public static final int TIME_HOUR_SET = 0;
        public static final int TIME_MINUTE_SET = 0;
        public static final int TIME_MONTH_SET = 0;
        public static final int TIME_SECOND_SET = 0;
        public static final int TIME_WEEKDAY_SET = 0;
        public static final int TIME_YEAR_SET = 0;
        public static final int TIME_FORMAT_24H_SET = 0;
        public static final int TIME_WEEKDAY = 0;
        public static final int TIME_TIME_REQUEST = 0;
        public static final int TIME_SOC_SYNC_TIME_TO_MCU = 0;
        public static final int TIME_RSE_SYNC_2B6 = 0;
        public static final int TIME_HOUR = 0;
        public static final int TIME_MINUTE = 0;
        public static final int TIME_SECOND = 0;
        public static final int TIME_DAY = 0;
        public static final int TIME_MONTH = 0;
        public static final int TIME_YEAR = 0;
        public static final int TIME_SET_MODE_SET = 0;
        public static final int TIME_DATE_FLAG_SET = 0;
        public static final int TIME_DATE_FLAG_2_SET = 0;
        public static final int TIME_SET_MODE_2_SET = 0;
        public static final int TIME_WEEK_2_SET = 0;
        public static final int TIME_YEAR_2_SET = 0;
        public static final int TIME_MONTH_2_SET = 0;
        public static final int TIME_DAY_2_SET = 0;
        public static final int TIME_HOUR_2_SET = 0;
        public static final int TIME_MINUTE_2_SET = 0;
        public static final int TIME_SECOND_2_SET = 0;
        public static final int TIME_SUMMERTIME_STATE = 1237319696;
        public static final int TIME_YEAR_2B6_SET = 0;
        public static final int TIME_MONTH_2B6_SET = 0;
        public static final int TIME_DAY_2B6_SET = 0;
        public static final int TIME_HOUR_2B6_SET = 0;
        public static final int TIME_MINUTE_2B6_SET = 0;
        public static final int TIME_SECOND_2B6_SET = 0;
        public static final int TIME_WEEKDAY_2B6_SET = 0;
        public static final int TIME_FORMAT_24H = 1237319726;
        public static final int TIME_FORMAT_2B6_SET = 0;
        public static final int TIME_HOUR_ARHUD = 0;
        public static final int TIME_MINUTE_ARHUD = 0;
        public static final int TIME_SECOND_ARHUD = 0;
        public static final int TIME_FORMAT_ARHUD = 0;
        public static final int TIME_SEND_UNIX_TIME_SATMP_AND_SOURCE_SET = 0;
        public static final int TIME_GPS_AUTOMATIC_CAL_TIME_SET = 0;
        public static final int TIME_SOC_SYNC_TIME_TO_MCU_SET = 0;
        /**
         * The set id is one above the read id: 4952 against 4951.
         */
        public static final int TIME_ZONE_SET = 4952;
        public static final int TIME_ZONE = 4951;
        public static final int TIME_CHANGE = -1728053205;

        public Time() { throw new RuntimeException("Stub!"); }
    }

    public static class Test {
        public static final int TEST_BOARD_KEY = 1038094352;
        public static final int TEST_AUDIO_AVAS_SET = -1442840316;
        public static final int TEST_RUDDER_INFORMATION_SET = 0;
        public static final int TEST_WHOLE_MACHINE_SN_SET = 0;
        public static final int TEST_WHOLE_MACHINE_IMEI_SET = 0;
        public static final int TEST_KEY_VOLTAGE_DETECTION = -1728052989;
        public static final int TEST_KEY_VOLTAGE_DETECTION_SET = -1442840317;
        public static final int TEST_SPI_PRESSURE_TEST = 0;
        public static final int TEST_SPI_PRESSURE_TEST_SET = 0;
        public static final int TEST_VAILD_STATION_SIGNAL = -1728052963;
        public static final int TEST_BAK_BATTERY_CHARGING_DISCHARGING_STATUS = -1728052986;
        public static final int TEST_BAK_BATTERY_CHARGING_DISCHARGING_STATUS_SET = -1442840314;
        public static final int TEST_FM_ANTENNA_STATUS_DETECTION = -1728052983;
        public static final int TEST_FM_ANTENNA_STATUS_DETECTION_SET = -1442840311;
        public static final int TEST_FM_SPEAK_SET = -1442840294;
        public static final int TEST_MESSAGE_CONTROL_FILL_PROCESS = 0;
        public static final int TEST_MESSAGE_CONTROL_FILL_PROCESS_SET = 0;
        public static final int TEST_MCU_SPEAK_SET = 0;
        /**
         * The audio test set ids and their read ids differ by a fixed amount in each shown pair.
         * For example, mode 1855520776 and 1856569352, and FM 1855520784 and 1856569360, both
         * differ by 1048576.
         */
        public static final int TEST_CMD_TEST_AUDIO_XF_SET = 1855520832;
        public static final int TEST_CMD_TEST_AUDIO_MODE = 1856569352;
        public static final int TEST_CMD_TEST_AUDIO_MODE_SET = 1855520776;
        public static final int TEST_DSP_STANDBY_STATE_SET = -1442840301;
        public static final int TEST_CMD_TEST_AUDIO_FM = 1856569360;
        public static final int TEST_CMD_TEST_AUDIO_FM_SET = 1855520784;
        /**
         * The AVAH pair differs by the same 1048576 (1855389712 and 1856438288), but both sit
         * 131072 below the FM pair.
         */
        public static final int TEST_CMD_TEST_AUDIO_AVAH = 1856438288;
        public static final int TEST_CMD_TEST_AUDIO_AVAH_SET = 1855389712;
        public static final int TEST_CMD_TEST_AUDIO_XF = 1856569408;
        public static final int TEST_RUNIN_FUNCTION_CONFIGURATION = 0;
        public static final int TEST_SET_FINAL_TEST_TIME = 0;
        public static final int TEST_MIC_CHANNEL_SET = -1442840289;
        public static final int TEST_PA_CONTROL_SET = 0;
        public static final int TEST_SIMULATE_UP_SET = 0;
        public static final int TEST_SIMULATE_DOWN_SET = 0;
        public static final int TEST_NOTICE_MCU_SHUTDOWN_SET = 0;
        public static final int TEST_OPEN_RUNIN_APK = 0;
        public static final int TEST_RUNIN_CONFIGURATION = 0;
        public static final int TEST_NOSCREEN_RUNIN_CONFIGURATION = 0;
        public static final int TEST_NOSCREEN_RUNIN_RESULT_SET = 0;
        public static final int TEST_CHECK_SHIPPING_INFORMATION = 0;
        public static final int TEST_APK_INSTALL_RESULT_SET = 1844449296;
        /**
         * The APK install result set id, 1844449296, is larger than its read id, 1841299494.
         */
        public static final int TEST_APK_INSTALL_RESULT = 1841299494;
        public static final int TEST_FLASH_MUSIC_VAL_SET = -1442840239;
        public static final int TEST_IVI_CLUSTER_PANEL_ID_RESULT_SET = 0;
        public static final int TEST_RUNIN_FUNCTION_RESULT_SET = 0;
        public static final int TEST_SET_TEC_LEVEL = -1728053174;
        public static final int TEST_SET_TEC_LEVEL_SET = -1442840510;
        /**
         * Each CAN-in index step adds 1024 to the id: 1841299524, 1841300548, 1841301572 here. The
         * 6F1 and 6F4 groups below follow the same step.
         */
        public static final int TEST_CANIN_TEST_6DC_0 = 1841299524;
        public static final int TEST_CANIN_TEST_6DC_1 = 1841300548;
        public static final int TEST_CANIN_TEST_6DC_2 = 1841301572;
        public static final int TEST_CANIN_TEST_6F1_0 = 1863319620;
        public static final int TEST_CANIN_TEST_6F1_1 = 1863320644;
        public static final int TEST_CANIN_TEST_6F1_2 = 1863321668;
        public static final int TEST_CANIN_TEST_6B0_0 = 0;
        public static final int TEST_CANIN_TEST_6B4_0 = 0;
        public static final int TEST_CANIN_TEST_6F4_0 = 1866465348;
        public static final int TEST_CANIN_TEST_6F4_1 = 1866466372;
        public static final int TEST_CANIN_TEST_6F4_2 = 1866467396;
        public static final int TEST_MCU_REPORT_SENSOR_VAL = 0;
        public static final int TEST_MCU_REPORT_SENSOR_VAL_SET = 0;
        public static final int TEST_START_RUNIN = 0;
        public static final int TEST_GET_IVI_CLUSTER_PANEL_ID = 0;
        public static final int TEST_START_RUNIN_TEST = 0;
        public static final int TEST_CMD_FEATURE_MCU_STATE = -1728053161;
        public static final int TEST_RUNIN_FUNCTION_RESULT_STATUS = 0;
        public static final int TEST_START_NOSCREEN_RUNIN = 0;
        public static final int TEST_CONFIG_CHAR = -1728052910;
        public static final int TEST_CONFIG_CHAR_SET = -1442840238;
        public static final int TEST_DAY_NIGHT_MODE_SET = -1442840300;
        public static final int TEST_RUNIN_RESULT_SET = 0;
        public static final int TEST_COUNT_CRAM_FAULT_VALUE = 0;
        public static final int TEST_QUERY_ADB_DEVICE_NUMBER = 0;
        public static final int TEST_ADB_DEVICE_NUMBER_SET = 0;
        public static final int TEST_SET_SEOC_KEY_SET = 0;
        public static final int TEST_MCU_AVAS_CONFIGURATION_SET = 0;
        public static final int TEST_EXTERNAL_SOFTWARE_VERSION_SET = 0;
        public static final int TEST_COUNTRY_CODE_SET = 0;
        public static final int TEST_SHUTDOWN_FROM_CAN = 0;

        public Test() { throw new RuntimeException("Stub!"); }
    }

// Nested holder classes whose public static constants name automotive feature identifiers
// for Setting, Signal, Special, Speed and Statistic.

    /**
     * Every constant here except SETTING_AUTO_CRUISE_PROMPT is 0, so these ids are not unique. Two
     * of them in one switch fail to compile as duplicate case labels, and a map keyed by them
     * keeps only the last entry for 0. Unlike the other holders, Setting declares no constructor,
     * so its implicit public constructor succeeds and it can be instantiated.
     */
    public static class Setting {
        public static final int SETTING_11F_CONTENT_TIMESTAMP = 0;
        public static final int SETTING_4TV_FUNCTION_CONFIGURATION = 0;
        public static final int SETTING_4TV_SWITCH_STATUS = 0;
        public static final int SETTING_4TV_SWITCH_STATUS_SET = 0;
        public static final int SETTING_ABNORMAL_VEHICLE_WARNING_SWITCH = 0;
        public static final int SETTING_ABNORMAL_VEHICLE_WARNING_SWITCH_SET = 0;
        public static final int SETTING_ACCELERATION_G_VALUE_ABSCISSA = 0;
        public static final int SETTING_ACCELERATION_G_VALUE_ORDINATE = 0;
        public static final int SETTING_ACTIVATE_RAPID_ACCELERATION_LIMIT_SET = 0;
        public static final int SETTING_ACTIVE_SUSPENSION_HIGHEST_PROMPT_STATUS = 0;
        public static final int SETTING_ACTUAL_ANGLE = 0;
        public static final int SETTING_ACTUAL_DRIVING_MODE = 0;
        public static final int SETTING_ACTUAL_SUSPENSION_HARDNESS_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_ACTUAL_SUSPENSION_HARDNESS_ADJUSTMENT_LEVEL_hal_only = 0;
        public static final int SETTING_ACTUCL_SUSPENSION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_ACTUCL_SUSPENSION_HEIGHT_ADJUSTMENT_LEVEL_hal_only = 0;
        public static final int SETTING_ADAS_DRIVER_ASSISTENCE_INFO_DISPLAY_SET = 0;
        public static final int SETTING_ADS_PLATFORM_CODE = 0;
        public static final int SETTING_ADS_PLATFORM_SYSTEM_STATUS = 0;
        public static final int SETTING_AIR_CONDITION_INLET_PROMPT_STATUS = 0;
        public static final int SETTING_ALARM_WEIGHT_VALUE_SET = 0;
        public static final int SETTING_ANGLE_GEAR_SET = 0;
        public static final int SETTING_ASA_FUNCTION_CONFIGURATION = 0;
        public static final int SETTING_ASA_IMAGE_SWITCH_STATUS = 0;
        public static final int SETTING_ASA_IMAGE_SWITCH_STATUS_SET = 0;
        public static final int SETTING_ASA_SWITCH_STATUS = 0;
        public static final int SETTING_ASA_SWITCH_STATUS_SET = 0;
        public static final int SETTING_ASS_MAXIMUM_FLOATING_HEIGHT_LIMIT = 0;
        public static final int SETTING_ASS_MAXIMUM_PITCH_ANGLE_LIMIT = 0;
        public static final int SETTING_ASS_MAXIMUM_ROLL_ANGLE_LIMIT = 0;
        public static final int SETTING_ASS_MAXIMUM_WADING_HEIGHT_LIMIT = 0;
        public static final int SETTING_ASS_PITCH_ANGLE_CALCULATION = 0;
        public static final int SETTING_ASS_ROLL_ANGLE_CALCULATION = 0;
        public static final int SETTING_ASS_VOT_ACTUAL_WORKING_STATUS = 0;
        public static final int SETTING_ATFS_DRIVING_MODE_VALID_FLAG = 0;
        public static final int SETTING_ATTENTION_MONITOR_SET = 0;
        public static final int SETTING_AUTOMATIC_ROTATION_ANGLE = 0;
        public static final int SETTING_AUTOMATIC_VEHICLE_CLOSING = 0;
        public static final int SETTING_AUTOMATIC_VEHICLE_CLOSING_SET = 0;
        /**
         * These are compile-time constants, so javac copies the value into each class that reads
         * it. Changing a number here has no effect on callers until they are recompiled.
         */
        public static final int SETTING_AUTO_CRUISE_PROMPT = 852492318;
        public static final int SETTING_AUTO_ROTATION_RESET_SIGNAL_SET = 0;
        public static final int SETTING_AUTO_STEER_EXECUTION_COMPLETION_FLAG = 0;
        public static final int SETTING_AVC_DATA_TYPE = 0;
        public static final int SETTING_AVC_FPS = 0;
        public static final int SETTING_AVC_RESOLUTION = 0;
        public static final int SETTING_BACKLIGHT_DIMMING_GEAR_SET = 0;
        public static final int SETTING_BATTERY_ENERGY_STATE = 0;
        public static final int SETTING_BLADE_BATTERY_COOLANT_LIFE_RESET_BUTTON_SET = 0;
        public static final int SETTING_BLUETOOTH_UNLOCKING_LEFT_FRONT_DOOR_LINKAGE = 0;
        public static final int SETTING_BLUETOOTH_UNLOCKING_LEFT_FRONT_DOOR_LINKAGE_SET = 0;
        public static final int SETTING_BRAKE_FLUID_LIFE_RESET_BUTTON_SET = 0;
        public static final int SETTING_CALIBRATION_STATE_FEEFBACK = 0;
        public static final int SETTING_CAMPING_LEVELING_ADJUSTMENT_PROCESS = 0;
        public static final int SETTING_CAMPING_LEVELING_ADJUSTMENT_PROCESS_hal_only = 0;
        public static final int SETTING_CAMPING_LEVELING_BODY_PITCH_ANGLE = 0;
        public static final int SETTING_CAMPING_LEVELING_BODY_PITCH_ANGLE_hal_only = 0;
        public static final int SETTING_CAMPING_LEVELING_BODY_ROLL_ANGLE = 0;
        public static final int SETTING_CAMPING_LEVELING_BODY_ROLL_ANGLE_hal_only = 0;
        public static final int SETTING_CAMPING_LEVELING_DISABLE = 0;
        public static final int SETTING_CAMPING_LEVELING_DISABLE_hal_only = 0;
        public static final int SETTING_CAMPING_LEVELING_FUNCTION_SWITCH = 0;
        public static final int SETTING_CAMPING_LEVELING_FUNCTION_SWITCH_SET = 0;

        /**
         * Holds only int constants, each public static final with a constant initializer, so the
         * compiler copies the value into every class that reads it. A change to a value here reaches
         * callers only after those callers are rebuilt.
         */
        /**
         * Every constant in this class is 0. An id compared with == against any one of them
         * matches all of them. No two of them can label cases in the same switch, because Java
         * rejects duplicate case labels. Used as keys of a map, they all land on one entry, so a
         * later put replaces an earlier one. Logging the int alone gives 0 whichever name was
         * used.
         */
        public static final int SETTING_FRONT_LUGGAGE_COMPARTMENT_RETRIEVAL_SWITCH_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_AUTOMATIC_MODE_VOICE_SWITCH_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_SOFT_SWITCH_ORDER_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_VOICE_SWITCH_ORDER_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_WELCOME_FUNCTION_STATUS_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_REPAIR_FUNCTION_STATUS_SET = 0;
        public static final int SETTING_INSTRUMENT_BACKLIGHT_BRIGHTNESS_GEAR = 0;
        public static final int SETTING_INSTRUMENT_FATIGUE_RELIEF_PROMPT_SET = 0;
        public static final int SETTING_INSTRUMENT_THEME_SET = 0;
        public static final int SETTING_DRIVING_MODE_KEY = 0;
        public static final int SETTING_HEIGHT_CONTROL_OFF_SWITCH_SET = 0;
        public static final int SETTING_HEIGHT_GEAR_INHIBIT_MODE_FIXED = 0;
        public static final int SETTING_HEIGHT_GEAR_INHIBIT_MODE_FOLLOW_SPEED = 0;
        /**
         * Many names come in pairs, one ending in _SET and one without, as this one and
         * SETTING_FRONT_LUGGAGE_COMPARTMENT_RETRIEVAL_SWITCH_SET above. Both members of a pair
         * hold 0, so code holding only the int cannot tell which one it was given.
         */
        public static final int SETTING_FRONT_LUGGAGE_COMPARTMENT_RETRIEVAL_SWITCH = 0;
        public static final int SETTING_ELECTRIC_TAIL_AUTOMATIC_MODE_SWITCH_STATUS = 0;
        public static final int SETTING_ELECTRIC_TAIL_CURRENT_STATUS = 0;
        public static final int SETTING_ELECTRIC_TAIL_WARNING_PROMPT = 0;
        public static final int SETTING_DRIVER_INTERSETING_AREA_SET = 0;
        public static final int SETTING_DRIVING_LONG_TIME_MONITOR_STATE = 0;
        public static final int SETTING_DISTRACT_MONITOR_STATE = 0;
        public static final int SETTING_FATIGUE_MONITOR_STATE = 0;
        public static final int SETTING_LF_MASSAGE_WORK_MODE = 0;
        public static final int SETTING_LF_MASSAGE_WORK_INTENSITY = 0;
        public static final int SETTING_FRONT_CONGESTION_REMINDER_SWITCH_SET = 0;
        public static final int SETTING_FRONT_CONGESTION_REMINDER_SWITCH = 0;
        public static final int SETTING_DMS_SELFCHECK_STATE = 0;
        public static final int SETTING_LAUNCH_FUNCTION_ACTIVATION_FLAG = 0;
        public static final int SETTING_ELECTRIC_TAIL_PLACE_INFO_FEEDBACK = 0;
        public static final int SETTING_ELECTRIC_TAIL_CURRENT_POSITION = 0;
        public static final int SETTING_ELECTRIC_TAIL_MOTOR_THERMAL_PROTECT_STATUS = 0;
        public static final int SETTING_ELECTRIC_STRING_SYSTEM_WORKING_STATUS = 0;
        public static final int SETTING_FATIGUE_RELIEF_SWITCH_SET = 0;
        public static final int SETTING_FATIGUE_RELIEF_TEM_SET = 0;
        public static final int SETTING_EPB_WORDS_REMIND = 0;
        public static final int SETTING_DMS_SWITCH_FEEDBACK = 0;
        public static final int SETTING_DMS_ASSEMBLE_STATUS = 0;
        public static final int SETTING_DMS_MODE_SET = 0;
        public static final int SETTING_FATIGUE_MONITORING_STATUS = 0;
        public static final int SETTING_HUMAN_INTERVENTION_PROMPT_INFORMATION = 0;
        public static final int SETTING_ELECTRIC_TAIL_CONFIG = 0;
        public static final int SETTING_ELECTRIC_TAIL_INITIALIZATION_STATUS = 0;
        public static final int SETTING_LEFT_FRONT_DOOR_OPEN_ANGLE_SET = 0;
        public static final int SETTING_DRIVER_PRESENCE_MONITOR_SET = 0;
        public static final int SETTING_DRIVER_FATIGUE_MONITOR_WITCH_SET = 0;
        public static final int SETTING_DOOR_LOCK_PROMPT_STATUS = 0;
        public static final int SETTING_COOLING_FAN_PROMPT_STATUS = 0;
        public static final int SETTING_CAMPING_MODE_ENTER_FAIL_PROMPT = 0;
        public static final int SETTING_FASTEN_SEATBELT_CLOSE_LEFT_FRONT_DOOR_SET = 0;
        public static final int SETTING_FASTEN_SEATBELT_CLOSE_LEFT_FRONT_DOOR = 0;
        public static final int SETTING_LEFT_FRONT_DOOR_OPEN_ANGLE = 0;
        public static final int SETTING_LF_HEADREST_CONFIG = 0;
        public static final int SETTING_LF_LEG_REST_CONFIG = 0;
        public static final int SETTING_FRONT_RAIN_WIPER_SPEED = 0;
        public static final int SETTING_LF_ELECTRIC_CONFIG = 0;
        public static final int SETTING_LF_MASSAGE_CONFIG = 0;
        public static final int SETTING_ELECTRIC_DOOR_BRAKE_CLOSING_STATUS_SET = 0;
        public static final int SETTING_ELECTRIC_DOOR_BRAKE_CLOSING_STATUS = 0;
        public static final int SETTING_FRONT_DIFFERENTIAL_LOCK_REQUEST_SET = 0;
        public static final int SETTING_FRONT_DIFFERENTIAL_LOCK_STATE = 0;
        public static final int SETTING_ELECTRIC_TAIL_REPAIR_FUNCTION_STATUS = 0;
        public static final int SETTING_CAMPING_MODE_SWITCH_STATUS_SET = 0;
        public static final int SETTING_CAMPING_MODE_SWITCH_STATUS = 0;
        public static final int SETTING_ELECTRIC_CONTAINER_DEBLOCK_SET = 0;
        public static final int SETTING_ELECTRIC_CONTAINER_FLAG = 0;
        public static final int SETTING_CVC_WORKING_MODE_SET = 0;
        public static final int SETTING_DVC_RESOLUTION = 0;
        public static final int SETTING_DVC_DATA_TYPE = 0;
        public static final int SETTING_DVC_FPS = 0;
        public static final int SETTING_EPB_TRAILER_MODE_SWITCH_SET = 0;
        public static final int SETTING_EPB_TRAILER_MODE_STATUS = 0;
        public static final int SETTING_DISABLE_JACK = 0;
        public static final int SETTING_FETCH_FUNCTION_DISABLE = 0;
        public static final int SETTING_EMERGENCY_BRAKE_WARNING_SWITCH_SET = 0;
        public static final int SETTING_EMERGENCY_BRAKE_WARNING_SWITCH = 0;
        public static final int SETTING_INTERSECTION_COLLISION_WARNING_SWITCH_SET = 0;
        public static final int SETTING_INTERSECTION_COLLISION_WARNING_SWITCH = 0;
        public static final int SETTING_LAUNCH_INSTRUMENY_BULLET_PROMPT = 0;
        public static final int SETTING_LF_SEAT_HORIZONTAL_UNINITIALIZED = 0;
        public static final int SETTING_LF_SEAT_CUSHION_UNINITIALIZED = 0;
        public static final int SETTING_LF_SEAT_BACKREST_UNINITIALIZED = 0;
        public static final int SETTING_LF_SEAT_HEIGHT_UNINITIALIZED = 0;
        public static final int SETTING_HUD_IMAGE_TEXT_INFO_FUSION_SWITCH_SET = 0;
        public static final int SETTING_CVC_FUNCTION_CONFIG = 0;
        public static final int SETTING_FRONT_WIPER_CLEAN_VOICE_CTRL_SET = 0;
        public static final int SETTING_LAS_REQUEST_THINKING_MODE = 0;
        public static final int SETTING_LAS_REQUEST_MOVIE_MODE = 0;
        public static final int SETTING_EPB_SWITCH_SET = 0;
        public static final int SETTING_EPB_SWITCH_CONFIGURATION = 0;
        public static final int SETTING_EPB_TYPE = 0;
        public static final int SETTING_FRONT_WHEEL_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        /**
         * These three _HAL names repeat SETTING_LF_ELECTRIC_CONFIG, SETTING_LF_HEADREST_CONFIG and
         * SETTING_LF_LEG_REST_CONFIG with a suffix added. Each pair holds the same value, 0.
         */
        public static final int SETTING_LF_ELECTRIC_CONFIG_HAL = 0;
        public static final int SETTING_LF_HEADREST_CONFIG_HAL = 0;
        public static final int SETTING_LF_LEG_REST_CONFIG_HAL = 0;
        public static final int SETTING_LIGHT_STAR_RING_ATMOSPHERE_LAMP_BRIGHTNESS = 0;
        public static final int SETTING_LIGHT_STAR_SKY_ATMOSPHERE_LAMP_BRIGHTNESS = 0;
        public static final int SETTING_LIGHT_STAR_RING_ATMOSPHERE_LAMP_COLOR = 0;
        public static final int SETTING_LIGHT_STAR_SKY_ATMOSPHERE_LAMP_COLOR = 0;
        public static final int SETTING_DIFFERENTIAL_LOCK_MULTIMEDIA_PROMPT_FLAG = 0;
        /**
         * Names ending in lower-case _hal_only keep that case as written, and references must
         * match it exactly because Java identifiers are case-sensitive. This one shares its base
         * name and its value, 0, with SETTING_DRAG_MODE_PROMPT_PROHIBIT_HEIGHT_ADJUSTMENT further
         * down.
         */
        public static final int SETTING_DRAG_MODE_PROMPT_PROHIBIT_HEIGHT_ADJUSTMENT_hal_only = 0;
        public static final int SETTING_IVI_MEDITATION_MODE_CONFIG_SET = 0;
        public static final int SETTING_FSE_CONNECTION_STATUS_SET = 0;
        public static final int SETTING_FSE_BOSSKEY_CONFIG = 0;
        public static final int SETTING_IFB_MASK_STATUS_PROMPT = 0;
        public static final int SETTING_FSE_WIFI_PASSWORD_WRITE_FEEDBACK_SET = 0;
        public static final int SETTING_FSE_WIFI_USERNAME_WRITE_FEEDBACK_SET = 0;
        public static final int SETTING_FSE_WIFI_ENCRYPT_MODE_WRITE_FEEDBACK_SET = 0;
        public static final int SETTING_FSE_REQUEST_SYNC_IVI_CONNECT_INFO_SET = 0;
        public static final int SETTING_FSE_SCENE_MODE_SET_GET = 0;
        public static final int SETTING_FSE_SCREEN_CARRY_FLAG_SET = 0;
        public static final int SETTING_FSE_REQ_ENTER_QUIT_MEDITATION_MODE_SET = 0;
        public static final int SETTING_FSE_SWITCH_MACHINE_STATUS_SET = 0;
        public static final int SETTING_FSE_BOSS_ONEKEY_CONFIG = 0;
        public static final int SETTING_FSE_ROOF_PROJECTION_STATUS = 0;
        public static final int SETTING_FSE_SEAT_BACKREST_POSITION_SET = 0;
        public static final int SETTING_FSE_SEAT_LEGHOLDER_POSITION_SET = 0;
        public static final int SETTING_FSE_SEAT_MEMORY_CONFIG = 0;
        public static final int SETTING_IVI_SCEME_MODE = 0;
        /**
         * The twelve lane entries carry 1 to 12 in their names only. Their values are all 0, so a
         * lane number cannot be turned into an id by arithmetic. For example,
         * SETTING_LANE_1_STATES_SET + 2 gives 2, while SETTING_LANE_3_STATES_SET is 0. Loops over
         * lanes need to list the twelve names explicitly.
         */
        public static final int SETTING_LANE_1_STATES_SET = 0;
        public static final int SETTING_LANE_2_STATES_SET = 0;
        public static final int SETTING_LANE_3_STATES_SET = 0;
        public static final int SETTING_LANE_4_STATES_SET = 0;
        public static final int SETTING_LANE_5_STATES_SET = 0;
        public static final int SETTING_LANE_6_STATES_SET = 0;
        public static final int SETTING_LANE_7_STATES_SET = 0;
        public static final int SETTING_LANE_8_STATES_SET = 0;
        public static final int SETTING_LANE_9_STATES_SET = 0;
        public static final int SETTING_LANE_10_STATES_SET = 0;
        public static final int SETTING_LANE_11_STATES_SET = 0;
        public static final int SETTING_LANE_12_STATES_SET = 0;
        public static final int SETTING_DRAG_MODE_CONFIG = 0;
        public static final int SETTING_INTELLIGENT_MAP_ENERGY_MANAGEMENT_CONFIG = 0;
        /**
         * Same base name as SETTING_FETCH_FUNCTION_DISABLE and the same value, 0.
         */
        public static final int SETTING_FETCH_FUNCTION_DISABLE_hal_only = 0;
        public static final int SETTING_GREEN_WAVE_SPEED_GUIDANCE_SWITCH_SET = 0;
        public static final int SETTING_GREEN_WAVE_SPEED_GUIDANCE_SWITCH = 0;
        /**
         * Same value, 0, as every other entry; there is no counterpart without the _hal_only
         * suffix in this class.
         */
        public static final int SETTING_CAMPING_LEVELING_FUNCTION_SWITCH_hal_only = 0;
        /**
         * This and the next two repeat SETTING_DISABLE_JACK,
         * SETTING_HEIGHT_GEAR_INHIBIT_MODE_FIXED and SETTING_HEIGHT_GEAR_INHIBIT_MODE_FOLLOW_SPEED
         * with the _hal_only suffix. Each pair holds 0, so the suffix is visible in source only
         * and lost once the value is passed on.
         */
        public static final int SETTING_DISABLE_JACK_hal_only = 0;
        public static final int SETTING_HEIGHT_GEAR_INHIBIT_MODE_FIXED_hal_only = 0;
        public static final int SETTING_HEIGHT_GEAR_INHIBIT_MODE_FOLLOW_SPEED_hal_only = 0;
        public static final int SETTING_CONTROL_LEFT_PEDAL_SET = 0;
        public static final int SETTING_CONTROL_RIGHT_PEDAL_SET = 0;
        public static final int SETTING_DRAG_MODE_STATE_SET = 0;
        public static final int SETTING_DRAG_MODE_STATE = 0;
        public static final int SETTING_IMAGE_TEXT_INFO_FUSION_SWITCH_SET = 0;
        public static final int SETTING_INTELLIGENT_MAP_ENERGY_MANAGEMENT_STATUS = 0;
        public static final int SETTING_FACE_RECOGNITION_REQUEST_UNLOCK_SET = 0;
        public static final int SETTING_FACE_REGISTER_SCAN = 0;
        public static final int SETTING_INTELLIGENT_MAP_ENERGY_MANAGEMENT_SET = 0;
        public static final int SETTING_INTELLIGENT_SURFACE_CONFIG = 0;
        public static final int SETTING_INTELLIGENT_SURFACE_PROMPT_TONE_OPTION_SET = 0;
        public static final int SETTING_INTELLIGENT_SURFACE_PROMPT_TONE_FEEDBACK = 0;
        public static final int SETTING_FRONT_WIPER_VOICE_CONTROL_SET = 0;
        public static final int SETTING_DIFFERENTIAL_LOCK_CONFIGURATION_STATUS = 0;
        public static final int SETTING_DRAG_MODE_PROMPT_PROHIBIT_HEIGHT_ADJUSTMENT = 0;
        public static final int SETTING_DRAG_MODE_FORWARD_BACKWARD_STATE = 0;
        public static final int SETTING_DRAG_MODE_TIPS_STATE = 0;
        public static final int SETTING_DISUS_CUSTOM_COMBINATION_HEIGHT_ADJUSTMENT_ENABLE_SIGNAL_SET = 0;
        public static final int SETTING_DISUS_CUSTOM_COMBINATION_HEIGHT_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int SETTING_DISUS_CUSTOM_SINGLE_WHEEL_HEIGHT_ADJUSTMENT_ENABLE_SIGNAL_SET = 0;
        public static final int SETTING_INSTRUMENT_DRIVING_INFORMATION_SET = 0;
        public static final int SETTING_DISUS_CUSTOM_DAMPING_ADJUSTMENT_SET = 0;
        public static final int SETTING_DRIFT_MODE_SET = 0;
        public static final int SETTING_DRIFT_MODE_ENTER_SET = 0;
        public static final int SETTING_DRIFT_MODE_EXIT_SET = 0;
        public static final int SETTING_DRIFT_LEVEL_SET = 0;
        public static final int SETTING_INPUT_CONFIRM_SIGNAL_SET = 0;
        public static final int SETTING_LAST_ACCELERATION_RECORD = 0;
        public static final int SETTING_HISTORICAL_ACCELERATION_RECORD = 0;
        public static final int SETTING_CURRENT_ACCELERATION_RECORD = 0;
        public static final int SETTING_CURRENT_WEIGHT_INFO = 0;
        public static final int SETTING_LEFT_LOAD_CELL_STATE = 0;
        public static final int SETTING_CVC_WORKING_MODE = 0;
        public static final int SETTING_DRIFT_STATUS = 0;
        public static final int SETTING_DRIFT_LEVEL = 0;
        public static final int SETTING_DRIFT_RESULT_FLAG = 0;
        public static final int SETTING_DRIFT_RESULT_MAX_ANGLE = 0;
        public static final int SETTING_DRIFT_RESULT_ANGLE = 0;
        public static final int SETTING_DRIFT_RESULT_TIME = 0;
        public static final int SETTING_DRIFT_RESULT_DISTANCE = 0;
        public static final int SETTING_DRIFT_RESULT_TOP_SPEED = 0;
        public static final int SETTING_DRIFT_CONFIG = 0;
        public static final int SETTING_DRIFT_SWITCH = 0;
        public static final int SETTING_CPD_SWITCH_STATUS_SET = 0;
        public static final int SETTING_CPD_SWITCH_STATUS = 0;
        public static final int SETTING_LEFT_FIELD_M_WHEEL_FUNCTION_STATUS_FEEDBACK = 0;
        public static final int SETTING_CPD_CONFIG = 0;
        public static final int SETTING_ENGINE_ENERGY_STATE = 0;
        public static final int SETTING_LEFT_FRONT_MOTOR_ENGERY_STATE = 0;
        public static final int SETTING_LEFT_REAR_MOTOR_ENGERY_STATE = 0;
        public static final int SETTING_LEFT_FRONT_MOTOR_TORQUE_LEVEL = 0;
        public static final int SETTING_LEFT_REAR_MOTOR_TORQUE_LEVEL = 0;
        public static final int SETTING_LEFT_FRONT_WHEEL_WADING_DEPTH = 0;
        public static final int SETTING_LEFT_REAR_WHEEL_WADING_DEPTH = 0;
        public static final int SETTING_LEFT_FRONT_WHEEL_SKID_CONDITION = 0;
        public static final int SETTING_LEFT_REAR_WHEEL_SKID_CONDITION = 0;
        public static final int SETTING_DISUS_CUSTOM_HEIGHT_ADJUSTMENT_SET = 0;
        public static final int SETTING_ITAC_INTELLIGENT_TORQUE_CONTROL_FLAG = 0;
        public static final int SETTING_FRONT_WHEEL_STEERING_ANGLE = 0;
        public static final int SETTING_LEFT_ELECTRIC_PEDAL_ACTION = 0;
        public static final int SETTING_LEFT_ELECTRIC_PEDAL_POSITION = 0;
        public static final int SETTING_IPB_DRIFT_MESSAGE_REQUEST = 0;
        public static final int SETTING_IPB_DRIFT_STANDBY_FLAG = 0;
        public static final int SETTING_IPB_DRIFT_STATUS_FLAG = 0;
        public static final int SETTING_LAUNCH_TIMING_LENGTH = 0;
        public static final int SETTING_ENERGY_FLOW = 0;
        public static final int SETTING_LEFT_OUT_MIRROR_SYSTEM_WORKING_STATUS = 0;
        /**
         * The front, rear and combined left suspension entries here, and
         * SETTING_FRONT_WHEEL_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL above, all hold 0. A
         * handler that branches on the value to pick one of them always takes the first branch it
         * tests.
         */
        public static final int SETTING_LEFT_FRONT_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_LEFT_REAR_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_LEFT_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_CROSSING_LANE_NUMBER_VALID_SET = 0;
        public static final int SETTING_FRONT_CROSSING_LANE_NUMBER_SET = 0;
        public static final int SETTING_DANGEROUS_ACTION_DETECTION_SWITCH_SET = 0;
        public static final int SETTING_FLOATING_SOC_CONDITION_NOT_MEET_WARNING = 0;
        public static final int SETTING_FLOATING_WITHOUT_TRAILER_CONDITION_NOT_MEET_WARNING = 0;
        public static final int SETTING_FLOAT_DRIVING_MODE_ACTIVATION_FLAG = 0;
        public static final int SETTING_FLOAT_DRIVING_MODE_FAILURE_FLAG = 0;
        public static final int SETTING_FLOAT_FUNCTION_TIMEOUT_PROMPT = 0;
        public static final int SETTING_FLOAT_TURN_WORK_REQUEST_SIGNAL_SET = 0;
        public static final int SETTING_FLOAT_TURN_MODE_CHOICE_SIGNAL_SET = 0;
        public static final int SETTING_FLOAT_TURN_ROTATING_DIRECTION_SIGNAL_SET = 0;
        public static final int SETTING_FLOAT_TURN_ROTATING_ANGLE_SIGNAL_SET = 0;
        public static final int SETTING_FLOATING_SPEED = 0;
        public static final int SETTING_FLOAT_TURN_MODE_ACTIVATION_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FLOAT_TURN_MODE_CORNER_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FLOAT_TURN_MODE_EXIT_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FLOAT_TURN_MODE_ROTATE_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FLOAT_TURN_MODE_EXIT_STATE_PROMPT = 0;
        public static final int SETTING_FLOAT_TURN_MODE_ACTIVE_STATE_PROMPT = 0;
        public static final int SETTING_FLOAT_TURN_MODE_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FL_WHEEL_SPEED_DIRECTION = 0;
        public static final int SETTING_FR_WHEEL_SPEED_DIRECTION = 0;
        public static final int SETTING_EMERGENCY_VEHICLE_REMINDER_SWITCH_SET = 0;
        public static final int SETTING_EMERGENCY_VEHICLE_REMINDER_SWITCH = 0;
        public static final int SETTING_ENGINE_ACTION_STATUS_INDICATION = 0;
        public static final int SETTING_FUNCTION_FAILURE_STATUS = 0;
        public static final int SETTING_ELECTRIC_TAIL_WELCOME_FUNCTION_STATUS = 0;
        public static final int SETTING_ELECTRIC_TAIL_AUTOMATIC_MODE_SET = 0;

		/**
		 * This constructor always throws, so Setting is used only through its static fields.
		 */
		public Setting() { throw new RuntimeException("Stub!"); }

		public static final int SET_RIGHT_BUTTON = 0;

		public static final int SET_RIGHT_LANE_LINE_TYPE = 0;

		public static final int SET_RIGHT_LANE_LINE_Y_DISTANCE = 0;

		public static final int SET_RIGHT_OUT_MIRROR_POS_UPDATE_STATE = 0;

		public static final int SET_RIGHT_REAR_SEAT_MASSAGE_WORKING_MODE_SET = 0;

		public static final int SET_RIGHT_ROCKER_XDIRECTION = 0;

		public static final int SET_RIGHT_ROCKER_YDIRECTION = 0;

		public static final int SET_ROLLER_MINUS_BUTTON = 0;

		public static final int SET_ROLLER_PLUS_BUTTON = 0;

		public static final int SET_ROTATING_BUTTON = 0;

		public static final int SET_RR_BACKREST_SIGNAL_SET = 0;

		public static final int SET_RR_BALANCE_SIGNAL_SET = 0;

		public static final int SET_RR_BIDET_SIGNAL_SET = 0;

		public static final int SET_RR_HEADREST_SIGNAL_SET = 0;

		public static final int SET_RR_HEIGHT_SIGNAL_SET = 0;

		public static final int SET_RR_LEG_REST_SIGNAL_SET = 0;

		public static final int SET_RR_MEMORY_LOCATION_SET = 0;

		public static final int SET_RR_MEMORY_LOCATION_WAKE_SET = 0;

		public static final int SET_RSE_INSIDE_LIGHT_DOOR_STATE_SET_hal_only = 0;

		public static final int SET_RSE_INTERIOR_ATMOSPHERE_LAMP_AREA_SET = 0;

		public static final int SET_RSE_INTERIOR_ATMOSPHERE_LAMP_BRIGHTNESS_SET = 0;

		public static final int SET_RSE_INTERIOR_ATMOSPHERE_LAMP_COLOR_SET = 0;

		public static final int SET_RSE_K_SONG_RESET_SET = 0;

		public static final int SET_RSE_LANTERN_LANGUAGE_MODE_SET = 0;

		public static final int SET_RSE_MUSIC_MODE_STATE_SET = 0;

		public static final int SET_RSE_P2P_MAC_ADDRESS = 0;

		public static final int SET_RSE_REAR_LEFT_SEAT_HEATING_STATE_SET = 0;

		public static final int SET_RSE_REAR_LEFT_SEAT_MASSAGE_LEVEL_SET = 0;

		public static final int SET_RSE_REAR_LEFT_SEAT_MASSAGE_MODE_SET = 0;

		public static final int SET_RSE_REAR_LEFT_SEAT_VENTILATING_STATE_SET = 0;

		public static final int SET_RSE_REAR_RIGHT_SEAT_HEATING_STATE_SET = 0;

		public static final int SET_RSE_REAR_RIGHT_SEAT_MASSAGE_LEVEL_SET = 0;

		public static final int SET_RSE_REAR_RIGHT_SEAT_MASSAGE_MODE_SET = 0;

		public static final int SET_RSE_REAR_RIGHT_SEAT_VENTILATING_STATE_SET = 0;

		public static final int SET_RSE_START_KEY_STATE = 0;

		public static final int SET_RSE_VOICE_CTRL_BACK_DOOR_SET_hal_only = 0;

		public static final int SET_SAFETY_DRIVING_AID_FUSION_SWITCH = 0;

		public static final int SET_SAFETY_DRIVING_AID_FUSION_SWITCH_SET = 0;

		public static final int SET_SAFE_DRIVING_ASSIST_STATUS_FEEDBACK = 0;

		public static final int SET_SAFE_DRIVING_ASSIST_STATUS_SET = 0;

		public static final int SET_SAFE_WARN_STATE = 0;

		public static final int SET_SAS_ANGULAR_MEMORY_VALUE = 0;

		public static final int SET_SAS_ANGULAR_MEMORY_VALUE_FLAG = 0;

		public static final int SET_SAVE_MEMORY_GUIDE_STATE = 0;

		public static final int SET_SAVE_MEMORY_ONLINE = 0;

		public static final int SET_SAVE_MEMORY_STATE = 0;

		public static final int SET_SAVE_MEMORY_STATE_SET = 0;

		public static final int SET_SDW_SWITCH_SET = 0;

		public static final int SET_SEAT_ACCOUNT_LINKAGE_CONFIG = 0;

		public static final int SET_SEAT_SELF_RETURN_RESET_SET = 0;

		public static final int SET_SELF_STUDY_CMD = 0;

		/**
		 * This value is negative because bit 31 is set. Read as an unsigned 32-bit number,
		 * Integer.toUnsignedLong(-1442840520) gives 2852126776. Compare IDs with == and not with <
		 * or >, because signed ordering puts this value below every positive ID.
		 */
		public static final int SET_SEND_POWER_OFF_ALARM_TO_QNX = -1442840520;

		public static final int SET_SETTING_MEMORY_GUIDE_STATE_SET = 0;

		public static final int SET_SETTING_MINUS_BUTTON = 0;

		public static final int SET_SGS_SENSE_OF_LOAD_SIMULATION_SET = 0;

		public static final int SET_SGS_VIBRATION_EVENT_SIMULATION_SET = 0;

		public static final int SET_SINGLE_DOUBLE_MODE = 0;

		public static final int SET_SMART_ELECTRICITY_SET = 0;

		public static final int SET_SMART_ELECTRIC_CONFIGURATION = 0;

		public static final int SET_SMART_ELECTRIC_CONFIGURATION_STUDY = 0;

		public static final int SET_SMART_ELECTRIC_SWITCH_STATUS = 0;

		public static final int SET_SMART_WELCOME_LIGHT_ONLINE = 0;

		/**
		 * SET_SMART_WELCOME_LIGHT_STATE is set, but its _SET and _ONLINE companions next to it are
		 * 0.
		 */
		public static final int SET_SMART_WELCOME_LIGHT_STATE = 1011875848;

		public static final int SET_SMART_WELCOME_LIGHT_STATE_SET = 0;

		public static final int SET_SOC_DM_VERSION = 888143893;

		public static final int SET_SPEAKER_TWEET = 0;

		public static final int SET_SPEECH_RECOGNITION_BUTTON = 0;

		public static final int SET_SPEED_BY_GPS_SET = 0;

		/**
		 * SET_SPEED_REMINDER is positive, while SET_SPEED_REMINDER_ONLINE just below it is
		 * negative. The sign alone says nothing about which feature a value belongs to.
		 */
		public static final int SET_SPEED_REMINDER = 634388528;

		/**
		 * This value is also negative because bit 31 is set. Its unsigned form is 4294967296 -
		 * 1513095120 = 2781872176.
		 */
		public static final int SET_SPEED_REMINDER_ONLINE = -1513095120;

		public static final int SET_SPEED_REMINDER_SET = 0;

		public static final int SET_SPORT_MEMORY_GUIDE_STATE = 0;

		public static final int SET_SPORT_MEMORY_ONLINE = 0;

		public static final int SET_SPORT_MEMORY_STATE = 0;

		public static final int SET_SPORT_MEMORY_STATE_SET = 0;

		public static final int SET_START_KEY_STATE = 0;

		public static final int SET_STEERING_WHEEL_ANGEL_CONTROL_STATE = 0;

		public static final int SET_STEERING_WHEEL_HEAT_STATE = 1116733454;

		public static final int SET_STEERING_WHEEL_HEAT_STATE_SET = 0;

		public static final int SET_STEERING_WHEEL_MODE = 0;

		public static final int SET_STEERING_WHEEL_TYPE = 0;

		public static final int SET_SUPPORT_GAME_STEERING_WHEEL_FUNCTION = 0;

		public static final int SET_SWS_BTPIN = 0;

		public static final int SET_SWS_PAD_GAMEHOME_REQUEST = 0;

		public static final int SET_SWS_SENSE_OF_LOAD_SIMULATION_SET = 0;

		public static final int SET_SWS_VIBRATION_EVENT_SIMULATION_SET = 0;

		public static final int SET_TAC_FUNCTION_STATE = 0;

		public static final int SET_TAC_FUNCTION_STATE_SET = 0;

		public static final int SET_TIME_RESET_SET = 0;

		public static final int SET_TRACK_MODE = 0;

		public static final int SET_TRACK_MODE_PERMIT = 0;

		public static final int SET_TRACK_MODE_SET = 0;

		public static final int SET_USERDEFINE_BODY_COLOR_SET = 0;

		public static final int SET_USE_AUDIO_SCENE_SET = 0;

		public static final int SET_VCU_BREAK_PEDAL_STATS_S = 0;

		public static final int SET_VEHICLE_DISTANCE_MINUS_BUTTON = 0;

		public static final int SET_VEHICLE_DISTANCE_PLUE_BUTTON = 0;

		public static final int SET_VEHICLE_STATE = 0;

		public static final int SET_VIBRATION_SENSING_GEAR_SIGNAL = 0;

		public static final int SET_VIBRATION_SENSING_GEAR_SIGNAL_SET = 0;

		public static final int SET_VOICE_CTRL_BACK_DOOR_SET = 0;

		public static final int SET_VTO_RESET_SET = 0;

		public static final int SET_WEATHER_FORCAST_SET = 0;

		public static final int SET_WHEELS_POWER_ASSIGN_PROPORTION = 0;

		public static final int SET_WHEELS_POWER_ASSIGN_PROPORTION_SET = 0;

		public static final int SET_WHETHER_ALLOW_DRIVING = 0;

		public static final int SET_WIPE_SCREEN_MODE_SET = 0;

		public static final int SET_WORKING_INTENSITY_OF_LEFT_REAR_SEAT_MASSAGE_SET = 0;

		public static final int SET_WORKING_INTENSITY_OF_RIGHT_REAR_SEAT_MASSAGE_SET = 0;

		public static final int SET_REAR_LEFT_SEAT_HEATING_STATE = 0;

		public static final int SET_REAR_LEFT_SEAT_HEATING_STATE_SET = 0;

		public static final int SET_REAR_LEFT_SEAT_HEATING_STATE_402_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_HOT_STONE_MASSAGE_CONFIG = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_CONFIG = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_CONFIG_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_CONFIG_402_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_CONFIG_42F_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_LEVEL = 0;

		/**
		 * The rear-seat massage IDs step by 4: left MODE_SET is 750780448 and left LEVEL_SET is
		 * 750780452. Right MODE_SET is 750780456 and right LEVEL_SET is 750780460, so the right
		 * pair sits 8 above the left pair.
		 */
		public static final int SET_REAR_LEFT_SEAT_MASSAGE_LEVEL_SET = 750780452;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_LEVEL_402_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_LEVEL_42F_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_MODE = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_MODE_SET = 750780448;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_MODE_402_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_MODE_42F_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_VENTILATING_STATE = 0;

		public static final int SET_REAR_LEFT_SEAT_VENTILATING_STATE_SET = 0;

		public static final int SET_REAR_LEFT_SEAT_VENTILATING_STATE_402_hal_only = 0;

		public static final int SET_REASON_OF_SAVE_FAIL = 0;

		public static final int SET_REASON_OF_SAVE_FAIL_hal_only = 0;

		public static final int SET_REASON_OF_SAVE_FAIL_SELF_hal_only = 0;

		public static final int SET_REAR_MIRROR_RESET_SET = 0;

		public static final int SET_REAR_RIGHT_ELEC_DOOR_CONTROL_SET = 0;

		public static final int SET_REAR_RIGHT_SEAT_BACK_ADJUST_CONFIG = 0;

		public static final int SET_REAR_RIGHT_SEAT_BACK_ADJUST_SET = 0;

		public static final int SET_REAR_RIGHT_SEAT_HEATING_STATE = 0;

		public static final int SET_REAR_RIGHT_SEAT_HEATING_STATE_SET = 0;

		public static final int SET_REAR_RIGHT_SEAT_HEATING_STATE_42F_hal_only = 0;

		public static final int SET_REAR_RIGHT_SEAT_HOT_STONE_MASSAGE_CONFIG = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_CONFIG = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_CONFIG_hal_only = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_LEVEL = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_LEVEL_SET = 750780460;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_MODE = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_MODE_SET = 750780456;

		public static final int SET_REAR_RIGHT_SEAT_VENTILATING_STATE = 0;

		public static final int SET_REAR_RIGHT_SEAT_VENTILATING_STATE_SET = 0;

		public static final int SET_REAR_RIGHT_SEAT_VENTILATING_STATE_42F_hal_only = 0;

		public static final int SET_REAR_WINDSCREEN_WIPER_OVERHAUL_STATE = 0;

		public static final int SET_REAR_WINDSCREEN_WIPER_OVERHAUL_STATE_SET = 0;

		public static final int SET_REMEMBER_ACCOUNT_DIALOG = 0;

		public static final int SET_REMEMBER_ACCOUNT_SET = 0;

		public static final int SET_REMOTE_CONTROL_UNLOCKING = 0;

		public static final int SET_REMOTE_CONTROL_UNLOCKING_SET = 0;

		public static final int SET_RESET_PLUS_BUTTON = 0;

		public static final int SET_RESTORE_CAR_DEFAULT_VALUES_SET = 0;

		public static final int SET_RESTORE_DR_DEFAULT_VALUES_SET = 0;

		public static final int SET_RF_BACKREST_SIGNAL_SET = 0;

		public static final int SET_RF_BALANCE_SIGNAL_SET = 0;

		public static final int SET_RF_BIDET_SIGNAL_SET = 0;

		public static final int SET_RF_HEADREST_SIGNAL_SET = 0;

		public static final int SET_RF_HEIGHT_SIGNAL_SET = 0;

		public static final int SET_RF_LEG_REST_SIGNAL_SET = 0;

		public static final int SET_RF_MEMORY_LOCATION_SET = 0;

		public static final int SET_RF_MEMORY_LOCATION_WAKE_SET = 0;

    }

    public static class Signal {
        /**
         * SIGNAL_STATUS_SET is the only id in Signal and its value is non-zero. As a compile-time
         * constant it is inlined into callers like the others.
         */
        public static final int SIGNAL_STATUS_SET = 4697;

        /**
         * The constructor always throws RuntimeException, so Signal cannot be instantiated. Read
         * its constant statically instead.
         */
        public Signal() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * In Special, only the two CMD_WHEEL aggregate ids are non-zero. The per-wheel FL, FR, RL and
     * RR ids are all 0, so a lookup by value cannot tell the per-wheel ids apart, from each other
     * or from any zero id.
     */
    public static class Special {
        public static final int SPECIAL_ALLOW_ENTER_SENTRY_MODE = 0;
        /**
         * SPECIAL_CMD_WHEEL_DIECTION (-1728053160) and SPECIAL_CMD_WHEEL_SPEED (-1728053159) are
         * negative and exactly one apart. Any check that treats ids as non-negative, or compares
         * them unsigned, treats these two differently from the positive ids in this file.
         */
        public static final int SPECIAL_CMD_WHEEL_DIECTION = -1728053160;
        public static final int SPECIAL_CMD_WHEEL_DIECTION_FL = 0;
        public static final int SPECIAL_CMD_WHEEL_DIECTION_FR = 0;
        public static final int SPECIAL_CMD_WHEEL_DIECTION_RL = 0;
        public static final int SPECIAL_CMD_WHEEL_DIECTION_RR = 0;
        public static final int SPECIAL_CMD_WHEEL_PULSE_COUNTER = 0;
        public static final int SPECIAL_CMD_WHEEL_SPEED = -1728053159;
        public static final int SPECIAL_CMD_WHEEL_SPEED_FL = 0;
        public static final int SPECIAL_CMD_WHEEL_SPEED_FR = 0;
        public static final int SPECIAL_CMD_WHEEL_SPEED_RL = 0;
        public static final int SPECIAL_CMD_WHEEL_SPEED_RR = 0;
        public static final int SPECIAL_DRONE_BATTERT_STATUS = 0;
        public static final int SPECIAL_DRONE_BATTERY_INSTALLATION_STATUS = 0;
        public static final int SPECIAL_DRONE_CABIN_DOOR_FAILURE_STATUS = 0;
        public static final int SPECIAL_DRONE_CABIN_DOOR_OPEN_CLOSE_STATUS = 0;
        public static final int SPECIAL_DRONE_HANGAR_OPEN_CLOSE_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_HANGAR_PROCESS_STATUS = 0;
        public static final int SPECIAL_DRONE_IN_PLACE_SIGNAL = 0;
        public static final int SPECIAL_DRONE_LIFT_MECHANISM_FAILURE_STATUS = 0;
        public static final int SPECIAL_DRONE_LIFT_MECHANISM_LIFT_STATUS = 0;
        public static final int SPECIAL_DRONE_LIFT_TARMAC_COM_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_LIFT_TARMAC_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_POWER_ON_OFF_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_POWER_SUPPLY_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_STRUCTURE_CLOSURE_STATUS = 0;
        public static final int SPECIAL_DRONE_STRUCTURE_FAILURE_STATUS = 0;
        public static final int SPECIAL_DRONE_STRUCTURE_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_TAKE_OFF_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_ENTER_SENTRY_MODE_PERMIT = 0;
        public static final int SPECIAL_LOCAL_CTL_ENTER_SENTRY_MODE_SET = 0;
        public static final int SPECIAL_REMOTE_CTL_ENTER_SENTRY_MODE_SET = 0;
        public static final int SPECIAL_SENTRY_MODE_NEED_409_SET = 0;
        public static final int SPECIAL_SENTRY_MODE_SET = 0;
        public static final int SPECIAL_SENTRY_MODE_WORK_FLAG = 0;
        public static final int SPECIAL_SENTRY_MODE_WORK_STATE_SET = 0;
        public static final int SPECIAL_VEHICLE_STOP_SIGN = 0;

        /**
         * This constructor always throws RuntimeException, so Special can only be used through its
         * static fields.
         */
        public Special() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * In Speed, only SPEED_ACCELERATOR_DEPTH_10D and SPEED_FROM_GATEWAY are non-zero. The
     * remaining ids share 0 with each other and with zero ids in the other holders, so an id alone
     * does not identify its holder.
     */
    public static class Speed {
        public static final int SPEED_ACCELERATE_VALUE = 0;
        /**
         * SPEED_ACCELERATOR_DEPTH_10D is 282066992 and is the only decimal non-zero id in Speed.
         * SPEED_FROM_GATEWAY is written in hex.
         */
        public static final int SPEED_ACCELERATOR_DEPTH_10D = 282066992;
        public static final int SPEED_ACCELERATOR_S = 0;
        public static final int SPEED_ACCELERATOR_VALID_FLAG = 0;
        public static final int SPEED_AMAP_CONFIG = 0;
        public static final int SPEED_AMAP_SWITCH_STATUS = 0;
        public static final int SPEED_AMAP_SWITCH_STATUS_SET = 0;
        public static final int SPEED_AUTO_SPEED = 0;
        public static final int SPEED_AUTO_SPEED_121 = 0;
        public static final int SPEED_AUTO_SPEED_FLAG = 0;
        public static final int SPEED_BRAKE_DEPTH_VALID_FLAG = 0;
        public static final int SPEED_BRAKE_S = 0;
        /**
         * This id is written in hex and equals 134217760 in decimal, which is the form that
         * printing the int shows in logs.
         */
        public static final int SPEED_FROM_GATEWAY = 0x08000020;

        /**
         * This constructor always throws RuntimeException. Construct nothing, and reference the
         * constants through the class name.
         */
        public Speed() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * In Statistic, ids are non-zero only in the MILEAGE1 and MILEAGE2 block. Every other field,
     * including those ending in _SET and _FLAG, is 0. A set or map built from these values
     * therefore collapses them into one entry.
     */
    public static class Statistic {
        public static final int STATISTICS_AC_POWER_CONSUMPTION_50KM = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_FLAG = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_FLAG_HEV = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_HEV = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_FLAG = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_FLAG_HEV = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_HEV = 0;
        public static final int STATISTICS_CAN_NETWORK_CONNECTION_STATUS = 0;
        public static final int STATISTICS_DIAG_MCU_REPORT_AMPLIFIER_TYPE = 0;
        public static final int STATISTICS_DSP_WORK_STATUS = 0;
        public static final int STATISTICS_EXTERNAL_DISCHARGE_POWER_CONSUMPTION_50KM = 0;
        public static final int STATISTICS_FSE_REPORT_SCREEN_HORIZONTAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_FSE_REPORT_SCREEN_VETICAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_ISA_ACCIDENT_AHEAD_STATUS_SET = 0;
        public static final int STATISTICS_ISA_CONSTRUCTION_ZONES_STATUS_SET = 0;
        public static final int STATISTICS_ISA_COUNTRY_CODE_SET = 0;
        public static final int STATISTICS_ISA_CURRENT_ROAD_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_CURRENT_ROAD_SPEED_LIMIT_TYPE_SET = 0;
        public static final int STATISTICS_ISA_CURRENT_ROAD_TIME_CONDITIONAL_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_FRONT_RAMP_DISTANCE_SET = 0;
        public static final int STATISTICS_ISA_MAP_STATUS_SET = 0;
        public static final int STATISTICS_ISA_RAINY_CONDITION_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_ROAD_SPEED_LIMIT_UNIT_SET = 0;
        public static final int STATISTICS_ISA_ROAD_TYPE_SET = 0;
        public static final int STATISTICS_ISA_SNOW_CONDITION_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_TIME_CONDITIONAL_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_TRAFFIC_JAM_STATUS_SET = 0;
        public static final int STATISTICS_ISA_TRAFFIC_SIGN_TYPE_SET = 0;
        public static final int STATISTICS_ISA_WHETHER_FRONT_FORK_RAMP_SET = 0;
        public static final int STATISTICS_ISA_WRONG_WAY_DRIVER_STATUS_SET = 0;
        public static final int STATISTICS_LOW_ENERGY_STATE_FLAG = 0;
        public static final int STATISTICS_LOW_PRESSURE_POWER_CONSUMPTION_50KM = 0;
        public static final int STATISTICS_LRSE_REPORT_SCREEN_HORIZONTAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_LRSE_REPORT_SCREEN_VETICAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_MCU_FEEDBACK_TEC_STATE_AND_REASON = 0;
        public static final int STATISTICS_MCU_LAST_REBOOT_REASON = 0;
        public static final int STATISTICS_MCU_LAST_REBOOT_SOC_REASON = 0;
        public static final int STATISTICS_MCU_LAST_REBOOT_TIME = 0;
        public static final int STATISTICS_POWER_CONSUMPTION_50KM_DISPLAY_STATE = 0;
        public static final int STATISTICS_POWER_DRIVE_POWER_CONSUMPTION_50KM = 0;
        public static final int STATISTICS_PREDICT_THIRD_KILO_SET = 0;
        public static final int STATISTICS_RRSE_REPORT_SCREEN_HORIZONTAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_RRSE_REPORT_SCREEN_VETICAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_SOUND_SOURCE_INFO = 0;
        public static final int STATISTICS_SOUND_SOURCE_INFO_SET = 0;
        public static final int STATISTICS_TOTAL_BATTERY_POWER_CONSUMPTION = 0;
        public static final int STATISTICS_VEHICLE_TARGET_WHEEL_TORQUE = 0;
        public static final int STATISTIC_AVERAGE_BATTERY_TEMP = 0;
        public static final int STATISTIC_BATTERY_AVAILABLE_POWER = 0;
        public static final int STATISTIC_BATTERY_HEALTHY_INDEX = 0;
        public static final int STATISTIC_CONSUMPTION_CLEAR_FLAG = 0;
        public static final int STATISTIC_DD_MILEAGE1 = 0;
        public static final int STATISTIC_DD_MILEAGE2 = 0;
        public static final int STATISTIC_DRIVING_TIME = 0;
        public static final int STATISTIC_ELEC_DRIVING_RANGE = 0;
        public static final int STATISTIC_ELEC_DRIVING_RANGE_YUN = 0;
        public static final int STATISTIC_ELEC_PERCENTAGE = 0;
        public static final int STATISTIC_ESTIMATE_SOC_V1 = 0;
        public static final int STATISTIC_EV_DRIVING_MILEAGE_CONFIG = 0;
        public static final int STATISTIC_EV_DRIVING_MILEAGE_MODE = 0;
        public static final int STATISTIC_EV_DRIVING_MILEAGE_MODE_SET = 0;
        public static final int STATISTIC_FUEL_AD_VALUE = 0;
        public static final int STATISTIC_FUEL_DRIVING_RANGE = 0;
        public static final int STATISTIC_FUEL_DRIVING_RANGE_YUN = 0;
        public static final int STATISTIC_FUEL_PERCENTAGE = 0;
        public static final int STATISTIC_HIGHEST_BATTERY_TEMP = 0;
        public static final int STATISTIC_HIGHEST_BATTERY_VOLTAGE = 0;
        public static final int STATISTIC_INSTANTANEOUS_CURRENT = 0;
        public static final int STATISTIC_INSTANT_EV_CONSUME = 0;
        public static final int STATISTIC_INSTANT_FUEL_CONSUME = 0;
        public static final int STATISTIC_KEY_BATTERY_LEVEL = 0;
        public static final int STATISTIC_LAST_50KM_EQUAL_FUEL_CON = 0;
        public static final int STATISTIC_LAST_50_ACCURACY = 0;
        public static final int STATISTIC_LAST_ELEC_CON_PHM = 0;
        public static final int STATISTIC_LAST_FUEL_CON_PHM = 0;
        public static final int STATISTIC_LAST_FUEL_CON_PHM_GB = 0;
        public static final int STATISTIC_LOWEST_BATTERY_TEMP = 0;
        public static final int STATISTIC_LOWEST_BATTERY_VOLTAGE = 0;
        public static final int STATISTIC_MAX_CHARGE_CURRENT_ALLOW = 0;
        public static final int STATISTIC_MAX_CHARGE_POWER_ALLOW = 0;
        public static final int STATISTIC_MAX_DISCHARGE_POWER_ALLOW = 0;
        /**
         * The MILEAGE1 and MILEAGE2 ids run from 4827 to 4838 in declaration order. The DRIVE_TIME
         * entries hold 0 where the sequence would put 4828 and 4834. A lookup by number, or a loop
         * over 4827..4838, therefore finds no field for those two values. Both DRIVE_TIME fields
         * compare equal to every other zero id.
         */
        public static final int STATISTIC_MILEAGE1_AVERAGE_SPEED = 4827;
        /**
         * This field is 0, not part of the 4827..4838 run around it, so it matches every other
         * zero id.
         */
        public static final int STATISTIC_MILEAGE1_DRIVE_TIME = 0;
        public static final int STATISTIC_MILEAGE1_ELEC_CONSUMPTION = 4829;
        public static final int STATISTIC_MILEAGE1_ELEC_CON_PHKM = 4830;
        public static final int STATISTIC_MILEAGE1_FULE_CONSUMPTION = 4831;
        public static final int STATISTIC_MILEAGE1_FULE_CON_PHKM = 4832;
        public static final int STATISTIC_MILEAGE2_AVERAGE_SPEED = 4833;
        /**
         * This field is 0, not part of the 4827..4838 run around it, so it matches every other
         * zero id.
         */
        public static final int STATISTIC_MILEAGE2_DRIVE_TIME = 0;
        public static final int STATISTIC_MILEAGE2_ELEC_CONSUMPTION = 4835;
        public static final int STATISTIC_MILEAGE2_ELEC_CON_PHKM = 4836;
        public static final int STATISTIC_MILEAGE2_FULE_CONSUMPTION = 4837;
        public static final int STATISTIC_MILEAGE2_FULE_CON_PHKM = 4838;
        public static final int STATISTIC_MILEAGE_EV = 0;
        public static final int STATISTIC_MILEAGE_HEV = 0;
        public static final int STATISTIC_MILEAGE_HEV_SET = 0;
        public static final int STATISTIC_ONLINE_359_SUBID_55 = 0;
        public static final int STATISTIC_ONLINE_359_SUBID_57 = 0;
        public static final int STATISTIC_ONLINE_3D9_SUBID_55 = 0;
        public static final int STATISTIC_ONLINE_3D9_SUBID_57 = 0;
        public static final int STATISTIC_OPTIMAL_SOC_PATH_PLAN_FLAG_SET = 0;
        public static final int STATISTIC_REMAINING_BATTERY_POWER = 0;
        public static final int STATISTIC_SOC_BATTERY_PERCENTAGE = 0;
        public static final int STATISTIC_SOC_PATH_PLAN_ALLOW_FLAG_SET = 0;
        public static final int STATISTIC_SPEED_SIG_VDIS = 0;
        public static final int STATISTIC_SPEED_UNIT = 0;
        public static final int STATISTIC_TARGET_SOC_SET = 0;
        public static final int STATISTIC_TOTAL_AVERAGE_SPEED = 0;
        public static final int STATISTIC_TOTAL_ELEC_CONSUMPTION = 0;
        public static final int STATISTIC_TOTAL_ELEC_CON_PHM = 0;
        public static final int STATISTIC_TOTAL_ELEC_CON_PHM_UNIT = 0;
        public static final int STATISTIC_TOTAL_ELEC_CON_PHM_YUN = 0;
        public static final int STATISTIC_TOTAL_FUEL_CONSUMPTION = 0;
        public static final int STATISTIC_TOTAL_FUEL_CONSUMPTION_UNIT = 0;
        public static final int STATISTIC_TOTAL_FUEL_CON_PHM = 0;
        public static final int STATISTIC_TOTAL_FUEL_CON_PHM_YUN = 0;
        public static final int STATISTIC_TOTAL_MILEAGE = 0;
        public static final int STATISTIC_TOTAL_MILEAGE_ACCURACY = 0;
        public static final int STATISTIC_TOTAL_MILEAGE_ISSUANCE_REQUEST = 0;
        public static final int STATISTIC_TOTAL_MILEAGE_METERS = 0;
        public static final int STATISTIC_TOTAL_MILEAGE_SET = 0;
        public static final int STATISTIC_WATER_TEMPERATURE = 0;

        /**
         * This constructor always throws RuntimeException, so no Statistic instance can exist.
         * Only the static constants are usable.
         */
        public Statistic() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Feature identifiers used by the BYD auto feature API. The nested Setting class holds
     * integer constants for vehicle setting identifiers.
     */


    /**
     * Feature IDs are grouped by vehicle area in nested classes. Every field is a static final int set
     * from a literal, so it is a compile-time constant that javac copies into each class that reads
     * it. After changing a value, recompile every caller, or it keeps the old number.
     */

	public static class Sensor {

		/**
		 * This constructor always throws RuntimeException, so Sensor cannot be instantiated. Read
		 * its fields statically.
		 */
		public Sensor() { throw new RuntimeException("Stub!"); }

		public static final int SENSOR_AUTO_SLOPE = 573571116;

		public static final int SENSOR_AUTO_SLOPE_2nd = 0;

		public static final int SENSOR_AX_223 = 0;

		public static final int SENSOR_AX_AY_OFFSET = 0;

		public static final int SENSOR_AX_OFFSET_223 = 0;

		public static final int SENSOR_AX_STATUS_223 = 0;

		public static final int SENSOR_AY_223 = 0;

		public static final int SENSOR_AY_STATUS_223 = 0;

		public static final int SENSOR_G_SENSOR_OR_ANGLE_SET = 0;

		public static final int SENSOR_HUMIDITY = 3275;

		public static final int SENSOR_HUMIDITY_HARDWARE_FAILURE = 0;

		public static final int SENSOR_LEFT_SUNLIGHT_INTENSITY = 0;

		public static final int SENSOR_LIGHT = 0;

		public static final int SENSOR_LIGHT_STRENGTH = 0;

		public static final int SENSOR_LIGHT_STRENGTH_AD = 0;

		public static final int SENSOR_LIGHT_STRENGTH_FLAG = 0;

		public static final int SENSOR_RAIN_FALL_VALUE = 0;

		public static final int SENSOR_RIGHT_SUNLIGHT_INTENSITY = 0;

		public static final int SENSOR_SUNLIGHT_HARDWARE_FAILURE = 0;

		public static final int SENSOR_TEMPERATURE = 3285;

		public static final int SENSOR_YAW_RATE_OFFSET = 0;

		public static final int SENSOR_YAW_RATE_SIGNAL = 0;

		public static final int SENSOR_YAW_RATE_STATUS = 0;

	}

	public static class Security {

		/**
		 * This constructor always throws, so Security is used only through its static fields.
		 */
		public Security() { throw new RuntimeException("Stub!"); }

		public static final int SECURITY_FSE_MAC_ADDRESS_SET = 0;

		public static final int SECURITY_RCS_MAC_ADDRESS_SET = 0;

		public static final int SECURITY_STATE_S = 3266;

	}

	public static class Safety {

		/**
		 * This constructor always throws, so Safety is used only through its static fields.
		 */
		public Safety() { throw new RuntimeException("Stub!"); }

		public static final int SAFETY_BELT_ALARM_SWITCH = 0;

		public static final int SAFETY_BELT_ALARM_SWITCH_SET = 0;

		public static final int SAFETY_BELT_ALARM_SWITCH_STUDY = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_DEPUTY = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_MAIN = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_LEFT = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_MID = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_RIGHT = 0;

		public static final int SAFETY_BELT_LF_FLAG = 0;

		public static final int SAFETY_BELT_LR2_REMIND_STATUS = 0;

		public static final int SAFETY_BELT_MR2_REMIND_STATUS = 0;

		/**
		 * SAFETY_BELT_MSR_STATE below is exactly 40 above this value (1209008128 + 40 =
		 * 1209008168).
		 */
		public static final int SAFETY_BELT_MSR_481_ONLINE = 1209008128;

		public static final int SAFETY_BELT_MSR_STATE = 1209008168;

		public static final int SAFETY_BELT_MSR_STATE_SET = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_DEPUTY = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_FRONT_ROW_SEAT_RIGHT = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_LEFT = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_MID = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_RIGHT = 0;

		public static final int SAFETY_BELT_REMINDER = 0;

		public static final int SAFETY_BELT_RR2_REMIND_STATUS = 0;

		public static final int SAFETY_BELT_RR_REMIND_STATUS = 0;

	}

	/**
	 * Rse declares no constructor, so Java supplies a public no-argument one. Unlike the sibling
	 * classes, `new Rse()` succeeds, though the class still holds only static fields.
	 */
	public static class Rse {

		public static final int RSE_BRIGHTNESS_CONTROL_SET = 0;

		public static final int RSE_CARBODY_COLOR_PAD_TO_RSE_SET = 0;

		public static final int RSE_CHARGE_WIRELESS_CHARGING_SWITCH = 0;

		public static final int RSE_CHARGE_WIRELESS_CHARGING_SWITCH_SET = 0;

		public static final int RSE_CWC_WORK_MODE = 0;

		public static final int RSE_GPS_BUSINESS_STATUS = 0;

		public static final int RSE_GPS_BUSINESS_STATUS_SET = 0;

		/**
		 * The FOLLOW_LINK and HOTSPOT IDs below run consecutively from 3046 to 3055, then skip to
		 * 3057. No constant in this class uses 3056.
		 */
		public static final int RSE_IVI_ALLOW_FOLLOW_LINK_TO_RSE_SET = 3043;

		public static final int RSE_IVI_ALLOW_USE_AUDIO_PAD_TO_RSE_SET = 0;

		/**
		 * Left and right variants sit next to each other: AUDIO_CTL L is 457179146 and R is
		 * 457179147. KID_MODE uses 457179144/457179145 and MONITOR uses 457179148/457179149.
		 */
		public static final int RSE_IVI_AUDIO_CTL_TO_L_RSE_SET = 457179146;

		public static final int RSE_IVI_AUDIO_CTL_TO_R_RSE_SET = 457179147;

		public static final int RSE_IVI_CLOSE_VIEW_COMMAND_SET = 0;

		public static final int RSE_IVI_FOLLOW_LINK_ENCRYPTION_TO_RSE_SET = 3046;

		public static final int RSE_IVI_FOLLOW_LINK_PASSWORD_TO_RSE_SET = 3047;

		public static final int RSE_IVI_FOLLOW_LINK_USERNAME_TO_RSE_SET = 3048;

		public static final int RSE_IVI_HOTSPOT_ENCRYPTION_TO_RSE_SET = 3049;

		public static final int RSE_IVI_HOTSPOT_NUM_LIMIT_TO_RSE_SET = 3050;

		public static final int RSE_IVI_HOTSPOT_PASSWORD_TO_RSE_SET = 3051;

		public static final int RSE_IVI_HOTSPOT_RESET_TO_RSE_SET = 3052;

		public static final int RSE_IVI_HOTSPOT_STATE_TO_RSE_SET = 3053;

		public static final int RSE_IVI_HOTSPOT_USERNAME_TO_RSE_SET = 3054;

		/**
		 * Within the 4571791xx range, KARO_STATE (457179154) and NOTICE_AUDIO_CURRENT_STATE
		 * (457179160) come after the L/R pairs, with unused values between them.
		 */
		public static final int RSE_IVI_KARO_STATE_TO_RSE_SET = 457179154;

		public static final int RSE_IVI_KID_MODE_TO_L_RSE_SET = 457179144;

		public static final int RSE_IVI_KID_MODE_TO_R_RSE_SET = 457179145;

		public static final int RSE_IVI_LEFT_CAST_TO_RSE_SET = 3055;

		public static final int RSE_IVI_LINK_CTL_TO_L_RSE_SET = 457179150;

		public static final int RSE_IVI_LINK_CTL_TO_R_RSE_SET = 0;

		public static final int RSE_IVI_MAC_TO_RSE_SET = 3057;

		public static final int RSE_IVI_MONITOR_TO_L_RSE_SET = 457179148;

		public static final int RSE_IVI_MONITOR_TO_R_RSE_SET = 457179149;

		public static final int RSE_IVI_NOTICE_AUDIO_CURRENT_STATE_TO_RSE = 457179160;

		public static final int RSE_IVI_OPEN_VIEW_COMMAND_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_CAST_SCREEN_DIST_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_CHILD_MODE_OPEN_TIME_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_CHILD_MODE_PASSWORD_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_CHILD_MODE_SWITCH_STATUS_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_KILL_BRIGHT_SCREEN_SET_GET = 0;


        /**
         * These are static final int compile-time constants, so javac copies the values into calling
         * classes. Changing a value here does not reach callers until they are recompiled.
         */
        /**
         * Many constants here equal 0. An equality test cannot tell them apart, and any two of
         * them cannot both be case labels in one switch, because Java rejects duplicate labels.
         */
        public static final int RSE_IVI_PAD_TO_LRSE_SWITCH_MACHINE_INST_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_SWITCH_MACHINE_INST_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_PRIVINIX_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MULT_WIFI_STATUS_SET = 0;
        /**
         * 0xc1b is 3099 and 0xc1e is 3102. They fall in the same decimal range as
         * RSE_IVI_WIFI_STATE_TO_RSE_SET, which is 3104.
         */
        public static final int RSE_IVI_RIGHT_CAST_TO_RSE_SET = 0xc1b;
        public static final int RSE_IVI_START_KARO_WAY_TO_RSE_SET = 0xc1e;


        /**
         * Each right-side FB_TO_IVI id equals the left-side id plus 10485760 (0xA00000). For
         * example, 412098584 + 10485760 = 422584344, the value of
         * RSE_R_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET. Keep that offset when adding a pair.
         */
        public static final int RSE_L_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET = 412098584;
        /**
         * The left ATL ids run from 3110 to 3114 with no gaps, one id per setting.
         */
        public static final int RSE_L_ATL_AREA_SET = 3110;
        public static final int RSE_L_ATL_BRIGHTNESS_SET = 3111;
        public static final int RSE_L_ATL_COLOR_SET = 3112;
        public static final int RSE_L_ATL_RESET_FLAG_SET = 3113;
        public static final int RSE_L_ATL_VOICE_CTL_FLAG_SET = 3114;
        public static final int RSE_L_AUDIO_SWITCH_FB_TO_IVI_SET = 412098594;
        public static final int RSE_L_BLN_COLOR1_SET = 0;
        public static final int RSE_L_BLN_COLOR2_SET = 0;
        public static final int RSE_L_BLN_COLOR3_SET = 0;
        public static final int RSE_L_BLN_MODE_SET = 0;
        public static final int RSE_L_CAST_STATE_SET = 3119;
        public static final int RSE_L_CONTROL_ELECTRIC_ROTATING_SHAFT_SET = 0;
        public static final int RSE_L_FOLLOW_LINK_PASSWORD_FB_TO_IVI_SET = 412098582;
        public static final int RSE_L_FOLLOW_LINK_USERNAME_FB_TO_IVI_SET = 412098580;
        public static final int RSE_L_FRONT_CAST_FB_TO_IVI_SET = 412098603;
        public static final int RSE_L_HOTSPOT_LINK_STATE_SET = 3123;
        public static final int RSE_L_HOTSPOT_PASSWORD_FB_TO_IVI_SET = 412098578;
        public static final int RSE_L_HOTSPOT_USERNAME_FB_TO_IVI_SET = 412098576;
        public static final int RSE_L_KID_MODE_FB_TO_IVI_SET = 412098586;
        public static final int RSE_L_LINK_CTL_FB_TO_IVI_SET = 412098590;
        public static final int RSE_L_MAC_TO_IVI_SET = 412094480;
        public static final int RSE_L_MASSAGE_LEVEL_LR_SET = 3124;
        public static final int RSE_L_MASSAGE_LEVEL_RR_SET = 3125;
        public static final int RSE_L_MASSAGE_MODE_LR_SET = 3126;
        public static final int RSE_L_MASSAGE_MODE_RR_SET = 3127;
        public static final int RSE_L_MONITOR_SWITCH_FB_TO_IVI_SET = 412098592;
        public static final int RSE_L_MOVING_MODE_CONFIG_SET_GET = 0;
        public static final int RSE_L_NOT_DISTURB_MODE = 0;
        public static final int RSE_L_POI_ADDRESS = 0;
        public static final int RSE_L_POI_CODE = 0;
        public static final int RSE_L_POI_CODE_SET = 0;
        public static final int RSE_L_POI_LONGITUDE_LATITUDE_AND_ADDRESS = 0;
        public static final int RSE_L_POI_LONGITUDE_LATITUDE_AND_ADDRESS_SET = 0;
        public static final int RSE_L_POI_NAME = 0;
        public static final int RSE_L_POI_NAME_SET = 0;
        public static final int RSE_L_REAR_VIEW_WORKING_STATUS_SET = 0;
        public static final int RSE_L_REQUEST_AUDIO_TO_PAD_SET = 412098608;
        /**
         * The offset also holds here with the side names swapped: 412098611 + 10485760 =
         * 422584371, the value of RSE_R_REQUEST_AUDIO_TO_L_RSE_SET.
         */
        public static final int RSE_L_REQUEST_AUDIO_TO_R_RSE_SET = 412098611;
        public static final int RSE_L_REQ_SYNC_LINK_INFO_SET = 412098605;
        public static final int RSE_L_REQ_SYNC_MEDIA_INFO_SET = 412098606;
        public static final int RSE_L_REST_MODE_CONFIG_SET = 0;
        public static final int RSE_L_REST_MODE_TIMING_ENDS_SET = 0;
        public static final int RSE_L_RHYTHM_COLOR1_SET = 0;
        public static final int RSE_L_RHYTHM_COLOR2_SET = 0;
        public static final int RSE_L_RHYTHM_COLOR3_SET = 0;
        public static final int RSE_L_RHYTHM_MODE_SET = 0;
        public static final int RSE_L_RIGHT_CAST_TO_IVI_SET = 412098598;
        public static final int RSE_L_SCREEN_OFF_FB_TO_IVI_SET = 412098596;
        public static final int RSE_L_SCREEN_SWITCH_FB_TO_IVI_SET = 3145;
        public static final int RSE_L_SEND_KEYEVENT_SET = 3146;
        public static final int RSE_L_START_KARO_WAY_SET = 412098600;


        public static final int RSE_LAS_MUTE_COMMAND = 0;
        public static final int RSE_LAS_VOLUME_CHANGE_COMMAND = 0;


        public static final int RSE_L_GPS_BUSINESS_STATUS_SET = 0;
        public static final int RSE_L_GPS_BUSINESS_STATUS = 0;


        public static final int RSE_L_REQUEST_TO_IVI_PAD_RRSE_AUDIO = 0;


        public static final int RSE_L_TO_IVI_PAD_MUSIC_SOURCE_SWITCH = 0;
        public static final int RSE_L_TO_IVI_PAD_SWITCH_MACHINE_STATUS = 0;
        public static final int RSE_L_TO_IVI_PAD_RRSE_REQUEST_OPEN_AUDIO_SWITCH = 0;
        public static final int RSE_L_TO_IVI_PAD_RRSE_PRIVINIX_STATUS = 0;
        public static final int RSE_L_TO_IVI_PAD_CAMERA_STATUS = 0;
        public static final int RSE_L_TO_IVI_PAD_MEDIA_STATUS_CONTROL = 0;
        public static final int RSE_L_TO_IVI_PAD_MUSIC_SWITCH = 0;
        public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_SWITCH = 0;
        public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_PASSWORD_FEEDBACK = 0;
        public static final int RSE_L_TO_IVI_PAD_APPLY_CHILD_MODE_TIME_PASSWORD = 0;
        public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_TIME_FEEDBACK = 0;
        public static final int RSE_L_TO_IVI_PAD_HOTSPOT_LINK_STATE = 0;
        public static final int RSE_L_TO_IVI_PAD_HOTSPOT_LOCKED_METHOD_FEEDBACK = 0;
        public static final int RSE_L_TO_IVI_PAD_CAST_STATE = 0;
        public static final int RSE_L_TO_IVI_PAD_REQUEST_TO_TURN_ON_WIFI = 0;
        public static final int RSE_L_TO_IVI_PAD_SCENE_MODE = 0;
        public static final int RSE_L_TO_IVI_PAD_AMBIENT_LIGHT_MUSIC_RHYTHM_SETTING = 0;
        public static final int RSE_L_TO_IVI_PAD_PRESET_SOUND_MODE_SETTING = 0;
        public static final int RSE_L_TO_IVI_PAD_MICRO_VOLUME_SETTING = 0;
        public static final int RSE_L_TO_IVI_PAD_REVERB_SETTING = 0;
        public static final int RSE_L_TO_IVI_PAD_PRIVINIX_SYSTEM_RESET_SETTING = 0;

        /**
         * 0xc61 is 3169, one below RSE_MUSIC_SOURCE at 3170.
         */
        public static final int RSE_L_VOLUME_TO_PAD_SET = 0xc61;
        public static final int RSE_L_VOLUME_TO_IVI_PAD = 0;


        public static final int RSE_LIGHT_INTENSITY = 3107;

        public static final int RSE_MUSIC_SOURCE = 3170;
        public static final int RSE_MUSIC_STATE = 3171;
        public static final int RSE_NOT_DISTURB_MODE = 0;
        public static final int RSE_NOT_DISTURB_MODE_SET = 0;
        public static final int RSE_RADIO_STATE = 3174;

        public static final int RSE_RAS_MUTE_COMMAND = 0;
        public static final int RSE_RAS_VOLUME_CHANGE_COMMAND = 0;


        public static final int RSE_RCS_LINK_CTL_TO_L_RSE_FEEDBACK_SET = 0;
        public static final int RSE_RCS_LINK_CTL_TO_L_RSE_SET = 0;
        public static final int RSE_RCS_LINK_CTL_TO_R_RSE_FEEDBACK_SET = 0;
        public static final int RSE_RCS_LINK_CTL_TO_R_RSE_SET = 0;
        public static final int RSE_RRSE_NOT_DISTURB_MODE = 0;


        public static final int RSE_LR_DEVICE_PROP = 0;

        /**
         * This is the right-side partner of RSE_L_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET, offset by
         * 10485760 as described above.
         */
        public static final int RSE_R_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET = 422584344;

        /**
         * The right ATL and BLN ids form one run from 3183 to 3191. The matching left BLN ids are
         * 0, so they are not symmetric with these.
         */
        public static final int RSE_R_ATL_AREA_SET = 3183;
        public static final int RSE_R_ATL_BRIGHTNESS_SET = 3184;
        public static final int RSE_R_ATL_COLOR_SET = 3185;
        public static final int RSE_R_ATL_RESET_FLAG_SET = 3186;
        public static final int RSE_R_ATL_VOICE_CTL_FLAG_SET = 3187;
        public static final int RSE_R_AUDIO_SWITCH_FB_TO_IVI_SET = 422584354;
        public static final int RSE_R_BLN_COLOR1_SET = 3188;
        public static final int RSE_R_BLN_COLOR2_SET = 3189;
        public static final int RSE_R_BLN_COLOR3_SET = 3190;
        public static final int RSE_R_BLN_MODE_SET = 3191;
        public static final int RSE_R_CAST_STATE_SET = 3192;
        public static final int RSE_R_CONTROL_ELECTRIC_ROTATING_SHAFT_SET_hal_only = 0;
        public static final int RSE_R_FOLLOW_LINK_PASSWORD_FB_TO_IVI_SET = 422584342;
        public static final int RSE_R_FOLLOW_LINK_USERNAME_FB_TO_IVI_SET = 422584340;
        public static final int RSE_R_FRONT_CAST_FB_TO_IVI_SET = 422584363;
        public static final int RSE_R_GPS_BUSINESS_STATUS_SET = 0;
        public static final int RSE_R_GPS_BUSINESS_STATUS = 0;
        public static final int RSE_R_HOTSPOT_LINK_STATE_SET = 3196;
        public static final int RSE_R_HOTSPOT_PASSWORD_FB_TO_IVI_SET = 422584338;
        public static final int RSE_R_HOTSPOT_USERNAME_FB_TO_IVI_SET = 422584336;
        public static final int RSE_R_KID_MODE_FB_TO_IVI_SET = 422584346;
        public static final int RSE_R_LINK_CTL_FB_TO_IVI_SET = 422584350;
        public static final int RSE_R_MAC_TO_IVI_SET = 422580240;
        public static final int RSE_R_MASSAGE_LEVEL_LR_SET = 3197;
        public static final int RSE_R_MASSAGE_LEVEL_RR_SET = 3198;
        public static final int RSE_R_MASSAGE_MODE_LR_SET = 3199;
        public static final int RSE_R_MASSAGE_MODE_RR_SET = 3200;
        public static final int RSE_R_MONITOR_SWITCH_FB_TO_IVI_SET = 422584352;
        public static final int RSE_R_MOVING_MODE_CONFIG_SET_GET = 0;
        public static final int RSE_R_NOT_DISTURB_MODE = 0;
        public static final int RSE_R_POI_ADDRESS = 0;
        public static final int RSE_R_POI_CODE = 0;
        public static final int RSE_R_POI_CODE_SET = 0;
        public static final int RSE_R_POI_LONGITUDE_LATITUDE_AND_ADDRESS = 0;
        public static final int RSE_R_POI_LONGITUDE_LATITUDE_AND_ADDRESS_SET = 0;
        public static final int RSE_R_POI_NAME = 0;
        public static final int RSE_R_POI_NAME_SET = 0;
        public static final int RSE_R_REAR_VIEW_WORKING_STATUS_SET = 0;
        public static final int RSE_R_REQUEST_AUDIO_TO_L_RSE_SET = 422584371;
        public static final int RSE_R_REQUEST_AUDIO_TO_PAD_SET = 422584368;
        public static final int RSE_R_REQUEST_TO_IVI_PAD_LRSE_AUDIO = 0;
        public static final int RSE_R_REQ_SYNC_LINK_INFO_SET = 422584365;
        public static final int RSE_R_REQ_SYNC_MEDIA_INFO_SET = 422584366;
        public static final int RSE_R_REST_MODE_CONFIG_SET_hal_only = 0;
        /**
         * The right rhythm ids are 0xc8d to 0xc90, which is 3213 to 3216. The left rhythm ids are
         * 0.
         */
        public static final int RSE_R_RHYTHM_COLOR1_SET = 0xc8d;
        public static final int RSE_R_RHYTHM_COLOR2_SET = 0xc8e;
        public static final int RSE_R_RHYTHM_COLOR3_SET = 0xc8f;
        public static final int RSE_R_RHYTHM_MODE_SET = 0xc90;
        public static final int RSE_R_RIGHT_CAST_TO_IVI_SET = 422584358;
        public static final int RSE_R_SCREEN_OFF_FB_TO_IVI_SET = 422584356;
        /**
         * 0xc91 is 3217 and 0xc92 on the next line is 3218, continuing the run from the rhythm
         * ids.
         */
        public static final int RSE_R_SCREEN_SWITCH_FB_TO_IVI_SET = 0xc91;
        public static final int RSE_R_SEND_KEYEVENT_SET = 0xc92;
        public static final int RSE_R_START_KARO_WAY_SET = 422584360;
        /**
         * 0xca9 is 3241. The left counterpart, RSE_L_VOLUME_TO_PAD_SET, is 0xc61 (3169), so these
         * two do not follow the 10485760 offset.
         */
        public static final int RSE_R_VOLUME_TO_PAD_SET = 0xca9;
        public static final int RSE_R_VOLUME_TO_IVI_PAD = 0;


        public static final int RSE_RR_BRIGHTNESS_CONTROL = 0;
        public static final int RSE_LR_BRIGHTNESS_CONTROL = 0;


        public static final int RSE_IVI_WIFI_STATE_TO_RSE_SET = 3104;
        public static final int RSE_IVI_SCREEN_OFF_TO_R_RSE_SET = 0;
        public static final int RSE_IVI_SCREEN_OFF_TO_L_RSE_SET = 0;


        public static final int RSE_IVI_PAD_TO_RSE_WIFI_USERNAME_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_WIFI_PASSWORD_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_CAST_SCREEN_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_RECEIVER_CONNECTION_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICRO_VOLUME_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_REVERB_SETTING_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_PAD_MAC_ADDRESS_SET = 0;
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


        public static final int RSE_WIRELESS_CHARGING_POWER = 0;
        public static final int RSE_IVI_PAD_TO_RSE_HOTSPOT_ENCRYPTION_METHOD_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_CHILD_MODE_PASSWORD_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_CHILD_MODE_OPEN_TIME_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_CHILD_MODE_SWITCH_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_KILL_BRIGHT_SCREEN_SET_GET = 0;


        public static final int RSE_IVI_PHONE_STATUS_PAD_TO_RSE_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MULT_WIFI_STATUS_FEEDBACK = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_SWITCH_MACHINE_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_LRSE_SWITCH_MACHINE_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_CAST_SCREEN_DIST_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_RECEIVER_ZENVIVIK_CONNECTION_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_DEFAULT_SOUND_MODE_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_PRIVINIX_METHOD_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_PRIVINIX_AMBIENT_LIGHT_STATUS_SET = 0;


        public static final int RSE_IVI_USE_AUDIO_PAD_TO_RSE_SET = 0;


        public static final int RSE_R_TO_IVI_PAD_SWITCH_MACHINE_STATE = 0;
        public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_TIME_FEEDBACK = 0;
        public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_PASSWORD_FEEDBACK = 0;
        public static final int RSE_R_TO_IVI_PAD_APPLY_CHILD_MODE_TIME_PASSWORD = 0;
        public static final int RSE_R_TO_IVI_PAD_CAST_STATE = 0;
        public static final int RSE_R_TO_IVI_PAD_REVERB_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_MICRO_VOLUME_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_MUSIC_SOURCE_SWITCH = 0;
        public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_SWITCH = 0;
        public static final int RSE_R_TO_IVI_PAD_HOTSPOT_LINK_STATE = 0;
        public static final int RSE_R_TO_IVI_PAD_LRSE_PRIVINIX_STATUS = 0;
        public static final int RSE_R_TO_IVI_PAD_SCENE_MODE = 0;
        public static final int RSE_R_TO_IVI_PAD_AMBIENT_LIGHT_MUSIC_RHYTHM_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_PRESET_SOUND_MODE_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_PRIVINIX_SYSTEM_RESET_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_CAMERA_STATUS = 0;
        public static final int RSE_R_TO_IVI_PAD_REQUEST_TO_TURN_ON_WIFI = 0;
        public static final int RSE_R_TO_IVI_PAD_HOTSPOT_LOCKED_METHOD_FEEDBACK = 0;
        public static final int RSE_R_TO_IVI_PAD_LRSE_REQUEST_OPEN_AUDIO_SWITCH = 0;
        public static final int RSE_R_TO_IVI_PAD_MUSIC_SWITCH = 0;
        public static final int RSE_R_TO_IVI_PAD_MEDIA_STATUS_CONTROL = 0;

        /**
         * The constructor always throws, so Rse is used only through its constants.
         */
        public Rse() {
            throw new RuntimeException("Stub!");
        }
	}



// Integer feature identifiers for the vehicle's BYD auto interface, grouped by subsystem.
    public static class Reminder {
        public static final int REMINDER_VOICE_WARN = 0;


        /**
         * 0xbd6 is 3030 in decimal. REMINDER_VOICE_WARN above is 0 and shares that value with the
         * zero ids in the other groups.
         */
        public static final int REMINDER = 0xbd6;

        /**
         * The constructor always throws, so the class cannot be instantiated. Read its constants
         * statically.
         */
        public Reminder() {
            throw new RuntimeException("Stub!");
        }
    }


    /**
     * Only the one-touch alarm, airbag and MCU ids are nonzero. The other Rescue ids are 0 and
     * match each other.
     */
    public static class Rescue {
        public static final int RESCUE_ECALL_HANGUP = 0;

        public static final int RESCUE_PAB_SWITCH_BUTTON_CONFIG = 0;
        public static final int RESCUE_PAB_SW_SWITCH_STATUS = 0;
        public static final int RESCUE_ONE_TOUCH_ALARM_STATE_SET = 0;


        /**
         * The main, deputy and rear alarm ids step by 2: 1008730120, 1008730122 and 1008730124.
         */
        public static final int RESCUE_ONE_TOUCH_ALARM_STATE_MAIN = 1008730120;
        public static final int RESCUE_ONE_TOUCH_ALARM_STATE_DEPUTY = 1008730122;
        public static final int RESCUE_ONE_TOUCH_ALARM_STATE_REAR = 1008730124;
        public static final int RESCUE_CALL_AIRBAG_STATE = 146800648;


        /**
         * This value is negative because its top bit is set; as an unsigned 32-bit value it is
         * 0xAA000028. Widening it to long sign-extends it, so use Integer.toUnsignedLong when it
         * must be compared with an unsigned id.
         */
        public static final int RESCUE_INFO_TO_MCU_SET = -1442840536;
        public static final int RESCUE_INFO_FROM_MCU = 1070596116;
        /**
         * This value is also negative; as an unsigned 32-bit value it is 0x9900001B, so the same
         * sign-extension rule applies when it is widened or printed.
         */
        public static final int RESCUE_INFO_FROM_MCU_2nd = -1728053221;

        /**
         * The constructor always throws, so Rescue is used only through its constants.
         */
        public Rescue() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Rear {

        /**
         * This is the only nonzero id in Rear. The remaining Rear ids are all 0.
         */
        public static final int REAR_VIEW_MIRROR_ANTIGLARE_STATE = 999292984;


        public static final int REAR_VIEW_MIRROR_MOVING_STATE = 0;
        public static final int REAR_VIEW_MIRROR_STATE = 0;


        public static final int REAR_VIEW_MIRROR_DIMMING_GEAT_IN_STREAMING_MEDIA = 0;
        public static final int REAR_VIEW_MIRROR_STATUS_IN_STREAMING_MEDIA = 0;

        /**
         * The constructor always throws, so Rear is used only through its constants.
         */
        public Rear() {
            throw new RuntimeException("Stub!");
        }
    }

// Nested classes holding feature ID constants for radio, radar, QCFS, power, PM2.5, phone, panorama and OTA.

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

    /**
     * Holder of int feature ids, grouped into nested classes. Every field is a compile-time constant,
     * so callers compile the number into their own code. A changed value reaches a caller only after
     * that caller is rebuilt. Reading one of these fields does not run the nested class's initializer,
     * so the throwing constructors never get in the way of using the ids.
     */

    public static class Mqtt {

        /**
         * This id is negative because its top bit is set; read as unsigned, -1728052982 is
         * 2566914314. MQTT_DIAGNOSE_GUID_UUID is this value plus one.
         */
        public static final int MQTT_DIAGNOSE_RESULT = -1728052982;

        /**
         * This _SET id is 285212672 (0x11000000) above MQTT_DIAGNOSE_RESULT, not one above it as
         * in the small-numbered pairs.
         */
        public static final int MQTT_DIAGNOSE_RESULT_SET = -1442840310;

        public static final int MQTT_DIAGNOSE_GUID_UUID = -1728052981;

        /**
         * In the small-numbered range, each _SET id is the id just before it plus one. Here that
         * is 2824 then 2825, and in Motor it is 2815 then 2816, 2818 then 2819, and 2821 then
         * 2822.
         */
        public static final int MQTT_RESET_MODEM_STATUS = 2824;// 0x00000b08

        public static final int MQTT_RESET_MODEM_STATUS_SET = 2825;// 0x00000b09


        /**
         * Every id in this file that is set to 0 has the same value as all the others set to 0. A
         * comparison or lookup by id cannot tell them apart, and no two of them may label cases in
         * the same switch statement.
         */
        public static final int MQTT_VHDS_TWOC_SERVICE_CALLBACK = 0;

        public static final int MQTT_VHDS_TWOC_SETVICE_INFO_SET = 0;


        public static final int MQTT_SENT_MONITOR_TABLE_SET = 0;


        public static final int MQTT_DYNAMIC_DATA_CALLBACK = 0;

        /**
         * Always throws, so Mqtt cannot be instantiated and its ids are used only as static
         * fields.
         */
        public Mqtt() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Motor {

        /**
         * Motor ids run from 2814 through 2822 without a gap, and the trailing hex comments give
         * the same numbers, e.g. 2814 = 0xAFE.
         */
        public static final int MOTOR_ANGLE = 2814;// 0x00000AFE

        public static final int MOTOR_LOCK = 2815;// 0x00000AFF
        public static final int MOTOR_LOCK_SET = 2816;// 0x00000B00
        public static final int MOTOR_POS = 2817;// 0x00000B01
        public static final int MOTOR_POWER_STATE = 2818;// 0x00000b02
        public static final int MOTOR_POWER_STATE_SET = 2819;// 0x00000b03

        public static final int MOTOR_SPEED = 2820;// 0x00000b04
        public static final int MOTOR_STATE = 2821;// 0x00000b05

        public static final int MOTOR_STATE_SET = 2822;// 0x00000b06

        /**
         * Always throws, so Motor cannot be instantiated.
         */
        public Motor() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Location {

        public static final int LOCATION_ALTITUDE_DIRECTION_SET = 0;
        public static final int LOCATION_ALTITUDE_INT_SET = 0;
        public static final int LOCATION_ALTITUDE_DECIMAL_SET = 0;
        public static final int LOCATION_LATITUDE_INT_SET = 0;
        public static final int LOCATION_LATITUDE_DECIMAL_SET = 0;
        public static final int LOCATION_LONGITUDE_INT_SET = 0;
        public static final int LOCATION_LONGITUDE_DECIMAL_SET = 0;
        public static final int LOCATION_GPS_SPPED_SET = 0;
        public static final int LOCATION_VISIBLE_SATELLITE_NUMBER_SET = 0;

        public static final int LOCATION_FIXPOSITION_SET = 0;

        public static final int LOCATION_LATITUDE_TYPE_SET = 0;

        public static final int LOCATION_LATITUDE_VALUE_SET = 0;

        public static final int LOCATION_LONGITUDE_TYPE_SET = 0;

        public static final int LOCATION_LONGITUDE_VALUE_SET = 0;
        public static final int LOCATION_ORIENTATION_SET = 0;


        /**
         * This id is negative because its top bit is set; read as unsigned it is 2852126772. Among
         * the Location _SET ids, it is the only one that is not 0.
         */
        public static final int LOCATION_SET_LOCATION_INFO_SET = -1442840524;

        /**
         * The Location read ids lie between 2791 and 2811, just below the Motor range that starts
         * at 2814.
         */
        public static final int LOCATION_ALTITUDE = 2791;// 0x00000AE7
        public static final int LOCATION_CHANGE = 2795;// 0x00000aeb

        public static final int LOCATION_FIXPOSITION = 2796;// 0x00000aec
        public static final int LOCATION_LATITUDE_TYPE = 2801;// 0x00000af1
        public static final int LOCATION_LATITUDE_VALUE = 2803;// 0x00000af3

        public static final int LOCATION_LONGITUDE_TYPE = 2807;// 0x00000af7
        public static final int LOCATION_LONGITUDE_VALUE = 2809;// 0x00000af9
        public static final int LOCATION_ORIENTATION = 2811;// 0x00000afb

        /**
         * Always throws, so Location cannot be instantiated.
         */
        public Location() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Light {
        public static final int LIGHT_FOOT_LIGHT = 0;
        public static final int LIGHT_HIGH_BEAM_LIGHT = 0;
        public static final int LIGHT_KNOB_CURRENT_GEAR = 0;
        public static final int LIGHT_LEFT_DAYTIME_LIGHT_STATE = 0;
        public static final int LIGHT_LEFT_DIMMING_CONTROL_CONFIG = 0;
        public static final int LIGHT_LEFT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;
        public static final int LIGHT_LM_READ_LIGHT_ROTATE_SWITCH = 0;
        public static final int LIGHT_LM_READ_LIGHT_ROTATE_SWITCH_SET = 0;
        public static final int LIGHT_LM_READ_LIGHT_SWITCH = 0;
        public static final int LIGHT_LM_READ_LIGHT_SWITCH_SET = 0;
        public static final int LIGHT_LOW_BEAM_LIGHT = 0;
        public static final int LIGHT_LOW_BEAM_LIGHTS_STATE = 0;
        public static final int LIGHT_POSITION_LIGHT_DISPLAY_FEEDBACK = 0;

        public static final int LIGHT_POSITION_LIGHT_DISPLAY_SET = 0;
        public static final int LIGHT_POSITION_LIGHT_DISPLAY_FUNCTION_FLAG = 0;
        public static final int LIGHT_RIGHT_DAYTIME_LIGHT_STATE = 0;

        public static final int LIGHT_RIGHT_DIMMING_CONTROL_CONFIG = 0;

        public static final int LIGHT_RIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;

        public static final int LIGHT_RM_READ_LIGHT_ROTATE_SWITCH = 0;
        public static final int LIGHT_RM_READ_LIGHT_ROTATE_SWITCH_SET = 0;
        public static final int LIGHT_RM_READ_LIGHT_SWITCH = 0;
        public static final int LIGHT_RM_READ_LIGHT_SWITCH_SET = 0;
        public static final int LIGHT_RR_READ_LIGHT_SWITCH = 0;
        public static final int LIGHT_RR_READ_LIGHT_SWITCH_SET = 0;
        public static final int LIGHT_SIDE_LIGHT = 0;
        public static final int LIGHT_SMALL_LIGHT_STATE = 0;
        public static final int LIGHT_TURN_SIGNAL_LIGHT = 0;
        public static final int LIGHT_TURN_SIGNAL_LIGHT_SET = 0;
        public static final int LIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;
        public static final int LIGHT_TURN_SIGNAL_LIGHTS_STATE = 0;


        public static final int LIGHT_LR_READ_LIGHT_SWITCH_SET = 0;


        public static final int LIGHT_LF_READ_LIGHT_SWITCH_SET = 0;


        public static final int LIGHT_RF_READ_LIGHT_SWITCH_SET = 0;

        public static final int LIGHT_ADB_STATE_SET = 0;

        public static final int LIGHT_LF_READ_LIGHT_SWITCH = 0;


        public static final int LIGHT_RF_READ_LIGHT_SWITCH = 0;


        public static final int LIGHT_LR_READ_LIGHT_SWITCH = 0;


        public static final int LIGHT_RIGHT_DAYTIME_LIGHT_STATE_hal_only = 0;

        public static final int LIGHT_HAS_DAY_RUNNING_LIGHT_AUTO_475 = 0;
        /**
         * This id is negative because its top bit is set; read as unsigned it is 3133145124. The
         * _475 variant above it is 0.
         */
        public static final int LIGHT_HAS_DAY_RUNNING_LIGHT_AUTO_3AC = -1161822172;

        public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE = 985661476;

        public static final int LIGHT_AUTO_SWITCH = 321912880;

        public static final int LIGHT_FRONT_FOG_LIGHT = 321912846;

        /**
         * Each right-side ADB id is its left-side id plus 1048576 (0x100000), e.g. 985661468 +
         * 1048576 = 986710044. The same gap holds for LIGHT_LF_ADB_CONFIG to LIGHT_RF_ADB_CONFIG
         * and for LIGHT_GROUP_LEFT_LIGHT to LIGHT_GROUP_RIGHT_LIGHT.
         */
        public static final int LIGHT_LF_ADB_STATE = 985661468;

        public static final int LIGHT_LF_ADB_CONFIG = 985661474;

        public static final int LIGHT_RF_ADB_STATE = 986710044;

        public static final int LIGHT_RF_ADB_CONFIG = 986710050;

        public static final int LIGHT_AFS_SWITCH = 1237319724;

        /**
         * The left and right turn signal ids are consecutive, and LIGHT_FRONT_FOG_LIGHT and
         * LIGHT_REAR_FOG_LIGHT take the next two values, 321912846 and 321912847.
         */
        public static final int LIGHT_LEFT_TURN_SIGNAL_LIGHT = 321912844;

        public static final int LIGHT_RIGHT_TURN_SIGNAL_LIGHT = 321912845;

        public static final int LIGHT_DAY_RUNNING_LIGHT_CONFIG = 0;

        public static final int LIGHT_TRAILER_LAMP_CHECK_STATE = 0;

        public static final int LIGHT_TRAILER_LAMP_CHECK_STATE_SET = 0;

        public static final int LIGHT_EMERGENCY_WARNING_LIGHT_STATE = 0;

        public static final int LIGHT_CMD_DOUBLE_FLASH_STATE = 960495667;

        public static final int LIGHT_CMD_STOP_LIGHT_STATE = 0;

        public static final int LIGHT_CMD_REVERSING_LIGHT_STATE = 0;

        public static final int LIGHT_CMD_DAY_RUNNING_LIGHT_STATE = 0;

        public static final int LIGHT_CMD_SEQUENTIAL_STATE = 0;

        public static final int LIGHT_GROUP_LEFT_LIGHT = 985661451;

        public static final int LIGHT_GROUP_RIGHT_LIGHT = 986710027;

        public static final int LIGHT_FRONT_FOG_LIGHT_SET = 0;

        public static final int LIGHT_REAR_FOG_LIGHT = 321912847;

        public static final int LIGHT_REAR_FOG_LIGHT_SET = 0;

        public static final int LIGHT_REAR_FOG_LAMPS = 0;

        public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE_SET = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_MODE_SET = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_COLOR_SET = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_BRIGHTNESS_SET = 0;

        public static final int LIGHT_ATMOSPHERE_ENVIRNMENTAL_MODE_SWITCH_SET = 0;

        public static final int LIGHT_ATMOSPHERE_WELCOME_CELEMONY_SWITCH_SET = 0;

        public static final int LIGHT_ATMOSPHERE_WARNING_AUXILIARY_SWITCH_SET = 0;

        public static final int LIGHT_STAR_ROOF_ATMOSPHERE_SWITCH_SET = 0;

        public static final int LIGHT_STAR_ROOF_MODE_SET = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_MODE = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_COLOR = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_BRIGHTNESS = 0;

        public static final int LIGHT_ATMOSPHERE_ENVIRNMENTAL_MODE_SWITCH_FLAG = 0;

        public static final int LIGHT_ATMOSPHERE_ENVIRNMENTAL_MODE_SWITCH = 0;

        public static final int LIGHT_ATMOSPHERE_WELCOME_CELEMONY_SWITCH_FLAG = 0;

        public static final int LIGHT_ATMOSPHERE_WELCOME_CELEMONY_SWITCH = 0;

        public static final int LIGHT_ATMOSPHERE_WARNING_AUXILIARY_SWITCH_FLAG = 0;

        public static final int LIGHT_ATMOSPHERE_WARNING_AUXILIARY_SWITCH = 0;

        public static final int LIGHT_STAR_ROOF_ATMOSPHERE_MODE = 0;

        public static final int LIGHT_FSE_ATMOSPHERE_CUSTOM_MODE_SET_hal_only = 0;

        public static final int LIGHT_FSE_ATMOSPHERE_CUSTOM_COLOR_SET_hal_only = 0;

        public static final int LIGHT_FSE_ATMOSPHERE_CUSTOM_BRIGHTNESS_SET_hal_only = 0;

        public static final int LIGHT_FSE_STAR_ROOF_ATMOSPHERE_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_FSE_STAR_ROOF_MODE_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_CUSTOM_MODE_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_CUSTOM_COLOR_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_CUSTOM_BRIGHTNESS_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_ENVIRNMENTAL_MODE_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_WELCOME_CELEMONY_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_WARNING_AUXILIARY_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_RCS_STAR_ROOF_ATMOSPHERE_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_RCS_STAR_ROOF_MODE_SET_hal_only = 0;

        public static final int LIGHT_RCS_DYNAMIC_COLORFUL_SWITHCH_STATE_SET_hal_only = 0;

        public static final int LIGHT_RCS_DYNAMIC_COLORFUL_MODE_SET_hal_only = 0;

        public static final int LIGHT_RCS_MUSIC_RHYTHM_MODE_SET_hal_only = 0;

        public static final int LIGHT_FSE_DYNAMIC_COLORFUL_SWITHCH_STATE_SET_hal_only = 0;

        public static final int LIGHT_FSE_DYNAMIC_COLORFUL_MODE_SET_hal_only = 0;

        public static final int LIGHT_FSE_MUSIC_RHYTHM_MODE_SET_hal_only = 0;

        public static final int LIGHT_RSE_DYNAMIC_COLORFUL_SWITHCH_STATE_SET = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE = 0;

        public static final int LIGHT_RSE_DYNAMIC_COLORFUL_MODE_SET = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_MODE = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_FLAG = 0;

        public static final int LIGHT_RSE_MUSIC_RHYTHM_MODE_SET = 0;

        public static final int LIGHT_MUSIC_RHYTHM_MODE = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_ONLINE = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_MODE_SET = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_FLAG_2EB = 0;

        public static final int LIGHT_MUSIC_RHYTHM_MODE_SET = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_2EB = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_MODE_2EB = 0;

        public static final int LIGHT_MUSIC_RHYTHM_MODE_2EB = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_SET = 0;

        public static final int LIGHT_STAR_ROOF_ATMOSPHERE_SWITCH_STATUS = 0;

        public static final int LIGHT_STAR_RING_ATMOSPHERE_LAMP_COLOR = 0;

        public static final int LIGHT_STAR_RING_ATMOSPHERE_LAMP_BRIGHTNESS = 0;

        public static final int LIGHT_STAR_SKY_ATMOSPHERE_LAMP_COLOR = 0;

        public static final int LIGHT_STAR_SKY_ATMOSPHERE_LAMP_BRIGHTNESS = 0;

        public static final int LIGHT_STAR_ROOF_ATMOSPHERE_FUNCTION_FLAG = 0;

        public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE_3rd = 0;

        /**
         * 2725 is 0xAA5, so this id sits below the Location range that starts at 2791.
         */
        public static final int LIGHT_ILLUMINATION_LEVEL = 2725;//0x00000aa5

        /**
         * Always throws, so Light cannot be instantiated.
         */
        public Light() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Instrument declares no constructor, so Java supplies the default public one. Unlike the
     * other nested classes, new Instrument() succeeds.
     */
    public static class Instrument {

        public static final int INSTRUMENT_10MIN_NONKEY_START = 0;

        public static final int INSTRUMENT_2IN1_ACC_DISTANCE = 0;
        public static final int INSTRUMENT_2IN1_ACC_TEXT_PROMPT = 0;
        public static final int INSTRUMENT_2IN1_ACC_TIME_DISTANCE = 0;
        public static final int INSTRUMENT_2IN1_ACC_WORK_INTERFACE = 0;
        public static final int INSTRUMENT_2IN1_FAULT_FRONT_FOG_LIGHT_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_FRONT_FOG_LIGHT_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_CURRENT_JOURNEY_DRIVE_MILEAGE = 0;
        public static final int INSTRUMENT_2IN1_CURRENT_JOURNEY_DRIVE_TIME = 0;
        public static final int INSTRUMENT_2IN1_CURRENT_JOURNEY_INTERFACE = 0;
        public static final int INSTRUMENT_2IN1_BODY_POSITION = 0;
        public static final int INSTRUMENT_2IN1_DIRECTION_INFO = 0;
        public static final int INSTRUMENT_2IN1_DISCHARGE_UI = 0;
        public static final int INSTRUMENT_2IN1_DISCHARGE_MODE = 0;
        public static final int INSTRUMENT_2IN1_DISCHARGE_ELEC_ENERGY = 0;
        public static final int INSTRUEMNT_2IN1_FIRST_MENU = 0;
        public static final int INSTRUEMNT_2IN1_SECOND_MENU = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ELEC_PARKING_STATE_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ELEC_PARKING_STATE_INDICATOR_COLOR = 0;

        public static final int INSTRUMENT_2IN1_FAULT_BRAKE_SYS_FAILURE_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_BRAKE_SYS_FAILURE_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_COOLANT_TEMP_HIGH_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_COOLANT_TEMP_HIGH_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DASHBOARD_ALARM = 0;
        public static final int INSTRUMENT_2IN1_FAULT_CRUISE_CTRL_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_CRUISE_CTRL_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_CRUISE_MAIN_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_CRUISE_MAIN_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DISCHARGE_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DISCHARGE_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DRIVE_POWER_LIMIT_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DRIVE_POWER_LIMIT_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ECO_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ECO_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ENGINE_FAILURE_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ENGINE_FAILURE_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ENGINE_SPPED_HIGH = 0;
        public static final int INSTRUMENT_2IN1_FAULT_EV_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_EV_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_GPF_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_GPF_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_GRASS_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_GRASS_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_HEV_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_HEV_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_FUEL_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_FUEL_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_OIL_PRESSURE_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_OIL_PRESSURE_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_POWER_BATTERY_WARN_LIGHT = 710934566;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_POWER_BATTERY_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_MAIN_ALARM_INDICATOR = 694157326;
        public static final int INSTRUMENT_2IN1_FAULT_MAIN_ALARM_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_MUDDY_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_MUDDY_INDICATOR_COLOR = 0;
        /**
         * The ABS and ESP warning ids differ by 24; all the *_COLOR ids beside them are 0.
         */
        public static final int INSTRUMENT_2IN1_FAULT_ABS_FAILURE_WARN_LIGHT = 659554324;
        public static final int INSTRUMENT_2IN1_FAULT_ABS_FAILURE_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ESP_FAILURE_WARN_LIGHT = 659554348;
        public static final int INSTRUMENT_2IN1_FAULT_ESP_FAILURE_WARN_LIGHT_COLOR = 0;


        /**
         * Instrument-cluster identifiers. As elsewhere, most are 0, so only the nonzero ones can be
         * told apart by value.
         */
        /**
         * Throws on every call, as in the other nested classes.
         */
        public Instrument() { throw new RuntimeException("Stub!"); }

        public static final int INSTRUMENT_RADIO_INFO_SET = 0;

        public static final int INSTRUMENT_RADIO_INFO_RESULT = 1108152336;

        public static final int INSTRUMENT_RADIO_STATE_SET = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_LEFT_STATE = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_RIGHTT_STATE = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_LEFT_COLOR = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_RIGHT_COLOR = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_SOUND = 0;

        public static final int INSTRUMENT_TARGET_COMPANY_ADDRESS_INFO_SET = 0;

        public static final int INSTRUMENT_TARGET_HOME_ADDRESS_INFO_SET = 0;

        public static final int INSTRUMENT_TARGET_NEXT_PATHNAME_INFO_SET = 0;

        public static final int INSTRUMENT_RESPONSE_BLE_RESULT = 0;

        public static final int INSTRUMENT_SEEK_PHISICAL_KEY_RESULT = 0;

        public static final int INSTRUMENT_SEARCH_APPLE_KEY_RESULT = 0;

        public static final int INSTRUMENT_RESPONSE_BLE_COMMAND = 0;

        public static final int INSTRUMENT_REMOTE_DRIVING_REMINDER = 0;

        public static final int INSTRUMENT_QUICK_AIR_LEAK = 0;

        public static final int INSTRUMENT_SCREEN_TYPE = 0;

        public static final int INSTRUMENT_POWER_ON_ERROR_INFO = 0;

        public static final int INSTRUMENT_POWER_OFF_ERROR_INFO = 0;

        public static final int INSTRUMENT_POWER_OFF_UI_PROMPT = 0;

        public static final int INSTRUMENT_THREE_LINE_LYRICS_SET = 0;

        public static final int INSTRUMENT_UNIT_TEMPERATURE_SET = 0;

        public static final int INSTRUMENT_UNIT_POWER_SET = 0;

        public static final int INSTRUMENT_UNIT_PRESSURE_SET = 0;

        public static final int INSTRUMENT_UNIT_RESET_SET = 0;

        public static final int INSTRUMENT_UNIT_FUELCON_ONLINE = 0;

        /**
         * The _ONLINE identifiers here are negative, while INSTRUMENT_UNIT_FUELCON_DISTANCE is
         * positive. Related names carry unrelated signs and magnitudes.
         */
        public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE_ONLINE = -910163931;

        public static final int INSTRUMENT_UNIT_TEMPERATURE_ONLINE = -910163936;

        public static final int INSTRUMENT_UNIT_POWER_ONLINE = 0;

        public static final int INSTRUMENT_UNIT_PRESSURE_ONLINE = 0;

        public static final int INSTRUMENT_UNIT_TEMPERATURE = 0;

        public static final int INSTRUMENT_UNIT_TEMPERATURE_0A = 0;

        public static final int INSTRUMENT_UNIT_POWER = 0;

        public static final int INSTRUMENT_UNIT_PRESSURE = 0;

        public static final int INSTRUMENT_UNIT_FUELCON = 0;

        public static final int INSTRUMENT_UNIT_INSTANT_FUELCON = 0;

        public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE = 1237319717;

        /**
         * The *_SYSTEM and *_FUNCTION identifiers from here to INSTRUMENT_SUNROOF_SYSTEM lie
         * between 2613 and 2654 and are not in numeric order. Sort by value, not by position, if
         * order matters.
         */
        public static final int INSTRUMENT_TRANSMISSION_SYSTEM = 2654;

        public static final int INSTRUMENT_TRANSMISSION_FUNCTION = 2653;

        public static final int INSTRUMENT_STEERING_SYSTEM = 2641;

        public static final int INSTRUMENT_RIGHT_FRONT_LIGHT_SYSTEM = 2625;

        public static final int INSTRUMENT_PREDICTIVE_BRAKE_SYSTEM = 2613;

        public static final int INSTRUMENT_TRAFFIC_SIGN_RECOGNITION_SYSTEM = 2652;

        public static final int INSTRUMENT_SUNROOF_SYSTEM = 2642;

        public static final int INSTRUMENT_SVS_INDICATOR = 0;

        public static final int INSTRUMENT_WATER_TEMP_METER_PERCENT = 0;

        public static final int INSTRUMENT_SECURITY_ELECTRICITY = 0;

        public static final int INSTRUMENT_POWER_MAINTENANCE_QUIT_PEM_FLAG = 0;

        public static final int INSTRUMENT_REAR_FOG_LAMPS_SWITCH_STATE = 0;

        public static final int INSTRUMENT_PEM_LITTLE_SECTION_QUANTITY_SET = 0;

        public static final int INSTRUMENT_PEM_SECTION_AMOUNT_SET = 0;

        public static final int INSTRUMENT_PEM_FIRST_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_SECOND_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_THIRD_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_FOURTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_FIFTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_SIXTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_SEVENTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_NINTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_TENTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_FIRST_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_SECOND_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_THIRD_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_FOURTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_FIFTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_SIXTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_SEVENTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_NINTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_TENTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_FIRST_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_SECOND_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_THIRD_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_FOURTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_SIXTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_SEVENTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_NINTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_TENTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_TOTAL_ENERGY_CONSUMPTION_OPTIMIZATION = 0;

        public static final int INSTRUMENT_PEM_FUNCTION_VALID_FLAG = 0;

        public static final int INSTRUMENT_PEM_FUNCTION_SWITCH_STATUS_SET = 0;

        public static final int INSTRUMENT_PEM_FUNCTION_MAPPING_NAVI_STATUS_SET = 0;

        public static final int INSTRUMENT_SOC_BALANCE_LOWER_LIMIT = 0;

        public static final int INSTRUMENT_SEND_DESTINATION_STATUS_SET = 0;

        public static final int INSTRUMENT_SEND_NAVI_STATUS_SET = 0;

        public static final int INSTRUMENT_PLANNED_CAR_DAY = 0;

        public static final int INSTRUMENT_PLANNED_CAR_MONTH = 0;

        public static final int INSTRUMENT_PLANNED_CAR_TODAY_TOMORROW = 0;

        public static final int INSTRUMENT_PLANNED_CAR_HOUR = 0;

        public static final int INSTRUMENT_PLANNED_CAR_MINUTE = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_DAY = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_MONTH = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_TODAY_TOMORROW = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_HOUR = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_MINUTE = 0;

        public static final int INSTRUMENT_SPEED_REMINDER = 0;

        /**
         * This field is 0, while INSTRUMENT_UNIT_FUELCON_DISTANCE (1237319717) and
         * INSTRUMENT_UNIT_FUELCON_DISTANCE_ONLINE (-910163931) are nonzero. The three cannot be
         * derived from one another.
         */
        public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE_SET = 0;

        public static final int INSTRUMENT_REAR_FOG_LAMPS_SWITCH_SET = 0;

        public static final int INSTRUMENT_REMAINING_DISCHARGE_TIME = 0;

        public static final int INSTRUMENT_TRAFFIC_SIGN_IDENTIFY = 0;

        public static final int INSTRUMENT_TRAFFIC_SIGN_IDENTIFY_VALUE = 0;

        public static final int INSTRUMENT_TRAFFIC_SIGN_IDENTIFY_23A = 0;

        public static final int INSTRUMENT_SRS_BREAKDOWN = 0;

        public static final int INSTRUMENT_TIRE_PRESSURE_BREAKDOWN = 0;

        public static final int INSTRUMENT_SMART_ENTRY_REPLY_IKEY_SEARCH_DATA_STATE = 0;

        public static final int INSTRUMENT_SEARCH_APPLE_KEY_SET = 0;

        public static final int INSTRUMENT_SMART_KEY_SYS_WARN_LIGHT = 0;

        public static final int INSTRUMENT_SAFETY_DISPLAY_STATE_SET = 0;

        public static final int INSTRUMENT_REMAIN_DRIVING_TIME_DAY_SET = 0;

        public static final int INSTRUMENT_SPORT_MEMORY_GUIDE_USER_ACT_SET = 0;

        public static final int INSTRUMENT_SAVE_MEMORY_GUIDE_USER_ACT_SET = 0;

        public static final int INSTRUMENT_TRAVEL_TIME_DISPLAY_STATE = 0;

        public static final int INSTRUMENT_REGISTER_APPLE_KEY_SET = 0;
    }



// Vehicle feature identifier constants, grouped by subsystem into nested classes.

    /**
     * Engine-related identifiers. Every field is a static final int set from a literal, so it is a
     * compile-time constant that the Java compiler copies into each caller. Changing a value here
     * does not reach callers that are already compiled until they are rebuilt.
     */
    public static class Engine {
        /**
         * This constructor throws on every call, so the class is only a holder for its static
         * fields. A subclass constructor must chain to it and would throw too.
         */
        public Engine() { throw new RuntimeException("Stub!"); }

        /**
         * Most fields in this group hold 0 and so share one value. Code that receives an
         * identifier cannot tell those fields apart, and two of them used as case labels in one
         * switch fail to compile as duplicates.
         */
        public static final int ENGINE_CODE = 0;

        public static final int ENGINE_DISPLACEMENT = 0;

        public static final int ENGINE_HAS_ENGINE_VOICE_SIMULATOR = 0;

        public static final int ENGINE_HAS_ENGINE_VOICE_SOURCE = 0;

        public static final int ENGINE_MOTOR_INPUT_VOLTAGE = 0;

        public static final int ENGINE_OIL_LEVEL = 0;

        public static final int ENGINE_POWER = 0;

        public static final int ENGINE_POWER_YUN = 0;

        public static final int ENGINE_SPEED = 0;

        public static final int ENGINE_SPEED_WARNING = 0;

        public static final int ENGINE_VOICE_SIMULATOR_STATE = 0;

        public static final int ENGINE_VOICE_SIMULATOR_STATE_SET = 0;

        public static final int ENGINE_SIMULATOR_SOURCE_TYPE_SET = 0;

        public static final int ENGINE_SIMULATOR_SOURCE_TYPE = 0;

        public static final int ENGINE_FRONT_MOTOR_SPEED = 0;

        public static final int ENGINE_REAR_MOTOR_SPEED = 0;

        public static final int ENGINE_FRONT_MOTOR_TORQUE = 0;

        public static final int ENGINE_REAR_MOTOR_TORQUE = 0;

        public static final int ENGINE_REAR_MOTOR_TORQUE_F = 0;

        public static final int ENGINE_REAR_MOTOR_TORQUE_F_DM40 = 0;

        public static final int ENGINE_REAR_MOTOR_TORQUE_F_DM40_464 = 0;

        public static final int ENGINE_COOLANT_LEVEL = 0;

        /**
         * Only the nonzero fields in this group differ from one another by value. An equality
         * check can single out one of them but cannot single out any field declared as 0.
         */
        public static final int ENGINE_SPEED_GB = 282066952;

        /**
         * Identifiers include negative ints, so treat each one as an opaque 32-bit value. A test
         * such as "id < 0 means absent" would reject ENGINE_SIMULATOR_SOURCE_TYPE_2nd.
         */
        public static final int ENGINE_SIMULATOR_SOURCE_TYPE_2nd = -1728052970;

        public static final int ENGINE_HAS_ENGINE_VOICE_SOURCE_2nd = -1728052969;

        /**
         * The three _2nd identifiers are consecutive (-1728052971, -1728052970, -1728052969) but
         * are not declared in numeric order. Declaration order says nothing about value order.
         */
        public static final int ENGINE_VOICE_SIMULATOR_STATE_2nd = -1728052971;

        /**
         * ENGINE_STATE_S (1973) and ENGINE_STATE (282067000) differ, so a suffixed name is a
         * separate identifier, not an alias of the plain one.
         */
        public static final int ENGINE_STATE_S = 1973;

        public static final int ENGINE_STATE = 282067000;
    }

    /**
     * Identifiers for the screen-notice pair; both hold distinct nonzero values.
     */
    public static class Func {
        /**
         * Throws on every call, as in Engine; use the static fields directly.
         */
        public Func() { throw new RuntimeException("Stub!"); }

        /**
         * The _SET identifier (1996) and the plain one (1995) differ by value, so a handler keyed
         * on one never matches the other.
         */
        public static final int FUNC_SCREEN_NOTICE_SET = 1996;

        public static final int FUNC_SCREEN_NOTICE = 1995;
    }

    /**
     * The largest group. As in Engine, most fields are 0 and indistinguishable by value, while the
     * nonzero ones mix positive and negative ints.
     */
    public static class Gb {
        /**
         * Throws on every call; the class exists only for its constants.
         */
        public Gb() { throw new RuntimeException("Stub!"); }

        public static final int GB_MIL_LIGHT = 0;

        public static final int GB_THIRD_GENERATION_ALGORITHM_ESTIMATE = 0;

        public static final int GB_PROBE_MAX_TEMP = 0;

        public static final int GB_PROBE_MIN_TEMP = 0;

        public static final int GB_BATTERY_PROBE_NUM = 0;

        public static final int GB_MAX_TEMP_PROBE_NUM = 0;

        public static final int GB_MIN_TEMP_PROBE_NUM = 0;

        public static final int GB_BMC_INSULATION_VALUE = 0;

        public static final int GB_INSULATION_VALUE = 0;

        public static final int GB_SINGLE_VOLTAGE_HIGH_ALARM = 608174104;

        public static final int GB_DC_SYSTEM_FAILURE = 650117154;

        public static final int GB_DYNAMIC_DATA_CALLBACK = -1728053217;

        public static final int GB_BATTERY_OVERCHARGE = 0;

        public static final int GB_SENT_MONITOR_TABLE_SET = -1442840543;

        public static final int GB_IPM_TEMP_STATE = 0;

        public static final int GB_EV_FUNCTION_LIMITED_240 = 0;

        /**
         * GB_EV_FUNCTION_LIMITED_244 is nonzero while GB_EV_FUNCTION_LIMITED_240 is 0. Names that
         * differ only in a numeric suffix do not follow a shared value pattern.
         */
        public static final int GB_EV_FUNCTION_LIMITED_244 = 608174120;

        public static final int GB_BATTERY_LEVEL_ALARM = 608174096;

        public static final int GB_BATTERY_HIGH_TEMP_ALARM = 608174092;

        public static final int GB_BATTERY_VOLTATE_LOW_ALARM = 0;

        public static final int GB_BATTERY_VOLTAGE_HIGH_ALARM = 0;

        public static final int GB_BATTERY_NOT_MATCH_ALARM = 0;

        public static final int GB_BATTERY_POOR_CONSISTENCY_ALARM = 0;

        public static final int GB_DM_PLATFORM = 0;

        public static final int GB_FRONT_MOTOR_BUS_VOLTAGE = 0;

        public static final int GB_REAR_MOTOR_BUS_VOLTAGE = 0;

        public static final int GB_FRONT_MOTOR_BUS_VOLTAGE_DM40_464 = 0;

        public static final int GB_REAR_MOTOR_BUS_VOLTAGE_DM40_464 = 0;

        public static final int GB_FRONT_MOTOR_BUS_VOLTAGE_DM40 = 0;

        public static final int GB_REAR_MOTOR_BUS_VOLTAGE_DM40 = 0;

        /**
         * The _10 and _20 identifiers differ by 8 (614465544 and 614465552). Neither value can be
         * derived from the number in its name.
         */
        public static final int GB_CHARGING_SYSTEM_FAILURE_10 = 614465544;

        public static final int GB_CHARGING_SYSTEM_FAILURE_20 = 614465552;

        public static final int GB_VOLTAGE_HIGH_INTERLOCK_ALARM = 608174142;

        public static final int GB_VOLTAGE_LOW_ALARM = 608174102;

        public static final int GB_LEAKAGE_ALARM = 0;

        public static final int GB_VACUUM_PUMP_SYSTEM_FAILURE = 0;

        public static final int GB_HIGH_TEMP_ALARM = 650117136;

        public static final int GB_WATE_TEMP_ALARM = 0;

        public static final int GB_SOC_LOW_ALARM = 0;

        public static final int GB_SOC_HIGH_ALARM = 0;

        public static final int GB_SOC_TRIP_ALARM = 0;

        public static final int GB_POWER_MOTOR_TEMP_STATE = 0;

        public static final int GB_TIME_STAME = 0;

        public static final int GB_2IN1_TOTAL_MILEAGE = 0;

        public static final int GB_TEMP_DIFF_ALARM = 0;

        public static final int GB_VOLTAGE_LEAKAGE_ALARM = 608174094;

        public static final int GB_THERMAL_RUNAWAY = 0;

        public static final int GB_DC_CHARGING_FAULT = 615514120;

        public static final int GB_SIMULATE_ALARM = 1841299490;

        public static final int GB_NOTICE_MCU_REPORT_TIME_STAME_SET = 0;

        public static final int GB_NOTIFY_MCU_REPORT_EDR_SET = 0;

        public static final int GB_OK_LIGHT_DISPLAY_STATE = 0;

        public static final int GB_LEFT_FRONT_MOTOR_IGBT_TEMP = 0;

        public static final int GB_LEFT_FRONT_MOTOR_TEMP = 0;

        public static final int GB_LEFT_FRONT_MOTOR_ACTUAL_TORQUE = 0;

        public static final int GB_LEFT_FRONT_MOTOR_DC_GENERATOR_CURRENT = 0;

        public static final int GB_LEFT_FRONT_MOTOT_ROTATION_SPEED = 0;

        public static final int GB_LEFT_REAR_MOTOR_IGBT_TEMP = 0;

        public static final int GB_LEFT_REAR_MOTOR_TEMP = 0;

        public static final int GB_LEFT_REAR_MOTOR_ACTUAL_TORQUE = 0;

        public static final int GB_LEFT_REAR_MOTOR_DC_GENERATOR_CURRENT = 0;

        public static final int GB_LEFT_REAR_MOTOT_ROTATION_SPEED = 0;

        public static final int GB_RIGHT_FRONT_MOTOR_IGBT_TEMP = 0;

        public static final int GB_RIGHT_FRONT_MOTOR_TEMP = 0;

        public static final int GB_RIGHT_FRONT_MOTOR_ACTUAL_TORQUE = 0;

        public static final int GB_RIGHT_FRONT_MOTOR_DC_GENERATOR_CURRENT = 0;

        public static final int GB_RIGHT_FRONT_MOTOT_ROTATION_SPEED = 0;

        public static final int GB_RIGHT_REAR_MOTOR_IGBT_TEMP = 0;

        public static final int GB_RIGHT_REAR_MOTOR_TEMP = 0;

        public static final int GB_RIGHT_REAR_MOTOR_ACTUAL_TORQUE = 0;

        public static final int GB_RIGHT_REAR_MOTOR_DC_GENERATOR_CURRENT = 0;

        public static final int GB_RIGHT_REAR_MOTOT_ROTATION_SPEED = 0;

        public static final int GB_FRONT_MOTOR_TEMP = 0;

        public static final int GB_TREAR_MOTOR_TEMP = 0;

        public static final int GB_FRONT_MOTOR_TEMP_DM40 = 0;

        public static final int GB_TREAR_MOTOR_TEMP_DM40 = 0;

        public static final int GB_FRONT_MOTOR_TEMP_DM40_464 = 0;

        public static final int GB_TREAR_MOTOR_TEMP_DM40_464 = 0;

        public static final int GB_FRONT_MOTOR_IPM_TEMP = 0;

        public static final int GB_REAR_MOTOR_IPM_TEMP = 0;

        public static final int GB_FRONT_MOTOR_IPM_TEMP_DM40 = 0;

        public static final int GB_REAR_MOTOR_IPM_TEMP_DM40 = 0;

        public static final int GB_FRONT_MOTOR_IPM_TEMP_DM40_464 = 0;

        public static final int GB_REAR_MOTOR_IPM_TEMP_DM40_464 = 0;

        public static final int GB_REAR_MOTOR_TARGET_TORQUE = 0;

        public static final int GB_IPM_TEMP_STATE_EV = 0;

        public static final int GB_SOC_UPWARD_CORRECTION_FACTOR = 0;
    }

    /**
     * Gearbox and brake identifiers. The nonzero values here are GEARBOX_EPB_STATE,
     * GEARBOX_AUTO_MODE_TYPE and GEARBOX_STATE.
     */
    public static class Gearbox {
        /**
         * Throws on every call; not meant to be instantiated.
         */
        public Gearbox() { throw new RuntimeException("Stub!"); }

        public static final int GEARBOX_EPB_STATE = 562036753;

        public static final int GEARBOX_AUTO_MODE_TYPE = 555745336;

        public static final int GEARBOX_CODE = 0;

        public static final int GEARBOX_AUTOMATIC_GEAR = 0;

        public static final int GEARBOX_TYPE = 0;

        public static final int GEARBOX_AUTOMATIC_GEAR_3rd = 0;

        public static final int GEARBOX_MANUAL_MODE_LEVEL = 0;

        public static final int GEARBOX_PARK_BRAKE_SWITCH = 0;

        public static final int GEARBOX_BRAKE_FLUID_LEVEL = 0;

        public static final int GEARBOX_BRAKE_PEDAL = 0;

        public static final int GEARBOX_ACTUAL_GERA_STATE = 0;

        /**
         * GEARBOX_STATE (2077) is small next to the other nonzero gearbox values. Do not assume
         * identifiers within one group share a magnitude or range.
         */
        public static final int GEARBOX_STATE = 2077;
    }


// Holder of nested static classes that declare feature ID constants for energy,
// diagnostics, doors, CPU, collision and charging.
    /**
     * Most IDs in this class are 0, so they are equal to each other. A switch over them with two
     * such labels will not compile, and a map keyed by ID keeps only one entry for all of them.
     * Only the nonzero values can tell features apart.
     */
    public static class Energy {
        /**
         * Every field here is a compile-time constant, so javac copies the number into each
         * calling class. After changing a value, recompile every caller, or the caller keeps using
         * the old number.
         */
        public static final int ENERGY_STATE = 0;
        public static final int ENERGY_OPERATION_MODE = 555745294;
        public static final int ENERGY_ROAD_SURFACE_MODE = 0;
        public static final int ENERGY_POWER_GENERATION_VALUE = 0;
        /**
         * This is one of only three large nonzero IDs in Energy, together with
         * ENERGY_OPERATION_MODE and ENERGY_DC_WORK_MODE. A check against 0 cannot tell the
         * zero-valued members apart.
         */
        public static final int ENERGY_POWER_GENERATION_STATE = 888143882;
        public static final int ENERGY_OPERATION_MODE_SET = 0;
        public static final int ENERGY_MODE_SET = 0;
        public static final int ENERGY_ROAD_SURFACE_KIND = 0;
        public static final int ENERGY_BCM_STATE_2nd = 0;
        public static final int ENERGY_OPERATION_MODE_2nd = 0;
        public static final int ENERGY_ROAD_SURFACE_MODE_2nd = 0;
        public static final int ENERGY_BCM_STATE = 0;
        public static final int ENERGY_BCM_STATE_ALL = 0;
        public static final int ENERGY_OPERATION_MODE_ev = 0;
        public static final int ENERGY_MODE_INSTRUMENT = 0;
        public static final int ENERGY_MODE_INSTRUMENT_50 = 0;
        public static final int ENERGY_MODE_INSTRUMENT_44 = 0;
        public static final int ENERGY_LOW_VOLTAGE_POWER_LIMIT = 0;

        public static final int ENERGY_DC_WORK_MODE = 919601200;
        /**
         * 1932 to 1936 are consecutive, and 1950 and 1952 follow. The compiler does not reject
         * equal values, so a new ID placed here must be checked by hand against these.
         */
        public static final int ENERGY_DC_BUS_VOLTAGE = 1932;
        public static final int ENERGY_DC_CHARGING_PORT_TEMP = 1933;
        public static final int ENERGY_HIGH_SIDE_CURRENT = 1934;
        public static final int ENERGY_HIGH_SIDE_VOLTAGE = 1935;
        public static final int ENERGY_LOW_SIDE_VOLTAGE = 1936;
        public static final int ENERGY_ROAD_SURFACE_MODE_SET = 1950;
        public static final int ENERGY_THERMAL_MANAGER_SYS_CMD = 1952;
        public static final int ENERGY_OPERATION_MODE2_SET = 0;

        /**
         * This always throws, so no Energy instance can exist. The constants are static and are
         * read through the class name, so this does not block their use.
         */
        public Energy() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * The two Dtc IDs differ, because only DTC_SET_FAULT_CODE_SET is nonzero.
     */
    public static class Dtc {
        /**
         * IDs can be negative. Code that treats a negative value as "no ID", or only accepts
         * positive values, would reject this one.
         */
        public static final int DTC_SET_FAULT_CODE_SET = -1442840506;
        public static final int DTC_REMOTE_DIAG_SET = 0;

        /**
         * This always throws, so Dtc cannot be instantiated. Use the static constants directly.
         */
        public Dtc() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * All six door-area IDs and the child-lock IDs are 0. Left front and right rear therefore
     * cannot be told apart by value. Only DOOR_LOCK_COMMAND_AREA_BACK differs.
     */
    public static class Door {
        public static final int DOOR_LOCK_COMMAND_AREA_LEFT_FRONT = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_LEFT_REAR = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_RIGHT_FRONT = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_RIGHT_REAR = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_LEFT = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT = 0;
        public static final int DOOR_LOCK_REAR_WINDOW_LOCK_STATE = 0;
        public static final int DOOR_LOCK_REAR_WINDOW_LOCK_CONFIG = 0;
        public static final int DOOR_LOCK_HEAT_PROTECT_STATE = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_BACK = 960495676;
        public static final int DOOR_LOCK_REAR_WINDOW_LOCK_STATE_SET = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_LEFT_SET = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT_SET = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT_4B9 = 0;
        public static final int DOOR_LOCK_RSE_REAR_WINDOW_LOCK_STATE_SET_hal_only = 0;

        /**
         * This always throws, so Door cannot be instantiated.
         */
        public Door() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Cpu {
        /**
         * -1442840508 here and -1442840507 below sit next to -1442840506 in Dtc. Nesting keeps the
         * names apart but not the numbers, so a new value must be checked against every nested
         * class.
         */
        public static final int CPU_TEMPRATURE_PMIC_TEMPRATURE_SET = -1442840508;
        /**
         * 1912 and 1913 continue the small positive range that also holds 1904 in Collision and
         * 1932–1952 in Energy.
         */
        public static final int CPU_TEMPRATURE = 1912;
        public static final int CPU_TEMPRATURE_SET = -1442840507;
        public static final int CPU_TEMPRATURE_TEC_CTL_SET = 1913;

        /**
         * This always throws, so Cpu cannot be instantiated.
         */
        public Cpu() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Collision {
        /**
         * This is the only nonzero ID in Collision. Every other member compares equal to the rest
         * at 0.
         */
        public static final int COLLISION_STATE_S = 1904;
        public static final int COLLISION_VCU_CAN_DATA = 0;
        public static final int COLLISION_VCU_CAN_SWITCH_SET = 0;
        public static final int COLLISION_VCU_FAULT_CODE = 0;
        public static final int COLLISION_VCU_FAULT_PARTS = 0;
        public static final int COLLISION_VCU_FAULT_REASON = 0;
        public static final int COLLISION_STANDBY_BATTERY_STATUS = 0;
        public static final int COLLISION_VCU_INTERNAL_DATA_REQUEST_FLAG = 0;
        public static final int COLLISION_VCU_UPLOAD_FLAG = 0;

        /**
         * This always throws, so Collision cannot be instantiated.
         */
        public Collision() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Unlike the other nested classes, Charging declares no constructor, so the default one lets
     * new Charging() succeed. Most of its IDs are 0, with the same switch and map limits as in
     * Energy.
     */
    public static class Charging {
        public static final int CHARGING_CHARGER_CONNECT_STATE = 0;
        public static final int CHARGING_CHARGER_WORK_STATE = 0;
        public static final int CHARGING_CHARGER_FAULT_STATE = 0;
        public static final int CHARGING_POWER = 1789;
        public static final int CHARGING_CAPACITY = 0;
        /**
         * This value is -1728053169. CHARGING_FULL_REST_TIME_CHANGE is -1728053168 and
         * CHARGING_SCHEDULE_TIME_CHANGE is -1728053167. The three are consecutive even though they
         * are declared far apart, so declaration order says nothing about numeric order.
         */
        public static final int CHARGING_BATTERY_TYPE = -1728053169;
        public static final int CHARGING_ACTUAL_BATTERY_NUMBER = 0;
        public static final int CHARGING_CAP_STATE = 0;
        /**
         * The AC value 1336934432 and the DC value 1336934424 differ by 8, so the two can be told
         * apart. CHARGING_CAP_STATE and CHARGING_CAP_STATE_SET, by contrast, are both 0 and equal.
         */
        public static final int CHARGING_CAP_STATE_AC = 1336934432;
        public static final int CHARGING_CAP_STATE_DC = 1336934424;
        public static final int CHARGING_CHARGE_MODE_SET = 0;
        public static final int CHARGING_ELECTRICITY_PRICE_LEVEL_SET = 0;
        public static final int CHARGING_CAP_STATE_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_VALID_FLAG_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_YEAR_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_MONTH_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_DAY_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_HOUR_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_MINUTE_SET = 0;
        public static final int CHARGING_AC_COVER_STATE = 0;
        public static final int CHARGING_DC_COVER_STATE = 0;
        public static final int CHARGING_CAR_APPOINTMENT_AC_CTRL_SWITCH_SET = 0;
        public static final int CHARGING_CHARGE_PORT_LOCK_REBACK = 1228931082;
        public static final int CHARGING_CAR_APPOINTMENT_AC_STATR_FAIL_REASON = 0;
        public static final int CHARGING_CAR_APPOINTMENT_AC_STATR_TIME_SET = 0;
        public static final int CHARGING_ELECTRIC_FLAP_FAILURE_REASON = 0;
        public static final int CHARGING_AC_CHARGING_CURRENT_TYPE = 0;
        public static final int CHARGING_AC_CHARGING_CURRENT_SET = 0;
        public static final int CHARGING_RCS_CHARGE_WIRELESS_CHARGING_SWITCH_SET_hal_only = 0;
        public static final int CHARGING_RSE_CHARGE_WIRELESS_CHARGING_SWITCH_SET_hal_only = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_TARGET_GEAR_SET = 0;
        public static final int CHARGING_RSE_CHARGE_WIRELESS_CHARGING_R_SWITCH_SET_hal_only = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_CONFIG = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_SWITCH_STATE = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_SWITCH_SET = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_TARGET_SOC_STATUS_VALUE = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_SOC_LIMIT_SET = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_ACTUAL_GEAR = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_PERMIT_STATE = 0;
        public static final int CHARGING_LEFT_ELECTRIC_FLAP_CONFIG = 0;
        public static final int CHARGING_LEFT_FLAP_COVER_STATE_SET = 0;
        public static final int CHARGING_RIGHT_ELECTRIC_FLAP_CONFIG = 0;
        public static final int CHARGING_RIGHT_FLAP_COVER_STATE_SET = 0;
        public static final int CHARGING_QUICK_POWER_CONFIGURATION = 0;
        public static final int CHARGING_QUICK_POWER_ALLOWABLE_FLAG = 0;
        public static final int CHARGING_QUICK_POWER_STATUS = 0;
        public static final int CHARGING_QUICK_POWER_SETTING_SET = 0;
        public static final int CHARGING_POWER_BATTERY_NEED_HEAT_FLAG = 0;
        public static final int CHARGING_LEFT_COVER_STATE = 0;
        public static final int CHARGING_RIGHT_COVER_STATE = 0;
        public static final int CHARGING_RIGHT_COVER_STATE_RIGHT_DOMAIN_hal_only = 0;
        /**
         * 1105199104, 1105199113 and 1105199120 are distinct. The _SET, R_ and power variants that
         * follow are all 0 and equal to each other.
         */
        public static final int CHARGING_HAS_CHARGE_WIRELESS_CHARGING = 1105199104;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_STATE = 1105199113;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_SWITCH = 1105199120;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_SWITCH_SET = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH_SET = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH_ONLINE = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_STATE = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_L_POWER = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_POWER = 0;
        public static final int CHARGING_CWC_FEEDBACK_SIGNAL = 0;
        public static final int CHARGING_SMART_CHARGING_COMMAND = 0;
        public static final int CHARGING_SMART_LOCK_STATUS = 0;
        public static final int CHARGING_SMART_UNLOCK_STATUS = 0;
        public static final int CHARGING_SMART_POWER_DOWN_STATUS = 0;
        public static final int CHARGING_SMART_CHARGING_CANNOT_ENTER = 0;
        public static final int CHARGING_DISCHARGE_REMAINING_TIME = 0;
        public static final int CHARGING_SMART_TRAVEL_CONFIG_SECOND = 0;
        public static final int CHARGING_SMART_CHARGING_STATE = 0;
        public static final int CHARGING_SMART_CHARGING_STATE_2nd = 0;
        public static final int CHARGING_DISCHARGE_PERMISSION = 0;
        public static final int CHARGING_DISCHARGE_STATE_VTOL = 0;
        public static final int CHARGING_SMART_TRAVEL_CONFIG = 0;
        /**
         * This one is nonzero, while CHARGING_DISCHARGE_STATE_VTOL is 0. The two stay distinct
         * only because of this value.
         */
        public static final int CHARGING_DISCHARGE_STATE_VTOL_2nd = 614465546;
        public static final int CHARGING_DISCHARGE_STATE_INNER_SOCKET = 0;
        public static final int CHARGING_LOW_POWER_OF_CHARGING_POINT = 0;
        public static final int CHARGING_SINGLE_BATTERY_MAX_VOLTAGE = 0;
        public static final int CHARGING_MAX_CHARGE_VOLTAGE_ALLOWED = 0;
        public static final int CHARGING_CHARGE_CURRENT = 0;
        public static final int CHARGING_MAIN_BATTERY_VOLTAGE_WOTKING_AREA = 0;
        public static final int CHARGING_FULL_REST_HOUR = 0;
        public static final int CHARGING_FULL_REST_MINUTE = 0;
        public static final int CHARGING_SMART_LOCK_STATUS_SET = 0;
        public static final int CHARGING_SMART_LOCK_STATUS_STUDY = 0;
        public static final int CHARGING_SMART_POWER_DOWN_STATUS_SET = 0;
        public static final int CHARGING_SMART_POWER_DOWN_STATUS_STUDY = 0;
        public static final int CHARGING_BMS_PILE_OPERATOR = 0;
        public static final int CHARGING_BMS_CHARGING_INTERFACE = 0;
        public static final int CHARGING_OBC_PILE_OPERATOR = 0;
        public static final int CHARGING_OBC_CHARGING_INTERFACE = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_ONLINE_HEV_hal_only = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_ONLINE = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_STATE_HEV_hal_only = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_STATE = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_STATE_SET = 0;
        public static final int CHARGING_DISCHARGE_VEHICLE_OUTPUT_VOLTAGE = 0;
        public static final int CHARGING_DISCHARGE_VEHICLE_OUTPUT_CURRENT = 0;
        public static final int CHARGING_DISCHARGE_TO_OUTSIDE_LOW_WARN_HEV_hal_only = 0;
        public static final int CHARGING_DISCHARGE_TO_OUTSIDE_LOW_WARN = 0;
        public static final int CHARGING_FULL_UNLOCK_FLAG = 0;
        public static final int CHARGING_LOW_POWER_STATR_ENGINE = 0;
        public static final int CHARGING_LOW_POWER_STATR_ENGINE_SET = 0;
        public static final int CHARGING_LOW_POWER_STATR_ENGINE_SWITCH_SET = 0;
        public static final int CHARGING_DISCHARGE_REQUEST_STATE = 0;
        public static final int CHARGING_AC_CHARGING_CURRENT = 0;
        public static final int CHARGING_DRIVER_MOTOR_CURRENT = 0;
        public static final int CHARGING_REAR_DRIVER_MOTOR_CURRENT = 0;
        public static final int CHARGING_LOW_POWER_NOTICE = 0;
        public static final int CHARGING_BATTERRY_DEVICE_STATE = 0;
        public static final int CHARGING_GUN_CONNECT_STATE = 0;
        public static final int CHARGING_CHARGE_NOTICE_DD = 0;
        public static final int CHARGING_CHARGE_POWER_DD = 0;
        public static final int CHARGING_CHARGE_DISPLAY_DD = 0;
        public static final int CHARGING_CHARGE_REST_TIME_DD = 0;
        public static final int CHARGING_CHARGE_PERCENT_DD = 0;
        public static final int CHARGING_CHARGE_REST_HOUR_DD = 0;
        public static final int CHARGING_CHARGE_REST_MINUTE_DD = 0;
        public static final int CHARGING_CHARGE_SCHEDULE_DISPLAY_DD = 0;
        /**
         * This is the middle value of the consecutive run -1728053169 to -1728053167 described at
         * CHARGING_BATTERY_TYPE.
         */
        public static final int CHARGING_FULL_REST_TIME_CHANGE = -1728053168;
        public static final int CHARGING_CHARGE_DISCHARGE_WARNING = 0;
        public static final int CHARGING_CHARGE_APPOINTMET_TIME_OPTION = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_DATE_FLAG = 0;
        public static final int CHARGING_APPOINTMENT_CAR_YEAR = 0;
        public static final int CHARGING_APPOINTMENT_CAR_MONTH = 0;
        public static final int CHARGING_APPOINTMENT_CAR_DAY = 0;
        public static final int CHARGING_APPOINTMENT_CAR_HOUR = 0;
        public static final int CHARGING_APPOINTMENT_CAR_MINUTE = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_YEAR = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_MONTH = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_DAY = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_HOUR = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_MINUTE = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_YEAR_SET = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_MONTH_SET = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_DAY_SET = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_HOUR_SET = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_MINUTE_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_DATE_FLAG = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_YEAR = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_MONTH = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_DAY = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_HOUR = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_MINUTE = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_YEAR_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_MONTH_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_DAY_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_HOUR_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_MINUTE_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_SOC = 0;
        /**
         * 1277169672 shares a narrow band with 1277169680, 1277169683, 1277169688 and 1277169696,
         * further down in this class. Keep a new ID in this band clear of all five.
         */
        public static final int CHARGING_HAS_CHARGE_BY_APPOINTMENT = 1277169672;
        public static final int CHARGING_ONE_KEY_HEAT_REST_TIME_HOUR = 0;
        public static final int CHARGING_ONE_KEY_HEAT_REST_TIME_MINUTE = 0;
        public static final int CHARGING_BATTERRY_HEATING_SWITCH_SET = 0;
        public static final int CHARGING_ONE_KEY_HEAT_STATR_RESULT = 0;
        public static final int CHARGING_ONE_KEY_HEAT_STATE = 0;
        public static final int CHARGING_ONE_KEY_HEAT_CONFIG = 0;
        public static final int CHARGING_GUN_NOTINSERT_WARN_STATE = 1277169683;
        public static final int CHARGING_IRON_BATTERY_POWER_MODE = 0;
        public static final int CHARGING_SAFE_BATTERY_SET = 0;
        public static final int CHARGING_SCHEDULE_STATE = 1277169680;
        public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE = 0;
        public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE_ONLINE = 0;
        public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE_SET = 0;
        public static final int CHARGING_CHARGE_TEMPERATURE_CTL_ONLINE = 0;
        public static final int CHARGING_CHARGE_TEMPERATURE_CTL_STATE_SET = 0;
        public static final int CHARGING_CHARGE_TEMPERATURE_CTL_STATE = 0;
        public static final int CHARGING_MODE = 0;
        /**
         * 1774 and CHARGING_POWER at 1789 are the only small positive IDs in Charging.
         * CHARGING_MODE is 0, so it does not equal CHARGING_MODE_SET.
         */
        public static final int CHARGING_MODE_SET = 1774;
        public static final int CHARGING_CHARGE_VEHICLE_BATTERY_TYPE = 0;
        public static final int CHARGING_CHARGE_VEHICLE_NEEDED_VOLTAGE = 0;
        public static final int CHARGING_CHARGE_VEHICLE_NEEDED_CURRENT = 0;
        public static final int CHARGING_CHARGE_BATTERY_VOLT = 0;
        public static final int CHARGING_CHARGE_RESET_SET = 0;
        public static final int CHARGING_SCHEDULE_TIME_HOUR = 1277169688;
        public static final int CHARGING_SCHEDULE_TIME_MINUTE = 1277169696;
        /**
         * This is the last of the consecutive negative run that starts at CHARGING_BATTERY_TYPE.
         */
        public static final int CHARGING_SCHEDULE_TIME_CHANGE = -1728053167;
        public static final int CHARGING_SCHEDULE_ENABLE_STATE = 0;
        public static final int CHARGING_ALTERNATING_CURRENT_VTOV_CONFIG = 0;
        public static final int CHARGING_DIRECT_CURRENT_VTOV_CONFIG = 0;
        public static final int CHARGING_HEV_VTOV_CONFIG = 0;
        public static final int CHARGING_PLUG_AND_CHARGE_SWITCH_SET = 0;
        public static final int CHARGING_PLUG_AND_CHARGE_OPEN_STATE = 0;
        public static final int CHARGING_OBC_TYPE_CONFIG = 0;
        public static final int CHARGING_PHONE_ONE_KEY_HEAT_SWITCH_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_YEAR_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_MONTH_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_DAY_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_HOUR_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_MINUTE_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_YEAR_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_MONTH_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_DAY_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_HOUR_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_MINUTE_SET = 0;

        /**
         * Charging ids follow the same rules as Bodywork: the many ids set to 0 are equal to each
         * other, and the nonzero ids include negative values.
         */
        public static final int CHARGING_VEHICLE_SOC                    = 0;
        public static final int CHARGING_VEHICLE_MAX_SOC                = 0;
        public static final int CHARGING_STATE                          = 0;
        public static final int CHARGING_TYPE                           = 0;
        public static final int CHARGING_VTOL_SET                       = 0;
        public static final int CHARGING_VTOL_STATE                     = 0;
        public static final int CHARGING_VTOL_REMAINING_MINUTE          = 0;
        public static final int CHARGING_VTOL_REMAINING_HOUR            = 0;
        public static final int CHARGING_VTOL_REMAINING_MINUTE_SET      = 0;
        public static final int CHARGING_VTOL_REMAINING_HOUR_SET        = 0;
        public static final int CHARGING_VTOV_DISCHARGE_QUANTITY        = 0;
        public static final int CHARGING_VTOV_DISCHARGE_DURATION        = 0;
        public static final int CHARGING_VTOV_DISCHARGE_ELECTRICITY     = 0;
        public static final int CHARGING_VTOV_DISCHARGE_LIMIT_VAL_SET   = 0;
        public static final int CHARGING_VTOV_DISCHARGE_CONNECT_STATE   = 0;
        public static final int CHARGING_VTOV_DISCHARGE_LIMIT_VAL       = 0;
        public static final int CHARGING_VTOV_DISCHARGE_LOWEST_VAL      = 0;

        public static final int CHARGING_VTOV_MAX_TEMP_ALLOWED          = 0;

        public static final int CHARGING_VTOV_MAX_POWER_BATTERY_TEMP    = 0;
        public static final int CHARGING_VTOV_CHARGE_START_SOC          = 0;
        /**
         * The two wireless-charging ids differ from each other and from 0, so they can be checked
         * independently.
         */
        public static final int CHARGING_WIRELESS_CHARGING_ONLINE5S     = 1105199104;
        public static final int CHARGING_WIRELESS_CHARGING_SWITCH_ONLINE = -1042284528;
        public static final int CHARGING_TIMING_STATE_SET               = 0;
        public static final int CHARGING_UI_PROMPT_0                    = 0;
        public static final int CHARGING_UI_PROMPT_1                    = 0;
        public static final int CHARGING_UI_PROMPT_2                    = 0;
        public static final int CHARGING_UI_PROMPT_3                    = 0;
        public static final int CHARGING_UI_PROMPT_4                    = 0;
        public static final int CHARGING_UI_PROMPT_5                    = 0;
        public static final int CHARGING_WEATHER_TIME_REQUIREMENT       = 0;
        public static final int CHARGING_SMART_UNLOCK_STATUS_SET        = 0;
        /**
         * SWITCH and SWITCH_CONFIG have distinct nonzero values, while SWITCH_SET is 0. The three
         * names share a stem but cannot be swapped for one another.
         */
        public static final int CHARGING_SOC_SAVE_SWITCH                = 1186988086;
        public static final int CHARGING_SOC_SAVE_SWITCH_CONFIG         = -960495562;
        public static final int CHARGING_SOC_SAVE_SWITCH_SET            = 0;
        public static final int CHARGING_SMART_UNLOCK_STATUS_STUDY      = 0;
        public static final int CHARGING_SUPPORT_PLUG_AND_CHARGE        = 0;
        public static final int CHARGING_STOP_QUANTITY_SUPPORT          = 0;
        public static final int CHARGING_STOP_QUANTITY_SWITCH           = 0;
        public static final int CHARGING_STOP_QUANTITY_SETTING          = 0;
        public static final int CHARGING_STOP_QUANTITY_SETTING_SET      = 0;
        public static final int CHARGING_STOP_QUANTITY_SWITCH_SET       = 0;
        public static final int CHARGING_TEMPERATURE_HIGN_FORECAST_SET  = 0;
        public static final int CHARGING_TEMPERATURE_LOW_FORECAST_SET   = 0;
        public static final int CHARGING_STATE_OF_POWER_OFF_SET         = 0;
        public static final int CHARGING_VEHICLE_SOC_HEV_hal_only       = 0;
        public static final int CHARGING_VTOV_DISCHARGE_DURATION_HEV_hal_only 		    = 0;
        public static final int CHARGING_VTOV_DISCHARGE_ELECTRICITY_HEV_hal_only 		= 0;
        public static final int CHARGING_VTOV_LOWEST_DISCHARGE_VALUE                    = 0;
        public static final int CHARGING_VTOV_LOWEST_DISCHARGE_VALUE_HEV_hal_only 		= 0;
        public static final int CHARGING_VTOV_LOWEST_DISCHARGE_SETTING_VALUE            = 0;
        public static final int CHARGING_VTOV_LOWEST_DISCHARGE_SETTING_VALUE_HEV_hal_only = 0;
        /**
         * These two names spell VT0V with the digit zero. A text search for VTOV will not find
         * them.
         */
        public static final int CHARGING_VT0V_DISCHARGE_CONNECT_COUNTDOWN               = 0;
        public static final int CHARGING_VT0V_DISCHARGE_CONNECT_COUNTDOWN_HEV_hal_only  = 0;
        public static final int CHARGING_VTOV_DISCHARGE_ENDING_REASON                   = 0;
        public static final int CHARGING_VTOV_DISCHARGE_ENDING_REASON_HEV_hal_only 		= 0;
        public static final int CHARGING_VTOV_DISCHARGE_ACTUAL_STATUS_hal_only 		    = 0;

        /**
         * Only the GET ids of the two timers carry numbers, and they share one layout. Each
         * timer-2 GET id is the matching timer-1 GET id plus 4096 (0x1000); for example TYPE is
         * 1277173768 for timer 1 and 1277177864 for timer 2. A field added to both timers should
         * keep that offset. Every _SET id in this block is 0.
         */
        public static final int CHARGING_TIMER_TYPE_2_GET               = 1277177864;
        public static final int CHARGING_TIMER_TYPE_2_SET               = 0;
        public static final int CHARGING_TIMER_TYPE_1_GET               = 1277173768;
        public static final int CHARGING_TIMER_TYPE_1_SET               = 0;

        /**
         * This id is negative and lies outside the 4096-spaced timer block, so the offsets above
         * do not apply to it.
         */
        public static final int CHARGING_TIMER_INFO_CHANGED             = -1728053166;

        /**
         * SWITCH is TYPE + 32 in both timers: 1277173768 + 32 = 1277173800, and 1277177864 + 32 =
         * 1277177896. The value TYPE + 31 sits between SUN and SWITCH and no name here uses it.
         */
        public static final int CHARGING_TIMER_SWITCH_2_GET             = 1277177896;
        public static final int CHARGING_TIMER_SWITCH_2_SET             = 0;
        public static final int CHARGING_TIMER_SWITCH_1_GET             = 1277173800;
        public static final int CHARGING_TIMER_SWITCH_1_SET             = 0;

        /**
         * UNIT_HOUR is TYPE + 8, giving 1277173776 and 1277177872. Timer 1 declares SET before GET
         * here, but declaration order has no effect on any value.
         */
        public static final int CHARGING_TIMER_UNIT_HOUR_2_GET          = 1277177872;
        public static final int CHARGING_TIMER_UNIT_HOUR_2_SET          = 0;
        public static final int CHARGING_TIMER_UNIT_HOUR_1_SET          = 0;
        public static final int CHARGING_TIMER_UNIT_HOUR_1_GET          = 1277173776;

        /**
         * UNIT_MIMITE is TYPE + 16, giving 1277173784 and 1277177880.
         */
        public static final int CHARGING_TIMER_UNIT_MIMITE_2_GET        = 1277177880;
        public static final int CHARGING_TIMER_UNIT_MIMITE_2_SET        = 0;
        public static final int CHARGING_TIMER_UNIT_MIMITE_1_SET        = 0;
        public static final int CHARGING_TIMER_UNIT_MIMITE_1_GET        = 1277173784;

        /**
         * The seven CYCLE ids run MON through SUN in consecutive values, starting at TYPE + 24.
         * Timer 1 uses 1277173792 to 1277173798 and timer 2 uses 1277177888 to 1277177894. Adding
         * d to a MON id gives the id d steps later in that order, up to +6 for SUN.
         */
        public static final int CHARGING_TIMER_CYCLE_MON_2_GET          = 1277177888;
        public static final int CHARGING_TIMER_CYCLE_MON_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_MON_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_MON_1_GET          = 1277173792;

        public static final int CHARGING_TIMER_CYCLE_TUR_2_GET          = 1277177889;
        public static final int CHARGING_TIMER_CYCLE_TUR_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_TUR_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_TUR_1_GET          = 1277173793;

        public static final int CHARGING_TIMER_CYCLE_WED_2_GET          = 1277177890;
        public static final int CHARGING_TIMER_CYCLE_WED_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_WED_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_WED_1_GET          = 1277173794;
        
        public static final int CHARGING_TIMER_CYCLE_THU_2_GET          = 1277177891;
        public static final int CHARGING_TIMER_CYCLE_THU_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_THU_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_THU_1_GET          = 1277173795;
        
        public static final int CHARGING_TIMER_CYCLE_FRI_2_GET          = 1277177892;
        public static final int CHARGING_TIMER_CYCLE_FRI_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_FRI_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_FRI_1_GET          = 1277173796;
        
        public static final int CHARGING_TIMER_CYCLE_SAT_2_GET          = 1277177893;
        public static final int CHARGING_TIMER_CYCLE_SAT_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_SAT_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_SAT_1_GET          = 1277173797;
        
        public static final int CHARGING_TIMER_CYCLE_SUN_2_GET          = 1277177894;
        public static final int CHARGING_TIMER_CYCLE_SUN_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_SUN_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_SUN_1_GET          = 1277173798;

        /**
         * Creating a Charging instance always throws RuntimeException. A subclass cannot avoid
         * this either, because its constructor must call this one. The class is therefore usable
         * only through its static fields. Bodywork and the outer class keep Java's default
         * constructor, which does not throw.
         */
        public Charging()
        {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Integer feature ids, grouped by area in nested classes. Every field with an initializer is a
     * compile-time constant, so Java copies its value into each class that reads it. After a value
     * changes, those classes must be recompiled, or they keep using the old number.
     */
    /**
     * Many ids in this class are 0, the same value as BODYWORK_AUTO_SYSTEM_STATE. A received 0
     * therefore cannot be traced back to a single name. Any two of these fields also cannot be
     * case labels in the same switch, because Java rejects duplicate case constants.
     */
    public static class Bodywork
    {
        public static final int BODYWORK_AUTO_SYSTEM_STATE                              = 0;
        /**
         * Ids here use both negative and positive ints, so treat them as opaque keys and compare
         * them only for equality. Neither a sign check nor ordering separates one kind of id from
         * another.
         */
        public static final int BODYWORK_AUTO_VIN                                       = -1728053195;
        public static final int BODYWORK_AUTO_VIN_SET                                   = -1442840538;
        public static final int BODYWORK_AUTO_ENERGY_TYPE                               = -1728052985;

        public static final int BODYWORK_ALARM_STATE                                    = 0;
        public static final int BODYWORK_BT_KEY_CODE                                    = 0;
        public static final int BODYWORK_CDE_SWITCH                                     = 0;
        public static final int BODYWORK_CDE_SWITCH_SET                                 = 0;
        public static final int BODYWORK_CDE_SWITCH_STUDY                               = 0;

        public static final int BODYWORK_ALLOWED_STATUS                                 = 0;

        public static final int BODYWORK_BACKDOOR_CURRENT_POSITION                      = 0;

        public static final int BODYWORK_BACKDOOR_INIT_STATUS                           = 0;
        public static final int BODYWORK_BACKDOOR_POSITION_FEEDBACK                     = 0;
        public static final int BODYWORK_BACKDOOR_POSITION_OPEN_HEIGHT_SET              = 0;
        public static final int BODYWORK_BACK_DOOR_ANTI_PALY_MODE                       = 0;
        public static final int BODYWORK_BACK_DOOR_STATUS_FLAG                          = 0;
        public static final int BODYWORK_BATTERY_CAPACITY                               = 0;
        public static final int BODYWORK_BATTERY_POWER                                  = 0;
        public static final int BODYWORK_BATTERY_SINGLE_NUM                             = 0;
        public static final int BODYWORK_BATTERY_VOLTAGE_LEVEL                          = 0;
        public static final int BODYWORK_BODY_HORIZONTAL_INCLINATION                    = 0;
        public static final int BODYWORK_BRAKE_PEDAL_STATE                              = 0;
        public static final int BODYWORK_BT_UNLOCK                                      = 0;
        public static final int BODYWORK_CAC_SWITCH                                     = 0;
        public static final int BODYWORK_CAC_SWITCH_SET                                 = 0;

        public static final int BODYWORK_CAIL_PARAMETER_STATUS                          = 0;

        public static final int BODYWORK_CARD_NFC_KEY_STATE                             = 0;
        public static final int BODYWORK_CAR_COLOR                                      = 0;
        public static final int BODYWORK_CHILD_CARE_FUNCTION_SWITCH_STATE               = 0;
        public static final int BODYWORK_CLOSE_WINDOW_FOR_RAIN                          = 0;
        public static final int BODYWORK_CLOSE_WINDOW_FOR_RAIN_ONLINE                   = 0;
        public static final int BODYWORK_CLOSE_WINDOW_FOR_RAIN_SET                      = 0;
        public static final int BODYWORK_CMD_55_ONLINE                                  = 0;
        public static final int BODYWORK_CREW_ACTION_DETECTION_RESULT_SET               = 0;
        public static final int BODYWORK_CREW_CHECK_RESULT_SET                          = 0;
        public static final int BODYWORK_CURRENT_POSITION_STATE                         = 0;

        public static final int BODYWORK_DELETE_KEY_COMMAND_ENTIRE_FRAME_SET            = 0;

        public static final int BODYWORK_DIBA_POP_UPS                                   = 0;

        public static final int BODYWORK_DMS_LIFTING_MACHANISM_UP_DOWN_SET              = 0;
        public static final int BODYWORK_DMS_LIFTING_MECHANISM_POSITION                 = 0;
        public static final int BODYWORK_DMS_LIFTING_MECHANISM_SYSTEM_STATE             = 0;
        public static final int BODYWORK_DRIVER_EYEBROW_HORIZONTAL_SIGNAL_SET           = 0;
        public static final int BODYWORK_DRIVER_EYEBROW_ORDINATE_SIGNAL_SET             = 0;
        public static final int BODYWORK_DRIVER_EYEBROW_Z_COORDINATE_SIGNAL_SET         = 0;
        public static final int BODYWORK_DRIVER_LEFT_EYE_HORIZONTAL_SIGNAL_SET          = 0;
        public static final int BODYWORK_DRIVER_LEFT_EYE_ORDINATE_SIGNAL_SET            = 0;
        public static final int BODYWORK_DRIVER_LEFT_EYE_Z_COORDINATE_SIGNAL_SET        = 0;
        public static final int BODYWORK_DRIVER_RIGHT_EYE_HORIZONTAL_SIGNAL_SET         = 0;
        public static final int BODYWORK_DRIVER_RIGHT_EYE_ORDINATE_SIGNAL_SET           = 0;
        public static final int BODYWORK_DRIVER_RIGHT_EYE_Z_COORDINATE_SIGNAL_SET       = 0;
        public static final int BODYWORK_DYNA_REWORKABLE_SET                            = 0;
        public static final int BODYWORK_DYNA_REWORK_STATE                              = 0;
        public static final int BODYWORK_ELECTRIC_DOOR_CONFIG                           = 0;

        public static final int BODYWORK_ELECTRIC_PEDAL_CONFIG                          = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_FUNCTION_SWITCH_STATUS          = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_FUNCTION_SWITCH_STATUS_SET      = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_OFFLOAD_MODE_STATUS             = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_OFFLOAD_MODE_STATUS_SET         = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_REPAIR_MODE_STATUS              = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_REPAIR_MODE_STATUS_SET          = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_ROOF_MODE_STATUS                = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_ROOF_MODE_STATUS_SET            = 0;

        public static final int BODYWORK_ELEC_BACKDOOR_MULT_SOFT_KEY_CONTRAL_SET        = 0;
        /**
         * ELEC_SLIDE_ONLINE and ELEC_SLIDE_STATE are distinct nonzero ids. The LEFT_ELEC_SLIDE_*
         * ids further down are 0, so they match neither of these and cannot be told apart from
         * each other.
         */
        public static final int BODYWORK_ELEC_SLIDE_ONLINE                              = -887095278;
        public static final int BODYWORK_ELEC_SLIDE_STATE                               = 1260388370;
        public static final int BODYWORK_ELEC_SLIDE_STATE_SET                           = 0;
        public static final int BODYWORK_EMERGENCY_ALARM_STATE                          = 0;
        public static final int BODYWORK_EMERGENCY_ALARM_STATE_SIGN                     = 0;
        public static final int BODYWORK_FOUR_DOOR_SET                                  = 0;
        public static final int BODYWORK_FRIDGE_CONFIG                                  = 0;

        public static final int BODYWORK_FRIDGE_DISINFECT_STATE                         = 0;
        public static final int BODYWORK_FRIDGE_DISINFECT_STATE_SET                     = 0;
        public static final int BODYWORK_FRIDGE_DOOR_SEATE                              = 0;
        public static final int BODYWORK_FRIDGE_FAULT_REASON                            = 0;
        public static final int BODYWORK_FRIDGE_POWER_OFF_MEMORY                        = 0;
        public static final int BODYWORK_FRIDGE_POWER_OFF_MEMORY_SET                    = 0;
        public static final int BODYWORK_FRIDGE_WORK_STATE                              = 0;
        public static final int BODYWORK_FRIDGE_WORK_STATE_SET                          = 0;

        public static final int BODYWORK_FRONT_DOOR_STATUS_FLAG                         = 0;
        public static final int BODYWORK_FRONT_HATCH_CONFIG                             = 0;
        public static final int BODYWORK_FRONT_HATCH_HEIGHT_FEEDBACK                    = 0;
        public static final int BODYWORK_FRONT_HATCH_HEIGHT_SET                         = 0;
        public static final int BODYWORK_FRONT_SUNSHADE_THERMAL_PROTECTION              = 0;
        public static final int BODYWORK_FUEL_ELEC_LOW_POWER                            = 0;
        public static final int BODYWORK_FUEL_TANK_CAP                                  = 1336934422;
        public static final int BODYWORK_GEAR_FLASH_STATUS_ARHUD                        = 0;
        public static final int BODYWORK_GESTURE_CONTROL_SWITCH_STATE                   = 0;
        public static final int BODYWORK_GESTURE_RECOGNITION_RESULT_SET                 = 0;
        public static final int BODYWORK_HIGHSPEED_AUTOMATIC_WINDOW_CLOSING             = 0;
        public static final int BODYWORK_HIGHSPEED_AUTOMATIC_WINDOW_CLOSING_SET         = 0;
        public static final int BODYWORK_HIGHSPEED_SKYLIGHT_CONTROL_ALARM               = 0;

        public static final int BODYWORK_HOOD                                           = 0;
        public static final int BODYWORK_INCAR_SENSING_SWITCH_STATUS_SET                = 0;
        public static final int BODYWORK_KEY_DEFINITION_FRONT_SET                       = 0;
        public static final int BODYWORK_KEY_DEFINITION_REAR_SET                        = 0;
        public static final int BODYWORK_KEY_OPERATION_TYPE_LSB                         = 0;
        public static final int BODYWORK_KEY_OPERATION_TYPE_MSB                         = 0;
        public static final int BODYWORK_KEY_TYPE_SET                                   = 0;

        public static final int BODYWORK_LEFT_FRONT_DOOR_CONFIG                         = 0;
        public static final int BODYWORK_LEFT_FRONT_DOOR_HANDLE_EXTERNAL_SWITCH_SIGNAL  = 0;
        public static final int BODYWORK_LEFT_FRONT_DOOR_HANDLE_INTERNAL_SWITCH_SIGNAL  = 0;
        public static final int BODYWORK_LEFT_FRONT_WINDOW                              = 0;
        public static final int BODYWORK_LEFT_FRONT_WINDOW_PERMIT                       = 0;
        public static final int BODYWORK_LEFT_FRONT_WINDOW_THERMAL_PROTECTION           = 0;
        public static final int BODYWORK_LEFT_HAND_FRONT_DOOR                           = 0;
        public static final int BODYWORK_LEFT_HAND_REAR_DOOR                            = 0;
        public static final int BODYWORK_LEFT_REAR_DOOR_CONFIG                          = 0;
        public static final int BODYWORK_LEFT_REAR_DOOR_HANDLE_EXTERNAL_SWITCH_SIGNAL   = 0;
        public static final int BODYWORK_LEFT_REAR_DOOR_HANDLE_INTERNAL_SWITCH_SIGNAL   = 0;
        public static final int BODYWORK_LEFT_REAR_WINDOW                               = 0;
        public static final int BODYWORK_LEFT_REAR_WINDOW_CURRENT_STATE                 = 0;
        public static final int BODYWORK_LEFT_REAR_WINDOW_THERMAL_PROTECTION            = 0;
        public static final int BODYWORK_LEFT_SLIDE_ACTION                              = 0;
        public static final int BODYWORK_LEFT_SLIDE_ACTION_ONLINE                       = 0;
        public static final int BODYWORK_LEFT_SLIDE_CHILDREN_LOCK_STATE                 = 0;
        public static final int BODYWORK_LEFT_SLIDE_PERCENT                             = 0;
        public static final int BODYWORK_LEFT_SLIDE_STATE                               = 0;
        public static final int BODYWORK_LEFT_SLIDING_DOOR_ANTI_PLAY_MODE               = 0;

        public static final int BODYWORK_LEFT_ELEC_SLIDE_ONLINE                         = 0;
        public static final int BODYWORK_LEFT_ELEC_SLIDE_STATE                          = 0;
        public static final int BODYWORK_LEFT_ELEC_SLIDE_STATE_ONLINE                   = 0;
        public static final int BODYWORK_LEFT_STRUT_MOTOR_RUNNING_STATUS                = 0;
        public static final int BODYWORK_LEFT_VOICE_BROADCAST_REQUEST                   = 0;
        public static final int BODYWORK_LF_DOOR_HANDLE_FRETTING_SIGNAL                 = 0;
        public static final int BODYWORK_LF_DOOR_STATUS_FLAG                            = 0;
        public static final int BODYWORK_LF_WINDOW_CTRL_SET                             = 0;
        public static final int BODYWORK_LF_WINDOW_CTRL_SET_FSE_hal_only                = 0;
        public static final int BODYWORK_LF_WINDOW_INIT                                 = 0;
        public static final int BODYWORK_LF_WINDOW_TARGET_POSITION_SET                  = 0;
        public static final int BODYWORK_LNVOKE_LEGACY_DETECTION_MODE                   = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_BACKREST_POSITION_SET_hal_only   = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_BIDET_POSITION_SET_hal_only      = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_HEADREST_HEIGHT_POSITION_SET_hal_only = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_HEADREST_HORIZONTAL_POSITION_SET_hal_only = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_HEIGHT_POSITION_SET_hal_only = 0;

        public static final int BODYWORK_ABNORMAL_CAN_ID                                = 0;
        public static final int BODYWORK_ABNORMAL_CAN_LENGTH                            = 0;
        public static final int BODYWORK_ABNORMAL_CAN_CYCLE                             = 0;
        public static final int BODYWORK_ABNORMAL_CAN_VEVENT_TYPE                       = 0;
        public static final int BODYWORK_ABNORMAL_ASSOCIATION_AUTOMOBILE_PARTS_ALARM   = 0;
        public static final int BODYWORK_ABNORMAL_AUTOMOBILE_PARTS_ALARM                = 0;

        /**
         * Each field is a compile-time constant, so javac copies its value into every class that reads
         * it. Changing a value here has no effect on callers that are already built until they are
         * recompiled. The class holds only static data and is read without creating instances.
         */

        /**
         * Many ids in this class are 0 and so share one value. Comparing a received id against any
         * one of them also matches all the others. Two of them cannot be case labels in the same
         * switch, because javac rejects duplicate case constants.
         */
        public final static int BODYWORK_LR_SEAT_HORIZONTAL_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_HEIGHT_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_BACKREST_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_BIDET_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_BACK_SWITCH_SIGNAL = 0;

        public final static int BODYWORK_LR_SEAT_HEADREST_HEIGHT_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_HEADREST_HORIZONTAL_POSITION = 0;
        public final static int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_HORIZONTAL_POSITION_SET_hal_only = 0;
        public final static int BODYWORK_LR_SEAT_LEG_REST_POSITION = 0;
        public final static int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_LEGHOLDER_POSITION_SET_hal_only = 0;
        /**
         * Door, slide and window ids in this group are 0, like the seat ids above, so they share
         * one value with those ids.
         */
        public final static int BODYWORK_LR_DOOR_STATUS_FLAG = 0;
        public final static int BODYWORK_L_ELEC_SLIDE_STATE_SET = 0;

        public final static int BODYWORK_LR_WINDOW_INIT = 0;

        public final static int BODYWORK_LR_DOOR_LOCK_STATUS = 0;

        /**
         * The four MOON_ROOF ids here and the three MOON_ROOF ids further down all hold 0, so none
         * of them can be told apart by value.
         */
        public final static int BODYWORK_MOON_ROOF = 0;

        public final static int BODYWORK_MOON_ROOF_CONFIG = 0;

        public final static int BODYWORK_MOON_ROOF_ONLINE = 0;

        public final static int BODYWORK_MOON_ROOF_CTL_SET = 0;

        public final static int BODYWORK_LR_WINDOW_CTRL_SET = 0;

        public final static int BODYWORK_LR_WINDOW_CTRL_SET_FSE_hal_only = 0;

        public final static int BODYWORK_LR_WINDOW_CTRL_SET_RSE_hal_only = 0;

        /**
         * The plain and RSE window target ids both hold 0 and compare equal to each other.
         */
        public final static int BODYWORK_LR_WINDOW_TARGET_POSITION_SET = 0;
        public final static int BODYWORK_LR_WINDOW_TARGET_POSITION_SET_RSE_hal_only = 0;

        public final static int BODYWORK_MOON_ROOF_PERCENT_CONTROL_FLAG = 0;

        public final static int BODYWORK_MOON_ROOF_OPEN_PERCENT = 0;

        public final static int BODYWORK_MOON_ROOF_OPEN_PERCENT_SET = 0;
        /**
         * The OMS, luggage and multimedia ids from here down are also 0 and share that value with
         * every other zero id in the class.
         */
        public final static int BODYWORK_OMS_SYSTEM_SELF_CHECK_STATE = 0;
        public final static int BODYWORK_LUGGAGE_DOOR = 0;
        public final static int BODYWORK_LUGGAGE_SETTING_SET = 0;

        public final static int BODYWORK_OMS_LIFT_SYSTEM_STATUS_SIGNAL = 0;
        public final static int BODYWORK_OMS_LIFT_SYSTEM_POSITION_SIGNAL = 0;

        public final static int BODYWORK_MULTIMEDIA_KEY = 0;

        /**
         * In an ONLINE_HAS field the hex is only part of the identifier. For the zero-valued
         * fields it does not match the stored int, so refer to these by the field and never by
         * parsing its name.
         */
        public final static int BODYWORK_ONLINE_HAS_0x035956 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x035958 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x035959 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x03595A = 0;

        public final static int BODYWORK_ONLINE_HAS_0x03595B = 0;

        public final static int BODYWORK_ONLINE_HAS_0x03595C = 0;

        public final static int BODYWORK_ONLINE_HAS_0x03595D = 0;

        public final static int BODYWORK_ONLINE_HAS_0x0359AA = 0;

        /**
         * Each nonzero id in this class equals the hex in its field name shifted left by 12 bits.
         * For example, 0x03C100 << 12 is 0x3C100000, which is 1007681536. Keep that relation when
         * adding or editing a nonzero id, so that the name and the value stay in step.
         */
        public final static int BODYWORK_ONLINE_HAS_0x03C100 = 1007681536;

        /**
         * The four SUBID ids below hold 0. The digits in their names are part of the identifiers
         * only and do not follow the shift rule.
         */
        public final static int BODYWORK_ONLINE_3D9_SUBID_55 = 0;

        public final static int BODYWORK_ONLINE_4D0_SUBID_04 = 0;

        public final static int BODYWORK_ONLINE_359_SUBID_55 = 0;

        public final static int BODYWORK_ONLINE_480_SUBID_04 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x039CFF = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03FE00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x032D00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x033100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03BD00 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x036B00 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x036D00 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x036E00 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x048C00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048D00 = 0;
        /**
         * The same shift applies throughout this run. 0x030D00 << 12 = 0x30D00000 = 818937856, and
         * 0x024A00 << 12 = 0x24A00000 = 614465536. Every nonzero name ends in 00, so its shifted
         * value ends in five hex zeros.
         */
        public final static int BODYWORK_ONLINE_HAS_0x030D00 = 818937856;
        public final static int BODYWORK_ONLINE_HAS_0x032100 = 839909376;
        public final static int BODYWORK_ONLINE_HAS_0x025D00 = 634388480;
        public final static int BODYWORK_ONLINE_HAS_0x01D100 = 487587840;
        public final static int BODYWORK_ONLINE_HAS_0x013300 = 321912832;
        public final static int BODYWORK_ONLINE_HAS_0x012F00 = 317718528;
        public final static int BODYWORK_ONLINE_HAS_0x026F00 = 653262848;
        public final static int BODYWORK_ONLINE_HAS_0x024C00 = 616562688;
        public final static int BODYWORK_ONLINE_HAS_0x024A00 = 614465536;
        public final static int BODYWORK_ONLINE_HAS_0x04A730 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A720 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A710 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x025500 = 0;
        /**
         * Shift example: 0x03B300 << 12 = 993001472 and 0x03B400 << 12 = 994050048. Names that
         * differ by 0x100 give values that differ by 0x100000, which is 1048576.
         */
        public final static int BODYWORK_ONLINE_HAS_0x03B300 = 993001472;
        public final static int BODYWORK_ONLINE_HAS_0x042900 = 1116733440;
        public final static int BODYWORK_ONLINE_HAS_0x03B400 = 994050048;
        public final static int BODYWORK_ONLINE_HAS_0x02B400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02B600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02EC00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A501 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A502 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A503 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A504 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A505 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A506 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A507 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A508 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A509 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A50A = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A50B = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04950A = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04950B = 0;
        /**
         * Shift example: 0x03AC00 << 12 = 985661440 and 0x03AD00 << 12 = 986710016, so adjacent
         * names are 1048576 apart.
         */
        public final static int BODYWORK_ONLINE_HAS_0x03AC00 = 985661440;
        public final static int BODYWORK_ONLINE_HAS_0x03AD00 = 986710016;
        public final static int BODYWORK_ONLINE_HAS_0x04A402 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x042E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035901 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035902 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035903 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035904 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035905 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035906 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035911 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x044F00 = 0;
        /**
         * Shift example: 0x046C00 << 12 = 1186988032 and 0x043200 << 12 = 1126170624.
         */
        public final static int BODYWORK_ONLINE_HAS_0x046C00 = 1186988032;
        public final static int BODYWORK_ONLINE_HAS_0x043200 = 1126170624;
        public final static int BODYWORK_ONLINE_HAS_0x048800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048900 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A301 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x041A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x042F00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01A700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x028400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x022A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04B000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x028F00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x027100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03DF00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03A700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x020700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03E300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02BA00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D901 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D902 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D903 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D904 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D905 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D906 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D908 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D911 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D956 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D958 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D959 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D95A = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D95B = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D95C = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D95D = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D9AA = 0;
        public final static int BODYWORK_ONLINE_HAS_0x005300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x006300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x00FB00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x010900 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x012100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x012D00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x014400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x014500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x014700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x015100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x015500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x015A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x015B00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01FD00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x023000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x023300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x023A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x024200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x024500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x025600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x025800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x026100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x028800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x029400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x029600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x029C00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x029E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02A400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02A600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02C500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02D000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02D500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02EB00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02F000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x039E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x044700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x040200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x040D00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x041200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x041300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x041C00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x045300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x045400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x047A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x047500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043FB1 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043FD1 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A401 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043F01 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x038A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x044300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x044400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02FF00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x020500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02C000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049501 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049502 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049503 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049504 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049505 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049506 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049507 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049508 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049509 = 0;

        /**
         * The six NFC ids below are all 0, so an id equal to one of them equals all six. Anything
         * that must tell these operations apart cannot rely on the id value alone.
         */
        public final static int BODYWORK_NFC_OPERATION_TYPE = 0;
        public final static int BODYWORK_NFC_OPERATION_COMMAND = 0;
        public final static int BODYWORK_NFC_TIME_ALLOWED_TO_START_SET = 0;
        public final static int BODYWORK_NFC_IMPLEMENT_RESULT = 0;
        public final static int BODYWORK_NFC_KEY_UNLOCK_CAR_INFORMATION = 0;
        public final static int BODYWORK_NFC_KEY_UNLOCK_SRC = 0;

        /**
         * The DUAL_MODULE ids are also 0, so they compare equal to the NFC ids above as well as to
         * each other.
         */
        public final static int BODYWORK_NFC_OPERATION_TYPE_DUAL_MODULE = 0;
        public final static int BODYWORK_NFC_OPERATION_COMMAND_DUAL_MODULE = 0;
        public final static int BODYWORK_NFC_IMPLEMENT_RESULT_DUAL_MODULE = 0;

        public final static int BODYWORK_ONLINE_HAS_0x02A700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02B000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x031E00 = 0;
        /**
         * Shift example: 0x034F00 << 12 = 0x34F00000 = 888143872. It is the only nonzero id among
         * its neighbours.
         */
        public final static int BODYWORK_ONLINE_HAS_0x034F00 = 888143872;
        public final static int BODYWORK_ONLINE_HAS_0x032000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x013800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x033400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x034600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x034700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x034800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x013F00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x031000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x047000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03A000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x019900 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01C000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03B000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01A100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x032300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x046100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x018A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x019D00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x016700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01CD00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03F300 = 0;
        /**
         * Shift example: 0x039600 << 12 = 962592768. The id two lines below, 0x039400 << 12, is
         * 960495616, and the two differ by 2 × 1048576.
         */
        public final static int BODYWORK_ONLINE_HAS_0x039600 = 962592768;
        public final static int BODYWORK_ONLINE_HAS_0x034200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x031C00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03BB00 = 0;
        /**
         * 0x040100 << 12 = 1074790400, which is above 2^30. The largest id here, 0x049C00 << 12 =
         * 1237319680, still fits in a positive int. A name hex of 0x080000 or more would shift
         * into the sign bit and give a negative int.
         */
        public final static int BODYWORK_ONLINE_HAS_0x040100 = 1074790400;
        public final static int BODYWORK_ONLINE_HAS_0x039400 = 960495616;
        public final static int BODYWORK_ONLINE_HAS_0x047900 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x040600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x040700 = 0;
        /**
         * Shift example: 0x040800 << 12 = 1082130432, 0x041F00 << 12 = 1106247680 and 0x043300 <<
         * 12 = 1127219200.
         */
        public final static int BODYWORK_ONLINE_HAS_0x040800 = 1082130432;
        public final static int BODYWORK_ONLINE_HAS_0x041F00 = 1106247680;
        public final static int BODYWORK_ONLINE_HAS_0x049C00 = 1237319680;
        public final static int BODYWORK_ONLINE_HAS_0x041700 = 1097859072;
        public final static int BODYWORK_ONLINE_HAS_0x043300 = 1127219200;
        /**
         * Java identifiers are case-sensitive, so this field with a capital X is separate from
         * BODYWORK_ONLINE_HAS_0x03A000 above. Both hold 0 and compare equal.
         */
        public final static int BODYWORK_ONLINE_HAS_0X03A000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0X043600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x023500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x024800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x027200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x027500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x027A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x028700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x030800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x037F00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x038B00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03C800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03CA00 = 0;


        /**
         * Most IDs in this group are 0, so they share one value with each other and with
         * BODYWORK_AUTO_TYPE. A lookup or switch keyed on the value cannot tell them apart, and two of
         * them as case labels in one switch will not compile.
         */
        ////////////////////////////// Bodywork /////////////////////////////////
        public static final int BODYWORK_AUTO_TYPE;

        /**
         * Each non-zero ONLINE_HAS value is the hex in its name shifted left 12 bits. For example,
         * 0x00D500 << 12 = 0x0D500000 and 0x04F401 << 12 = 0x4F401000. A name suffix of 0x080000
         * or more would set bit 31 and give a negative int.
         */
        public static final int ONLINE_HAS_0x005500  =  0;
        public static final int ONLINE_HAS_0x00A500  =  0;
        public static final int ONLINE_HAS_0x00D500  =  0x0D500000;
        public static final int ONLINE_HAS_0x010D00  =  0x10D00000;
        public static final int ONLINE_HAS_0x012300  =  0x12300000;
        public static final int ONLINE_HAS_0x013B00  =  0;
        public static final int ONLINE_HAS_0x01DA00  =  0;
        public static final int ONLINE_HAS_0x020800  =  0;
        public static final int ONLINE_HAS_0x021800  =  0x21800000;
        public static final int ONLINE_HAS_0x022300  =  0x22300000;
        public static final int ONLINE_HAS_0x02FC00  =  0;
        public static final int ONLINE_HAS_0x033700  =  0x33700000;
        public static final int ONLINE_HAS_0x034100  =  0;
        public static final int ONLINE_HAS_0x037300  =  0;
        public static final int ONLINE_HAS_0x03BA00  =  0;
        public static final int ONLINE_HAS_0x03CD00  =  0;
        public static final int ONLINE_HAS_0x03F100  =  0x3F100000;
        public static final int ONLINE_HAS_0x03FF00  =  0;
        public static final int ONLINE_HAS_0x040400  =  0;
        public static final int ONLINE_HAS_0x041800  =  0x41800000;
        public static final int ONLINE_HAS_0x041E00  =  0x41E00000;
        public static final int ONLINE_HAS_0x044900  =  0;
        public static final int ONLINE_HAS_0x046B00  =  0;
        public static final int ONLINE_HAS_0x048100  =  0x48100000;
        public static final int ONLINE_HAS_0x048F00  =  0;
        public static final int ONLINE_HAS_0x04B600  =  0x4B600000;
        public static final int ONLINE_HAS_0x04C702  =  0;
        public static final int ONLINE_HAS_0x04D902  =  0;
        public static final int ONLINE_HAS_0x04F401  =  0x4F401000;
        public static final int ONLINE_HAS_0x04F600  =  0;

        public static final int BODYWORK_WINDOW_ANTIPINCH_CONFIG = 0;

        public static final int BODYWORK_WINDOW_LEFT_FRONT_PERCENT = 0;


        public static final int BODYWORK_WINDOW_LEFT_REAR_PERCENT = 0;


        public static final int BODYWORK_WINDOW_RIGHT_FRONT_PERCENT = 0;

        public static final int BODYWORK_WINDOW_RIGHT_REAR_PERCENT = 0;


        public static final int BODYWORK_XAXIS_MOTOR_FAULT_CODE = 0;

        public static final int BODY_CHANGE_ENGINE_OIL = 0;

        public static final int BODY_CHANGE_TRANSMISSION_OIL = 0;


        public static final int BODY_TRANSMISSION_OIL_LIFE_RESET_FEEDBACK = 0;

        public static final int BODY_BLADE_BATTERY_COOLANT_LIFE = 0;
        public static final int BODY_BLADE_BATTERY_COOLANT_LIFE_RESET_FEEDBACK = 0;
        public static final int BODY_BRAKE_FLUID_LIFE = 0;
        public static final int BODY_BRAKE_FLUID_LIFE_RESET_FEEDBACK = 0;
        public static final int BODY_ENGINE_OIL_LIFE_RESET_FEEDBACK = 0;
        public static final int BODY_LONG_TERM_COOLANT_LIFE = 0;
        public static final int BODY_LONG_TERM_COOLANT_LIFE_RESET_FEEDBACK = 0;
        public static final int BODY_OIL_LIFE = 0;

        public static final int BODY_REPLACE_BRAKE_FLUID = 0;
        public static final int BODY_REPLACE_LONG_TERM_COOLANT = 0;
        public static final int BODY_TRANSMISSION_OIL_LIFE = 0;

        public static final int BODY_STRING_POSITION_ADJUST_SIGNAL_SET = 0;

        public static final int BODY_SHORT_TIME_DISTRACTION_REMINDER_SET = 0;


        public static final int BODY_REPLACE_THE_BLADE_BATTERY_COOLANT = 0;


        public static final int BODY_SEAT_POSITION_SET_INFO = 0;

        public static final int BODY_SEAT_POSITION_SET_INFO_hal_only = 0;

        public static final int BODY_CAR_ST_HORIZONTAL_POSITION = 0;
        public static final int BODY_CAR_ST_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_CAR_ST_VERTICAL_POSITION = 0;
        public static final int BODY_CAR_ST_VERTICAL_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_BACKREST_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_BACKREST_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION_SET = 0;


        public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0;
        public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION = 0;
        public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0;

        public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0;
        public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION = 0;
        public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0;

        public static final int BODY_FATIGUE_YAWNING_SET = 0;

	public static final int BODY_HAS_REAR_WIPER_CONFIG = 0;

        static {
            // BODYWORK_AUTO_TYPE above is a blank final that is set only here. Unlike the other
            // fields, it is therefore not a compile-time constant. Callers read it at run time,
            // and that read starts initialization of Bodywork. It also cannot be used as a switch
            // case label.
            BODYWORK_AUTO_TYPE = 0;
        }

        /**
         * As with Bigdata, construction always throws, so use the fields statically.
         */
        public Bodywork() {
            throw new RuntimeException("Stub!");
        }
    }


// Integer feature identifiers for body-related vehicle functions.



/*
     * Feature-ID constants, grouped into nested holder classes for bodywork,
     * audio and related vehicle features.
     */

    /**
     * This top-level field is a compile-time constant, so it is copied into calling classes when
     * they compile. A new value takes effect only after those callers are rebuilt. Inside
     * Bodywork, the simple name BODYWORK_AUTO_TYPE refers to Bodywork's own field, not this one.
     */
    public static final int BODYWORK_AUTO_TYPE = 0;

    /**
     * Both values have bit 31 set, so they are negative as ints; 0x99000020 is -1728053216 and
     * 0xAA000022 is -1442840542. Signed comparisons and sorts place them below every positive ID.
     */
    public static class Bigdata {
        ////////////////////////////// Bigdata /////////////////////////////////
        public static final int BIGDATA_DYNAMIC_DATA_CALLBACK =       0x99000020;
        
        public static final int BIGDATA_SENT_MONITOR_TABLE_SET =       0xAA000022;

        /**
         * This constructor always throws, so Bigdata cannot be instantiated. Its constants are
         * read through the class name.
         */
        public Bigdata() {
            throw new RuntimeException("Stub!");
        }
    }


    /**
     * These two IDs are plain decimal values, 1000 and 1001. They are adjacent and far below the
     * hex ranges used in Audio.
     */
    public static class Aux {
        public static final int AUX_CONNECT_STATE = 1000;
        public static final int AUX_SIGNAL_STATE = 1001;

        /**
         * This constructor also always throws, so Aux is only a holder for its two constants.
         */
        public Aux() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * The non-zero IDs here sit in a few ranges that share their top 12 bits: 0x421xxxxx,
     * 0x424xxxxx and 0x42Bxxxxx, plus two with bit 31 set. Within and across those ranges, all
     * non-zero values are distinct. Many of the other IDs are 0 and share that value.
     */
    public static class Audio {

        /**
         * 0x290 is 656 and 0x2CC is 716. Both are small positive values outside the 0x42xxxxxx
         * ranges used further down.
         */
        public static final int AUDIO_AUX_STATE = 0x290;

        public static final int AUDIO_FM_REINIT_STATE = 0x2CC;

        ////////////////////////////// ADAS模式下抑制语音设置 /////////////////////////////////
        public static final int AUDIO_ADAS_SUPPRESS_VOICE = 0;

        public static final int AUDIO_ADAS_SUPPRESS_VOICE_SET = 0;
        //////////////////////////////////////////////////////////////////////////

        public static final int AUDIO_ADJ_VOLUME_WITH_SPEED = 0;

        public static final int AUDIO_ADJ_VOLUME_WITH_SPEED_SET = 0;

        public static final int AUDIO_ANC_CONFIG = 0;

        public static final int AUDIO_AMPLIFIER_TYPE = 0;

        public static final int AUDIO_AMPLIFIER_CONFIG = 0;

        public static final int AUDIO_AMPLIFIER_ANC_CONFIG = 0;

        public static final int AUDIO_APPLICATION_FOR_VIHICLE_AUDIO_SET_GET = 0;


        public static final int AUDIO_ARAOKE_MODE_SET = 0;

        public static final int AUDIO_ARMREST_SCREEN_SINGER_NAME_SET = 0;

        public static final int AUDIO_LAS_MUSIC_PLAYBACK_PROGRESS = 0;

        /**
         * Written in hex, this is still 0, the same value as the other zero IDs.
         */
        public static final int AUDIO_CHANNEL_SET = 0x00000000;

        public static final int AUDIO_DSP_TYPE = 0;

        public static final int AUDIO_EQ_RESET_SET = 0;

        public static final int AUDIO_INS_SOUND_SOURCE_SET_SET = 0;

        public static final int AUDIO_KARA_OK_EQ1_SET = 0;

        public static final int AUDIO_KARA_OK_EQ2_SET = 0;

        public static final int AUDIO_KARA_OK_EQ3_SET = 0;

        ////////////////////////////// LRSE /////////////////////////////////
        public static final int AUDIO_LRSE_LAS_MUSIC_SOURCE_SWITCH = 0;

        public static final int AUDIO_LRSE_LAS_MUSIC_SWITCH = 0;

        public static final int AUDIO_LRSE_LAS_MEDIA_STATUS_CONTROL = 0;

        public static final int AUDIO_LRSE_MEDIA_SOURCE_SET = 0;

        public static final int AUDIO_LRSE_MUSIC_PLAY_STATE_SET = 0;

        public static final int AUDIO_LRSE_MUTE_STATUS_SET_GET = 0;

        public static final int AUDIO_LRSE_PLAY_TIME_HOUR_SET = 0;

        public static final int AUDIO_LRSE_PLAY_TIME_MINUTE_SET = 0;

        public static final int AUDIO_LRSE_PLAY_TIME_SECOND_SET = 0;

        public static final int AUDIO_LRSE_PLAY_TIME_TOTAL_TIME = 0;

        public static final int AUDIO_LRSE_RADIO_INFO_SET = 0;

        public static final int AUDIO_LRSE_RADIO_STATE_SET = 0;

        public static final int AUDIO_LRSE_SINGER_NAME_SET = 0;

        public static final int AUDIO_LRSE_VOLUME_SET_GET = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_MODE_SET = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_MODE_SET_FSE_hal_only = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_MODE_SET_hal_only = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_STATE_SET = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_STATE_SET_FSE_hal_only = 0;

        public static final int AUDIO_FRONT_BACK_FIELD_SET_SET = 0;
        //////////////////////////////////////////////////////////////////////////

        public static final int AUDIO_MASTER_VOLUME_SET_SET = 0;
        public static final int AUDIO_MASTER_VOLUME_STATE = 0;


        public static final int AUDIO_LRSE_MUSIC_INFO_SET = 0;

        public static final int AUDIO_LRSE_MUSIC_PLAYBACK_PROGRESS = 0;

        public static final int AUDIO_LRSE_MUSIC_PLAYBACK_PROGRESS_SET = 0;

        public static final int AUDIO_LRSE_TOTAL_TIME_HOUR_SET = 0;

        public static final int AUDIO_LRSE_TOTAL_TIME_MINUTE_SET = 0;

        public static final int AUDIO_LRSE_TOTAL_TIME_SECOND_SET = 0;
        public static final int AUDIO_CURRENT_SINGER_NAME = 0;
        public static final int AUDIO_LEFT_RIGHT_FIELD_SET_SET = 0;
        public static final int AUDIO_LEFT_RIGHT_FIELD_SET_SET_FSE_hal_only = 0;
        public static final int AUDIO_LEFT_RIGHT_FIELD_SET_SET_hal_only = 0;


        public static final int AUDIO_ANC_SOUND_SOURCE_SET_SET = 0;
        public static final int AUDIO_ANC_SOUND_SOURCE_STATE = 0;
        public static final int AUDIO_ANC_VERSION = 0;
        public static final int AUDIO_BALANCE_RESET_SET = 0;
        public static final int AUDIO_CARPLAY_CALL_STATUS = 0;
        public static final int AUDIO_CHANNEL = 0x42100028;
        /**
         * Bit 31 is set, so this value is negative as an int. It shares the 0xAA top byte with
         * BIGDATA_SENT_MONITOR_TABLE_SET.
         */
        public static final int AUDIO_CHANNLE_WITH_MUTE_STATE_SET = 0xAA00011E;
        public static final int AUDIO_CONTROL_IFLYTEK_SET = 0;
        public static final int AUDIO_CURRENT_VOLUME_MAX_SET_GET = 0;
        public static final int AUDIO_CURRENT_VOLUME_MIN_SET_GET = 0;
        public static final int AUDIO_DEVIALET_SOUND_125HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_125HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_2000HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_2000HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_315HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_315HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_5000HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_5000HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_50HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_50HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_800HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_800HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_8000HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_8000HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SPACE_SOUND = 0;
        public static final int AUDIO_DEVIALET_SPACE_SOUND_SET = 0;
        public static final int AUDIO_DIRAC_LIVE = 0x4210001E;
        public static final int AUDIO_DIRAC_LIVE_SET = 0;
        public static final int AUDIO_DIRAC_LIVE_STAGE = 0x4210001C;
        public static final int AUDIO_DIRAC_LIVE_STAGE_SET = 0;
        public static final int AUDIO_DMS_ALERT_SET = 0;
        public static final int AUDIO_DYNAUDIO_SOUNDFIELD_FOCUS_RESET_SET = 0;
        public static final int AUDIO_DYNAUDIO_SOUND_FEATURES = 0;
        public static final int AUDIO_DYNAUDIO_SOUND_FEATURES_SET = 0;
        public static final int AUDIO_DYNAUDIO_SOUND_RESET_SET = 0;
        public static final int AUDIO_DYNA_REWORK_SOUND_EFFECT_CONFIG = 0;
        public static final int AUDIO_DYNA_REWORK_SOUND_EFFECT_STYLE = 0;
        public static final int AUDIO_DYNA_REWORK_SOUND_EFFECT_STYLE_SET = 0;
        public static final int AUDIO_DYNA_VERSION = 0;
        /**
         * The five band IDs step by 5 in the low byte: 0x2A, 0x2F, 0x34, 0x39, 0x3E. Changing one
         * of them breaks that even spacing.
         */
        public static final int AUDIO_EQUALIZER_FREQUENCY_1 = 0x4210002A;
        public static final int AUDIO_EQUALIZER_FREQUENCY_1_SET = 0;
        public static final int AUDIO_EQUALIZER_FREQUENCY_2 = 0x4210002F;
        public static final int AUDIO_EQUALIZER_FREQUENCY_2_SET = 0;
        public static final int AUDIO_EQUALIZER_FREQUENCY_3 = 0x42100034;
        public static final int AUDIO_EQUALIZER_FREQUENCY_3_SET = 0;
        public static final int AUDIO_EQUALIZER_FREQUENCY_4 = 0x42100039;
        public static final int AUDIO_EQUALIZER_FREQUENCY_4_SET = 0;
        public static final int AUDIO_EQUALIZER_FREQUENCY_5 = 0x4210003E;
        public static final int AUDIO_EQUALIZER_FREQUENCY_5_SET = 0;
        public static final int AUDIO_ESS_AMPLIFIER_CONFIGURATION = 0;
        public static final int AUDIO_ESS_AUDIO_SOURCE_PREVIEW_1B1_SET = 0;
        public static final int AUDIO_ESS_AUDIO_SOURCE_PREVIEW_RESULT = 0;
        public static final int AUDIO_ESS_SETTING_1B1_STATUS_SET = 0;
        public static final int AUDIO_ESS_SETTING_STATUS = 0;
        public static final int AUDIO_FM_HARDWARE_CONFIGURATION = 0;
        public static final int AUDIO_FM_SOURCE_JUDGMENT_SET = 0;

        public static final int AUDIO_FRONT_REAR_SOUND_FEATURE_STATUS = 0;
        public static final int AUDIO_FRONT_REAR_SOUND_FEATURE_STATUS_SET = 0;
        public static final int AUDIO_FSE_CURRENT_SINGER_NAME_hal_only = 0;
        public static final int AUDIO_FSE_CURRENT_SOUND_SOURCE_VOLUME_ADJUSTMENT_SET = 0;
        public static final int AUDIO_FSE_PLAY_PROGRESS_SETTING = 0;

        public static final int AUDIO_HEADREST_SPEAKER_CONFIG = 0;

        public static final int AUDIO_HEADREST_SOUND_EFFECT_STATUS = 0;
        public static final int AUDIO_HEADREST_SOUND_EFFECT_STATUS_SET = 0;
        public static final int AUDIO_HEADREST_SOUND_VOLUME_STATE = 0;
        public static final int AUDIO_HEADREST_SOUND_VOLUME_STATE_SET = 0;
        public static final int AUDIO_IFLYTEK_FUNCTION_MODE = 0x42400008;
        public static final int AUDIO_IFLYTEK_FUNCTION_MODE_SET = 0;
        public static final int AUDIO_IFLYTEK_WORK_MODE = 0x4240000B;
        public static final int AUDIO_IFLYTEK_WORK_MODE_SET = 0;
        public static final int AUDIO_INITIALIZATION_STATUS = 0;
        public static final int AUDIO_INTELLIGENT_VOICE_SOURCE_STATUS = 0;
        public static final int AUDIO_INTELLIGENT_VOICE_SOURCE_STATUS_SET = 0;
        public static final int AUDIO_INS_SOUND_SOURCE_STATE = 0;
        public static final int AUDIO_IVI_SET_MUSIC_INFO = 0;
        public static final int AUDIO_IVI_SET_SINGER_INFO = 0;
        public static final int AUDIO_KARAOKE_OCCURRENCE_SETTING_SET = 0;
        public static final int AUDIO_KARAOKE_OCCURRENCE_STATUS = 0;
        public static final int AUDIO_PRIVINIX_RECEIVER_POWER_ON_OFF = 0;
        public static final int AUDIO_PRIVINIX_RECEIVER_POWER_ON_OFF_SET = 0;
        public static final int AUDIO_LEFT_RIGHT_SOUND_FEATURE_STATUS = 0;
        public static final int AUDIO_LEFT_RIGHT_SOUND_FEATURE_STATUS_SET = 0;

        public static final int AUDIO_LOUDNESS = 0x42100020;
        public static final int AUDIO_LOUDNESS_SET = 0;
        public static final int AUDIO_LOUDSPEAKER_NUM = 0x42100044;

        public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_MODE  = 0x42B00015;
        public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_MODE_SET  = 0;
        public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_WOOFER   = 0x42B0000E;
        public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_WOOFER_SET    = 0;
        public static final int AUDIO_CMD_BEAM_FORM                     = 0x42B0001D;
        public static final int AUDIO_CMD_BEAM_FORM_SET                 = 0;
        /**
         * This equals the CMD soundstage mode ID above with bit 31 set: 0x42B00015 | 0x80000000 =
         * 0xC2B00015. That makes it a negative int, and widening it to long sign-extends unless it
         * is masked with 0xFFFFFFFFL.
         */
        public static final int AUDIO_HAS_ARKAMYS_SOUNDSTAGE_MODE     = 0xC2B00015;
        /**
         * This has the same relation to the stage ID above: 0x4210001C | 0x80000000 = 0xC210001C,
         * which is negative as an int.
         */
        public static final int AUDIO_HAS_DIRAC_LIVE_STAGE = 0xC210001C;
        /**
         * These three IDs step by 8 in the low byte: 0x10, 0x18, 0x20. EQ3 at 0x42B00020 has the
         * same low byte as AUDIO_LOUDNESS at 0x42100020 but a different range, so the two do not
         * collide.
         */
        public static final int AUDIO_KARA_OK_EQ1 = 0x42B00010;
        public static final int AUDIO_KARA_OK_EQ2 = 0x42B00018;
        public static final int AUDIO_KARA_OK_EQ3 = 0x42B00020;
        public static final int AUDIO_BASS_SET_STATE = 0;
        public static final int AUDIO_BASS_SET_SET = 0;
        public static final int AUDIO_KEY_TONE_SET = 0;
        public static final int AUDIO_HAS_EXTERNAL_FM_CHIP = 0;

        public static final int AUDIO_3D_SOUND_EFFECT_STATUS = 0;

        public static final int AUDIO_3D_SOUND_EFFECT_STATU_SET = 0;

        public static final int AUDIO_FRONT_BACK_FIELD_STATE = 0;

        public static final int AUDIO_LEFT_RIGHT_FIELD_SET_STATE = 0;

        public static final int AUDIO_3D_SOUND_EFFECT_CONFIG = 0;

        public static final int AUDIO_BASS_SPEAKER_FAILURE_STATE = 0;

        public static final int AUDIO_BASS_SPEAKER_WORKING_STATE = 0;

        public static final int AUDIO_BD_SOUND_SOURCE_SET_SET = 0;

        public static final int AUDIO_BD_SOUND_SOURCE_STATE = 0;

        public static final int AUDIO_AVAS_SOUND_SOURCE_SET_SET = 0;

        public static final int AUDIO_AVAS_SOUND_SOURCE_STATE = 0;

        public static final int AUDIO_AVAS_SOURCE_TYPE = 0;

        public static final int AUDIO_MAIN_AMPLIFIER_HANDSHAKE_RESULT_STATE = 0;

        public static final int AUDIO_MCU_AMBIENT_LIGHT_SPECTRUM_DATA = 0;

    }


    /**
     * Each field is a public static final int set from a constant expression, so javac copies the
     * value into every class that reads it; after changing an ID, recompile all callers or they keep
     * the old number.
     */

    /* Adas feature IDs */
    public static class Adas {

        /* Adas has feature IDs */
        public static final int ADAS_HAS_LKS_MODE = 0x01C3;
        public static final int ADAS_HAS_LKS_SENSITIVITY = 0x01C4;
        public static final int ADAS_HAS_PCW = 0x01C5;
        /**
         * These IDs are written in hex, unlike most IDs below. 0x01C0 to 0x01C6 are 448 to 454 in
         * decimal, which is what a log printing ints in decimal shows. AEB holds the lowest value
         * but is declared after LKS and PCW.
         */
        public static final int ADAS_HAS_AEB = 0x01C0;
        public static final int ADAS_HAS_HMA = 0x01C2;
        public static final int ADAS_HAS_SLA = 0x01C6;
        /**
         * Both IDs here are 0, so they equal each other and every other zero-valued ID in this
         * class.
         */
        public static final int ADAS_HAS_ENTER_REMOTE_CONTROL = 0x0;
        public static final int ADAS_HAS_TJA_ICA_BUTTON = 0x0;
        /**
         * The BSD state ID at ADAS_BSD_STATE is 1098907656, 8 above this one, so a check for BSD
         * being present and a read of its state use different IDs.
         */
        public static final int ADAS_HAS_BSD = 1098907648;
        /**
         * ESP and AVH presence IDs differ by 2 (839909434 and 839909432). They are separate from
         * ADAS_ESP_STATE (305135676) and ADAS_AVH_STATE (304087110), so checking that a feature is
         * present and reading its state take different IDs.
         */
        public static final int ADAS_HAS_ESP = 839909434;
        public static final int ADAS_HAS_AVH = 839909432;
        public static final int ADAS_HAS_LDSW = 1126170644;
        /**
         * The eight HAS2 IDs fill 1126170632 through 1126170639 with no gap. Declared order is not
         * numeric order: HMA (1126170635) belongs between FCW and LDW. ADAS_HAS_LDSW, at
         * 1126170644, is 12 above ACC and outside this run.
         */
        public static final int ADAS_HAS2_ACC = 1126170632;
        public static final int ADAS_HAS2_AEB = 1126170633;
        public static final int ADAS_HAS2_FCW = 1126170634;
        public static final int ADAS_HAS2_LDW = 1126170636;
        public static final int ADAS_HAS2_LKS = 1126170637;
        public static final int ADAS_HAS2_SLA = 1126170638;
        public static final int ADAS_HAS2_TJA = 1126170639;
        public static final int ADAS_HAS2_HMA = 1126170635;

        /**
         * Every ID set to 0x0 or 0x00 in this class equals every other such ID. A map keyed by ID
         * keeps one entry for all of them, an equality test cannot tell them apart, and two of
         * them as case labels in one switch do not compile.
         */
        public static final int ADAS_LKS_LDWS_RESET_SET = 0x0;
        public static final int ADAS_LKS_MODE_SET = 0x0;
        public static final int ADAS_LKS_SENSITIVITY_SET = 0x0;
        public static final int ADAS_FCW_LEVEL_SET = 0x0;
        public static final int ADAS_CMD_HDC_ONLINE = 0x0;
        public static final int ADAS_CMD_HDC_SWITCH_SET = 0x0;
        public static final int ADAS_CMD_ADAS_ESP_ONLINE = 305135616;
        public static final int ADAS_BSD_STATE_SET = 0x0;
        public static final int ADAS_HMA_STATE_SET = 0x0;
        public static final int ADAS_ESP_STATE_SET = 0x0;
        public static final int ADAS_AVH_STATE_SET = 0x0;
        public static final int ADAS_LDSW_TYPE_SET = 0x0;
        public static final int ADAS_LKS_FAULT = 0x0;
        public static final int ADAS_LDW_FAULT = 0x0;
        /**
         * LKS mode and sensitivity are 2 apart (828375054 and 828375056). LDSW type, at 828375096,
         * is 42 above mode. ADAS_HMA_STATE and ADAS_LEFT_LINE_TRACKING_STATUS also fall in this
         * range.
         */
        public static final int ADAS_LKS_MODE = 828375054;
        public static final int ADAS_LKS_SENSITIVITY = 828375056;
        public static final int ADAS_LDSW_TYPE = 828375096;
        public static final int ADAS_CMD_BRAKE_FOOT_SENSE = 305135629;
        public static final int ADAS_ESP_STATE = 305135676;
        public static final int ADAS_ESP_ACTIVE_STATE = 305135677;
        public static final int ADAS_CMD_HDC_STATE = 305135665;
        /**
         * EBD active, ABS active and EBD failure are consecutive: 304087076, 304087077, 304087078.
         * They are declared out of that order, with ABS last.
         */
        public static final int ADAS_EBD_ACTIVE = 304087076;
        /**
         * AEB state is one above the acute warning state (852492332 and 852492331), even though it
         * is declared first.
         */
        public static final int ADAS_AEB_STATE = 852492332;
        public static final int ADAS_ACUTE_WARNING_STATE = 852492331;
        public static final int ADAS_EBD_FAILURE = 304087078;
        public static final int ADAS_ABS_ACTIVE = 304087077;
        public static final int ADAS_LDW_STATIC_CALIBRATION_SET = 0x00;
        /**
         * The HDC key ID is 28 above the ESP key ID (1250951222 and 1250951194). ADAS_AVM_APA_KEY,
         * at 1250951188, is 6 below the ESP key.
         */
        public static final int ADAS_CMD_ADAS_HDC_KEY  = 1250951222;
        public static final int ADAS_CMD_ADAS_ESP_KEY = 1250951194;
        public static final int ADAS_BSD_STATIC_CALIBRATION_SET = 0x00;
        public static final int ADAS_DRIVE_RESET_SET = 0x00;
        public static final int ADAS_LOW_SPEED_AUXILIARY_BREAK_STATUS_SIGNAL = 0x00;
        public static final int ADAS_BROADCAST_AFTER_GET_ACCSIGNAL = 0x00;
        public static final int ADAS_BROADCAST_AFTER_GET_ICCSIGNAL = 0x00;

        public static final int ADAS_MVAC_SWITCH_SET = 0x00;
        public static final int ADAS_MVAC_SWITCH = 0x00;
        public static final int ADAS_E2E_SWITCH = 0x00;
        public static final int ADAS_E2E_SWITCH_SET = 0x00;
        public static final int ADAS_E2E_CONFIG = 0x00;
        public static final int ADAS_E2E_CONFIG_454 = 0x00;
        public static final int ADAS_AVC_SUPPORT = 0x00;
        public static final int ADAS_DVC_SUPPORT = 0x00;

        /**
         * This ID, 828375048, is the lowest of the 828375xxx IDs in this class. It is 6 below
         * ADAS_LKS_MODE even though it is declared far from it.
         */
        public static final int ADAS_HMA_STATE = 828375048;
        public static final int ADAS_HMA_STATE_HAL = 0x00;
        public static final int ADAS_BSD_STATE_HAL = 0x00;
        public static final int ADAS_OPPOSING_LANE_VEHICLE_AHEAD_LOSE_CONTROL_WARNING_OUTPUT = 0x00;
        public static final int ADAS_FCTB_SWITCH_SET = 0x00;
        public static final int ADAS_FCTB_SWITCH_STATUS = 0x00;
        public static final int ADAS_FCTB_CONFIG = 0x00;
        public static final int ADAS_FCTA_SWITCH_SET = 0x00;
        public static final int ADAS_FCTA_SWITCH_STATUS = 0x00;
        public static final int ADAS_FCTA_CONFIG = 0x00;
        public static final int ADAS_FCW_LEVEL_STATUS = 0x00;
        public static final int ADAS_FCW_LEVEL_STATUS_HAL = 0x00;
        public static final int ADAS_FCW_CONFIG = 0x00;
        public static final int ADAS_FCW_ERROR = 0x00;
        public static final int ADAS_FCW_BRAK_ERROR = 0x00;
        public static final int ADAS_ISLA_SWITCH_SET = 0x00;
        public static final int ADAS_ISLA_SWITCH_STATUS_5R13V = 0x00;
        public static final int ADAS_ISLA_SWITCH_STATUS_5R1V_HAL = 0x00;
        public static final int ADAS_ISLA_CONFIG = 0x00;
        public static final int ADAS_ISLA_WARNING = 0x00;
        public static final int ADAS_ISLC_SWITCH_SET = 0x00;
        public static final int ADAS_ISLC_SWITCH_STATUS_5R13V = 0x00;
        public static final int ADAS_ISLC_SWITCH_STATUS_5R1V_HAL = 0x00;
        public static final int ADAS_ISLI_WARNING_STATUS = 0x00;
        public static final int ADAS_ELKA_SWITCH_SET = 0x00;
        public static final int ADAS_ELKA_SWITCH_STATE = 0x00;
        public static final int ADAS_ELKA_SWITCH_STATE_hal_only = 0x00;
        public static final int ADAS_ELKA_CONFIG = 0x00;
        public static final int ADAS_HNP_SWITCH_SET = 0x00;
        public static final int ADAS_HNP_SWITCH_STATE = 0x00;
        public static final int ADAS_HNP_CONFIG = 0x00;
        public static final int ADAS_DS_CONFIG = 0x00;
        public static final int ADAS_ILCA_SWITCH_SET = 0x00;
        public static final int ADAS_ILCA_SWITCH_STATE = 0x00;
        public static final int ADAS_ILCA_CONFIG = 0x00;
        public static final int ADAS_ACC_MODE = 0x00;
        public static final int ADAS_EPS_ANGLE_CTRLAB_ORT_FEEDBACK_STATE = 0x00;
        public static final int ADAS_EPS_LKA_CONTROL_STATE = 0x00;
        public static final int ADAS_EPS_ANGLE_CTRL_STATE = 0x00;
        public static final int ADAS_LKA_CONTROL_DELIVERED_VALUE_STATE = 0x00;
        public static final int ADAS_LKA_CTRL_1D1_VALUE_STATE = 0x00;
        public static final int ADAS_EPS_ANGLE_CTRL1D1_VD_VALUE_STATE = 0x00;
        public static final int ADAS_EPS_ANGLE_CTRL1D1_VDTOR_TORVALUE_STATE = 0x00;
        public static final int ADAS_ACC_MODE_ARHUD = 0x00;
        public static final int ADAS_ADS_PLATFORM_TYPE = 0x00;
        public static final int ADAS_ACC_TEXT_INFO_FOR_DRIVER = 0x00;
        public static final int ADAS_DNP_STATE = 0x00;
        public static final int ADAS_DNP_TAKE_OVER_PROMPT = 0x00;
        public static final int ADAS_DNP_WARNING_TEXT_INFO = 0x00;
        public static final int ADAS_AVP_FUNCTION_ACTIVE_UNIFY_SIGNAL_SET = 0x00;
        public static final int ADAS_AVP_INTERFACE_ENTRY_STATUS = 0x00;
        public static final int ADAS_AVP_INTERFACE_REQUEST_STATUS_SET = 0x00;
        public static final int ADAS_AVP_FIRST_FUNCTION_CONFIG = 0x00;
        public static final int ADAS_AVP_SECOND_FUNCTION_CONFIG = 0x00;
        public static final int ADAS_AVP_PROMPT = 0x00;
        public static final int ADAS_AVP_NAVIGATION_PROMPT = 0x00;
        public static final int ADAS_AVP_ENTER_FAIL_REASON = 0x00;
        public static final int ADAS_MODULE_VENDER = 0x00;
        public static final int ADAS_APA_MODULE_FACTOR = 0x00;
        public static final int ADAS_APA_SCREEN_RESOLUTION = 0x00;
        public static final int ADAS_APA_FUNCTION_PROMPT_MESSAGE = 0x00;
        public static final int ADAS_APA_VERTICAL_HEADSTOCK_PARKOUT_TOLEFT = 0x00;
        public static final int ADAS_APA_VERTICAL_HEADSTOCK_PARKOUT_TORIGHT = 0x00;
        public static final int ADAS_APA_VERTICAL_TAILSTOCK_PARKOUT_TOLEFT = 0x00;
        public static final int ADAS_APA_VERTICAL_TAILSTOCK_PARKOUT_TORIGHT = 0x00;
        public static final int ADAS_APA_PARKOUT_FORWARD = 0x00;
        public static final int ADAS_APA_PARKOUT_BACKWARD = 0x00;
        public static final int ADAS_APA_PARKOUT_TOLEFT = 0x00;
        public static final int ADAS_APA_PARKOUT_TORIGHT = 0x00;
        public static final int ADAS_APA_PARK_MODE_STATUS = 0x00;
        public static final int ADAS_APA_FUNCTION_UNAVAILABLE_PROMPT = 0x00;
        public static final int ADAS_APA_PAUSE_BUTTON_AVAILABILITY = 0x00;
        public static final int ADAS_APA_RESUME_BUTTON_AVAILABILITY = 0x00;
        public static final int ADAS_APA_PARKIN_START_BUTTON_AVAILABILITY = 0x00;
        public static final int ADAS_APA_PARKOUT_START_BUTTON_AVAILABILITY = 0x00;
        public static final int ADAS_APA_CONFIRM_CARPORT_BUTTON_AVAILABILITY = 0x00;
        public static final int ADAS_APA_FRONT_PARKING_BUTTON_AVAILABILITY = 0x00;
        public static final int ADAS_APA_REAR_PARKING_BUTTON_AVAILABILITY = 0x00;
        /**
         * AVM APA IDs share one range. In numeric order they are suspend 487587848, interactive
         * hint 852, autosearch state 856, abort reason 859, active 872 and switch 878. The switch
         * state ID is nonzero while ADAS_AVM_APA_SWITCH_SET is 0.
         */
        public static final int ADAS_AVM_APA_ACTIVE = 487587872;
        public static final int ADAS_AVM_APA_KEY = 1250951188;
        public static final int ADAS_AVM_APA_SWITCH_SET = 0x00;
        public static final int ADAS_AVM_APA_SWITCH = 487587878;
        public static final int ADAS_AVM_APA_FAIL_REASON = 0x00;
        public static final int ADAS_AVM_APA_SUPPORTED = 0x00;
        public static final int ADAS_AVM_STATUS_SET = 0x00;
        public static final int ADAS_BSD_CONFIG = 0x00;
        public static final int ADAS_EMERGENCY_VEHICLE_WARNING_OUTPUT = 0x00;
        public static final int ADAS_EMERGENCY_VEHICLE_TYPE_OUTPUT = 0x00;
        public static final int ADAS_DOW_STATE_SET = 0x00;
        public static final int ADAS_DOW_CONFIG = 0x00;
        public static final int ADAS_DOW_SWITCH_STATE = 0x00;
        public static final int ADAS_LEFT_REAR_OBSTACLE_DISTANCE = 0x00;
        public static final int ADAS_LEFT_REAR_MIDDLE_OBSTACLE_DISTANCE = 0x00;
        public static final int ADAS_LEFT_FRONT_MIDDLE_OBSTACLE_DISTANCE = 0x00;
        public static final int ADAS_LEFT_FRONT_OBSTACLE_DISTANCE = 0x00;
        public static final int ADAS_FRONT_PARKING_SUPPORT = 0x00;
        public static final int ADAS_CONFIRM_PARK_BUTTON_SET = 0x00;
        public static final int ADAS_MEB_SETTING_SWITCH_SET = 0x00;
        public static final int ADAS_FRONT_PARKING_BUTTON_SET = 0x00;
        public static final int ADAS_MRR_MRC_REQUEST_STATUS = 0x00;
        public static final int ADAS_CURRENT_LANE_SIGNAL_PHASE_OUTPUT = 0x00;
        public static final int ADAS_CURRENT_LANE_SIGNAL_TIME_OUTPUT = 0x00;
        public static final int ADAS_GREEN_WAVE_SPEED_GUIDE_SUGGEST_SPEED_OUTPUT = 0x00;
        public static final int ADAS_EMERGENCY_BRAKING_DISTANCE_WARNING_OUTPUT = 0x00;
        public static final int ADAS_EMERGENCY_BRAKING_WARNING_OUTPUT = 0x00;
        public static final int ADAS_INTERSECTION_LEFT_WARNING_OUTPUT = 0x00;
        public static final int ADAS_INTERSECTION_RIGHT_WARNING_OUTPUT = 0x00;
        public static final int ADAS_LVP_RECOVERY_HPA_FUNCTION_SET = 0x00;
        public static final int ADAS_LVP_STOP_REQUEST_HPA_FUNCTION_SET = 0x00;
        public static final int ADAS_LVP_USE_HPA_BYMOBILE_FLAG_STATUS = 0x00;
        public static final int ADAS_LVP_REQBY_PAD_OR_APP_SET = 0x00;
        public static final int ADAS_LVP_RANDOM_SLOT_START_PARTKING_BUTTON_SET = 0x00;
        public static final int ADAS_LVP_SMART_PARKIN_SLOT_MODE_SELECT_SET = 0x00;
        public static final int ADAS_AEB_ERROR = 0x00;
        public static final int ADAS_FATIGUE_MONITOR_STATUS_SET = 0x00;
        public static final int ADAS_AEB_STATE_SET = 0x00;
        public static final int ADAS_ECTB_STATE_SET = 0x00;
        /**
         * 0x1D8 is 472 in decimal, 18 above the highest of the hex presence IDs (0x01C6 = 454).
         */
        public static final int ADAS_IBOOSTER_STATE = 0x000001D8;
        public static final int ADAS_IBOOSTER_STATE_SET = 0x00;
        public static final int ADAS_HPA_INTERFACE_REQUEST_STATUS_SET = 0x00;
        public static final int ADAS_HPA_INTERFACE_ENTRY_STATUS = 0x00;
        public static final int ADAS_LVP_PARKING_MODE = 0x00;
        public static final int ADAS_LVP_BUILD_PARKOUT_MAP_AVAILABLE_STATUS = 0x00;
        public static final int ADAS_LVP_SWITCH_BUILD_MAP_AND_SMART_PARKING_SET = 0x00;
        public static final int ADAS_LVP_SMART_PATKIN_BYMOBILE_SET = 0x00;
        public static final int ADAS_LVP_SMART_PARKIN_BYPAD_SET = 0x00;
        public static final int ADAS_LVP_SMART_PARKIN_BUTTON_STATUS = 0x00;
        public static final int ADAS_LVP_SMART_PARKOUT_BYPAD_SET = 0x00;
        public static final int ADAS_LVP_SMART_PARKOUT_BUTTON_STATUS = 0x00;
        public static final int ADAS_AEB_ACTIVE = 0x00;
        public static final int ADAS_APA_ABORT_REASON = 0x00;
        public static final int ADAS_APA_AUTOMATIC_PARKING_STATUS = 0x00;
        public static final int ADAS_APA_AUTO_DRVNG_REST_DIST = 0x00;
        public static final int ADAS_APA_FRONT_PARK_STATE = 0x00;
        public static final int ADAS_APA_PARKING_SPACE_BEEP = 0x00;
        public static final int ADAS_APA_PARK_MODE_SELECT_SWITCH_SET = 0x00;
        public static final int ADAS_APA_SEARCH_SUSPENDED_REASON = 0x00;
        public static final int ADAS_APA_SELFSTUDY = 0x00;
        public static final int ADAS_APA_SUSPENDED_REASON = 0x00;
        public static final int ADAS_AUTOPARK_FIFTH_PARKING_SPACE_STATUS = 0x00;
        public static final int ADAS_AUTOPARK_FIRST_PARKING_SPACE_STATUS = 0x00;
        public static final int ADAS_AUTOPARK_FOURTH_PARKING_SPACE_STATUS = 0x00;
        public static final int ADAS_AUTOPARK_SECOND_PARKING_SPACE_STATUS = 0x00;
        public static final int ADAS_AUTOPARK_SIXTH_PARKING_SPACE_STATUS = 0x00;
        public static final int ADAS_AUTOPARK_THIRD_PARKING_SPACE_STATUS = 0x00;
        /**
         * AVH state, 304087110, is 34 above ADAS_EBD_ACTIVE and in the same range as the EBD and
         * ABS IDs.
         */
        public static final int ADAS_AVH_STATE = 304087110;
        public static final int ADAS_AVM_APA_ABORT_REASON = 487587859;
        public static final int ADAS_AVM_APA_AUTOSEARCH_STATE = 487587856;
        public static final int ADAS_AVM_APA_INTERACTIVE_HINT = 487587852;
        /**
         * This hint ID is 0, unlike ADAS_AVM_APA_INTERACTIVE_HINT (487587852), so it equals every
         * other zero-valued ID.
         */
        public static final int ADAS_AVM_APA_INTERACTIVE_HINT_BS = 0x00;
        public static final int ADAS_AVM_APA_SUSPEND = 487587848;
        public static final int ADAS_AVM_VIDEO_STREAM_STATUS = 0x00;
        public static final int ADAS_BACKWARD_LINKAGE_CONFIG = 0x00;
        /**
         * This is 8 above ADAS_HAS_BSD.
         */
        public static final int ADAS_BSD_STATE = 1098907656;
        public static final int ADAS_CMD_BRAKE_FOOT_SENSE_SET = 0x00;
        public static final int ADAS_CMD_CST_ONLINE = 0x00;
        /**
         * Only the CST switch state ID is nonzero. ADAS_CMD_CST_ONLINE and ADAS_CMD_CST_SWITCH_SET
         * are both 0 and equal each other.
         */
        public static final int ADAS_CMD_CST_SWITCH = 223346712;
        public static final int ADAS_CMD_CST_SWITCH_SET = 0x00;
        public static final int ADAS_DOW_WARN_LEFT = 0x00;
        public static final int ADAS_DOW_WARN_RIGHT = 0x00;
        public static final int ADAS_FRONT_PARKING_SETTING_SWITCH_SET = 0x00;
        public static final int ADAS_HANDS_OFF_DEST_STATE = 0x00;
        public static final int ADAS_HANDS_OFF_DETECTED_STATE = 0x00;
        public static final int ADAS_HANDS_OFF_DETECTED_VD_STATE = 0x00;
        public static final int ADAS_HPA_ACTIVE_CONDITION_FEEDBACK = 0x00;
        public static final int ADAS_HPA_FUNCTION_INTERRUPTION_EXIT = 0x00;
        public static final int ADAS_HPA_FUNCTION_SUSPEND = 0x00;
        public static final int ADAS_HPA_FUNCTION_TIPS = 0x00;
        public static final int ADAS_HPA_INTELLIGENT_RECOMMENDATION = 0x00;
        public static final int ADAS_HPA_LEARNING_PATH_PROCESS_PROMPT_INFO = 0x00;
        public static final int ADAS_HPA_LONG_PRESS_BUTTON_STATUS = 0x00;
        public static final int ADAS_HPA_PARK_REQBY_PAD_SET = 0x00;
        public static final int ADAS_HPA_UNAVAILABLE_INFO_PROMPT = 0x00;
        public static final int ADAS_IVI_STATE_SET = 0x00;
        public static final int ADAS_LANE_OFFSET_KEY = 0x00;
        /**
         * This ID, 828375052, falls between ADAS_HMA_STATE (828375048) and ADAS_LKS_MODE
         * (828375054).
         */
        public static final int ADAS_LEFT_LINE_TRACKING_STATUS = 828375052;
        public static final int ADAS_LEFT_STEERING_WHEEL_DOWN = 0x00;
        public static final int ADAS_LEFT_STEERING_WHEEL_UP = 0x00;
        public static final int ADAS_LOCATE_AUTOORIZATION_STATUS_SET = 0x00;
        public static final int ADAS_LVP_BUILD_PARKIN_MAP_AVAILABLE_STATUS = 0x00;
        public static final int ADAS_LVP_CONFIRM_MAPPING_PARKING_PORT_REQ_SET = 0x00;
        public static final int ADAS_LVP_CONTINUE_BUTTON_STATUS = 0x00;
        public static final int ADAS_LVP_HPA_FUNCTION_CONTROL_MODE = 0x00;
        public static final int ADAS_LVP_HPA_FUNCTION_STATUS = 0x00;
        public static final int ADAS_LVP_HPA_ROATE_PAD_STATUS = 0x00;
        public static final int ADAS_LVP_LEARNING_PATH_LENGTH = 0x00;
        public static final int ADAS_LVP_PAD_AND_APP_FAULT_STATUS_SET = 0x00;
        public static final int ADAS_LVP_PARKIN_MAPPING_BUTTON_SET = 0x00;
        public static final int ADAS_LVP_PARKOUT_BUILD_MAP_FINISH_BUTTON_STATUS = 0x00;
        public static final int ADAS_LVP_PARKOUT_MAPPING_BUTTON_SET = 0x00;
        public static final int ADAS_LVP_PAUSE_BUTTON_STATUS = 0x00;
        public static final int ADAS_LVP_REBUILD_PARKIN_PATH_BUTTON_AVAILABLE_STATUS = 0x00;
        public static final int ADAS_LVP_REBUILD_PARKOUT_PATH_BUTTON_AVAILABLE_STATUS = 0x00;
        public static final int ADAS_LVP_REMAIN_PATH_LENGTH = 0x00;
        public static final int ADAS_LVP_RESET_MAPPING_REQ_SET = 0x00;
        public static final int ADAS_LVP_RESET_PARKIN_ROUTE_BUTTON_SET = 0x00;
        public static final int ADAS_LVP_RESET_PARKOUT_ROUTE_BUTTON_SET = 0x00;
        public static final int ADAS_LVP_RESET_ROUTE_SET = 0x00;
        public static final int ADAS_LVP_SET_PARKING_ENDING_REQ_SET = 0x00;
        public static final int ADAS_LVP_SMART_PARKIN_MODE = 0x00;
        public static final int ADAS_LVP_SMART_RECOMMEND_FEEDBACK = 0x00;
        public static final int ADAS_LVP_SMART_RECOMMEND_SETTING_ITEM_SET = 0x00;
        public static final int ADAS_LVP_START_PARKIN_BUTTON_STATUS = 0x00;
        public static final int ADAS_OPTIONAL_PARKING_SPACE_ANGEL_SET = 0x00;
        public static final int ADAS_OPTIONAL_PARKING_SPACE_CENTER_POINT_X_COORDINATE_SET = 0x00;
        public static final int ADAS_OPTIONAL_PARKING_SPACE_CENTER_POINT_Y_COORDINATE_SET = 0x00;
        public static final int ADAS_OPTIONAL_PARKING_SPACE_CONFIG = 0x00;
        public static final int ADAS_OPTIONAL_PARKING_SPACE_STATUS = 0x00;
        public static final int ADAS_PARKING_TYPE_SELECTION = 0x00;
        public static final int ADAS_PARKOUT_DIRECTION_SELECT_SET = 0x00;

        /**
         * Most ids in this group share the value 0, so the number alone cannot tell them apart. Two of
         * them cannot both be case labels in one switch, because the labels would be duplicates and
         * fail to compile. A map keyed by the value keeps only one entry for all of them.
         */
        public static final int ADAS_PAS_SWITCH_PARAMETER_STATUS = 0;
        public static final int ADAS_PAUSE_PARK_BUTTON_SET = 0;
        /**
         * The PCW ids are three consecutive integers: 852492312 for pre-warning, 852492313 for
         * latent warning and 852492314 for state. Their numeric order does not follow the order
         * they are declared in, so do not rely on declaration order to derive one from another.
         */
        public static final int ADAS_PCW_LATENT_WARNING = 852492313;
        public static final int ADAS_PCW_PRE_WARNING = 852492312;
        public static final int ADAS_PCW_STATE = 852492314;
        public static final int ADAS_PCW_STATE_SET = 0;
        public static final int ADAS_PEB_STATUS_SIGNAL = 0;
        public static final int ADAS_PEB_SUPPORTED = 0;
        public static final int ADAS_POC_BACK_RIGHT_CROSS_STATUS = 0;
        public static final int ADAS_QUIT_HPA_BY_HOME_BUTTON_SET = 0;
        public static final int ADAS_QUIT_HPA_BY_RETURN_BUTTON_SET = 0;
        public static final int ADAS_RCTA_STATE_SET = 0;
        public static final int ADAS_RCW_CONFIG = 0;
        public static final int ADAS_RCW_STATE_SET = 0;
        public static final int ADAS_RCW_SWITCH_STATE = 0;
        public static final int ADAS_REAR_PARKING_BUTTON_SET = 0;
        public static final int ADAS_REAR_RADAR_RCTB_WARNING = 0;
        public static final int ADAS_REQUEST_ANGLE_OVER_RANGE_STATE = 0;
        public static final int ADAS_REQUEST_ANGLE_SPEED_OVER_RANGE_STATE = 0;
        public static final int ADAS_RESUME_PARK_BUTTON_SET = 0;
        public static final int ADAS_REVERSE_GEAR_LINKAGE_FUNCTION_STATUS = 0;
        public static final int ADAS_REVERSE_LINKAGE_FUNCTION_SETTING_SWITCH_SET = 0;
        public static final int ADAS_REVERSE_PASS_WARNING_DISTANCE_OUTPUT = 0;
        public static final int ADAS_REVERSE_PASS_WARNING_OUTPUT = 0;
        public static final int ADAS_REVERSING_RADAR_SYS_STATE = 0;
        public static final int ADAS_RIGHT_FRONT_MIDDLE_OBSTACLE_DISTANCE = 0;
        public static final int ADAS_RIGHT_FRONT_OBSTACLE_DISTANCE = 0;
        /**
         * A nonzero id, distinct from the SLA and TJA_ICA ids below. Comparing it against any of
         * the zero-valued ids in this class always yields false.
         */
        public static final int ADAS_RIGHT_LINE_TRACKING_STATUS = 828375082;
        public static final int ADAS_RIGHT_RADAR_LCA_WARNINGLEFT = 0;
        public static final int ADAS_RIGHT_RADAR_LCA_WARNINGRIGHT = 0;
        public static final int ADAS_RIGHT_RADAR_RCTA_WARNINGLEFT = 0;
        public static final int ADAS_RIGHT_RADAR_RCTA_WARNINGRIGHT = 0;
        public static final int ADAS_RIGHT_REAR_MIDDLE_OBSTACLE_DISTANCE = 0;
        public static final int ADAS_RIGHT_REAR_OBSTACLE_DISTANCE = 0;
        public static final int ADAS_RPA_PARK_MODE_SELECT_SWITCH_SET = 0;
        public static final int ADAS_RPA_PARK_MODE_STATUS = 0;
        public static final int ADAS_RPA_SELFSTUDY = 0;
        public static final int ADAS_RSI_SIGNMISC = 0;
        public static final int ADAS_RTCA_CONFIG = 0;
        public static final int ADAS_RTCA_SWITCH_STATE = 0;
        public static final int ADAS_RTCB_CONFIG = 0;
        public static final int ADAS_RTCB_SWITCH_STATE = 0;
        public static final int ADAS_RUSH_RED_LIGHT_WARNING_OUTPUT = 0;
        public static final int ADAS_SAFETY_RESET_SET = 0;
        public static final int ADAS_SAME_LANE_VEHILCE_AHEAD_LOSE_CONTROL_WARNING_OUTPUT = 0;
        public static final int ADAS_SDW_STATE = 0;
        public static final int ADAS_SDW_STATUS_FEEDBACK = 0;
        public static final int ADAS_SDW_SUPPORT = 0;
        public static final int ADAS_SLA_OUTPUT_SPEED_LIMIT = 0;
        /**
         * Only ADAS_SLA_STATE has a nonzero value. ADAS_SLA_STATE_1, ADAS_SLA_STATE_2 and
         * ADAS_SLA_STATE_SET all equal 0, so any of them compares equal to the other zero-valued
         * ids in this group but never to this one.
         */
        public static final int ADAS_SLA_STATE = 828375077;
        public static final int ADAS_SLA_STATE_1 = 0;
        public static final int ADAS_SLA_STATE_2 = 0;
        public static final int ADAS_SLA_STATE_SET = 0;
        public static final int ADAS_SLR_ISLA_CONFIG = 0;
        public static final int ADAS_SLR_OUTPUT_SEPPD_LIMIT = 0;
        public static final int ADAS_SLR_STATUS_5R13V = 0;
        public static final int ADAS_SLR_STATUS_5R1V_HAL = 0;
        public static final int ADAS_SLR_STATUS_SET = 0;
        public static final int ADAS_SOFTWARE_TYPE = 0;
        public static final int ADAS_START_PARKIN_BUTTON_SET = 0;
        public static final int ADAS_START_PARKOUT_BUTTON_SET = 0;
        public static final int ADAS_STRNG_WHTORG_STATE = 0;
        public static final int ADAS_STRNG_WHTORG_STATE_318 = 0;
        public static final int ADAS_STRNG_WHTORG_VD_STATE = 0;
        public static final int ADAS_STRNG_WHTORG_VD_STATE_318 = 0;
        public static final int ADAS_SVP_FUNCTION_STATUS = 0;
        public static final int ADAS_TAUGAP_TIME_TO_5R13V = 0;
        public static final int ADAS_TAUGAP_TIME_TO_5R1V = 0;
        /**
         * ADAS_TCS_ACTIVE (304087094) and ADAS_VDC_ACTIVE (304087108) differ by 14. They are
         * separate values and are not interchangeable.
         */
        public static final int ADAS_TCS_ACTIVE = 304087094;
        public static final int ADAS_TJA_ICA_STATE = 828375084;
        /**
         * Shares 0 with the other zero-valued ids, so it does not compare equal to
         * ADAS_TJA_ICA_STATE above.
         */
        public static final int ADAS_TJA_ICA_STATE_hal_only = 0;
        public static final int ADAS_TJA_ICA_SWITCH_SET = 0;
        public static final int ADAS_TLA_CONFIG = 0;
        public static final int ADAS_TLA_LEFT_TRAFFIC_LIGHT_STATE = 0;
        public static final int ADAS_TLA_RIGHT_TRAFFIC_LIGHT_STATE = 0;
        public static final int ADAS_TLA_STRAIGHT_TRAFFIC_LIGHT_STATE = 0;
        public static final int ADAS_TLA_SWITCH_SET = 0;
        public static final int ADAS_TLA_SWITCH_STATUS_5R13V = 0;
        public static final int ADAS_TLA_SWITCH_STATUS_5R1V_HAL = 0;
        public static final int ADAS_UNP_CONFIG = 0;
        public static final int ADAS_UNP_CONFIG_454 = 0;
        public static final int ADAS_UNP_SWITCH_SET = 0;
        public static final int ADAS_UNP_SWITCH_STATE = 0;
        public static final int ADAS_USER_SELECTEDE_PARKING_SPACE_SET = 0;
        public static final int ADAS_VDC_ACTIVE = 304087108;
        public static final int ADAS_VEHICLE_LOSE_CONTROL_DISTANCE_WARNING_OUTPUT = 0;
        public static final int ADAS_VOICE_PROMPT_FOR_NIGHT_DRIVING_LIGHTS = 0;
        /**
         * A nonzero id that differs from every other value in this group.
         */
        public static final int ADAS_VOICE_WARN_STATE = 962592810;
        public static final int ADAS_VSETDIS_CAR_SPEED = 0;
        public static final int ADAS_WAKEUP_YISIFANG_APP_KEY = 0;

        /**
         * Always throws, so Adas can never be instantiated. Its constants still work through
         * static access, because reading a compile-time constant does not run this constructor.
         */
        public Adas() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Groups integer feature ids into nested classes. Every field is a public static final int
     * initialised with a literal, so it is a compile-time constant. The compiler copies the value into
     * each caller, which means a changed value here only takes effect in code that is compiled again.
     */


    /**
     * Declares no constructor, so Java supplies a public no-argument one that returns normally.
     * This differs from Adas, whose constructor always throws.
     */
    public static class Ac {
        public static final int AC_HAS_AC_AUTO_MODE = 0;
        /**
         * The only small nonzero id in this file, and it is distinct from the zero-valued ids
         * around it. Because AC_HAS_AC_AUTO_MODE is 0, the two never compare equal.
         */
        public static final int AC_HAS_AC_DEFROST = 40;
        public static final int AC_CTRL_MODE_SET = 0;
        public static final int AC_CTRL_SOURCE_SET = 0;
        public static final int AC_CTRL_SOURCE_REAR_SET = 0;
        public static final int AC_FRONT_AIR_OUTLET_SWITCH_BUTTON_SET = 0;
        public static final int AC_AUTO_CLEAN_AIR_SET = 0;
        public static final int AC_COOL_HOT_SIGNAL_SET = 0;
        /**
         * The _hal_only variants, like their base names, hold 0. A comparison by value therefore
         * matches the base id and the variant alike.
         */
        public static final int AC_COOL_HOT_SIGNAL_SET_hal_only = 0;
        public static final int AC_EXTREME_HEAT_STATUS_SET = 0;
        public static final int AC_EXTREME_COOL_STATUS_SET = 0;
        public static final int AC_COMPRESSOR_MODE_SET = 0;
        public static final int AC_COMPRESSOR_MODE_SET_lrse_hal_only = 0;
        public static final int AC_COMPRESSOR_MODE_SET_rrse_hal_only = 0;
        public static final int AC_CYCLE_MODE_SET = 0;
        public static final int AC_CYCLE_MODE_SET_lrse_hal_only = 0;
        public static final int AC_CYCLE_MODE_SET_rrse_hal_only = 0;
        public static final int AC_DEFROST_FRONT_STATE_SET = 0;
        public static final int AC_DEFROST_REAR_STATE_SET = 0;
        public static final int AC_PASSENGER_FREE_WIND_BUTTON_STATUS_SET = 0;
        public static final int AC_MAIN_DRIVE_FREE_WIND_BUTTON_STATUS_SET = 0;
        public static final int AC_MAIN_DRIVE_RIGHR_TUYERE_LEFT_AND_RIGHT_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int AC_MAIN_DRIVE_RIGHT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int AC_MAIN_DRIVE_TUYERE_CLOSING_SIGNAL_SET = 0;
        public static final int AC_MAIN_DRIVE_SEAT_HEATING_STATUS_SET = 0;
        public static final int AC_MAIN_DRIVE_SEAT_VENTILATING_STATUS_SET = 0;
        public static final int AC_MAIN_DRIVE_SEAT_VENTILATING_LEVEL_SET = 0;
        public static final int AC_MAIN_DRIVE_SEAT_VENTILATING_CONTROL_MODE_SET = 0;
        public static final int AC_PASSENGER_LEFT_AND_RIGHT_SWEEP_SIGNAL = 0;
        public static final int AC_PASSENGER_LEFT_AND_RIGHT_SWEEP_SIGNAL_SET = 0;
        public static final int AC_PASSENGER_LEFT_TUYERE_LEFT_AND_RIGHT_ADJUSTMENT_SIGNAL = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_LEFT_AND_RIGHT_ADJUSTMENT_SIGNAL = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_LEFT_AND_RIGHT_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int AC_PASSENGER_LEFT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL = 0;
        public static final int AC_MAIN_DRIVE_TUYERE_CLOSING_SIGNAL = 0;
        public static final int AC_MAIN_DRIVE_LEFT_AND_RIGHT_SWEEP_SIGNAL = 0;
        public static final int AC_MAIN_DRIVE_LEFT_AND_RIGHT_SWEEP_SIGNAL_SET = 0;
        public static final int AC_MAIN_DRIVE_UP_AND_DOWN_SWEEP_SIGNAL = 0;
        public static final int AC_MAIN_DRIVE_UP_AND_DOWN_SWEEP_SIGNAL_SET = 0;
        public static final int AC_MAIN_DRIVE_LEFT_TUYERE_LEFT_AND_RIGHT_ADJUSTMENT_SIGNAL = 0;
        public static final int AC_MAIN_DRIVE_LEFT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL = 0;
        public static final int AC_MAIN_DRIVE_RIGHT_TUYERE_LEFT_AND_RIGHT_ADJUSTMENT_SIGNAL = 0;
        public static final int AC_MAIN_DRIVE_RIGHT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL = 0;
        public static final int AC_MAIN_DRIVE_SINGLE_TEMP_SWITCH_SET = 0;
        public static final int AC_COMPRESSOR_MANUAL_SIGN = 0;
        public static final int AC_CMD_OTA_SUB_BATTERY_TEMPRATURE = 0;
        public static final int AC_CMD_AC_DEFROST_5S_ONLINE = 0;
        public static final int AC_CTRL_MODE = 0;
        public static final int AC_MIDDLE_POWER = 0;
        public static final int AC_ONLINE_STATE = 0;
        public static final int AC_AIR_CONDITION_WORK_MODE = 0;
        public static final int AC_EXTREME_COOL_STATUS = 0;
        public static final int AC_EXTREME_HEAT_STATUS = 0;
        public static final int AC_COMPRESSOR_MODE = 0;
        public static final int AC_CYCLE_MODE = 0;
        public static final int AC_AUTO_CLEAN_AIR = 0;
        public static final int AC_AIR_QUAL_CTRL_MENU_STATE = 0;
        public static final int AC_PASSENGER_FREE_WIND_BUTTON_STATUS = 0;
        public static final int AC_MAIN_DRIVE_FREE_WIND_BUTTON_STATUS = 0;
        public static final int AC_PASSENGER_AUTOMATIC_AIR_CONDITION = 0;
        public static final int AC_PASSENGER_AUTOMATIC_AIR_CONDITION_SET = 0;
        public static final int AC_DEFROST_FRONT_STATE = 0;
        public static final int AC_DEFROST_REAR_STATE = 0;
        public static final int AC_MAIN_DRIVE_SEAT_HEATING_STATUS = 0;
        public static final int AC_MAIN_DRIVE_SEAT_VENTILATING_STATUS = 0;
        public static final int AC_MAIN_DRIVE_SEAT_VENTILATING_LEVEL = 0;
        public static final int AC_MAIN_DRIVE_SEAT_VENTILATING_CONTROL_MODE = 0;
        public static final int AC_KEY_ACTION_STATE = 0;
        public static final int AC_FAULT_NUM_SHOWN_STATE = 0;
        public static final int AC_MAIN_DRIVE_AIR_CONDITION_WINDLEVEL_SET = 0;
        public static final int AC_PASSENGER_BLOWS_MODE_SIGNAL_TO_PEOPLE = 0;
        public static final int AC_MAIN_DRIVE_BLOWS_MODE_SIGNAL_TO_PEOPLE = 0;
        public static final int AC_MAIN_DRIVE_SIDE_TO_AVOID_BLOWING_MODE_SIGNAL_TO_PEOPLE = 0;
        public static final int AC_MAIN_DRIVE_SEAT_HEATING_CONTROL_MODE = 0;
        public static final int AC_MAIN_DRIVE_SEAT_HEATING_LEVEL = 0;
        public static final int AC_MAIN_DRIVE_SEAT_HEATING_LEVEL_SET = 0;
        public static final int AC_LF_AC_WORK_MODE = 0;
        /**
         * 1242562612 is exactly one more than AC_HAS_PERFUME_CONFIGURATION (1242562611). These two
         * and AC_CURRENT_PERFUME_TYPE are the only perfume ids with distinct nonzero values.
         */
        public static final int AC_FIRST_PERFUME_INSTALLATION_STATUS = 1242562612;
        /**
         * Nonzero and unique in this group, so it can be told apart from the zero-valued work-mode
         * ids such as AC_LF_AC_WORK_MODE and AC_AIR_CONDITION_WORK_MODE.
         */
        public static final int AC_COMM_INFO_OF_WORK_MODE = 1178603572;
        /**
         * Nonzero and unique in this group. The zero-valued AUTOMATIC_BUTTON ids in this class
         * never compare equal to it.
         */
        public static final int AC_AUTOMATIC_BUTTON_TURNED_OFF = 1127219240;
        public static final int AC_DMS_MODE_FEEDBAEK = 0;
        public static final int AC_HIGH_TEMP_ANTIVIRUS_STATE = 0;
        public static final int AC_HIGH_TEMP_ANTIVIRUS_COUNT_DOWN = 0;
        public static final int AC_HIGH_TEMP_STERILIZATION_MODE_FLAG = 0;
        public static final int AC_HIGH_TEMP_REMOVE_TASTE_STATUS = 0;
        public static final int AC_HIGH_TEMP_REMOVE_TASTE_INTERRUPT_REASON = 0;
        public static final int AC_HIGH_TEMP_REMOVE_TASTE_SET = 0;
        public static final int AC_HUNDRED_KILO_ENERGY_PREDICT = 0;
        public static final int AC_MAX_COOLING_STATE = 0;
        public static final int AC_MAX_COOLING_STATE_SET = 0;
        public static final int AC_HAS_AC_REMOTE_CTRL = 0;
        public static final int AC_ELECTRIC_TUYERE_VOICE_CONTROL_INSTRUCTION_MARKER_SET = 0;
        public static final int AC_FRONT_ELECTRIC_TUYERE_SELF_STUDY_MARKER = 0;
        public static final int AC_FOURZONE_AIR_CONDITION_CONFIG = 0;
        public static final int AC_DEFROST_REAR_CONFIG = 0;
        public static final int AC_MIDDLE_SWITCH_SET = 0;
        public static final int AC_MIDDLE_LEFT_SINGLE_TEMP_SWITCH_SET = 0;
        public static final int AC_MIDDLE_LEFT_AUTOMATIC_BUTTON_SET = 0;
        public static final int AC_MIDDLE_LEFT_CLOSE_BUTTON_SET = 0;
        public static final int AC_MIDDLE_LEFT_TEMP_SET = 0;
        public static final int AC_MIDDLE_LEFT_WIND_LEVEL_SET = 0;
        public static final int AC_MIDDLE_LEFT_WIND_MODE_SET = 0;
        public static final int AC_MIDDLE_RIGHT_SINGLE_TEMP_SWITCH_SET = 0;
        public static final int AC_MIDDLE_RIGHT_AUTOMATIC_BUTTON_SET = 0;
        public static final int AC_MIDDLE_RIGHT_CLOSE_BUTTON_SET = 0;
        public static final int AC_MIDDLE_RIGHT_TEMP_SET = 0;
        public static final int AC_MIDDLE_RIGHT_WIND_LEVEL_SET = 0;
        public static final int AC_MIDDLE_RIGHT_WIND_MODE_SET = 0;
        public static final int AC_FRONT_PASSENGER_BLOWING_MODE_SET = 0;
        public static final int AC_LRSE_MIDDLE_LEFT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_LEFT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_LEFT_TEMP_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_LEFT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_LEFT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_RIGHT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_RIGHT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_RIGHT_TEMP_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_RIGHT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_RIGHT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_LRSE_MIDDLE_SWITCH_SET_hal_only = 0;
        public static final int AC_MIDDLE_LEFT_WORK_MODE = 0;
        public static final int AC_MIDDLE_RIGHT_WORK_MODE = 0;
        public static final int AC_FRONT_PASSENGER_BLOWING_MODE = 0;
        public static final int AC_MIDDLE_LEFT_AUTOMATIC_BUTTON = 0;
        public static final int AC_MIDDLE_LEFT_TEMP = 0;
        public static final int AC_MIDDLE_LEFT_WIND_LEVEL = 0;
        public static final int AC_MIDDLE_LEFT_WIND_MODE = 0;
        public static final int AC_MIDDLE_RIGHT_AUTOMATIC_BUTTON = 0;
        public static final int AC_MIDDLE_RIGHT_TEMP = 0;
        public static final int AC_MIDDLE_RIGHT_WIND_LEVEL = 0;
        public static final int AC_MIDDLE_RIGHT_WIND_MODE = 0;
        public static final int AC_INTELLIGENT_CONTROL_MODE_KEY_SIGNAL = 0;
        public static final int AC_INTELLIGENT_CONTROL_MODE_KEY_SIGNAL_SET = 0;
        public static final int AC_FRONT_AIR_OUTLET_SWITCH_BUTTON = 0;
        /**
         * The read id (1242562571) and the _SET id (1324556331) differ. Passing one where the
         * other is expected addresses a different feature.
         */
        public static final int AC_CURRENT_PERFUME_TYPE = 1242562571;
        public static final int AC_CURRENT_PERFUME_TYPE_SET = 1324556331;
        /**
         * Together with AC_FIRST_PERFUME_INSTALLATION_STATUS it forms a consecutive pair,
         * 1242562611 and 1242562612. Keep both in step if either value changes.
         */
        public static final int AC_HAS_PERFUME_CONFIGURATION = 1242562611;
        public static final int AC_PASSENGER_BLOWS_MODE_SIGNAL_TO_PEOPLE_SET = 0;
        public static final int AC_MAIN_DRIVE_BLOWS_MODE_SIGNAL_TO_PEOPLE_SET = 0;
        public static final int AC_MAIN_DRIVE_SIDE_TO_AVOID_BLOWING_MODE_SIGNAL_TO_PEOPLE_SET = 0;
        public static final int AC_PASSENGER_LEFT_TUYERE_SWITCH_STATUS = 0;
        public static final int AC_PASSENGER_LEFT_TUYERE_SWITCH_STATUS_SET = 0;
        public static final int AC_MAIN_DRIVE_LEFT_TUYERE_SWITCH_STATUS = 0;
        public static final int AC_MAIN_DRIVE_LEFT_TUYERE_SWITCH_STATUS_SET = 0;
        public static final int AC_MAIN_DRIVE_RIGHT_TUYERE_SWITCH_STATUS = 0;
        public static final int AC_MAIN_DRIVE_RIGHT_TUYERE_SWITCH_STATUS_SET = 0;
        public static final int AC_PASSENGER_LEFT_TUYERE_LEFT_AND_RIGHT_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int AC_PASSENGER_LEFT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int AC_MAIN_DRIVE_LEFT_TUYERE_LEFT_AND_RIGHT_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int AC_MAIN_DRIVE_LEFT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL_SET = 0;

        /**
         * Ac holds only constants. A lookup by value returns the first matching name, which is not
         * unique because many ids share a value.
         */
        /**
         * This and most other ids in Ac are 0. A value of 0 cannot tell them apart. An equality
         * check on 0 matches every one of them, and two of them as case labels in one switch do
         * not compile.
         */
        public static final int AC_RSE_WIND_LEVEL_SET = 0;
        public static final int AC_RSE_WIND_MODE_SET = 0;
        public static final int AC_RSE_TEMP_MAIN_SET = 0;
        public static final int AC_RSE_TEMP_DEPUTY_SET = 0;
        
        public static final int AC_TEMP_MAIN_SET = 0;
        public static final int AC_TEMP_DEPUTY_SET = 0;
        public static final int AC_WIND_LEVEL_SET = 0;
        public static final int AC_POWER_STATE_SET = 0;
        public static final int AC_WIND_MODE_SET = 0;

        public static final int AC_RF_AC_WORK_MODE = 0;
        public static final int AC_REMOTE_CTRL_TIME_SET = 0;
        public static final int AC_VENTILATION_STATE_SET = 0;
        public static final int AC_RESET_SET = 0;
        public static final int AC_SYNCHRONOUS_KEY_SET = 0;
        public static final int AC_TUNNEL_LENGTH_FORWARD_SET = 0;
        public static final int AC_TUNNEL_ACCESS_MARK_SET = 0;
        public static final int AC_TEMPCTRL_SEPARATE_STATE_SET = 0;
        public static final int AC_TEMP_MAIN = 0;
        public static final int AC_TEMP_DEPUTY = 0;
        public static final int AC_WIND_LEVEL = 0;
        public static final int AC_POWER_STATE = 0;
        public static final int AC_WIND_MODE = 0;
        /**
         * This is one of the few nonzero ids. All nonzero values in Ac differ from each other and
         * from 0, so only these can be told apart by value.
         */
        public static final int AC_WIND_MODE_NUM = 1127219230;
        public static final int AC_TEMPERATURE_UNIT = 0;
        public static final int AC_TEMPERATURE_UNIT_SET = 0;
        public static final int AC_START_ENGINE_ITEM_SET = 0;
        public static final int AC_TEMP_OUT = 0;
        public static final int AC_TEMP_INSIDE = 0;
        public static final int AC_VENTILATION_STATE = 0;

        public static final int AC_QUICK_CLEAN_AIR = 0;
        public static final int AC_QUICK_CLEAN_AIR_SET = 0;
        public static final int AC_QUICK_CLEAN_AIR_TIP = 0;
        public static final int AC_WARM_STATE = 0;
        public static final int AC_WARM_STATE_SET = 0;
        public static final int AC_TEMPCTRL_SEPARATE_STATE = 0;
        public static final int AC_REMOTE_CTRL_TIME = 0;
        public static final int AC_SYNCHRONOUS_KEY = 0;
        public static final int AC_PTC_STATE = 0;
        public static final int AC_PURIFICATION_FUNCTION_PEOMPT_SET = 0;

        /**
         * This id is nonzero, so it can be matched on its own. No other Ac constant shares its
         * value.
         */
        public static final int AC_POP_REQUEST_ENGINE_DIALOG = 1314914320;
        
        public static final int AC_PTC_PREHEAT_SIGNAL = 0;
        public static final int AC_SMART_PARTITION_CONFIGURATION = 0;

        public static final int AC_PASSENGER_WINDLEVEL = 0;
        public static final int AC_PASSENGER_WINDLEVEL_SET = 0;
        public static final int AC_PASSENGER_UP_AND_DOWN_SWEEP_SIGNAL = 0;
        public static final int AC_PASSENGER_UP_AND_DOWN_SWEEP_SIGNAL_SET = 0;
        public static final int AC_PASSENGER_TUYERE_CLOSING_SIGNAL = 0;
        public static final int AC_PASSENGER_TUYERE_CLOSING_SIGNAL_SET = 0;
        public static final int AC_SMART_PARTITION_CONFIGURATION_STATUS = 0;
        public static final int AC_SMART_PARTITION_CONFIGURATION_SET = 0;
        public static final int AC_PASSENGER_SIDE_TO_AVOID_BLOWING_MODE_SIGNAL_TO_PEOPLE = 0;
        public static final int AC_PASSENGER_SIDE_TO_AVOID_BLOWING_MODE_SIGNAL_TO_PEOPLE_SET = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_SWITCH_STATUS_SET = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_SWITCH_STATUS = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_STATUS_SET = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_STATUS = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_LEVEL_SET = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_LEVEL = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_STATUS_SET = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_STATUS = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_LEVEL_SET = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_LEVEL = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_CONTROL_MODE_SET = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_CONTROL_MODE = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_CONTROL_MODE = 0;
        public static final int AC_PASSENGER_SINGLE_TEMP_SWITCH_SET = 0;
        /**
         * This is the only negative id in Ac. Code that treats a negative id as "unset" or invalid
         * would reject it.
         */
        public static final int AC_QUR_ALL_STATUS = -1728053173;
        public static final int AC_PROMPT_BOX_SHOWN_STATE = 0;
        public static final int AC_WINDMODE_SHOWN_STATE = 0;
        public static final int AC_WINDMODE_MANUAL_SIGN = 0;
        public static final int AC_WINDLEVEL_MANUAL_SIGN = 0;

        /**
         * This id is nonzero, but the AC_REAR_WIND_LEVEL family further down uses different
         * values. The two should not be used for one another.
         */
        public static final int AC_REAR_MAX_WIND_LEVEL = 1127219220;
        public static final int AC_THE_THIRD_PERFUME = 0;
        public static final int AC_THE_THIRD_PERFUME_NAME_ABBR = 0;
        public static final int AC_THE_THIRD_PERFUME_NAME_ABBR_2ND = 0;
        public static final int AC_THE_THIRD_PERFUME_SURPLUS_ALERT = 0;
        public static final int AC_THIRD_PERFUME_INSTALLATION_STATUS = 0;
        public static final int AC_THE_THIRD_PERFUME_NAME = 0;
        public static final int AC_THE_THIRD_PERFUME_SURPLUS = 0;
        /**
         * The perfume ids 287 and 293 are far smaller than the other nonzero ids. They must not be
         * range-checked against the large ones. The name, abbreviation and surplus ids next to
         * them are all 0.
         */
        public static final int AC_THE_SECOND_PERFUME = 293;
        public static final int AC_THE_SECOND_PERFUME_NAME = 0;
        public static final int AC_THE_SECOND_PERFUME_NAME_ABBR = 0;
        public static final int AC_THE_SECOND_PERFUME_NAME_ABBR_2ND = 0;
        public static final int AC_THE_SECOND_PERFUME_SURPLUS = 0;
        public static final int AC_THE_SECOND_PERFUME_SURPLUS_ALERT = 0;
        public static final int AC_THE_FIRST_PERFUME_NAME = 0;
        public static final int AC_THE_FIRST_PERFUME_NAME_ABBR = 0;
        public static final int AC_THE_FIRST_PERFUME_NAME_ABBR_2ND = 0;
        public static final int AC_THE_FIRST_PERFUME_SURPLUS_ALERT = 0;
        /**
         * Only the second perfume's installation status has a distinct value. The third perfume's
         * status, on the line above, is 0, like most ids.
         */
        public static final int AC_SECOND_PERFUME_INSTALLATION_STATUS = 1242562614;
        public static final int AC_THE_FIRST_PERFUME_SURPLUS = 0;
        public static final int AC_THE_FIRST_PERFUME = 287;
        /**
         * The lock id is nonzero, but its _SET partner below is 0. A setter id cannot be derived
         * from the reading id by a fixed offset.
         */
        public static final int AC_REAR_PANEL_LOCK = 1058013193;
        public static final int AC_REAR_PANEL_LOCK_SET = 0;
        public static final int AC_REAR_LOCK_STATE = 0;
        public static final int AC_REAR_LOCK_STATE_SET = 0;
        /**
         * Each of these rear ids (power, wind level, wind mode, control mode) has a distinct
         * nonzero value. Their _SET and _SET_hal_only partners are all 0 and so cannot be told
         * from each other.
         */
        public static final int AC_REAR_POWER_STATE = 1218445324;
        public static final int AC_REAR_POWER_STATE_SET = 0;
        public static final int AC_REAR_POWER_STATE_SET_hal_only = 0;
        public static final int AC_REAR_WIND_LEVEL = 1218445320;
        public static final int AC_REAR_WIND_LEVEL_SET = 0;
        public static final int AC_REAR_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_REAR_WIND_MODE = 1218445336;
        public static final int AC_REAR_WIND_MODE_SET = 0;
        public static final int AC_REAR_WIND_MODE_SET_hal_only = 0;
        public static final int AC_REAR_CTRL_MODE = 1218445326;
        public static final int AC_REAR_CTRL_MODE_SET = 0;
        public static final int AC_REAR_CTRL_MODE_SET_hal_only = 0;
        public static final int AC_REAR_WORK_MODE = 0;
        public static final int AC_REAR_ELECTRIC_TUYERE_SELF_STUDY_MARKER = 0;
        /**
         * The 408 and 3F1 online ids have different values, so a check for one does not match the
         * other.
         */
        public static final int AC_REAR_PANEL_408_ONLINE = 1082130440;
        public static final int AC_REAR_PANEL_3F1_ONLINE = 1058013184;
        public static final int AC_REAR_NOT_AVAILABLE_MENU = 1058013195;
        public static final int AC_REAR_PANEL_LOCK_HINT = 1058013200;
        public static final int AC_REAR_CONTROL_PANEL_FLAG = 1058013192;
        public static final int AC_VOICE_CMD_RESULT = 0;
        /**
         * Both online ids for quick clean air are 0. Unlike the rear panel pair above, they cannot
         * be told apart.
         */
        public static final int AC_QUICK_CLEAN_AIR_443_ONLINE = 0;
        public static final int AC_QUICK_CLEAN_AIR_3DA_ONLINE = 0;

        /**
         * The concentration feedback and working state set ids are nonzero.
         * AC_RSE_PERFUME_WORKING_STATE_SET and its _hal_only form are 0, so they do not match this
         * id.
         */
        public static final int AC_PERFUME_CONCENTRATION_FEEDBACK = 1242562568;
        public static final int AC_PERFUME_WORKING_STATE_SET = 1324556328;

        public static final int AC_TEMP_40C = 0;

        public static final int AC_REAR_RIGHT_SEAT_HEATING_CONTROL_MODE = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_CONTROL_MODE = 0;

        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_CONTROL_MODE_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_CONTROL_MODE = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_CONTROL_MODE_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_CONTROL_MODE = 0;

        public static final int AC_REAR_RIGHT_SEAT_HEATING_LEVEL_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_HEATING_LEVEL = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_LEVEL_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_LEVEL = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_LEVEL_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_LEVEL = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_LEVEL_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_LEVEL = 0;

        public static final int AC_REAR_RIGHT_SEAT_HEATING_STATUS_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_HEATING_STATUS = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_STATUS_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_STATUS = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_STATUS_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_STATUS = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_STATUS_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_STATUS = 0;

        public static final int AC_TEMP_REAR_SET = 0;
        public static final int AC_TEMP_REAR_SET_hal_only = 0;
        /**
         * AC_TEMP_REAR has its own value. AC_TEMP_REAR_SET and AC_TEMP_REAR_SET_hal_only are both
         * 0.
         */
        public static final int AC_TEMP_REAR = 1218445328;

        public static final int AC_REAR_COOL_HOT_SIGNAL_SET = 0;
        public static final int AC_REAR_COOL_HOT_SIGNAL_SET_hal_only = 0;

        /**
         * Every _hal_only id from here through the RSE block is 0, the same value as its plain
         * _SET counterpart.
         */
        public static final int AC_RCS_MIDDLE_LEFT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_LEFT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_LEFT_TEMP_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_LEFT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_LEFT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_TEMP_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_SWITCH_SET_hal_only = 0;

        public static final int AC_RCS_REAR_LEFT_SEAT_VENTILATING_CONTROL_MODE_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_VENTILATING_CONTROL_MODE_SET_hal_only = 0;
        public static final int AC_RCS_REAR_LEFT_SEAT_HEATING_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_HEATING_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_REAR_LEFT_SEAT_VENTILATING_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_VENTILATING_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_REAR_LEFT_SEAT_HEATING_STATUS_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_HEATING_STATUS_SET_hal_only = 0;
        public static final int AC_RCS_REAR_LEFT_SEAT_VENTILATING_STATUS_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_VENTILATING_STATUS_SET_hal_only = 0;

        public static final int AC_RRSE_MIDDLE_LEFT_TEMP_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_LEFT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_LEFT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_LEFT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_LEFT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_TEMP_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_SWITCH_SET_hal_only = 0;

        public static final int AC_VENTILATION_STATE_SET_lrse_hal_only = 0;
        public static final int AC_VENTILATION_STATE_SET_rrse_hal_only = 0;
        public static final int AC_RSE_MAX_COOLING_STATE_SET_hal_only = 0;
        public static final int AC_RSE_DEFROST_REAR_STATE_SET_hal_only = 0;
        public static final int AC_RSE_QUICK_CLEAN_AIR_SET_hal_only = 0;
        public static final int AC_RSE_REAR_PANEL_LOCK_STATE_SET = 0;
        public static final int AC_RSE_CTRL_MODE_SET = 0;
        public static final int AC_RSE_CTRL_SOURCE_SET_hal_only = 0;

        public static final int AC_RSE_POWER_STATE_SET = 0;
        public static final int AC_RSE_CURRENT_PERFUME_TYPE_SET = 0;
        public static final int AC_RSE_CURRENT_PERFUME_TYPE_SET_hal_only = 0;
        public static final int AC_WHETHER_DMS_MODE = 0;
        public static final int AC_QUIT_DMS_MODE = 0;
        public static final int AC_RSE_PERFUME_WORKING_STATE_SET = 0;
        public static final int AC_RSE_PERFUME_WORKING_STATE_SET_hal_only = 0;
        /**
         * The type flag, the type and the key lock function ids are nonzero and distinct. Any of
         * them can be used as its own switch case.
         */
        public static final int AC_WARM_TYPE_FLAG = 1127219232;
        public static final int AC_TYPE = 1127219228;
        public static final int AC_REAR_KEY_LOCK_FUNCTION = 1127219218;

        /**
         * This constructor always throws RuntimeException, so Ac is never instantiated. Read its
         * fields statically as Ac.NAME.
         */
        public Ac() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * All ids are static final int compile-time constants. Java copies their values into the classes
     * that use them, so a changed value only reaches callers once they are recompiled.
     */

}
