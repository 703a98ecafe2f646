package android.hardware.bydauto;

/**
 * Groups integer feature ids into nested classes. Every field is a public static final int
 * initialised with a literal, so it is a compile-time constant. The compiler copies the value into
 * each caller, which means a changed value here only takes effect in code that is compiled again.
 */
public class BYDAutoFeatureIds {

    /**
     * Most ids in this group share the value 0, so the number alone cannot tell them apart. Two of
     * them cannot both be case labels in one switch, because the labels would be duplicates and
     * fail to compile. A map keyed by the value keeps only one entry for all of them.
     */
    public static class Adas {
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
    }
}
