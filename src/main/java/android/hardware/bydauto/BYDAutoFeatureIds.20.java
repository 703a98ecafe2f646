package android.hardware.bydauto;

/**
 * Each field is a public static final int set from a constant expression, so javac copies the
 * value into every class that reads it; after changing an ID, recompile all callers or they keep
 * the old number.
 */
public class BYDAutoFeatureIds {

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
    }
}
